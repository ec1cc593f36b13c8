/*
 * Builds hex command frames for the vehicle and decodes hex status strings into a CarState. Every
 * command method calls buildCommand with terminal "00000000" and device "02". buildCommand swaps
 * in sourceId and a two-digit hex of targetId when both are set, gives 0801 frames a rolling
 * sequence from nextSequence and a packed clock from currentTimeHex, and pads the body to a fixed
 * width. The parse methods turn two-hex-digit bytes into bit strings through
 * LogUploader.hexToBinary4, keep those strings in static fields, and write decoded flags into the
 * single carState object that each of them returns.
 */
package app.vehiclekey;

import bean.CarState;

import api.CarCommands;

import app.common.LogUploader;

import java.util.Calendar;

public class VehicleCommander implements CarCommands {

	/**
	 * Frame counter for 0801 commands, advanced only by nextSequence. It lives on the instance, so
	 * the singleton from getInstance keeps one running sequence.
	 */
	public int sequence = 0;

	/**
	 * Bit strings of the latest parsed bytes. Because they are static, every parse call overwrites
	 * them for all instances. The parsers index up to character 7, so hexToBinary4 must return at
	 * least eight characters or substring throws.
	 */
	public static String lockBytes;
	public static String doorBytes;
	public static String windowBytes;
	public static String alarmBytes;

	/**
	 * When sourceId and targetId are both non-empty, buildCommand uses them in place of the
	 * terminal and device IDs it is given. If either one is empty, the defaults stay.
	 */
	public String sourceId = "";
	public String targetId = "";
	/**
	 * Read only by the 0804 branch of buildCommand, which appends it after "0C".
	 */
	public String extraPayload = "";

	/**
	 * Bit strings of the first and second input bytes, set by parsePepsState and parseStartState;
	 * parseAuthState sets only pepsBytes.
	 */
	public static String pepsBytes;
	public static String brakeBytes;

	/**
	 * Bit strings of state bytes 7 and 6 (counting from 0), which parseCarState and
	 * parseFullCarState copy into carState as text, not as numbers.
	 */
	public static String motorBytes;
	public static String powerBytes;

	/**
	 * cmd0805 sets this just before calling buildCommand. The 0805 branch appends this field and
	 * not its payload argument, so a direct buildCommand call with "0805" sends whatever was
	 * stored last.
	 */
	public String cmdPayload = "";

	@Override
	public void updateTarget(String target) {
	}

	/**
	 * Shared instance, created by the first getInstance call.
	 */
	public static CarCommands instance = null;

	public static synchronized CarCommands getInstance() {
		if (instance == null) {
			instance = new VehicleCommander();
		}
		return instance;
	}

	/**
	 * In buildCommand only the last two payload characters of an 0801 command survive, so this
	 * method and cmd0801Payload1 to cmd0801Payload3 differ only in a final byte of 00 to 03.
	 */
	@Override
	public String cmd0801Payload0() {
		String cmdId = "0801";
		String payload = "000000";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	@Override
	public String cmd0801Payload2() {
		String cmdId = "0801";
		String payload = "000002";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;

	}

	/**
	 * The caller's data becomes the whole payload. With the 18-character body limit in
	 * buildCommand, it can be at most 14 characters; anything longer makes substring throw.
	 */
	@Override
	public String cmd0807(String unlockPacketData) {
		String cmdId = "0807";
		String result = buildCommand("00000000", "02", cmdId, "".concat(unlockPacketData));
		return result;
	}

	@Override
	public String cmd04F2Payload0() {
		String cmdId = "04F2";
		String payload = "000000";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	/**
	 * With the two-character payload "01", buildCommand pads with 12 zeros. The body is then
	 * "04F2" + "01" + 12 zeros, 18 characters, the same width as the "000000" variant gives.
	 */
	@Override
	public String cmd04F2Payload1() {
		String cmdId = "04F2";
		String payload = "01";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	/**
	 * The 0803 variants differ only in the one-byte payload 01, 02 or 03, and all take the padded
	 * default branch.
	 */
	@Override
	public String cmd0803Payload2() {
		String cmdId = "0803";
		String payload = "02";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	@Override
	public String cmd0803Payload3() {
		String cmdId = "0803";
		String payload = "03";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	@Override
	public String cmd0803Payload1() {
		String cmdId = "0803";
		String payload = "01";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	@Override
	public String cmd0801Payload1() {
		String cmdId = "0801";
		String payload = "000001";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	@Override
	public CarState parsePepsState(String carStateBytes) throws Exception {
		pepsBytes = LogUploader.hexToBinary4(carStateBytes.substring(0, 2));
		brakeBytes = LogUploader.hexToBinary4(carStateBytes.substring(2, 4));

		// Character 7 is the last of the bit string. Characters 0 and 1 of this byte are not read.
		if (pepsBytes.substring(7, 8).equals("1")) {
			carState.setKeyPosition("inside");
		} else {
			carState.setKeyPosition("outside");
		}

		if (pepsBytes.substring(6, 7).equals("1")) {
			carState.setPEPS_FL_Lock("Active");
		} else {
			carState.setPEPS_FL_Lock("Default");
		}

		if (pepsBytes.substring(5, 6).equals("1")) {
			carState.setPEPS_FR_Lock("Active");
		} else {
			carState.setPEPS_FR_Lock("Default");
		}

		if (pepsBytes.substring(4, 5).equals("1")) {
			carState.setPEPS_FL_Unlock("Active");
		} else {
			carState.setPEPS_FL_Unlock("Default");
		}

		if (pepsBytes.substring(3, 4).equals("1")) {
			carState.setPEPS_FR_Unlock("Active");
		} else {
			carState.setPEPS_FR_Unlock("Default");
		}

		if (pepsBytes.substring(2, 3).equals("1")) {
			carState.setPEPS_SSBSwitchPress("Active");
		} else {
			carState.setPEPS_SSBSwitchPress("Default");
		}

		// Only the last character of the second byte is read.
		if (brakeBytes.substring(7, 8).equals("1")) {
			carState.setBrakePedalSts("Active");
		} else {
			carState.setBrakePedalSts("Default");
		}

		return carState;
	}

	/**
	 * Assembles terminal ID, device ID, command ID and payload into one hex string. The layout
	 * depends on cmdId, and the 0801, 0805 and 0804 branches also read instance state: sequence,
	 * cmdPayload and extraPayload.
	 */
	public String buildCommand(String terminalId, String deviceId, String cmdId, String payload) {
		String time = "";
		// 全局流水号
		if ("0801".equals(cmdId)) {
			// Only the last two payload characters survive, so "000001" becomes sequence + "00" +
			// "01". On the call where the counter wraps, nextSequence returns "0000", so the payload
			// keeps eight characters.
			payload = nextSequence() + "00" + payload.substring(4);
		}

		// time is chosen before the IDs are replaced below, so for other commands it holds the
		// original deviceId. Only the 0801 branch uses it.
		if ("0801".equals(cmdId)) {
			time = currentTimeHex();
		} else {
			time = deviceId;
		}

		// targetId is read as decimal and written as lowercase hex, left-padded to two characters.
		// For example, "10" becomes "a", then "0a". Non-numeric text throws NumberFormatException,
		// and values of 256 or more give three hex digits, which makes the "00".substring call
		// throw.
		if (!sourceId.equals("") && !targetId.equals("")) {
			deviceId = "00".substring(Integer.toHexString(Integer.valueOf(targetId)).length())
					.concat(Integer.toHexString(Integer.valueOf(targetId)));
			terminalId = sourceId;
		}

		String cmd_real = "";
		// Body is cmdId + payload + time + zeros, always 18 characters, then "00". Example: "0801"
		// + 8-char payload + "531d5" + one zero + "00", giving 30 characters with the default IDs.
		// Since time is 3 to 6 characters, the pad is 6 minus its length.
		if ("0801".equals(cmdId)) {
			cmd_real = terminalId.concat(deviceId).concat(cmdId).concat(payload).concat(time)
					.concat("000000000000000000".substring(cmdId.length() + payload.length() + time.length()))
					.concat("00").toString();
		} else if ("0805".equals(cmdId)) {
			// 0805 frames get no zero padding and no trailing "00", so their length follows
			// cmdPayload.
			cmd_real = terminalId.concat(deviceId).concat(cmdId).concat("".concat(cmdPayload)).toString();
		} else if ("0804".equals(cmdId)) {
			// Appends "0C" plus extraPayload, but the pad width is still computed from the payload
			// argument.
			cmd_real = terminalId.concat(deviceId).concat(cmdId).concat("0C".concat(extraPayload))
					.concat("000000000000000000".substring(cmdId.length() + payload.length())).concat("00").toString();
		} else if ("0807".equals(cmdId)) {
			System.out.println("直连测试发送807111：" + terminalId + "--" + deviceId + "--" + cmdId + "--" + payload);
			// Pad is 18 minus (4 + payload length), so payloads up to 14 characters fit.
			cmd_real = terminalId.concat(deviceId).concat(cmdId).concat(payload)
					.concat("000000000000000000".substring(cmdId.length() + payload.length())).concat("00").toString();
		} else {
			// Example: "04F2" with "000000" pads 8 zeros. The frame is "00000000" + "02" + "04F2"
			// + "000000" + 8 zeros + "00", 30 characters.
			cmd_real = terminalId.concat(deviceId).concat(cmdId).concat(payload)
					.concat("000000000000000000".substring(cmdId.length() + payload.length())).concat("00").toString();

			System.out.println("getNewKeyCount：" + terminalId + "--getNetTime" + deviceId + "----cmdId：" + cmdId
					+ "===cmd_real:" + "000000000000000000".substring(cmdId.length() + payload.length()) + "--"
					+ payload);

		}
		return cmd_real;
	}

	/**
	 * Increments before formatting, so the first call formats 1. When the counter reaches 65535 it
	 * resets to 0 and that call returns "0000". Otherwise the toHex2 text is left-padded
	 * with zeros to four characters, or becomes "0000" if longer.
	 */
	public String nextSequence() {
		sequence++;
		String result = "";
		if (sequence >= 65535) {
			sequence = 0;
			result = "0000";
		} else {
			if (LogUploader.toHex2(sequence).length() == 1) {
				result = "000" + LogUploader.toHex2(sequence);
			} else if (LogUploader.toHex2(sequence).length() == 2) {
				result = "00" + LogUploader.toHex2(sequence);
			} else if (LogUploader.toHex2(sequence).length() == 3) {
				result = "0" + LogUploader.toHex2(sequence);
			} else if (LogUploader.toHex2(sequence).length() == 4) {
				result = LogUploader.toHex2(sequence);
			} else {
				result = "0000";
			}
		}
		return result;
	}

	/**
	 * The one object returned by every parse method. Each parse overwrites only the fields it
	 * decodes, so values from earlier parses stay, and a result a caller already holds changes on
	 * the next parse.
	 */
	public CarState carState = new CarState();

	/**
	 * Expects at least 16 hex characters, eight bytes in order: lock, door, window, alarm, hood,
	 * trunk, power, motor.
	 */
	@Override
	public CarState parseCarState(String currentCarState) throws Exception {

		String lockBytesTmp = currentCarState.substring(0, 2);// 中控锁状态
		String doorBytesTmp = currentCarState.substring(2, 4);// 车门状态
		String windowBytesTmp = currentCarState.substring(4, 6);// 车窗状态
		String alarmBytesTmp = currentCarState.substring(6, 8);// 防盗

		String hoodBytesTmp = currentCarState.substring(8, 10);
		String trunkBytesTmp = currentCarState.substring(10, 12);

		String powerBytesTmp = currentCarState.substring(12, 14);// 瞬时功耗状态
		String motorBytesTmp = currentCarState.substring(14, 16);// 电机温度状态

		lockBytes = LogUploader.hexToBinary4(lockBytesTmp);
		doorBytes = LogUploader.hexToBinary4(doorBytesTmp);
		windowBytes = LogUploader.hexToBinary4(windowBytesTmp);
		alarmBytes = LogUploader.hexToBinary4(alarmBytesTmp);

		// converted but not used
		String hoodBytes = LogUploader.hexToBinary4(hoodBytesTmp);
		String trunkBytes = LogUploader.hexToBinary4(trunkBytesTmp);

		powerBytes = LogUploader.hexToBinary4(powerBytesTmp);

		motorBytes = LogUploader.hexToBinary4(motorBytesTmp);

		// Characters 0 to 3 are the four door locks: "1" gives 解锁 (unlocked) and anything else
		// gives 上锁 (locked).
		if (lockBytes.substring(0, 1).equals("1")) {
			carState.setRHRDoorLockSts("解锁");
		} else {
			carState.setRHRDoorLockSts("上锁");
		}

		if (lockBytes.substring(1, 2).equals("1")) {
			carState.setLHRDoorLockSts("解锁");
		} else {
			carState.setLHRDoorLockSts("上锁");
		}

		if (lockBytes.substring(2, 3).equals("1")) {
			carState.setPsngrDoorLockSts("解锁");
		} else {
			carState.setPsngrDoorLockSts("上锁");
		}

		if (lockBytes.substring(3, 4).equals("1")) {
			carState.setDriverDoorLockSts("解锁");
		} else {
			carState.setDriverDoorLockSts("上锁");
		}

		if (lockBytes.substring(4, 5).equals("1")) {
			carState.setONRelaySts("ONRelaySts_Active");
		} else {
			carState.setONRelaySts("ONRelaySts_Off");
		}

		if (lockBytes.substring(5, 6).equals("1")) {
			carState.setACCStatus("ACCRelaySts_Active");
		} else {
			carState.setACCStatus("ACCRelaySts_Off");
		}

		// The last two characters give the key position. There is no else branch, so a pair other
		// than these four leaves the previous value.
		if (lockBytes.substring(6, 8).equals("00")) {
			carState.setKeyStatus("Off");
		} else if (lockBytes.substring(6, 8).equals("01")) {
			carState.setKeyStatus("ACC");
		} else if (lockBytes.substring(6, 8).equals("10")) {
			carState.setKeyStatus("ON");
		} else if (lockBytes.substring(6, 8).equals("11")) {
			carState.setKeyStatus("START");
		}

		// parsePepsState and parseStartState also set key position from their own byte, so the
		// value comes from whichever parse ran last.
		if (doorBytes.substring(0, 1).equals("1")) {
			carState.setKeyPosition("inside");
		} else {
			carState.setKeyPosition("outside");
		}

		if (doorBytes.substring(1, 2).equals("1")) {
			carState.setTrunkSts("打开");
		} else {
			carState.setTrunkSts("关闭");
		}

		if (doorBytes.substring(2, 3).equals("1")) {
			carState.setHoodSts("打开");
		} else {
			carState.setHoodSts("关闭");
		}

		if (doorBytes.substring(3, 4).equals("1")) {
			carState.setLHRDoorSts("打开");
		} else {
			carState.setLHRDoorSts("关闭");
		}

		if (doorBytes.substring(4, 5).equals("1")) {
			carState.setRHRDoorSts("打开");
		} else {
			carState.setRHRDoorSts("关闭");
		}

		if (doorBytes.substring(5, 6).equals("1")) {
			carState.setPsngrDoorSts("打开");
		} else {
			carState.setPsngrDoorSts("关闭");
		}

		if (doorBytes.substring(6, 7).equals("1")) {
			carState.setDriverDoorSts("打开");
		} else {
			carState.setDriverDoorSts("关闭");
		}

		if (doorBytes.substring(7, 8).equals("1")) {
			carState.setTrunkLockSts("解锁");
		} else {
			carState.setTrunkLockSts("上锁");
		}

		// ///////////////车窗状态\\\\\\
		if (windowBytes.substring(0, 2).equals("00")) {
			// Each window has a two-character pair. Only "00" means closed (关闭), and any other
			// pair means open (开启).
			carState.setRR_WIN_Postion("关闭");
		} else {
			carState.setRR_WIN_Postion("开启");
		}

		if (windowBytes.substring(2, 4).equals("00")) {
			carState.setRL_WIN_Postion("关闭");
		} else {
			carState.setRL_WIN_Postion("开启");
		}

		if (windowBytes.substring(4, 6).equals("00")) {
			carState.setFR_WIN_Postion("关闭");
		} else {
			carState.setFR_WIN_Postion("开启");
		}

		if (windowBytes.substring(6, 8).equals("00")) {
			carState.setFL_WIN_Postion("关闭");
		} else {
			carState.setFL_WIN_Postion("开启");
		}

		// Characters 4 to 6 give why arming failed. All eight three-bit codes are listed, so the
		// else branch runs only for characters other than 0 and 1.
		if (alarmBytes.substring(4, 7).equals("000")) {
			carState.setArmingFailed("设防失效_不工作");
		} else if (alarmBytes.substring(4, 7).equals("001")) {
			carState.setArmingFailed("设防失效_左前车门开");
		} else if (alarmBytes.substring(4, 7).equals("010")) {
			carState.setArmingFailed("设防失效_右前车门开");
		} else if (alarmBytes.substring(4, 7).equals("011")) {
			carState.setArmingFailed("设防失效_左后车门开");
		} else if (alarmBytes.substring(4, 7).equals("100")) {
			carState.setArmingFailed("设防失效_右后车门开");
		} else if (alarmBytes.substring(4, 7).equals("101")) {
			carState.setArmingFailed("设防失效_后备门开");
		} else if (alarmBytes.substring(4, 7).equals("110")) {
			carState.setArmingFailed("设防失效_前舱门开");
		} else if (alarmBytes.substring(4, 7).equals("111")) {
			carState.setArmingFailed("设防失效_电源不工作于OFF");
		} else {
			carState.setArmingFailed("设防失效_不工作");
		}

		// Characters 1 to 3 give the alarm mode. Only 000, 001, 100 and 101 have names; every
		// other pattern becomes 未反馈 (no feedback). Characters 0 and 7 are not read.
		if (alarmBytes.substring(1, 4).equals("000")) {
			carState.setAlarmMode("解防模式");
		} else if (alarmBytes.substring(1, 4).equals("001")) {
			carState.setAlarmMode("设防模式");
		} else if (alarmBytes.substring(1, 4).equals("101")) {
			carState.setAlarmMode("后备箱释放模式");
		} else if (alarmBytes.substring(1, 4).equals("100")) {
			carState.setAlarmMode("设防失效模式");
		} else {
			carState.setAlarmMode("未反馈");
		}

		carState.setInstPowerConsum(powerBytes);
		carState.setMotorTemperature(motorBytes);

		return carState;

	}

	@Override
	public String cmd0805(String payload) {
		// This must be set before buildCommand runs, because the 0805 branch reads this field and
		// ignores the argument.
		cmdPayload = payload;
		String cmdId = "0805";
		String result = buildCommand("00000000", "02", cmdId, "".concat(payload));
		return result;
	}

	@Override
	public void setTargetId(String sourceNodeId) {
		targetId = sourceNodeId;
	}

	@Override
	public void updatePayload(String payload) {
		
	}

	@Override
	public void setSourceId(String targetNodeId) {
		sourceId = targetNodeId;

	}

	@Override
	public String cmd04F2Payload2() {
		return buildCommand("00000000", "02", "04F2", "02");
	}

	/**
	 * Packs the local month, day, hour and minute into unpadded hex. Example: March 21 at 14:05
	 * gives the byte 0x53 (day low nibble 5, month 3), then hour×2 + day bit 4 = 29 ("1d"), then
	 * minute "5", so the result is "531d5".
	 */
	public String currentTimeHex() {
		String timeLong = "";
		Calendar mCalendar = Calendar.getInstance();
		int month = mCalendar.get(Calendar.MONTH) + 1;
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int minute = mCalendar.get(Calendar.MINUTE);

		String monthTmp = Integer.toBinaryString(month);
		String dayTmp = Integer.toBinaryString(day);
		String hourTmp = Integer.toBinaryString(hour);
		String minuteTmp = Integer.toBinaryString(minute);

		String day1 = dayTmp.length() < 8 ? "00000000".substring(0, 8 - dayTmp.length()).concat(dayTmp) : dayTmp;
		String month1 = monthTmp.length() < 8 ? "00000000".substring(0, 8 - monthTmp.length()).concat(monthTmp)
				: monthTmp;
		// Keeps the low four bits of day and of month. Day's bit for 16 moves into the hour field
		// below.
		String day2 = day1.substring(4, 8);
		String month2 = month1.substring(4);

		monthTmp = day2 + month2;

		day1 = dayTmp.length() < 8 ? "00000000".substring(0, 8 - dayTmp.length()).concat(dayTmp) : dayTmp;
		// Character 3 of the padded day is its bit for 16. Appending it to the hour's binary
		// doubles the hour and adds that bit.
		day2 = day1.substring(3, 4);
		hourTmp = hourTmp + day2;

		// Each part uses toHexString with no padding, so the result is 3 to 6 characters long. The
		// 0801 branch of buildCommand takes up the difference in zeros.
		timeLong = Integer.toHexString(Integer.parseInt(monthTmp, 2));
		timeLong = timeLong + Integer.toHexString(Integer.parseInt(hourTmp, 2));
		timeLong = timeLong + Integer.toHexString(Integer.parseInt(minuteTmp, 2));

		return timeLong;
	}

	@Override
	public String cmd0801Payload3() {
		String cmdId = "0801";
		String payload = "000003";
		String result = buildCommand("00000000", "02", cmdId, payload);
		return result;
	}

	/**
	 * Reads only the first byte. Characters 5 to 7 are the VIN check, and characters 3 and 4 are
	 * the passcode result; both are stored as their bit text.
	 */
	@Override
	public CarState parseAuthState(String carStateBytes) throws Exception {
		pepsBytes = LogUploader.hexToBinary4(carStateBytes.substring(0, 2));
		
		String trace = pepsBytes + "==" + carStateBytes.substring(0, 2);

		// Only codes with a leading 0 are matched, so 100 to 111 leave the earlier value in
		// carState.
		if (pepsBytes.substring(5, 8).equals("000")) {
			carState.setPEPS_Vincheck("000");
		} else if (pepsBytes.substring(5, 8).equals("001")) {
			carState.setPEPS_Vincheck("001");
		} else if (pepsBytes.substring(5, 8).equals("010")) {
			carState.setPEPS_Vincheck("010");
		} else if (pepsBytes.substring(5, 8).equals("011")) {
			carState.setPEPS_Vincheck("011");
		}

		if (pepsBytes.substring(3, 5).equals("00")) {
			carState.setAuthenticatte_Passcode("00");
		} else if (pepsBytes.substring(3, 5).equals("01")) {
			carState.setAuthenticatte_Passcode("01");
		} else if (pepsBytes.substring(3, 5).equals("10")) {
			carState.setAuthenticatte_Passcode("10");
		} else if (pepsBytes.substring(3, 5).equals("11")) {
			carState.setAuthenticatte_Passcode("11");
		}

		return carState;
	}

	/**
	 * Decodes exactly like parsePepsState, setting the same fields from the same bit positions of
	 * the first two bytes.
	 */
	@Override
	public CarState parseStartState(String carStateBytes) throws Exception {
		pepsBytes = LogUploader.hexToBinary4(carStateBytes.substring(0, 2));
		brakeBytes = LogUploader.hexToBinary4(carStateBytes.substring(2, 4));

		if (pepsBytes.substring(7, 8).equals("1")) {
			carState.setKeyPosition("inside");
		} else {
			carState.setKeyPosition("outside");
		}

		if (pepsBytes.substring(6, 7).equals("1")) {
			carState.setPEPS_FL_Lock("Active");
		} else {
			carState.setPEPS_FL_Lock("Default");
		}

		if (pepsBytes.substring(5, 6).equals("1")) {
			carState.setPEPS_FR_Lock("Active");
		} else {
			carState.setPEPS_FR_Lock("Default");
		}

		if (pepsBytes.substring(4, 5).equals("1")) {
			carState.setPEPS_FL_Unlock("Active");
		} else {
			carState.setPEPS_FL_Unlock("Default");
		}

		if (pepsBytes.substring(3, 4).equals("1")) {
			carState.setPEPS_FR_Unlock("Active");
		} else {
			carState.setPEPS_FR_Unlock("Default");
		}

		if (pepsBytes.substring(2, 3).equals("1")) {
			carState.setPEPS_SSBSwitchPress("Active");
		} else {
			carState.setPEPS_SSBSwitchPress("Default");
		}

		if (brakeBytes.substring(7, 8).equals("1")) {
			carState.setBrakePedalSts("Active");
		} else {
			carState.setBrakePedalSts("Default");
		}

		return carState;
	}

	/**
	 * Decodes the same eight bytes into the same fields as parseCarState. The mapping is written
	 * out twice and not shared, so changing one copy leaves the other as it was.
	 */
	@Override
	public CarState parseFullCarState(String currentCarState) throws Exception {

		lockBytes = LogUploader.hexToBinary4(currentCarState.substring(0, 2));
		doorBytes = LogUploader.hexToBinary4(currentCarState.substring(2, 4));
		windowBytes = LogUploader.hexToBinary4(currentCarState.substring(4, 6));
		alarmBytes = LogUploader.hexToBinary4(currentCarState.substring(6, 8));

		// converted but not used
		LogUploader.hexToBinary4(currentCarState.substring(8, 10));
		LogUploader.hexToBinary4(currentCarState.substring(10, 12));

		powerBytes = LogUploader.hexToBinary4(currentCarState.substring(12, 14));
		motorBytes = LogUploader.hexToBinary4(currentCarState.substring(14, 16));

		if (lockBytes.substring(0, 1).equals("1")) {
			carState.setRHRDoorLockSts("解锁");
		} else {
			carState.setRHRDoorLockSts("上锁");
		}

		if (lockBytes.substring(1, 2).equals("1")) {
			carState.setLHRDoorLockSts("解锁");
		} else {
			carState.setLHRDoorLockSts("上锁");
		}

		if (lockBytes.substring(2, 3).equals("1")) {
			carState.setPsngrDoorLockSts("解锁");
		} else {
			carState.setPsngrDoorLockSts("上锁");
		}

		if (lockBytes.substring(3, 4).equals("1")) {
			carState.setDriverDoorLockSts("解锁");
		} else {
			carState.setDriverDoorLockSts("上锁");
		}

		if (lockBytes.substring(4, 5).equals("1")) {
			carState.setONRelaySts("ONRelaySts_Active");
		} else {
			carState.setONRelaySts("ONRelaySts_Off");
		}

		if (lockBytes.substring(5, 6).equals("1")) {
			carState.setACCStatus("ACCRelaySts_Active");
		} else {
			carState.setACCStatus("ACCRelaySts_Off");
		}

		if (lockBytes.substring(6, 8).equals("00")) {
			carState.setKeyStatus("Off");
		} else if (lockBytes.substring(6, 8).equals("01")) {
			carState.setKeyStatus("ACC");
		} else if (lockBytes.substring(6, 8).equals("10")) {
			carState.setKeyStatus("ON");
		} else if (lockBytes.substring(6, 8).equals("11")) {
			carState.setKeyStatus("START");
		}

		if (doorBytes.substring(0, 1).equals("1")) {
			carState.setKeyPosition("inside");
		} else {
			carState.setKeyPosition("outside");
		}

		if (doorBytes.substring(1, 2).equals("1")) {
			carState.setTrunkSts("打开");
		} else {
			carState.setTrunkSts("关闭");
		}

		if (doorBytes.substring(2, 3).equals("1")) {
			carState.setHoodSts("打开");
		} else {
			carState.setHoodSts("关闭");
		}

		if (doorBytes.substring(3, 4).equals("1")) {
			carState.setLHRDoorSts("打开");
		} else {
			carState.setLHRDoorSts("关闭");
		}

		if (doorBytes.substring(4, 5).equals("1")) {
			carState.setRHRDoorSts("打开");
		} else {
			carState.setRHRDoorSts("关闭");
		}

		if (doorBytes.substring(5, 6).equals("1")) {
			carState.setPsngrDoorSts("打开");
		} else {
			carState.setPsngrDoorSts("关闭");
		}

		if (doorBytes.substring(6, 7).equals("1")) {
			carState.setDriverDoorSts("打开");
		} else {
			carState.setDriverDoorSts("关闭");
		}

		if (doorBytes.substring(7, 8).equals("1")) {
			carState.setTrunkLockSts("解锁");
		} else {
			carState.setTrunkLockSts("上锁");
		}

		if (windowBytes.substring(0, 2).equals("00")) {
			carState.setRR_WIN_Postion("关闭");
		} else {
			carState.setRR_WIN_Postion("开启");
		}

		if (windowBytes.substring(2, 4).equals("00")) {
			carState.setRL_WIN_Postion("关闭");
		} else {
			carState.setRL_WIN_Postion("开启");
		}

		if (windowBytes.substring(4, 6).equals("00")) {
			carState.setFR_WIN_Postion("关闭");
		} else {
			carState.setFR_WIN_Postion("开启");
		}

		if (windowBytes.substring(6, 8).equals("00")) {
			carState.setFL_WIN_Postion("关闭");
		} else {
			carState.setFL_WIN_Postion("开启");
		}

		if (alarmBytes.substring(4, 7).equals("000")) {
			carState.setArmingFailed("设防失效_不工作");
		} else if (alarmBytes.substring(4, 7).equals("001")) {
			carState.setArmingFailed("设防失效_左前车门开");
		} else if (alarmBytes.substring(4, 7).equals("010")) {
			carState.setArmingFailed("设防失效_右前车门开");
		} else if (alarmBytes.substring(4, 7).equals("011")) {
			carState.setArmingFailed("设防失效_左后车门开");
		} else if (alarmBytes.substring(4, 7).equals("100")) {
			carState.setArmingFailed("设防失效_右后车门开");
		} else if (alarmBytes.substring(4, 7).equals("101")) {
			carState.setArmingFailed("设防失效_后备门开");
		} else if (alarmBytes.substring(4, 7).equals("110")) {
			carState.setArmingFailed("设防失效_前舱门开");
		} else if (alarmBytes.substring(4, 7).equals("111")) {
			carState.setArmingFailed("设防失效_电源不工作于OFF");
		} else {
			carState.setArmingFailed("设防失效_不工作");
		}

		if (alarmBytes.substring(1, 4).equals("000")) {
			carState.setAlarmMode("解防模式");
		} else if (alarmBytes.substring(1, 4).equals("001")) {
			carState.setAlarmMode("设防模式");
		} else if (alarmBytes.substring(1, 4).equals("101")) {
			carState.setAlarmMode("后备箱释放模式");
		} else if (alarmBytes.substring(1, 4).equals("100")) {
			carState.setAlarmMode("设防失效模式");
		} else {
			carState.setAlarmMode("未反馈");
		}

		carState.setInstPowerConsum(powerBytes);
		carState.setMotorTemperature(motorBytes);

		return carState;
	}

}
