/*
 * Builds the charging choices the UI shows: the mode that a vehicle's charging info maps to, the
 * list of modes a user can pick for the current model, hour and minute pickers, and a settings
 * menu. All methods are static and keep no state. getChargingMode and getChargingModes use the
 * same id and label pairs (0, 1, 2), so a decoded mode lines up with a list entry. Id 2 is only
 * offered in the list for SH52 models, but getChargingMode can return it for any model.
 */
package app.vehicle.ctrl;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolia.ev.tbox.bean.ChargingInfoBean;
import com.pelrolia.ev.tbox.bean.ChargingModeBean;
import com.pelrolia.ev.tbox.bean.ChargingTimeBean;

import java.util.ArrayList;
import java.util.List;

import app.pelvivan.ctrl.MenuItem2;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;

public class ChargingOptions {
    /**
     * Maps chargingType and cycle to a mode. Type "1" with cycle "0" gives id 1, and type "1" with
     * any other cycle, null included, gives id 2. An empty or unrecognised type falls back to id
     * 0. chargingInfo itself must be non-null because its fields are read directly.
     */
    public static ChargingModeBean getChargingMode(Context context, ChargingInfoBean chargingInfo) {
        String type = chargingInfo.chargingType;
        String cycle = chargingInfo.cycle;
        if (TextUtils.isEmpty(type)) {
            return new ChargingModeBean(0, context.getString(app.R.string.s_008_025_007));
        }
        switch (type) {
            case "1":
                if (TextUtils.equals(cycle, "0")) {
                    return new ChargingModeBean(1, context.getString(app.R.string.s_008_025_008));
                }
                return new ChargingModeBean(2, context.getString(app.R.string.s_008_025_002));
            default:
                return new ChargingModeBean(0, context.getString(app.R.string.s_008_025_007));
        }
    }

    /**
     * Ids 0 and 1 are always offered, and id 2 is added only when the remote manager's model code
     * is an SH52 model. The list therefore holds two or three entries, in id order.
     */
    public static List<ChargingModeBean> getChargingModes(Context context) {
        String modelCode = VehicleRemoteManager.getInstance().getModelCode();
        List<ChargingModeBean> modes = new ArrayList<>();
        modes.add(new ChargingModeBean(0, context.getString(app.R.string.s_008_025_007)));
        modes.add(new ChargingModeBean(1, context.getString(app.R.string.s_008_025_008)));
        if (VehicleModels.isSh52Model(modelCode)) {
            modes.add(new ChargingModeBean(2, context.getString(app.R.string.s_008_025_002)));
        }
        return modes;
    }

    /**
     * Returns a two-element list: index 0 holds 24 hour entries (values 0–23) and index 1 holds 60
     * minute entries (0–59). Labels are zero-padded to two digits before the unit text, so value 7
     * becomes "07" followed by the hour string and 15 stays "15".
     */
    public static List<List<ChargingTimeBean>> getTimeOptions(Context context) {
        List<List<ChargingTimeBean>> options = new ArrayList<>();
        String hourText = context.getString(app.R.string.s_008_025_018);
        String minuteText = context.getString(app.R.string.s_008_025_017);
        List<ChargingTimeBean> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String label = i < 10 ? "0" + i + hourText : i + hourText;
            hourList.add(new ChargingTimeBean(i, label));
        }
        List<ChargingTimeBean> minuteList = new ArrayList<>();
        for (int j = 0; j < 60; j++) {
            String label2 = j < 10 ? "0" + j + minuteText : j + minuteText;
            minuteList.add(new ChargingTimeBean(j, label2));
        }
        options.add(hourList);
        options.add(minuteList);
        return options;
    }

    /**
     * The returned list holds the driving behaviour item and then the use report item, with ids 1 and 2.
     */
    public static List<MenuItem2> getChargeSettingItems(boolean showNavItem) {
        // Four items with ids 0 to 3 are built and given icons and titles, but only the ones added
        // below reach the caller.
        List<MenuItem2> items = new ArrayList<>();
        MenuItem2 powerItem = new MenuItem2(0);
        powerItem.iconResId = app.R.mipmap.ic_setting_30;
        powerItem.titleResId = app.R.string.fjj_00027;
        MenuItem2 targetItem = new MenuItem2(1);
        targetItem.iconResId = app.R.mipmap.ic_setting_29;
        targetItem.titleResId = app.R.string.app_set001;
        MenuItem2 resvItem = new MenuItem2(2);
        resvItem.iconResId = app.R.mipmap.ic_setting_35;
        resvItem.titleResId = app.R.string.fjj_00084;
        MenuItem2 navItem = new MenuItem2(3);
        navItem.iconResId = app.R.mipmap.ic_setting_34;
        navItem.titleResId = app.R.string.fjj_00022;

        // Items are added in id order, so the list has exactly two entries in the order 1, 2.
        items.add(targetItem);
        items.add(resvItem);
        return items;
    }
}
