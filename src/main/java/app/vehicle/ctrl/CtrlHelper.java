/*
 * Static helpers shared by the vehicle control screens: they format distances and numbers as sized
 * spans, turn times into text, parse numbers from strings loosely, check model-specific control
 * support on a VehicleStatusBean, order control items from a stored code list, and restore a
 * cached remote-control password. Support checks read feature states through StatusCodeMapper and
 * take the current model from VehicleRemoteManager when none is passed. Control items are ordered
 * in two steps: codes are loaded (saved per VIN, or the first entries of the full list), then each
 * code is matched back to an item. The class keeps no state of its own.
 */
package app.vehicle.ctrl;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.pelvivan.CtrlItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.nav.MapUtils;
import app.nav.SpanTextBuilder;
import app.ui.dialog.ValueCallback2;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStore;

public class CtrlHelper {
    /**
     * Splits the distance into a value and a unit via splitDistance, then builds a span with the
     * value in colorValue and the unit in colorUnit.
     */
    public static SpannableStringBuilder formatDistance(float distanceMeters, int colorValue, int colorUnit) {
        String[] parts = splitDistance(distanceMeters);
        if (parts == null || parts.length != 2) {
            float km = distanceMeters / 1000.0f;
            SpanTextBuilder.buildSizedText(NumberUtils.format(km, 1), colorValue, "km", colorUnit);
        }
        return SpanTextBuilder.buildSizedText(parts[0], colorValue, parts[1], colorUnit);
    }

    /**
     * Below 1000 metres the value stays in metres with unit "m"; otherwise it is divided by 1000
     * with unit "km". Both are formatted by NumberUtils with precision argument 1. For example,
     * 850 keeps 850 with "m" and 2500 becomes 2.5 with "km". The array always has two elements.
     */
    public static String[] splitDistance(float meters) {
        float kmValue = meters / 1000.0f;
        String valueStr;
        String unitStr;
        if (kmValue < 1.0f) {
            valueStr = NumberUtils.format(meters, 1, false);
            unitStr = "m";
        } else {
            valueStr = NumberUtils.format(kmValue, 1, false);
            unitStr = "km";
        }
        return new String[]{valueStr, unitStr};
    }

    /**
     * Splits the formatted text at the first dot. The integer part gets size argument 24, and the
     * dot plus fraction get 10. Text with no dot is returned as a plain String with no span.
     */
    public static CharSequence formatNumberSpan(double value) {
        String formatted = NumberUtils.format(value, 1, false);
        int dotIndex = formatted.indexOf(".");
        if (dotIndex < 0) {
            return formatted;
        }
        String intPart = formatted.substring(0, dotIndex);
        String decPart = formatted.substring(dotIndex);
        return SpanTextBuilder.buildSizedText(intPart, 24, decPart, 10);
    }

    /**
     * An empty modelCode falls back to the remote manager's current model. For S51-series codes,
     * control is supported when any of features 00631, 00630 or 00723 reports 1. For SH52, it is
     * supported when any of 00631, 00630 or 00657 reports 1, or else when the auto switch state is
     * 1. Any other model gives false. The first three states all come from the single anynetModel
     * field, so for example anynetModel "3" alone makes 00723 or 00657 report 1. statusBean must
     * be non-null because the mapper reads its fields without a check.
     */
    public static boolean isCtrlSupported(String modelCode, VehicleStatusBean statusBean) {
        String code = TextUtils.isEmpty(modelCode)
                ? VehicleRemoteManager.getInstance().getModelCode()
                : modelCode;
        boolean supported = false;
        if (VehicleModels.isS51Series(code)) {
            boolean hasWindows = isResultOne(StatusCodeMapper.getFeatureState("00631", statusBean));
            boolean hasSunroof = isResultOne(StatusCodeMapper.getFeatureState("00630", statusBean));
            supported = isResultOne(StatusCodeMapper.getFeatureState("00723", statusBean));
            if (hasWindows || hasSunroof || supported) {
                return true;
            }
        } else if (VehicleModels.isSh52Model(code)) {
            boolean hasWindows2 = isResultOne(StatusCodeMapper.getFeatureState("00631", statusBean));
            boolean hasSunroof2 = isResultOne(StatusCodeMapper.getFeatureState("00630", statusBean));
            supported = isResultOne(StatusCodeMapper.getFeatureState("00657", statusBean));
            if (hasWindows2 || hasSunroof2 || supported) {
                return true;
            }
            return isResultOne(StatusCodeMapper.getAutoSwitchState(statusBean));
        }
        return supported;
    }

    /**
     * Feature states use 1 for on, 0 for off and -1 for unknown, so only 1 counts as true here.
     */
    public static boolean isResultOne(int result) {
        return result == 1;
    }

    /**
     * Under a minute returns the less-than-one-minute text. Under an hour returns whole minutes
     * only, dropping the seconds. Otherwise it returns hours and minutes: for example, 5,430,000
     * ms is 5430 s, which gives 1 hour and 1830 s left, so 30 minutes ("1时30分").
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000L;
        if (seconds < 60) {
            return "＜1分";
        }
        if (seconds < 3600) {
            int minutes = (int) (seconds / 60);
            long remainder = seconds % 60;
            return minutes + "分";
        }
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        return hours + "时" + minutes + "分";
    }

    /**
     * Rounds down in the same way as formatDuration but returns only the minute count with no
     * unit, and never converts to hours. For example, 150,000 ms is 150 s, which gives "2", and
     * two hours gives "120".
     */
    public static String formatMinutes(long millis) {
        long seconds = millis / 1000L;
        if (seconds < 60) {
            return "＜1";
        }
        int minutes = (int) (seconds / 60);
        long remainder = seconds % 60;
        return String.valueOf(minutes);
    }

    /**
     * Leaves the year out of the pattern when the timestamp falls in the current calendar year.
     * Both years are read with the device's default time zone through Calendar.getInstance.
     */
    public static String formatDateTime(long millis) {
        Calendar pointCal = Calendar.getInstance();
        pointCal.setTimeInMillis(millis);
        int pointYear = pointCal.get(Calendar.YEAR);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        int nowYear = nowCal.get(Calendar.YEAR);

        return pointYear == nowYear
                ? TimeUtils.millis2String(millis, "MM月dd日 HH:mm")
                : TimeUtils.millis2String(millis, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Always checks against the remote manager's current model, because it passes null as the
     * model code, and turns the result into 1 or 0.
     */
    public static int getSupportFlag(VehicleStatusBean statusBean) {
        return isCtrlSupported(null, statusBean) ? 1 : 0;
    }

    /**
     * Null or empty input gives 0. Otherwise the parsed float is cut toward zero, so "12.9" gives
     * 12 and "-3.7" gives -3.
     */
    public static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return (int) NumberUtils.parseFloat(value);
    }

    /**
     * Cuts the parsed value to an int, then adds one only when ceil is true and the fraction is at
     * least 0.5. So "3.5" gives 4 with ceil and 3 without, and "3.4" gives 3 either way. Input
     * that cannot be parsed uses the 0.0 default passed to parseFloat.
     */
    public static int parseRounded(String value, boolean ceil) {
        float floatValue = NumberUtils.parseFloat(value, 0.0f);
        int result = (int) floatValue;
        if (ceil && floatValue >= result + 0.5f) {
            result++;
        }
        return result;
    }

    /**
     * SH52 models round halves up, and every other model simply cuts the fraction off.
     */
    public static int parseRoundedByType(String value, String model) {
        if (VehicleModels.isSh52Model(model)) {
            return parseRounded(value, true);
        }
        return parseRounded(value, false);
    }

    /**
     * Returns null when the bean or either coordinate string is missing. Otherwise it parses
     * longitude and latitude and converts them from GPS coordinates to the map's coordinate system
     * through MapUtils.
     */
    public static LatLng getLatLng(Context ctx, VehicleStatusBean statusBean) {
        if (statusBean == null) {
            return null;
        }
        if (TextUtils.isEmpty(statusBean.longitude) || TextUtils.isEmpty(statusBean.latitude)) {
            return null;
        }
        double lng = NumberUtils.parseDouble(statusBean.longitude);
        double lat = NumberUtils.parseDouble(statusBean.latitude);
        return MapUtils.convertGpsToAmap(ctx, lng, lat);
    }

    /**
     * Only the exact code S51EV-2023 gets the fixed display name. Any other code, null included,
     * returns fallback unchanged.
     */
    public static String getModelDisplayName(String modelCode, String fallback) {
        if (TextUtils.equals(modelCode, "S51EV-2023")) {
            return "小蚂蚁";
        }
        return fallback;
    }

    /**
     * The result follows the order of the loaded codes, so a saved ordering overrides the order of
     * allItems.
     */
    public static List<CtrlItem> getOrderedCtrlItems(int max, List<CtrlItem> allItems) {
        List<String> codes = loadCtrlCodes(max, allItems);
        return matchCtrlItems(codes, allItems);
    }

    /**
     * Uses the code list saved for the current VIN when it has entries. Otherwise it takes the
     * remoteCmdCode of the first min(max, allItems.size()) items: for example, max 4 with 10 items
     * takes the first four. A saved list is returned as is, so max does not limit its length.
     */
    public static List<String> loadCtrlCodes(int max, List<CtrlItem> allItems) {
        String vin = VehicleRemoteManager.getInstance().loadVin();
        List<String> codes = VehicleStore.getDefaultCtrlItems(vin);
        if (codes == null || codes.isEmpty()) {
            codes = new ArrayList<>();
            int limit = Math.min(max, allItems.size());
            for (int i = 0; i < limit; i++) {
                CtrlItem item = allItems.get(i);
                codes.add(item.remoteCmdCode);
            }
        }
        return codes;
    }

    /**
     * Keeps the order of codes and adds the first item whose remoteCmdCode equals each code. Codes
     * with no match are skipped, and a code listed twice adds the same item twice. The cost is
     * codes × items comparisons.
     */
    public static List<CtrlItem> matchCtrlItems(List<String> codes, List<CtrlItem> allItems) {
        List<CtrlItem> items = new ArrayList<>();
        for (int i = 0; i < codes.size(); i++) {
            String code = codes.get(i);
            for (int j = 0; j < allItems.size(); j++) {
                CtrlItem ctrlItem = allItems.get(j);
                if (TextUtils.equals(code, ctrlItem.remoteCmdCode)) {
                    items.add(ctrlItem);
                    break;
                }
            }
        }
        return items;
    }

    /**
     * Returns true when the value falls in any of the listed ranges. Surrogate values
     * 0xD800–0xDFFF and every value from 0x10000 up also count, so both a full supplementary code
     * point and a single char from a surrogate pair are matched.
     */
    public static boolean isSymbolCodePoint(int codePoint) {
        return (codePoint >= 9728 && codePoint <= 10175)
                || codePoint == 12349
                || codePoint == 8265
                || codePoint == 8252
                || (codePoint >= 8192 && codePoint <= 8207)
                || (codePoint >= 8232 && codePoint <= 8239)
                || codePoint == 8287
                || (codePoint >= 8293 && codePoint <= 8303)
                || (codePoint >= 8448 && codePoint <= 8527)
                || (codePoint >= 8960 && codePoint <= 9215)
                || (codePoint >= 11008 && codePoint <= 11263)
                || (codePoint >= 10496 && codePoint <= 10623)
                || (codePoint >= 12800 && codePoint <= 13055)
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint >= 0x10000;
    }

    /**
     * A cached password counts only while its expired timestamp is later than the current time. In
     * that case a new RemoteCtrlPwd built from the cached pwd is set as current, and the callback
     * gets true. A missing or expired entry gives false without changing the current password. A
     * null callback is allowed on both paths.
     */
    public static void checkRemoteCtrlPwd(ValueCallback2<Boolean> callback) {
        RemoteCtrlPwd cachedPwd = VehicleRemoteManager.getInstance().loadCtrlPwd();
        if (cachedPwd != null && cachedPwd.expired > System.currentTimeMillis()) {
            RemoteCtrlPwd restored = new RemoteCtrlPwd(cachedPwd.pwd);
            VehicleRemoteManager.getInstance().setCtrlPwd(restored);
            if (callback != null) {
                callback.onValue(true);
            }
        } else if (callback != null) {
            callback.onValue(false);
        }
    }

    public static boolean isFlagOn(String value) {
        return TextUtils.equals(value, "1");
    }

    /**
     * True only for exact matches of the three listed command codes, so null or any other code
     * gives false.
     */
    public static boolean isSpecialCmd(String cmdCode) {
        return TextUtils.equals(cmdCode, "00633")
                || TextUtils.equals(cmdCode, "00634")
                || TextUtils.equals(cmdCode, "00625");
    }
}
