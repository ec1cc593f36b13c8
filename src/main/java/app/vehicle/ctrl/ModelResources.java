/*
 * Maps model codes and status flags to Android color and drawable resources for the vehicle UI.
 * The model lookups share three codes, S51EV-2023, SH52EV and S51EV-MEI, and each returns 0 for an
 * empty or unknown code, so callers must treat 0 as no resource. The color helpers resolve the
 * resource id through the context's Resources on every call.
 */
package app.vehicle.ctrl;

import android.content.Context;
import android.text.TextUtils;

import app.R;

public class ModelResources {
    public static int getStatusColor(Context context, boolean isActive) {
        int colorRes = isActive ? R.color.color_00_Text_06 : R.color.color_00_Text_03;
        return context.getResources().getColor(colorRes);
    }

    public static int getAltStatusColor(Context context, boolean isActive) {
        // The inactive color id comes from com.pelrolia.ev.R rather than app.R, so the two states
        // resolve against different R classes.
        int colorRes = isActive ? R.color.bar_lc : com.pelrolia.ev.R.color.bar_inactive;
        return context.getResources().getColor(colorRes);
    }

    /**
     * Lookup is an exact, case-sensitive string match. Empty, null and unlisted codes all give 0.
     */
    public static int getModelIcon(String modelCode) {
        if (TextUtils.isEmpty(modelCode)) {
            return 0;
        }
        switch (modelCode) {
            case "S51EV-2023":
                return R.drawable.ic_model_icon_s51c_white;
            case "SH52EV":
                return R.drawable.ic_model_icon_sh52_white;
            case "S51EV-MEI":
                return R.drawable.ic_model_icon_s51_white;
            default:
                return 0;
        }
    }

    /**
     * Above 80 keeps color_00_Text_06, 61 to 80 uses color_02_Motion_01, and 60 or below,
     * negatives included, uses color_03_Charge_01. For example, 75 gives the Motion color and 60
     * gives the Charge color.
     */
    public static int getBatteryColor(Context context, int percentage) {
        int colorRes = R.color.color_00_Text_06;
        if (percentage <= 80) {
            if (percentage > 60 && percentage <= 80) {
                colorRes = R.color.color_02_Motion_01;
            } else if (percentage <= 60) {
                colorRes = R.color.color_03_Charge_01;
            }
        }
        return context.getResources().getColor(colorRes);
    }

    /**
     * Uses the same three codes as getModelIcon and returns the large model image, with 0 meaning
     * no image.
     */
    public static int getModelImageRes(String modelCode) {
        if (TextUtils.isEmpty(modelCode)) {
            return 0;
        }
        switch (modelCode) {
            case "S51EV-2023":
                return R.drawable.img_model_s51ev_2023;
            case "SH52EV":
                return R.drawable.img_model_sh52ev;
            case "S51EV-MEI":
                return R.drawable.img_model_s51ev;
            default:
                return 0;
        }
    }

    /**
     * The SH52EV and S51EV-MEI logos are mipmap resources, while S51EV-2023 uses a drawable. All
     * are returned as plain int ids.
     */
    public static int getModelLogoRes(String modelCode) {
        if (TextUtils.isEmpty(modelCode)) {
            return 0;
        }
        switch (modelCode) {
            case "S51EV-2023":
                return R.drawable.icon_model_logo_s51c;
            case "SH52EV":
                return R.mipmap.icon_model_logo_sh52;
            case "S51EV-MEI":
                return R.mipmap.icon_model_logo_s51;
            default:
                return 0;
        }
    }

    /**
     * Returns the background for a model's list item, with 0 for empty or unknown codes.
     */
    public static int getModelBgRes(String modelCode) {
        if (TextUtils.isEmpty(modelCode)) {
            return 0;
        }
        switch (modelCode) {
            case "S51EV-2023":
                return R.drawable.bg_model_item_s51c;
            case "SH52EV":
                return R.drawable.bg_model_item_sh52ev;
            case "S51EV-MEI":
                return R.drawable.bg_model_item_s51;
            default:
                return 0;
        }
    }

    /**
     * Returns the car picture resource for the model, with 0 for empty or unknown codes.
     */
    public static int getModelCarRes(String modelCode) {
        if (TextUtils.isEmpty(modelCode)) {
            return 0;
        }
        switch (modelCode) {
            case "S51EV-2023":
                return R.drawable.icon_model_car_s51c;
            case "SH52EV":
                return R.drawable.icon_model_car_sh52ev;
            case "S51EV-MEI":
                return R.drawable.icon_model_car_s51;
            default:
                return 0;
        }
    }
}
