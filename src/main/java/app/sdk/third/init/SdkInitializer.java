package app.sdk.third.init;

import android.app.Application;
import android.content.Context;

import com.clj.fastble.BleManager;

/**
 * Starts the BLE library the key and car-link code talks through, once, with the application.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static synchronized void init(Context context) {
        if (BleManager.getInstance().getApplication() == null) {
            BleManager.getInstance().init((Application) context.getApplicationContext());
        }
    }
}
