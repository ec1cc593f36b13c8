/*
 * Forwards each nearby-control request through a chain of asynchronous checks: the car must be the
 * owner's, a control PIN must be held, and the car's status must be fetched before the operation
 * code picks a remote command. Toggle commands take their direction from the fetched status, while
 * the query codes ignore it. Outcomes are only logged under TAG, through one listener shared by
 * every branch.
 */
package app.sdk.control;

import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;

import app.log2.Logger;
import app.net.callback.ResultListener;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.StatusCodeMapper;
import app.vehicle2.RemoteCommands;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleRemoteManager;

/**
 * Answers the head unit's nearby-control card: its operation code, one of the vehicle home's
 * command codes, goes to the user's car over the remote control path, with the owner's permission
 * and the control PIN the app holds, as the vehicle home sends it.
 */
public final class NearbyControlManager extends AbsControlManager {

    private static final String TAG = "NearbyControl";

    public NearbyControlManager() {
        super((carUuid, carTypeCode, operationCode, result) -> runCommand(carUuid, operationCode));
    }

    static void runCommand(String carUuid, String operationCode) {
        Logger.info(TAG, "nearby control " + operationCode + " for " + carUuid);
        // A car the user does not own stops here, before the PIN check and the status query, and
        // only a log line records it.
        if (!VehicleRemoteManager.getInstance().isOwnerVehicle()) {
            Logger.info(TAG, "no control permission for the car");
            return;
        }
        CtrlHelper.checkRemoteCtrlPwd(pinHeld -> {
            if (!pinHeld) {
                Logger.info(TAG, "no control PIN entered");
                return;
            }
            // Every branch uses this listener, and so does the status query's failure, so each
            // outcome is logged together with its operation code.
            ResultListener<Object> sent = new ResultListener<Object>() {
                @Override
                public void onSuccess(Object o, String description) {
                    Logger.info(TAG, operationCode + " sent");
                }

                @Override
                public void onError(int code, String description) {
                    Logger.info(TAG, operationCode + " failed: " + code + " " + description);
                }
            };
            // the car's state first: a switch goes the other way, as the vehicle home's item does
            TboxRequests.queryVehicleStatus(new ResultListener<VehicleStatusBean>() {
                @Override
                public void onSuccess(VehicleStatusBean status, String description) {
                    // String.valueOf turns a null code into "null", which falls to default instead
                    // of throwing the NullPointerException that a switch on a null String raises.
                    switch (String.valueOf(operationCode)) {
                        case "00623": // a locked car (state 1) opens, an open one locks
                            RemoteCommands.setFortification(StatusCodeMapper.getDoorLockState(status) == 1, sent);
                            break;
                        case "00715":
                            // Each toggle here passes true when the fetched value is not 1; a
                            // value of 1 sends false, and a value of 0 sends true.
                            RemoteCommands.setWindow(StatusCodeMapper.isFeatureEnabled(VehicleRemoteManager.getInstance().getModelCode(), status) != 1, sent);
                            break;
                        case "00627":
                            RemoteCommands.setSunroof(StatusCodeMapper.getHeadLightState(status) != 1, sent);
                            break;
                        case "00718":
                            RemoteCommands.setHorn(StatusCodeMapper.getSteeringHeatState(status) != 1, sent);
                            break;
                        case "00625":
                            // The query codes ignore status, but it is still fetched first, so a
                            // failed status query stops them too.
                            RemoteCommands.getVehicleStatus(sent);
                            break;
                        case "00633":
                            RemoteCommands.getRemoteStatus(sent);
                            break;
                        case "00634":
                            RemoteCommands.getChargeStatus(sent);
                            break;
                        default:
                            Logger.info(TAG, "unsupported operation " + operationCode);
                    }
                }

                @Override
                public void onError(int code, String description) {
                    sent.onError(code, description);
                }
            });
        });
    }

    @Override
    public void onUpdateStatus(String carUuid) {
        Logger.info(TAG, "update status " + carUuid);
    }

    @Override
    public void onCardVisible(String carUuid) {
        Logger.info(TAG, "card visible " + carUuid);
    }

    @Override
    public void onCardInvisible(String carUuid) {
        Logger.info(TAG, "card invisible " + carUuid);
    }
}
