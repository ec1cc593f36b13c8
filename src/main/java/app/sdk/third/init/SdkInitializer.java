package app.sdk.third.init;

import android.app.Application;
import android.content.Context;

import com.clj.fastble.BleManager;

import app.ble.connect.VivoBleManager;
import app.sdk.CarLinkManager;
import app.sdk.callback.CarLinkAuth;
import app.sdk.control.HeadUnitDisplay;
import app.sdk.control.HeadUnitLink;
import app.sdk.control.NearbyControlManager;

/**
 * Starts the BLE library the key and car-link code talks through, once, with the application, and
 * puts the car-link controllers that the head unit's services reach in CarLinkManager.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static synchronized void init(Context context) {
        if (BleManager.getInstance().getApplication() == null) {
            BleManager.getInstance().init((Application) context.getApplicationContext());
        }
        CarLinkManager links = CarLinkManager.getInstance();
        if (links.controlManager == null) {
            links.controlManager = new NearbyControlManager();
            links.nearbyService = VivoBleManager.VivoScanCallback.getInstance();
            links.carService = new CarLinkAuth(context.getApplicationContext());
            links.displayController = new HeadUnitDisplay();
            links.networkControl = new HeadUnitLink();
        }
    }
}
