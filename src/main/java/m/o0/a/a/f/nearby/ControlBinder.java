/*
 * Implements the CommonService binder by routing each incoming call to an ActionHandler chosen by
 * its action or event string. subscribe, request, send and onEvent map to onSimpleAction, onQuery,
 * onAction and onNotify of the chosen handler. A lazily created singleton holds the control
 * manager and BLE detector taken from CarLinkManager.
 */
package m.o0.a.a.f.nearby;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;

import app.ResultCallback;
import app.sdk.CarLinkManager;
import app.sdk.action.ActionHandler;
import app.sdk.action.BleKeyHandler;
import app.sdk.action.CarControlHandler;
import app.sdk.action.OwnerVerificationHandler;
import app.sdk.action.TokenHandler;
import app.sdk.action.VersionHandler;
import app.sdk.ble.AbsBleDetector;
import app.nearby.CommonService;

public final class ControlBinder extends CommonService.CommonServiceStub {

    public static volatile ControlBinder instance;

    public AbsControlManager controlManager;

    public AbsBleDetector authManager;

    public ControlBinder() {
        // Both managers are fetched once at construction, so the singleton keeps these references
        // for its lifetime.
        controlManager = CarLinkManager.getInstance().getControlManager();
        authManager = CarLinkManager.getInstance().getNearbyService();
    }

    public static ControlBinder getInstance() {
        // Double-checked locking; the volatile field makes a fully constructed instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ControlBinder.class) {
                if (instance == null) {
                    instance = new ControlBinder();
                }
            }
        }
        return instance;
    }

    @Override
    public void subscribe(String action, String value, ResultCallback callback) throws RemoteException {
        selectHandler(action).onSimpleAction(action, value, callback);
    }

    @Override
    public Bundle request(String action, Bundle params) throws RemoteException {
        return selectHandler(action).onQuery(action, params);
    }

    @Override
    public void send(String action, Bundle params, ResultCallback callback) throws RemoteException {
        selectHandler(action).onAction(action, params, callback);
    }

    @Override
    public void onEvent(String event, Bundle data) throws RemoteException {
        selectHandler(event).onNotify(event, data);
    }

    public final ActionHandler selectHandler(String action) {
        // A new handler is built for every call. A null action makes the String switch throw
        // NullPointerException, and an unknown string falls back to a base ActionHandler. Only
        // car-control and BLE-key actions get a manager passed in.
        switch (action) {
            case "ACTION_CAR_NEARBY_CONTROL":
            case "ACTION_CAR_CTRL_DEEPLINK":
            case "ACTION_UPDATE_STATUS":
            case "ACTION_CTRL_CARD_INVISIBLE":
            case "ACTION_CTRL_CARD_VISIBLE":
                return new CarControlHandler(controlManager);
            case "ACTION_BLE_KEY_DEEPLINK":
            case "ACTION_BLE_KEY_CTRL":
                return new BleKeyHandler(authManager);
            case "ACTION_START_OWNER_VERIFY":
                return new OwnerVerificationHandler();
            case "ACTION_CAR_NEARBY_TOKEN":
                return new TokenHandler();
            case "SDK_VERSION":
                return new VersionHandler();
        }
        return new ActionHandler();
    }
}
