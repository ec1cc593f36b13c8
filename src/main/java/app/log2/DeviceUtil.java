/*
 * Builds a stable device identifier. getDeviceId gathers the Android ID, the build serial and a
 * UUID derived from build fields, and joins the non-empty ones. It SHA-1 hashes the result into 40
 * uppercase hex characters. A random UUID is used only when all three are empty or hashing fails.
 * That UUID is persisted in SharedPreferences and reused on later calls.
 */
package app.log2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {

	/**
	 * Masks each byte with 0xFF and pads it to two digits. The explicit Locale fixes the
	 * upper-casing rules regardless of the device language.
	 */
	public static String toHexUpper(byte[] digest) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digest.length; i++) {
			String hex = (Integer.toHexString(digest[i] & 0xFF));
			if (hex.length() == 1) {
				sb.append("0");
			}
			sb.append(hex);
		}
		return sb.toString().toUpperCase(Locale.CHINA);
	}

	/**
	 * Returns an empty string if the lookup throws. The resolver may also return null, which
	 * buildDeviceId treats like an empty value.
	 */
	public static String getAndroidId(Context c) {
		String result="";
		try {
			result=Settings.Secure.getString(c.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		return result;
		
		
	}

	public static String getBrandTag() {
		return Build.BRAND + "#" + getHardwareUuid();
	}

	public static String getDeviceId(Context c) {

		return buildDeviceId(c, getAndroidId(c), getSerial(), getHardwareUuid());
	}

	public static String buildDeviceId(Context c, String androidId,
			String serial, String uuid) {
		StringBuilder deviceUUID = new StringBuilder();

		// Each present identifier is followed by "|", so the same inputs always produce the same
		// string to hash.
		if (androidId != null && androidId.length() > 0) {
			deviceUUID.append(androidId);
			deviceUUID.append("|");
		}
		
		if (serial != null && serial.length() > 0) {
			deviceUUID.append(serial);
			deviceUUID.append("|");
		}
		
		if(uuid != null && uuid.length() > 0){
			deviceUUID.append("12321" + uuid.replace("-", ""));
		}

		// An empty hash means sha1Bytes failed, which drops through to the stored fallback.
		if (deviceUUID.length() > 0) {
			try {
				String id = toHexUpper(sha1Bytes(deviceUUID.toString()));

				if (id != null && id.length() > 0) {
					return id;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 无可用硬件标识时，使用持久化的随机ID
		SharedPreferences prefs = c.getSharedPreferences("lionappinfo",
				c.MODE_PRIVATE);
		String id = prefs.getString("deviceId", "");

		// Generated only once and written with apply(), which persists it asynchronously. Later
		// calls read it back, so the fallback ID survives restarts until the app data is cleared.
		if (id == null || id.length() == 0) {
			id = UUID.randomUUID().toString().replace("-", "");

			prefs.edit().putString("deviceId", id).apply();
		}

		return id;
	}

	public static String getHardwareUuid() {
		try {
			// The high half is the hashCode of an eight-digit string, where each digit is one
			// build field's length mod 10. The low half is the serial's hashCode. Both ints widen
			// to long, so the same build always gives the same UUID.
			return new UUID(("" + Build.BOARD.length() % 10
					+ Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
					+ Build.HARDWARE.length() % 10 + Build.ID.length() % 10
					+ Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
					+ Build.SERIAL.length() % 10).hashCode(), Build.SERIAL
					.hashCode()).toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static byte[] sha1Bytes(String origin) {
		try {
			MessageDigest d = MessageDigest.getInstance("SHA1");
			d.reset();
			d.update(origin.getBytes("UTF-8"));
			return d.digest();
		} catch (Exception e) {
			// On failure it returns an empty array, which makes buildDeviceId use the persisted
			// fallback.
			return "".getBytes();
		}
	}

	public static String getSerial() {
		try {

			return android.os.Build.SERIAL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
