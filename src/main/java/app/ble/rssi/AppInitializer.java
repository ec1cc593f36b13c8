/*
 * Keeps the application handed over at start-up, passes it to the BLE library, and answers
 * version, channel and location questions for the SDK's logs. A single shared instance holds the
 * application. Calls made before init get empty answers where the application is needed.
 */
package app.ble.rssi;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.clj.fastble.BleManager;

import app.config2.ConfigStore;

/**
 * Start-up of the BLE key SDK: hands the application to the BLE library and answers the app facts
 * the SDK's logs carry.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private Application application;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A null application is ignored, so any application stored by an earlier call stays in
        // place.
        if (application == null) {
            return;
        }
        this.application = application;
        BleManager.getInstance().init(application);
    }

    /**
     * Read from ConfigStore, so this is null until saveAppInfo runs or setAppContext reloads a
     * saved channel.
     */
    public String getAppChannel() {
        return ConfigStore.getInstance().getAppChannel();
    }

    public String getAppVersion() {
        // Gives "" before init, and also when the package manager cannot find this app's own
        // package.
        if (application == null) {
            return "";
        }
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider counts: only GPS on, or only network location on, gives true.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
