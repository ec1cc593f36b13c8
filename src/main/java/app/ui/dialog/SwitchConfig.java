/*
 * Global on/off switch gated by isAvailable; because isAvailable returns false, setEnabled stores
 * nothing and isEnabled always reports false.
 */
package app.ui.dialog;

public class SwitchConfig {

    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        if (isAvailable()) {
            SwitchConfig.enabled = enabled;
        }
    }

    public static boolean isEnabled() {
        if (!isAvailable()) return false;
        return SwitchConfig.enabled;
    }

    public static boolean isAvailable() {
        return false;
    }
}
