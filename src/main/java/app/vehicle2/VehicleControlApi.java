/*
 * Static wrappers that route vehicle-control actions either to the remote manager inside a
 * VehicleRemoteManager checkVehicle callback or directly to the BleManager2 singleton. Calls that
 * need the TSP token, user id or vin go through checkVehicle. Bluetooth connection, mode and
 * listener calls go to BleManager2 without that check. Results return through
 * ApiResponseCallback-wrapped ResultListeners or wrapping ErrorListener and ConnectListener
 * implementations.
 */
package app.vehicle2;

import android.app.Application;

import com.lib.ut.util.LogCacheUtil;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.zenrilia.winmunet.manager.JTRemoteBaseManager;

import m.r0.a.d.callback.ErrorListener;
import app.client.ConnectListener;
import app.model2.PageInfo;
import app.net.callback.ApiResponseCallback;
import app.net.callback.ResultListener;
import app.net.callback.SafeStringCallback;
import app.remote.BleManager2;
import app.ui.dialog.SwitchConfig;
import app.ui.dialog.ValueCallback2;

/**
 * Has no fields; all connection state lives in BleManager2 and VehicleRemoteManager.
 */
public class VehicleControlApi {

    /**
     * chargeState is used as the first PageInfo argument, with a fixed 20 as the second, and the
     * request sent is queryGrantLinks with the token, vin and user id.
     */
    public static void setSchedule(int chargeState, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            PageInfo pageInfo = new PageInfo(chargeState, 20);
            remoteParams.remoteManager.queryGrantLinks(remoteParams.tspToken.tspToken, remoteParams.vin, remoteParams.tspToken.tspUserId, pageInfo, new ApiResponseCallback<>(listener));
        });
    }

    public static void sendBindCommand(String code, ResultListener listener) {
        // Calls BleManager2.revokeAuthBle with token, user id, vin and the caller's code, not a
        // remote-manager method.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams obj) -> BleManager2.getInstance().revokeAuthBle(
                obj.tspToken.tspToken, obj.tspToken.tspUserId, obj.vin, code,
                new ApiResponseCallback<>(listener)
        ));
    }

    public static void setBleMode(int mode) {
        // Forwards mode unchanged to BleManager2.sendTypedCommand.
        BleManager2.getInstance().sendTypedCommand(mode);
    }

    public static void sendBleCommand(int type, ErrorListener listener) {
        // The caller's listener is wrapped so that a null listener is allowed and the callbacks
        // below can act before forwarding.
        BleManager2.getInstance().sendInfo(type, new ErrorListener() {
            @Override
            public void onProgress(int type, int code, String msg) {
                String log = "蓝牙执行指令失败：type=" + type + " code:" + code + " msg:" + msg;
                if (listener != null) {
                    listener.onProgress(type, code, msg);
                }
            }

            @Override
            public void onFailure(int type, String msg) {
                String log = "蓝牙执行指令成功：type=" + type + " msg:" + msg;
                // Before forwarding onFailure, the current time is stored through setUpdateTime
                // with true; onProgress forwards without doing so.
                VehicleRemoteManager.getInstance().setUpdateTime(System.currentTimeMillis(), true);

                if (listener != null) {
                    listener.onFailure(type, msg);
                }
            }
        });
    }

    public static void queryBleInfo(String vin, ResultListener listener) {
        // Calls setDefaultVin with the vin and a wrapped listener, so the response comes back
        // through that call.
        BleManager2.getInstance().setDefaultVin(vin, new ApiResponseCallback<>(listener));
    }

    public static void setBleEnabled(boolean open) {
        // Turns BleManager2 log mode on or off from open.
        BleManager2.getInstance().setLogMode(open);
    }

    public static void queryAlarmSetting(String name, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> {
            remoteParams.remoteManager.queryGrantInfo(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, name, new ApiResponseCallback<>(listener));
        });
    }

    public static void connectBluetooth(String vin) {
        try {
            // Any exception from requestConnByVin is caught here, shown as a toast and recorded
            // through LogCacheUtil, so it never reaches the caller.
            BleManager2.getInstance().requestConnByVin(vin, 15000L, 2);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.text_status88);
            String log = "蓝牙连接异常:" + e.getLocalizedMessage();
            LogCacheUtil.getInstance().updateMsg(false, "蓝牙连接异常:" + e.getLocalizedMessage());
        }
    }

    public static void initBluetooth(Application application) {
        // init runs before setLogMode, and log mode starts from SwitchConfig.isAvailable(), which
        // setBleEnabled can override later.
        BleManager2.getInstance().init(application);
        BleManager2.getInstance().setLogMode(SwitchConfig.isAvailable());
    }

    public static int getBluetoothState() {
        return BleManager2.getInstance().getStatus();
    }

    public static void sendChargeSchedule(String carControlRuleType, String carControlState, Long carControlParam, Long scheduleOffset, String carControlStopParam, String isAsc, ResultListener listener) {
        // authBle takes the state before the rule type and the stop param before the param, so the
        // argument order differs from this method's parameters.
        VehicleRemoteManager.getInstance().checkVehicle(listener, remoteParams -> BleManager2.getInstance().authBle(
                remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, carControlState,
                carControlRuleType, carControlStopParam, carControlParam, scheduleOffset, isAsc,
                new ApiResponseCallback<>(listener)
        ));
    }

    public static void queryRemoteStatus(String controlParam, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.createGrantLink(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, remoteParams.vin, controlParam, new ApiResponseCallback<>(listener)));
    }

    public static void sendRemoteSetting(String controlParam, String carControlRule, String carControlValue, ResultListener listener) {
        // activateGrant receives carControlValue before carControlRule, the reverse of this
        // method's parameter order, and no vin.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                remoteParams.remoteManager.activateGrant(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, controlParam, carControlValue, carControlRule, new ApiResponseCallback<>(listener)));
    }


    public static void sendCarControl(String contractNumber, ResultListener listener) {
        // login gets the phoneDeviceId from RemoteParams and null for its fifth argument.
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                BleManager2.getInstance().login(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, contractNumber, remoteParams.phoneDeviceId, null, new ApiResponseCallback<>(listener)));
    }

    public static void queryDeviceInfo(ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, (RemoteParams remoteParams) ->
                BleManager2.getInstance().queryKeyList(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, remoteParams.vin, new ApiResponseCallback<>(listener)));
    }

    public static void queryVehicleStatus(ResultListener<VehicleStatusBean> listener) {
        // Sends no request: it installs a message listener on BleManager2, wrapping the caller's
        // listener in a SafeStringCallback.
        BleManager2.getInstance().setMessageListener(new SafeStringCallback(listener));
    }

    public static boolean isBluetoothConnected() {
        // Connected means BleManager2.getStatus() returns exactly 3; any other status reads as not
        // connected.
        return getBluetoothState() == 3;
    }

    public static void disconnectBluetooth() {
        BleManager2.getInstance().disconnect();
    }

    public static void setListener(ConnectListener listener) {
        // A wrapper is installed even when listener is null; events are then dropped, and each
        // call replaces the previous connect listener.
        BleManager2.getInstance().setBleConnectListener(new ConnectListener() {
            @Override
            public void onConnected(String address) {
                if (listener != null) {
                    listener.onConnected(address);
                }
            }

            @Override
            public void onDisconnected(String address) {
                if (listener != null) {
                    listener.onDisconnected(address);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }
        });
    }

    public static void sendVehicleCommand(String controlParam, ResultListener listener) {
        VehicleRemoteManager.getInstance().checkVehicle(listener, new ValueCallback2<RemoteParams>() {
            @Override
            public void onValue(RemoteParams remoteParams) {
                JTRemoteBaseManager remoteManager = remoteParams.remoteManager;
                // Calls cancelGrantLink with the token, user id, vin and controlParam.
                remoteManager.cancelGrantLink(remoteParams.tspToken.tspToken, remoteParams.tspToken.tspUserId, remoteParams.vin, controlParam, new ApiResponseCallback<>(listener));
            }
        });
    }

    public static void pairDevice(String pairType, String contractNumber, ResultListener listener) {
        // Skips checkVehicle and calls BleManager2.uploadLogs with pairType and contractNumber
        // directly.
        BleManager2.getInstance().uploadLogs(pairType, contractNumber, new ApiResponseCallback<>(listener));
    }
}
