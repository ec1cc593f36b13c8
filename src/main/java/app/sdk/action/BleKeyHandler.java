/*
 * Forwards BLE key actions from a Bundle to the click listener of the detector given at
 * construction.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;

import app.ResultCallback;
import m.o0.a.a.f.nearby.auth.ActionCallback;
import app.sdk.ble.AbsBleDetector;

public final class BleKeyHandler extends ActionHandler {

    public AbsBleDetector detector;

    public BleKeyHandler(AbsBleDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {
        // A null detector turns every action into a silent no-op.
        if (detector == null)
            return;
        // Extras must be non-null here; an absent key gives a null string, which is passed on as
        // is.
        String carUuid = extras.getString("CARUUID");
        String carTypeCode = extras.getString("CAR_TYPE_CODE");
        String operationCode = extras.getString("OPERATION_CODE");
        // Both known actions make the same call with an empty Result, and any other action string
        // is ignored; the callback is never invoked.
        switch (action) {
            case "ACTION_BLE_KEY_CTRL":
                detector.getClickListener().execute(carUuid, carTypeCode, operationCode, new ActionCallback.Result() {
                });
                break;
            case "ACTION_BLE_KEY_DEEPLINK":
                detector.getClickListener().execute(carUuid, carTypeCode, operationCode, new ActionCallback.Result() {
                });
                break;
        }
    }
}
