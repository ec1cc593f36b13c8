/*
 * Startup hooks: reserved does nothing, and initSwitches turns SwitchConfig off.
 */
package app.ui.dialog;

import android.content.Context;

public class StartupHelper {

    public static void reserved(Context context) {
    }

    public static void initSwitches(Context context) {
        SwitchConfig.setEnabled(false);
    }
}
