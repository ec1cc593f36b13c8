/*
 * Builds the JSON command objects for vehicle controls. Each root holds a code, a value and an
 * extCmd array of {code, value} items; item makes the items and command assembles the root. The
 * builders map the numbered fields of small holder objects (Codes, Packet, Quintuple) to named
 * items, and add optional items only when a value passes a range check. A JSONException from a put
 * is printed and swallowed, so every builder still returns an object, which may be missing keys.
 */
package app.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log2.GsonUtil;
import app.model2.Codes;
import app.model2.Packet;
import app.model2.Quintuple;

/**
 * 组装控制指令Json
 */
public
class CommandJson {
    /**
     * 关闭充电
     */
    public static JSONObject cancelCharge(String flowId) {
        // The flow id is passed as given, and the root value is the empty string, so the command
        // is carried by its two items.
        JSONArray exts = new JSONArray();
        exts.put(item("CHARGE_NUM",1));
        exts.put(item("CHARGE_FLOWID",flowId));
        JSONObject root = command("CANCEL_CHARGE","",exts);
        return root;
    }

    /**
     * 自动调温
     */
    public static JSONObject autoAirTimely(Codes codes) {
        // A null codes yields an AUTOAIR_TIMELY command with an empty extCmd. The second field is
        // always sent as OPERATION_TYPE and chooses the case: only 0 and 2 carry time settings, so
        // any other value sends just the type and the optional task id.
        JSONArray exts = new JSONArray();
        if (null != codes) {
            exts.put(item("OPERATION_TYPE",codes.getSecond()));
            if (codes.getFirst() > 0) {
                exts.put(item("TASK_ID_AIR", codes.getFirst()));
            }
            //0,2执行时间设置
            if (codes.getSecond() == 0 || codes.getSecond() == 2) {
                // A temperature, auto-mode or enabled value of zero or less is left out. Hour,
                // minute and the joined repeat codes are always sent in this branch.
                if (codes.getThird() > 0) {
                    exts.put(item("TEMPERATURE_LEVEL",codes.getThird()));
                }
                exts.put(item("HOUR_TIME",codes.getFourth()));
                exts.put(item("MINUTE_TIME",codes.getFifth()));
                exts.put(item("REPEAT_TYPE",codes.joinCodes()));
                if(codes.getSixth() > 0) {
                    exts.put(item("AUTO_MODE", codes.getSixth()));
                }
                if(codes.getSeventh() > 0) {
                    exts.put(item("ENABLED", codes.getSeventh()));
                }
            }
        }
        JSONObject root = command("AUTOAIR_TIMELY","",exts);
        return root;
    }

    /**
     * 充电类型
     */
    public static JSONObject chargeType(Packet packet) {
        JSONArray exts = new JSONArray();
        // Id 1 sends cycle, start, end and SOC; id 2 sends only cycle and SOC; any other id gives
        // an empty extCmd. The id also becomes the root value, as an int.
        if( packet.getId() == 1) {
            //下发充电周期
            if( packet.getCode() >= 0) {
                // A code of 0 is sent; only negative codes are skipped.
                exts.put(item("CHARGE_CYCLE", packet.getCode()));
            }
            //开始充电时间
            //结束充电时间
            //充电目标SOC >= 50
            exts.put(item("CHARGE_START", packet.getHeader()));
            // A null or empty body still produces CHARGE_END as an empty string, so the item is
            // always present for id 1.
            if( packet.getBody() != null && packet.getBody().length() > 0 ) {
                exts.put(item("CHARGE_END", packet.getBody()));
            } else {
                exts.put(item("CHARGE_END", ""));
            }
            // SOC below 50 is dropped here; for example, flags 40 sends no CHARGETYPE_SOC. The id
            // 2 branch sends flags with no check.
            if( packet.getFlags() >= 50) {
                exts.put(item("CHARGETYPE_SOC", packet.getFlags()));
            }
        } else if( packet.getId() == 2) {
            //下发充电周期
            if( packet.getCode() >= 0) {
                exts.put(item("CHARGE_CYCLE", packet.getCode()));
            }
            //修改SOC最大电量
            exts.put(item("CHARGETYPE_SOC", packet.getFlags()));
        }

        JSONObject root = command("CHARGE_TYPE",packet.getId(),exts);
        return root;
    }

    /**
     * 构造命令代码及值
     * @param code  命令代码
     * @return  返回String
     */
    public static String buildCodeValue(String code, int value) {
        // code is joined with "", so a null code becomes the string "null". Any value of -1 or
        // lower counts as absent, while 0 is kept.
        final Map<String, Object> map = new HashMap();
        map.put("code", "" + code);
        if (value > -1) {
            map.put("value", value);
        }
        final String valueJson = GsonUtil.toJson(map);
        return valueJson;
    }

    /**
     * 打开空调
     * 关闭空调
     */
    public static JSONObject airConditioner(boolean isOn, Quintuple quintuple) {
        JSONObject root = new JSONObject();
        JSONArray exts = new JSONArray();
        // Off returns an object holding only value "0", with no code or extCmd. quintuple is not
        // read in that case, but it must be non-null when isOn is true.
        if (!isOn) {
            try {
                root.put("value", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return root;
        }

        try {
            exts.put(item("airConditionAirVolume",quintuple.getFirst()));
            exts.put(item("airConditionPattern",quintuple.getSecond()));
            exts.put(item("airConditionLoopPattern",quintuple.getThird()));
            exts.put(item("airConditionAnynet",quintuple.getFourth()));
            // Temperature is sent only in the inclusive range 15 to 35. For example, 36 leaves
            // this item out while the other four items are still sent.
            if(quintuple.getFifth() >= 15 && quintuple.getFifth() <= 35) {
                exts.put(item("airConditionTempt",quintuple.getFifth()));
            }
            root.put("code","AirConditioner");
            root.put("value","1");
            root.put("extCmd",exts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     *  组装增量命令
     * @param code      命令编码
     * @param value     数值
     * @return          返回Json对象
     */
    public static JSONObject item(String code, Object value) {
        // With org.json, putting a null value removes the key, so item(code, null) yields an
        // object with only code.
        JSONObject root = new JSONObject();
        try {
            root.put("code", code);
            root.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * 组装json根命令
     * @param code      命令编码
     * @param value     数值
     * @param exts      增量对象
     */
    public static JSONObject command(String code, Object value, JSONArray exts) {
        // value is typed Object because callers pass either "" or an int.
        JSONObject root = new JSONObject();
        try {
            root.put("code", code);
            root.put("value", value);
            root.put("extCmd", exts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    public static JSONObject light(boolean isOn) {
        JSONObject root = new JSONObject();
        JSONArray exts = new JSONArray();
        try {
            // On maps to "2" and off to "1" in the single DippedHlight item, and the root value is
            // always empty.
            exts.put(item("DippedHlight",(isOn?"2":"1")));
            root.put("code","Light");
            root.put("value","");
            root.put("extCmd",exts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * 方向盘加热
     */
    public static JSONObject steeringWheelHeating(boolean isOn, int temperature) {
        // The root value is 1 for on and 2 for off. Temperature is sent only when on and positive,
        // so off always has an empty extCmd.
        JSONArray exts = new JSONArray();
        if( isOn ) {
            if (temperature > 0) {
                exts = new JSONArray();
                exts.put(item("STEERING_WHEEL_HEATING_TEMPT",temperature));
            }
        }
        JSONObject root = command("STEERING_WHEEL_HEATING",(isOn?1:2),exts);
        return root;
    }
}
