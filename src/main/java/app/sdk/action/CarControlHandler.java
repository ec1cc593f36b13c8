/*
 * Routes car-control actions to an AbsControlManager. Status and card-visibility actions pass only
 * the car UUID to the manager, while the deeplink and nearby-control actions pass UUID, type code
 * and operation code to its control listener. Unknown actions do nothing, and the ResultCallback
 * is never invoked.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;

import app.ResultCallback;
import m.o0.a.a.f.nearby.auth.ActionCallback;

public final class CarControlHandler extends ActionHandler {

    public AbsControlManager control;

    public CarControlHandler(AbsControlManager control) {
        this.control = control;
    }

    @Override
    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {
        // Without a manager every action is dropped without reply.
        if (control == null)
            return;

        // Extras are read before the switch, so a null Bundle throws even for actions that need
        // only the UUID.
        String carUuid = extras.getString("CARUUID");
        String carTypeCode = extras.getString("CAR_TYPE_CODE");
        String operationCode = extras.getString("OPERATION_CODE");
        switch (action) {
            case "ACTION_UPDATE_STATUS":
                control.onUpdateStatus(carUuid);
                break;
            case "ACTION_CTRL_CARD_VISIBLE":
                control.onCardVisible(carUuid);
                break;
            case "ACTION_CTRL_CARD_INVISIBLE":
                control.onCardInvisible(carUuid);
                break;
            case "ACTION_CAR_CTRL_DEEPLINK":
                control.getControlListener().execute(carUuid, carTypeCode, operationCode, new ActionCallback.Result() {
                });
                break;
            case "ACTION_CAR_NEARBY_CONTROL":
                control.getControlListener().execute(carUuid, carTypeCode, operationCode, new ActionCallback.Result() {
                    // Captures the monotonic time since boot when this Result is created;
                    // wall-clock changes do not affect it.
                    long startTime = SystemClock.elapsedRealtime();
                });
                break;
        }
    }
}
