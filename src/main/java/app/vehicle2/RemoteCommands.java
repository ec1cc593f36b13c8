/*
 * Sends remote vehicle commands: each public method asks
 * VehicleRemoteManager.getInstance().checkVehicle for a RemoteParams and, inside the lambda it
 * passes, calls one RemoteManager2 method with the control password, TSP user id, VIN and token,
 * wrapping the caller's ResultListener in ApiResponseCallback. The request is issued only from
 * that lambda, so whether and when it goes out depends on checkVehicle. The schedule methods all
 * funnel into sendScheduleCommand and differ only in operation type. The lock and find-vehicle
 * methods share controlChargeType and differ only in their Packet values.
 */
package app.vehicle2;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import app.model2.Codes;
import app.model2.Packet;
import app.model2.Quintuple;
import app.net.callback.ApiResponseCallback;
import app.net.callback.ResultListener;
import app.ui.dialog.SwitchConfig;
import app.view.picker.RepeatPicker;

public class RemoteCommands {

    /**
     * 远程控制
     */
    public static void sendSchedule(int hour, int minuted, int temperature, List<Integer> codes, ResultListener callback) {
        // Creates a new, enabled schedule with operation type 0 and reservation id 0, so the full
        // Codes object is filled from hour, minute, temperature and the repeat codes.
        sendScheduleCommand(0, hour, minuted, temperature, codes, 0, true, callback);
    }

    public static void setAirQuickCool(boolean bool, ResultListener callback) {
        // Hands the caller's listener to checkVehicle as well as wrapping it in
        // ApiResponseCallback. The quick-hot, schedule, germ-kill, air conditioner and
        // fortification commands do the same, while the rest pass null there.
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            String message = "cmd air quick cool : " + bool;
            params.remoteManager.controlQuickCoolDown(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, bool, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setAirQuickHot(boolean bool, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            String message = "cmd air quick hot : " + bool;
            params.remoteManager.controlQuickWarmUp(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, bool, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setAirQuickOff(boolean bool, ResultListener callback) {
        // Passes null to checkVehicle, so the listener is reached only through ApiResponseCallback
        // once the request is made.
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlAirConditionerAutoMode(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, bool, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    /**
     * Shared builder for timed air tasks: operaType 1 sends only the type and task id, and any
     * other value sends the full schedule. For example, sendSchedule(8, 30, 22, [1, 3]) yields
     * second 0, fourth 8, fifth 30, first 0, sixth 22 and seventh 1.
     */
    public static void sendScheduleCommand(int operaType, int hour, int minuted, int temperature, List<Integer> codes, int reservationId, boolean isValid, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            Codes schedule;
            // Type 1 is the cancel path used by cancelSchedule. cancelSchedule(7) builds Codes(1,
            // 7) and ignores hour, minute, temperature and codes.
            if (operaType == 1) {
                schedule = new Codes(operaType, reservationId);
            } else {
                schedule = new Codes();
                schedule.setSecond(operaType);
                schedule.setFourth(hour);
                schedule.setFifth(minuted);
                schedule.setFirst(reservationId);
                // The enabled flag is encoded as 1 for true and 2 for false, not as 0 and 1.
                schedule.setSeventh(isValid ? 1 : 2);
                schedule.setSixth(temperature);
                schedule.setCodes(codes);
            }
            // Logging is gated by SwitchConfig.isAvailable(). The log labels temperature as mode
            // and turns the repeat codes into week names.
            if (SwitchConfig.isAvailable())
                LogUtils.w("veh_tbox", "operaType=" + operaType + " taskId=" + reservationId + "  enable=" + isValid
                        + " \nhour=" + hour + " minute=" + minuted + " mode=" + temperature + " \nrepeat=" + RepeatPicker.joinWeekNames(codes)
                        + " \nvin=" + params.vin);
            // The same setAutoAirTimely call serves create (0), cancel (1) and timer (2); only the
            // Codes content differs.
            params.remoteManager.setAutoAirTimely(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, schedule, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    /**
     * Sends both params.vin, supplied by checkVehicle, and the caller's vin argument, in that
     * order.
     */
    public static void cancelChargeReservation(String vin, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.cancelChargeReservation(params.remoteCtrlPwd,
                    params.tspToken.tspUserId,
                    params.vin,
                    vin,
                    params.tspToken.tspToken,
                    new ApiResponseCallback(callback));
        });
    }

    public static void setLockState(boolean lock, String nonce, String signStr, ResultListener callback) {
        // Lock maps to command 1 and unlock to 2. The packet is built before checkVehicle, so the
        // lambda only captures it.
        int command = lock ? 1 : 2;
        final Packet packet = new Packet(1, command, -1, nonce, signStr);
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlChargeType(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, packet, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void sendFindVehicle(ResultListener callback) {
        // Same controlChargeType call as setLockState. Only the Packet differs, with 2 instead of 1 as its first
        // value.
        final Packet packet = new Packet(2, 100);
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlChargeType(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, packet, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void cancelSchedule(int taskId, ResultListener callback) {
        // Takes the operaType 1 path, so only taskId reaches the Codes object. The zeros, the null
        // codes and the false flag appear only in the log line, when logging is enabled.
        sendScheduleCommand(1, 0, 0, 0, null, taskId, false, callback);
    }

    public static void setSunroof(boolean open, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            // Unlike the other switches, controlDippedHeadlight takes the token before the open flag.
            params.remoteManager.controlDippedHeadlight(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, params.tspToken.tspToken, open, new ApiResponseCallback(callback));
        });
    }

    public static void sendScheduleTimer(int hour, int minuted, int temperature, List<Integer> codes, int reservationId, boolean isValid, ResultListener callback) {
        // Operation type 2 with a caller-supplied reservation id and enabled flag; otherwise the
        // Codes object is filled as in sendSchedule.
        sendScheduleCommand(2, hour, minuted, temperature, codes, reservationId, isValid, callback);
    }

    public static void getVehicleStatus(ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            // Takes no switch value: findCar receives only the password, user id, VIN, token and
            // wrapped listener.
            params.remoteManager.findCar(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setAirHighTempKill(boolean open, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            String message = "cmd air high temp kill germs : " + open;
            params.remoteManager.controlGermKilling(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, open, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setAirConditioner(boolean boo, Quintuple quintuple, @NonNull ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            String message = "cmd air conditioner : " + boo;
            // The quintuple is forwarded unchanged as the argument after the token.
            params.remoteManager.controlAirConditioner(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, boo, params.tspToken.tspToken, quintuple, new ApiResponseCallback(callback));
        });
    }

    public static void getRemoteStatus(ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            // Like getVehicleStatus, this sends no switch value; only the RemoteManager2 method
            // differs.
            params.remoteManager.controlQuickGoHome(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void getChargeStatus(ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlReceiveVisitors(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void bindPhone(String taskId, ResultListener callback) {
        // The VIN comes from loadVin() before the check rather than from params. runOtaUpgrade
        // gets no user id, only the VIN, taskId, password and token.
        String vin = VehicleRemoteManager.getInstance().loadVin();
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.runOtaUpgrade(vin, taskId, params.remoteCtrlPwd, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setFortification(boolean arm, @NonNull ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(callback, params -> {
            String message = "cmd vehicle fortification : " + arm;
            params.remoteManager.setFortification(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, arm, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setWindow(boolean open, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            // setWindow, setTrunk and setHorn share one shape, with the boolean placed between the
            // VIN and the token.
            params.remoteManager.controlWindowAll(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, open, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setTrunk(boolean open, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlDefrosting(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, open, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }

    public static void setHorn(boolean open, ResultListener callback) {
        VehicleRemoteManager.getInstance().checkVehicle(null, params -> {
            params.remoteManager.controlSteeringWheelHeatingSimple(params.remoteCtrlPwd, params.tspToken.tspUserId,
                    params.vin, open, params.tspToken.tspToken, new ApiResponseCallback(callback));
        });
    }
}
