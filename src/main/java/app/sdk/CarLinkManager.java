/*
 * Holds a process-wide singleton that exposes five controller and service references through
 * getters. It also checks whether the car networking package is installed as a system app and
 * whether that package's manifest meta-data turns on display support. The getters return whatever
 * sits in the public fields, which is null until something assigns them. supportsDisplay reads the
 * meta-data only after the system-app check passes.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;

import app.sdk.ble.AbsBleDetector;
import app.sdk.callback.AuthCallback;
import app.sdk.control.DisplayController;
import app.sdk.control.NetworkControl;
import app.log2.Logger;

public class CarLinkManager {

    public volatile static CarLinkManager instance;
    public NetworkControl        networkControl;
    public AuthCallback carService;
    public AbsBleDetector nearbyService;
    public DisplayController     displayController;
    public AbsControlManager controlManager;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static CarLinkManager getInstance(){
        if (instance == null) {
            synchronized (CarLinkManager.class) {
                if (instance == null) {
                    instance = new CarLinkManager();
                }
            }
        }

        return instance;
    }

    public static boolean isSystemApp(Context context) {
        if(context == null) {
            Logger.info("CarLinkSDK","context is null");
            return false;
        }
        // 判断是否为系统应用
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo("com.vivo.car.networking", 0);
            // Either flag counts: FLAG_SYSTEM marks a preinstalled package, and
            // FLAG_UPDATED_SYSTEM_APP marks a system package that has been replaced by an update.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                Logger.info("CarLinkSDK","com.vivo.car.networking is system app");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed is logged and treated as not a system app, so the
            // method falls through to false.
            Logger.error("CarLinkSDK","get application fail:", e);
        }
        return false;
    }

    public final NetworkControl getNetworkControl() {
        return networkControl;
    }

    public final AuthCallback getCarService() {
        return carService;
    }

    public final AbsBleDetector getNearbyService() {
        return nearbyService;
    }

    public final DisplayController getDisplayController() {
        return displayController;
    }

    public final AbsControlManager getControlManager() {
        return controlManager;
    }

    public boolean supportsDisplay(Context context) {
        boolean supported = false;
        // 是否为系统应用
        if (!isSystemApp(context)) {
            Logger.info("CarLinkSDK","CarNetworking is not system app");
            return false;
        }
        // the display support flag is read from the package's meta-data
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo("com.vivo.car.networking", PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    // A missing key and a null meta-data Bundle both leave the result false.
                    supported = metaData.getBoolean("car.support.display", false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.info("CarLinkSDK","package NameNotFoundException");
        }
        return supported;
    }
}
