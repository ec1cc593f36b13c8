/*
 * Decodes a fixed-layout vehicle status packet received over Bluetooth into a JSONObject of named
 * fields. parseCarInfo wraps parseCarInfoBody, which reads each field at a hard-coded byte offset
 * through the shared readers. readIntString and readIntValue give raw integers, readScaled2 and
 * readScaled3 give values divided by 100 or 1000, and the nibble readers split one byte into two
 * 4-bit fields. Multi-byte fields are little-endian and signed, and every reader takes a start
 * index plus an exclusive end index whose difference picks a width of 1, 2 or 4 bytes. A packet
 * shorter than a field's end yields an empty, null or -1 result for that field instead of an
 * exception.
 */
package app.ble.connect;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import app.log2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

//解析蓝牙车况数据
public class CarInfoParser {
    /**
     * Cuts decimal text after the first character that follows the point: start is the point's
     * index and end becomes start + 2. So "12.345" (point at 2, end 4) returns "12.3", while
     * "12.3", "12." and "46" come back unchanged. A null input, which readScaled2 returns for a
     * field past the end of the packet, becomes an empty string.
     */
    public static String truncateToTwoDecimals(String value) {
        if (value == null) return "";
        if (value.contains(".")) {
            int start = value.indexOf(".");
            //判断小数点后是否有数据
            int end = value.length();
            if (value.length() > start + 2) {
                end = start + 2;
            }
            if (end > 0) {
                return value.substring(0, end);
            }
        }
        return value;
    }

    /**
     * Any exception thrown while decoding is logged and replaced by an empty JSONObject, so
     * callers always get an object back. This includes a null dataByte, since the first reader
     * dereferences it before any check.
     */
    public static JSONObject parseCarInfo(byte[] dataByte) {
        //解析数据
        try {
            return parseCarInfoBody(dataByte);
        } catch (Exception e) {
            Logger.log("车况解析异常", true);
            return new JSONObject();
        }
    }

    /**
     * Reads fields in packet order from byte 1 to byte 179; byte 0 is never read and byte 1 is
     * only logged as the length. Each call passes [start, end), so (2, 6) is a 4-byte
     * little-endian mileage and (11, 13) a 2-byte soc divided by 100. Fields are independent: a
     * short packet loses only the fields whose end exceeds its length, and the earlier ones are
     * still filled. A JSONException from put stops filling at that field, but the partly filled
     * object is still returned.
     */
    public static JSONObject parseCarInfoBody(byte[] dataByte) {
        Map<String, Object> resultMap = new LinkedHashMap<>();
        JSONObject resultJson = new JSONObject(resultMap);
        try {
            Logger.debug("CarInfoUtil", "length=" + readIntString(dataByte, 1, 2));
            resultJson.put("mileage", readIntString(dataByte, 2, 6));//总里程
            resultJson.put("chargingGunStatus", readIntString(dataByte, 6, 7));//充电枪链接状态
            resultJson.put("remainingChargingTime", readIntString(dataByte, 7, 9));//剩余充电时间
            resultJson.put("vehStatus", readIntString(dataByte, 9, 10));//车辆状态
            resultJson.put("chargeStatus", readIntString(dataByte, 10, 11));//充电状态

            // readScaled2 returns null when the field's end lies past the packet, and put with a
            // null value stores no key. A short packet therefore drops scaled fields entirely,
            // while integer fields appear as empty strings.
            resultJson.put("soc", readScaled2(dataByte, 11, 13));//soc
            resultJson.put("doorLock", readIntString(dataByte, 13, 14));//门锁状态
            Logger.info("---------门---------" + " index=" + 14);

            resultJson.put("lfbfDoor", readIntString(dataByte, 14, 15));//左前门
            resultJson.put("lrbfDoor", readIntString(dataByte, 15, 16));//左后门
            resultJson.put("rhbfDoor", readIntString(dataByte, 16, 17));//右前门
            resultJson.put("rrbfDoor", readIntString(dataByte, 17, 18));

            resultJson.put("drivMileage", readScaled2(dataByte, 18, 22));//当前驾驶里程

            resultJson.put("powerCons", readScaled3(dataByte, 22, 26));//能耗

            resultJson.put("airCondModel", readIntString(dataByte, 26, 27));//空调模式
            Logger.info("---------经纬度---------" + " index=" + 27);
            // readIntValue returns -1 for a short packet, which is stored as -1 without scaling.
            // Otherwise the signed 4-byte value is degrees times 1,000,000, e.g. 12345678 becomes
            // 12.345678.
            double clat = readIntValue(dataByte, 27, 31);
            resultJson.put("latitude", clat != -1 ? ((double) clat / 1000000) : -1);//纬度
            double cLng = readIntValue(dataByte, 31, 35);
            resultJson.put("longitude", cLng != -1 ? ((double) cLng / 1000000) : -1);//经度
            resultJson.put("batteryHealthIndex", readScaled2(dataByte, 35, 39));//电池健康指数
            resultJson.put("trunkDoor", readIntString(dataByte, 39, 40));//车尾门
            resultJson.put("scuttle", readIntString(dataByte, 40, 41));//机舱盖
            resultJson.put("handBreak", readIntString(dataByte, 41, 42));//手制动
            resultJson.put("intelligentPowerSupplyStatus", readIntString(dataByte, 42, 43));//智能充电状态
            resultJson.put("appKeepWarm", readIntString(dataByte, 43, 44));//APP 保温状态
            resultJson.put("batteryBallanceWorkStatus", readIntString(dataByte, 44, 45));//蓄电池平衡工作状态

            resultJson.put("headLight", readIntString(dataByte, 45, 46));//大灯
            resultJson.put("trunkLock", readIntString(dataByte, 46, 47));//车尾锁
            resultJson.put("lfbfWind", readIntString(dataByte, 47, 48));
            resultJson.put("rhbfWind", readIntString(dataByte, 48, 49));
            resultJson.put("lfatWind", readIntString(dataByte, 49, 50));
            resultJson.put("rhatWind", readIntString(dataByte, 50, 51));

            resultJson.put("tirePressureWarm", readIntString(dataByte, 51, 52));//胎压
            resultJson.put("targetSoc", readIntString(dataByte, 52, 53));//预约Soc
            resultJson.put("startTime", readIntString(dataByte, 53, 57));//预约开始时间
            resultJson.put("endTime", readIntString(dataByte, 57, 61));//预约结束时间
            resultJson.put("bookChargeStatus", readIntString(dataByte, 61, 62));//预约充电状态

            // The packet carries seconds, and appending three zeros turns the decimal text into
            // milliseconds, e.g. "1234" becomes "1234000". A short packet gives "", so the stored
            // value is just "000".
            resultJson.put("collectTime", readIntString(dataByte, 62, 66) + "000");//采集时间
            resultJson.put("vehType", readIntString(dataByte, 66, 67));

            resultJson.put("alarmMode", readIntString(dataByte, 67, 68));//报警模式
            resultJson.put("seat", readIntString(dataByte, 68, 69));//座椅加热
            resultJson.put("seatVen", readIntString(dataByte, 69, 70));//座椅通风
            resultJson.put("steerWheelHS", readIntString(dataByte, 70, 71));//转向盘加热

            resultJson.put("internalTemperatureRaw", readScaled2(dataByte, 71, 73));//车厢内部温度
            resultJson.put("airQualityLevel", readIntString(dataByte, 73, 75));//空气质量等级
            resultJson.put("airConditionFront", readIntString(dataByte, 75, 76));//前空调状态

            resultJson.put("repidHeating", readIntString(dataByte, 76, 77));//快速加热
            resultJson.put("repidCooling", readIntString(dataByte, 77, 78));//快速制冷
            resultJson.put("greenCaBinAuto", readIntString(dataByte, 78, 79));
            resultJson.put("sterilize", readIntString(dataByte, 79, 80));//除菌

            resultJson.put("windLevel", readIntString(dataByte, 80, 81));//风量等级
            resultJson.put("airCondTemp", readScaled2(dataByte, 81, 83));
            resultJson.put("airCondSwitch", readIntString(dataByte, 83, 84));//空调开关

            resultJson.put("avgFuelConsumption", readScaled2(dataByte, 84, 86));//平均燃油消耗量
            resultJson.put("fuelLevel", readIntString(dataByte, 86, 87));//燃油液位信号
            resultJson.put("anynetModel", readIntString(dataByte, 87, 88));
            resultJson.put("cirModel", readIntString(dataByte, 88, 89));//空调内外循环模式
            resultJson.put("tempCirculationMode", readIntString(dataByte, 89, 90));//车内温度调节程序循环模式
            resultJson.put("intelligentPowerStatus", readIntString(dataByte, 90, 91));//智能电源状态
            resultJson.put("engineHood", readIntString(dataByte, 91, 92));//发动机罩

            Logger.info("---------胎压---------" + "index=" + 92);
            // Each tyre pressure is scaled by 100 and then passed through truncateToTwoDecimals. A
            // raw 235 becomes "2.35" and then "2.3", and a null from a short packet becomes "".
            resultJson.put("lfbfPsi", truncateToTwoDecimals(readScaled2(dataByte, 92, 94)));
            resultJson.put("rhbfPsi", truncateToTwoDecimals(readScaled2(dataByte, 94, 96)));

            resultJson.put("lfatPsi", truncateToTwoDecimals(readScaled2(dataByte, 96, 98)));
            resultJson.put("rhatPsi", truncateToTwoDecimals(readScaled2(dataByte, 98, 100)));
            resultJson.put("highBeamLight", readIntString(dataByte, 100, 101));//远光灯
            resultJson.put("atmosphereLight", readIntString(dataByte, 101, 102));//氛围灯

            resultJson.put("chargeVoltage", readScaled2(dataByte, 102, 104));//充电电压
            resultJson.put("chargeCurrent", readScaled2(dataByte, 104, 106));//充电电流
            resultJson.put("accelerationPedalTravel", readIntString(dataByte, 106, 107));//加速踏板行程
            resultJson.put("highVoltagePowerStatus", readIntString(dataByte, 107, 108));//高压电源状态
            resultJson.put("brakePedalTravel", readIntString(dataByte, 108, 109));//制动踏板行程
            resultJson.put("steeringWheelHeatTemperature", readScaled2(dataByte, 109, 111));//方向盘加热温度
            resultJson.put("blowerGearStatus", readIntString(dataByte, 111, 112));//鼓风机档位状态
            resultJson.put("ptcWorkStatus", readIntString(dataByte, 112, 113));//PTC工作状态
            resultJson.put("airConditionalTemperature", readScaled2(dataByte, 113, 115));//空调调温值
            resultJson.put("powerGearStatus", readIntString(dataByte, 115, 116));//暖风功率档位状态
            resultJson.put("acSwitchStatus", readIntString(dataByte, 116, 117));//AC开关（A/C）状态
            resultJson.put("ptcSwitchStatus", readIntString(dataByte, 117, 118));//PTC开关状态
            resultJson.put("driveSeatHeatGearStatus", readIntString(dataByte, 118, 119));//主驾驶座椅加热档位状态
            resultJson.put("copilotSeatHeatGearStatus", readIntString(dataByte, 119, 120));//副驾驶座椅加热档位状态
            resultJson.put("rearSeatHeatGearStatus", readIntString(dataByte, 120, 121));//后座加热档位状态
            resultJson.put("driveSeatVentilateGearStatus", readIntString(dataByte, 121, 122));//主驾驶座椅通风档位状态
            resultJson.put("copilotSeatHeatVentilateGearStatus", readIntString(dataByte, 122, 123));//副驾驶座椅通风档位状态
            resultJson.put("steeringWheelHeatStatus", readIntString(dataByte, 123, 124));//方向盘加热状态
            resultJson.put("uvcSwitchStatus", readIntString(dataByte, 124, 125));//UVC开关状态
            resultJson.put("driveSeatBeltStatus", readIntString(dataByte, 125, 126));//驾驶座座椅安全带状态
            resultJson.put("skylightStatus", readIntString(dataByte, 126, 127));//天窗状态
            resultJson.put("trickleChargeCoverStatus", readIntString(dataByte, 127, 128));//慢充桩柜门状态
            resultJson.put("fastChargeCoverStatus", readIntString(dataByte, 128, 129));//快充桩柜门状态
            resultJson.put("leftTurnIndicatorStatus", readIntString(dataByte, 129, 130));//左转向指示灯状态
            resultJson.put("rightTurnIndicatorStatus", readIntString(dataByte, 130, 131));//右转向指示灯状态
            resultJson.put("positionLampStatus", readIntString(dataByte, 131, 132));//位置灯状态
            resultJson.put("brakeLampStatus", readIntString(dataByte, 132, 133));//制动灯状态
            resultJson.put("frontFogLampStatus", readIntString(dataByte, 133, 134));//前雾灯状态
            resultJson.put("rearFogLampStatus", readIntString(dataByte, 134, 135));//后雾灯状态
            resultJson.put("frontBumperFancyLampStatus", readIntString(dataByte, 135, 136));//前防撞花灯状态
            resultJson.put("courtesyLampStatus", readIntString(dataByte, 136, 137));
            resultJson.put("daytimeRunningLampStatus", readIntString(dataByte, 137, 138));//日间行车灯状态
            resultJson.put("domeLampStatus", readIntString(dataByte, 138, 139));//顶灯状态
            resultJson.put("frontWiperSwitchStatus", readIntString(dataByte, 139, 140));//前雨刷开关状态
            resultJson.put("rearWiperSwitchStatus", readIntString(dataByte, 140, 141));//后雨刷开关状态
            resultJson.put("frontWashStatus", readIntString(dataByte, 141, 142));//前洗涤状态
            resultJson.put("rearWashStatus", readIntString(dataByte, 142, 143));//后洗涤状态
            resultJson.put("seatSide", readIntString(dataByte, 143, 144));
            resultJson.put("seatVenSide", readIntString(dataByte, 144, 145));
            resultJson.put("engineSpeedNow", readScaled2(dataByte, 145, 147));//发动机当前转速
            resultJson.put("externalTemperatureRaw", readScaled2(dataByte, 147, 149));//车外温度原始数据
            resultJson.put("fuelRollingCounter", readScaled2(dataByte, 149, 151));//燃油滚动计数器
            resultJson.put("parkingLight", readIntString(dataByte, 151, 152));//车辆位置灯状态
            resultJson.put("floorLight", readIntString(dataByte, 152, 153));//车辆地板灯状态
            resultJson.put("batteryCapacity", readScaled2(dataByte, 153, 155));//电池容量
            resultJson.put("anionPurify", readIntString(dataByte, 155, 156));//负离子净化
            // True only when the single signed byte equals 1; a short packet makes readIntValue
            // return -1, which gives false.
            resultJson.put("lockParameter", readIntValue(dataByte, 156, 157) == 1);//锁闭锁止参数码
            resultJson.put("wiperStatus", readIntString(dataByte, 157, 158));//车辆雨刮状态
            resultJson.put("batteryVoltage", readScaled2(dataByte, 158, 160));//电池电压
            resultJson.put("avgSpeed", readScaled2(dataByte, 160, 162));//平均车速
            resultJson.put("airConditionRear", readIntString(dataByte, 162, 163));//车后排空调状态
            resultJson.put("unlockStatus", readIntString(dataByte, 163, 164));
            resultJson.put("mainAcTemperature", readScaled2(dataByte, 164, 166));//主路A C温度
            resultJson.put("airQualityIndex", readScaled2(dataByte, 166, 168));//空气质量指数
            resultJson.put("gearPosition", readIntString(dataByte, 168, 169));//档位位置
            resultJson.put("airAcRequest", readIntString(dataByte, 169, 170));//空调A C请求
            resultJson.put("viceAcTemperature", readScaled2(dataByte, 170, 172));//副路A C温度
            resultJson.put("vehicleSpeed", readScaled2(dataByte, 172, 174));//车速
            resultJson.put("uploadTime", readIntString(dataByte, 174, 178) + "000");//上送时间
            resultJson.put("eVProject", readIntString(dataByte, 178, 179));
            // Both fields come from byte 179, the high nibble and the low nibble respectively, so
            // a byte 0x35 gives subChargeStatus "3" and batteryStatus "5". The range check for
            // (179, 180) needs a packet of at least 180 bytes.
            resultJson.put("subChargeStatus", readHighNibble(dataByte, 179, 180));//随车充充电转态值
            resultJson.put("batteryStatus", readLowNibble(dataByte, 179, 180));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultJson.toString();

        return resultJson;
    }

    /**
     * 读取float数据
     */
    public static float readFloatValue(byte[] dataByte, int index, int size) {
        // Returns -1 when end is past the array, or when end - index is not 1, 2 or 4.
        float value = -1;
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        int contentSize = size - index;
        // The 4-byte case starts at the highest byte and shifts each lower byte in, so the first
        // byte is least significant: bytes 10 27 00 00 (hex) give 0x00002710 = 10000.
        if (contentSize == 4) {
            index += 3;
            int int1 = dataByte[index] & 0xff;
            int int2 = ((int1 << 8) | dataByte[--index] & 0xff);
            int int3 = ((int2 << 8) | dataByte[--index] & 0xff);
            int int4 = ((int3 << 8) | dataByte[--index] & 0xff);
            value = int4;
        } else if (contentSize == 2) {
            // Two bytes are little-endian, and the short cast sign-extends: bytes 18 FC give
            // 0xFC18, read as -1000.
            int int1 = dataByte[index] & 0xff;
            int1 |= (dataByte[++index] & 0xff) << 8;
            value = (short) int1;
        } else if (contentSize == 1) {
            // The byte cast makes a single byte signed, so FF reads as -1 and 80 as -128.
            int int1 = dataByte[index] & 0xff;
            value = (byte) int1;
        }
        return value;
    }
    /**
     * Same decoding as readFloatValue but returns an int. It returns -1 for an end past the array
     * or a width other than 1, 2 or 4, which is the same number a real field holding -1 decodes
     * to.
     */
    public static int readIntValue(byte[] dataByte, int index, int size) {
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return -1;
        }
        int contentSize = size - index;
        if (contentSize == 4) {
            index += 3;
            int int1 = dataByte[index] & 0xff;
            int1 = ((int1 << 8) | dataByte[--index] & 0xff);
            int1 = ((int1 << 8) | dataByte[--index] & 0xff);
            return  ((int1 << 8) | dataByte[--index] & 0xff);
        } else if (contentSize == 2) {
            int int1 = dataByte[index] & 0xff;
            int1 |= (dataByte[++index] & 0xff) << 8;
            return  (short) int1;
        } else if (contentSize == 1) {
            int int1 = dataByte[index] & 0xff;
            return  (byte) int1;
        }
        return -1;
    }

    /**
     * 读取int数据
     */
    public static String readIntString(byte[] dataByte, int index, int size) {
        // Decodes like readIntValue and returns the value as decimal text, e.g. a single byte FE
        // gives "-2". An end past the array or an unsupported width gives an empty string.
        String value = "";
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        int contentSize = size - index;
        DecimalFormat format = new DecimalFormat();
        if (contentSize == 4) {
            index += 3;
            int int1 = dataByte[index] & 0xff;
            int1 = ((int1 << 8) | dataByte[--index] & 0xff);
            int1 = ((int1 << 8) | dataByte[--index] & 0xff);
            value = (((int1 << 8) | dataByte[--index] & 0xff)) + "";
        } else if (contentSize == 2) {
            int int1 = dataByte[index] & 0xff;
            value = ((short) (int1 |= (dataByte[++index] & 0xff) << 8)) + "";
        } else if (contentSize == 1) {
            int int1 = dataByte[index] & 0xff;
            value = ((int) ((byte) int1)) + "";
        }
        return value;
    }

    /**
     * byte read high bit value (high 4 bits valid)
     */
    public static String readHighNibble(byte[] dataByte, int index, int size) {
        String value = "";
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        // Only dataByte[index] is read; size serves just the range check. Masking with 0xf0 and
        // shifting right by 4 gives 0..15, e.g. A7 gives "10".
        int int1 = (dataByte[index] & 0xf0) >> 4;
        return int1 + "";
    }

    /**
     * byte value (only low 4 bits are valid)
     */
    public static String readLowNibble(byte[] dataByte, int index, int size) {
        String value = "";
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        // The mask keeps bits 0..3, so A7 gives "7".
        int int1 = dataByte[index] & 0x0f;
        return int1 + "";
    }

    /**
     * 除以100，保留两位小数
     */
    public static String readScaled2(byte[] dataByte, int index, int size) {
        // Returns null, not an empty string, when end is past the array.
        String value = null;
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        // A -1 from readFloatValue (an unsupported width or a raw -1) skips the division and is
        // formatted as "-1"; otherwise a raw 4660 becomes 46.6.
        float tmp = readFloatValue(dataByte, index, size);
        if (tmp != -1) {
            tmp = ((float) tmp / 100);
        }
        // The pattern has no grouping and at most two fraction digits, and it drops trailing
        // zeros: 46.60 prints "46.6" and 12.0 prints "12". A DecimalFormat built from a pattern
        // alone uses the default locale's symbols, so the decimal separator follows the device
        // locale.
        return new DecimalFormat("###.##").format(tmp);
    }

    /**
     * 除以1000，保留两位小数
     */
    public static String readScaled3(byte[] dataByte, int index, int size) {
        String value = null;
        if (size > dataByte.length) {
            Logger.info("超出 index:" + index);
            return value;
        }
        float tmp = readFloatValue(dataByte, index, size);
        if (tmp != -1) {
            // Divides by 1000 but formats with the same two-digit pattern, so a raw 12340 gives
            // "12.34", a raw 1500 gives "1.5", and any third decimal is rounded away.
            tmp = ((float) tmp / 1000);
        }
        return new DecimalFormat("###.##").format(tmp);
    }
}
