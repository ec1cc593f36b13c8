/*
 * Connects the vehicle screens to cloud remote control, Bluetooth control and vehicle-data
 * requests, and reports every outcome through LiveData fields. A cloud command gets a listener
 * from buildRemoteCallback. Once the send is accepted, that listener queues a main-thread timeout
 * message keyed by the hash of the sendId. The later reply, matched by the same hash, cancels the
 * timeout and publishes the result; otherwise handleCommandTimeout publishes a timed-out failure.
 * The last known vehicle status is shared under syncLock by the API fetch, the Bluetooth status
 * listener and the upload listener, and all of them hold back while a timeout is still queued.
 * Listeners registered by the start methods are removed in releaseListeners when the model is
 * cleared.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.aac.event.SingleLiveEvent;
import com.common.aac.vm.BaseViewModel;
import com.lib.ut.excutor.TaskExecutor;
import com.blankj.utilcode.util.GsonUtils;
import com.lib.ut.util.LogCacheUtil;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.tbox.bean.ChargingDependBean;
import com.pelrolia.ev.tbox.bean.ChargingInfoBean;
import com.pelrolia.ev.tbox.bean.ChargingListInfoBean;
import com.pelrolia.ev.tbox.bean.NameCertBean;
import com.pelrolia.ev.tbox.bean.RemoteCtrlResponse;
import com.pelrolia.ev.tbox.bean.SimpleRemoteCtrlResponse;
import com.pelrolia.ev.tbox.bean.VehFuncBean;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import m.r0.a.d.callback.ErrorListener;
import app.client.ConnectListener;
import app.blekey.core.model.AirConditionEntity;
import app.bluetooth.adapter.BluetoothHelper;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.nav.UserSession;
import app.vehicle2.PermissionHelper;
import app.vehicle2.RemoteCommands;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleControlApi;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStatusParser;
import app.net.callback.ResultListener;
import com.hjq.permissions.XXPermissions;

import org.json.JSONObject;

public class VehicleViewModel extends BaseViewModel {
    /**
     * Static, so one lock covers every instance of this model; it keeps each write of
     * vehicleStatus together with the post of that same value.
     */
    public static final Object syncLock = new Object();
    /**
     * Base that upload JSON is merged into, and the value reposted when a fetch fails or returns
     * nothing.
     */
    public volatile VehicleStatusBean vehicleStatus;

    /**
     * Hashes used as Handler message codes for queued command timeouts. Entries are added per
     * command and only removed by releaseListeners, so isMessagePending asks the handler whether
     * each one is still queued instead of trusting membership alone.
     */
    public HashSet<Integer> pendingMessageIds = new HashSet<>();
    /**
     * String form of Integer.MIN_VALUE ("-2147483648"), used as the error code when there is no
     * server code, as on a null reply or a timeout.
     */
    public static final String invalidCode = String.valueOf(Integer.MIN_VALUE);

    /**
     * Does nothing when the VIN is already permitted; otherwise the real-name result reaches
     * observers through postNameCert and nameCertLiveData.
     */
    public void loadNameCert(Context ctx) {
        String vin = VehicleRemoteManager.getInstance().loadVin();

        //本地已通过实名认证
        if (VehicleRemoteManager.getInstance().isPermitted(vin)) {
            return;
        }

        TboxRequests.checkRealNameAuth(ctx, vin, bean -> postNameCert(bean));
    }

    //是否还有指令在等待应答（超时消息尚未触发）
    public final boolean isMessagePending() {
        if (mainHandler == null) {
            return false;
        }
        // Returns true as soon as any registered id still has a queued message. Example: a command
        // accepted 5 s ago keeps this true until its reply removes the message or the 15 s timeout
        // fires.
        for (Integer msgId : pendingMessageIds) {
            if (mainHandler.hasMessages(msgId.intValue())) {
                return true;
            }
        }
        return false;
    }
    public SingleLiveEvent<Boolean> connectStateLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<RemoteCtrlCallback> commandResultLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<VehicleStatusBean> statusLiveData = new SingleLiveEvent<>();
    public MutableLiveData<VehFuncListBean> funcListLiveData = new MutableLiveData<>();
    public MutableLiveData<ChargingInfoBean> chargingLiveData = new MutableLiveData<>();
    public SingleLiveEvent<ChargingDependBean> chargingDependLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<NameCertBean> nameCertLiveData = new SingleLiveEvent<>();

    public MutableLiveData<VehicleBean> vehicleLiveData = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> bleLoginLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> defaultVehicleLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> bleLockLiveData = new SingleLiveEvent<>();

    /**
     * Posts the authentication outcome and, only on success, registers both the remote-control and
     * the status-upload listeners; onConnectStateAsync has the same body.
     */
    private void onConnectStateSync(Boolean connected) {
        connectStateLiveData.postValue(connected);
        if (connected) {
            startListeners();
        }
    }
    private void onConnectStateAsync(Boolean connected) {
        connectStateLiveData.postValue(connected);
        if (connected) {
            startListeners();
        }
    }
    /**
     * Token-based variant: on success it registers only the remote-control listener, not the
     * status-upload listener.
     */
    private void onConnectStateWithFuncs(Boolean connected) {
        connectStateLiveData.postValue(connected);
        if (connected) {
            startRemoteCtrlListener();
        }
    }
    /**
     * startTime is taken when the listener is built, just before the request goes out, so the 15 s
     * budget counts from the send and not from the acceptance. onSuccess only means the request
     * was accepted; the real result comes later through remoteCtrlCallback, matched by the same
     * sendId hash. onError publishes a failure at once.
     */
    public ResultListener buildRemoteCallback(String cmdCode) {
        VehicleRemoteManager.getInstance().isAuthenticated();
        VehicleRemoteManager.getInstance().isTokenAuthenticated();
        long startTime = System.currentTimeMillis();

        return new ResultListener<SimpleRemoteCtrlResponse>() {

            @Override
            public void onSuccess(SimpleRemoteCtrlResponse result, String rawResponse) {
                if (result != null) {
                    // A null sendId maps to 0, and remoteCtrlCallback maps a null sendId to 0 as
                    // well, so such a reply still cancels this timeout.
                    int ctrlHash = result.sendId != null ? result.sendId.hashCode() : 0;
                    // Registering the id makes status listeners hold back until the reply or the
                    // timeout arrives.
                    pendingMessageIds.add(ctrlHash);

                    // 超时后由 mainHandler 发出失败结果
                    long delay = 15000L - (System.currentTimeMillis() - startTime);
                    // The delay is clamped so it is never negative. Elapsed time in ms is
                    // subtracted from 15000: with 2000 ms elapsed, delay = 15000 - 2000 = 13000 ms.
                    mainHandler.sendEmptyMessageDelayed(ctrlHash, delay <= 0L ? 0L : delay);
                }
            }
            @Override
            public void onError(int code, String errorMsg) {
                String msg = "远控操作失败: cmd=" + cmdCode + "errorCode=" + code + "msg=" + errorMsg;
                // The sendId is empty because no id was assigned, and the numeric error code is
                // passed on as a string.
                dispatchCommandResult(cmdCode, "", false, String.valueOf(code), errorMsg);
            }
        };
    }
    /**
     * Bluetooth path: the result is flagged bleCtrl and carries no sendId.
     */
    public void reportCommandOutcome(String code, boolean success, String errorCode, String blame) {
        sendCommandResult(code, "", success, errorCode, blame, true);
    }
    /**
     * Cloud path: the result is flagged as non-Bluetooth.
     */
    public void dispatchCommandResult(String code, String sendId, boolean success, String errorCode, String msg) {
        sendCommandResult(code, sendId, success, errorCode, msg, false);
    }
    public final void sendCommandResult(String code, String sendId, boolean success, String errorCode, String msg, boolean ble) {
        publishCommandResult(code, sendId, success, errorCode, msg, ble, false);
    }
    /**
     * Cloud, Bluetooth and timeout results all end up here as one RemoteCtrlCallback on
     * commandResultLiveData. postValue can be called from any thread, but several posts made
     * before the main thread runs may reach observers only as the last one.
     */
    public final void publishCommandResult(String code, String sendId, boolean success, String errorCode, String msg, boolean ble, boolean timeout) {
        RemoteCtrlCallback result = new RemoteCtrlCallback();
        result.cmdCode = code;
        result.cmdCodeHash = VehicleRemoteManager.hashOrZero(code);
        result.success = success;
        result.errorCode = errorCode;
        result.msg = msg;
        result.sendId = sendId;
        result.bleCtrl = ble;
        result.timeout = timeout;
        commandResultLiveData.postValue(result);
    }
    /**
     * Only the handler's timeout path uses this entry, and it sets timeout to true.
     */
    public final void publishCommandResultFromMessage(String code, String sendId,
                                                      boolean success, String errorCode,
                                                      String msg, boolean ble) {
        publishCommandResult(code, sendId, success, errorCode, msg, ble, true);
    }
    public void updateVehicleStatus(VehicleStatusBean status) {
        applyVehicleStatus(status, false);
    }
    /**
     * A null status is ignored and the stored one is kept; with fetchIfEmpty, a network fetch
     * starts and its result arrives later on statusLiveData.
     */
    public void applyVehicleStatus(VehicleStatusBean stats, boolean fetchIfEmpty) {
        if (stats == null) {
            if (fetchIfEmpty) fetchVehicleStatus();
            return;
        }

        synchronized (syncLock) {
            vehicleStatus = stats;
            statusLiveData.postValue(stats);
        }
    }

    /**
     * If already authenticated, it posts TRUE and starts the listeners directly; otherwise the
     * authenticate callback does the same through onConnectStateAsync, and only on success.
     */
    public void requestBleConnect() {
        if (VehicleRemoteManager.getInstance().isAuthenticated()) {
            connectStateLiveData.postValue(Boolean.TRUE);
            startListeners();
        } else {
            VehicleRemoteManager.getInstance().authenticate(connected -> onConnectStateAsync(connected));
        }
    }
    public void sendCommandWithParam(String raw) {
        RemoteCommands.bindPhone(raw, buildRemoteCallback("007400000"));
    }
    /**
     * Unlike requestBleConnect, it posts nothing when already authenticated; it only authenticates
     * when needed.
     */
    public void connectBleIfNeeded() {
        if (!VehicleRemoteManager.getInstance().isAuthenticated()) {
            VehicleRemoteManager.getInstance().authenticate(c -> onConnectStateSync(c));
        }
    }


    /**
     * Dropping every queued message first means no timeout result can be published after release.
     * Clearing the ids makes isMessagePending false from then on.
     */
    public void releaseListeners() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (pendingMessageIds != null) {
            pendingMessageIds.clear();
        }
        VehicleRemoteManager.getInstance().removeRemoteCtrlListener(remoteCtrlCallback);
        VehicleRemoteManager.getInstance().removeMqttStatusListener(uploadCallback);
        VehicleRemoteManager.getInstance().removeBleStatusListener(statusCallback);
        VehicleRemoteManager.getInstance().removeBleListener(bleListener);
    }

    @Override
    public void onCleared() {
        releaseListeners();
        super.onCleared();
    }
    public void stopBleSession() {
        VehicleRemoteManager.getInstance().connectBle();
    }
    public void disconnectBle() {
        VehicleRemoteManager.getInstance().disconnectBle();
    }
    /**
     * Remote-control replies are wired before status uploads; the Bluetooth status listener is not
     * started here and needs startStatusListener.
     */
    public final void startListeners() {
        startRemoteCtrlListener();
        startStatusUploadListener();
    }

    public final boolean checkBleConnected() {
        return VehicleControlApi.isBluetoothConnected();
    }

    /**
     * obj is set to TRUE so handleCommandTimeout reports the timeout as a Bluetooth command.
     */
    public final Message obtainTimeoutMessage(int code) {
        // what is set to the code, so hasMessages(code) and removeMessages(code) match this
        // message.
        Message msg = mainHandler.obtainMessage(code);
        if (msg == null) {
            msg = new Message();
            msg.what = code;
        }
        msg.obj = Boolean.TRUE;
        return msg;
    }

    /**
     * A cached vehicle with a non-empty modelCode is posted right away. With skipRequest, nothing
     * is posted when the cache misses. Errors are ignored, so observers get no value in that case.
     */
    public void loadVehicleInfo(boolean skipRequest) {
        VehicleBean v = VehicleRemoteManager.getInstance().getVehicle();
        if (v != null && !TextUtils.isEmpty(v.modelCode)) {
            vehicleLiveData.postValue(v);
            return;
        }

        if (skipRequest) return;

        String vin = VehicleRemoteManager.getInstance().loadVin();
        TboxRequests.queryVehicleDetail(vin, new ResultListener<VehicleBean>() {
            @Override
            public void onSuccess(VehicleBean data, String original) {
                if (data != null) {
                    // The queried VIN is written onto the reply before it is cached and posted.
                    data.vin = vin;
                    VehicleRemoteManager.getInstance().setVehicle(data);
                    vehicleLiveData.postValue(data);
                }
            }

            @Override
            public void onError(int code, String errorMsg) { }
        });
    }

    public SingleLiveEvent<RemoteCtrlCallback> getCommandResultLiveData() {
        return commandResultLiveData;
    }

    public SingleLiveEvent<Boolean> getConnectStateLiveData() {
        return connectStateLiveData;
    }

    public ConnectListener bleListener;

    /**
     * The toasts depend on manualConnect, which applyBleConnectState sets; both outcomes post to
     * bleLockLiveData, and a disconnect posts nothing.
     */
    public void startBleListener() {
        bleListener = new ConnectListener() {
            @Override
            public void onConnected(String vin) {
                if (!manualConnect) {
                    ToastUtils.showShort(R.string.vehicle_view_model_toast_2);
                }
                bleLockLiveData.postValue(Boolean.TRUE);
            }

            @Override
            public void onDisconnected(String v) {
            }

            @Override
            public void onError(int code, String msg) {
                if (!manualConnect) {
                    // With no message, the text resource is picked by the code: 1 gets one string
                    // and any other code gets a second.
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(code == 1 ? R.string.vehicle_view_model_code : R.string.vehicle_view_model_code_2);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
                bleLockLiveData.postValue(Boolean.FALSE);
            }
        };
        VehicleRemoteManager.getInstance().addBleListener(bleListener);
    }

    /**
     * Success posts TRUE. In onError, code 0 also counts as success; any other code posts FALSE
     * and shows a toast.
     */
    public void setDefaultVehicle() {
        String vin = VehicleRemoteManager.getInstance().loadVin();
        VehicleControlApi.queryBleInfo(vin, new ResultListener() {
            @Override
            public void onSuccess(Object data, String original) {
                defaultVehicleLiveData.postValue(Boolean.TRUE);
                String msg = "设置默认车辆成功：vin=" + vin;
                LogCacheUtil.getInstance().updateMsg(false, msg);
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (code == 0) {
                    defaultVehicleLiveData.postValue(Boolean.TRUE);
                    String msg = "设置默认车辆成功：vin=" + vin + "error:" + code + " msg:" + errorMsg;
                    LogCacheUtil.getInstance().updateMsg(false, msg);
                } else {
                    defaultVehicleLiveData.postValue(Boolean.FALSE);
                    ToastUtils.showShort("设置默认车辆失败！");
                    String msg = "设置默认车辆失败：vin=" + vin + "error:" + code + " msg:" + errorMsg;
                    LogCacheUtil.getInstance().updateMsg(false, msg);
                }
            }
        });
    }

    /**
     * A stored Bluetooth login short-circuits to TRUE. When auto is false, it posts FALSE without
     * calling the network. Otherwise it logs in with the session user's phone number and saves the
     * outcome either way.
     */
    public void loginBle(boolean auto) {
        if (VehicleRemoteManager.getInstance().isBleLoggedIn()) {
            bleLoginLiveData.postValue(Boolean.TRUE);
            return;
        }

        if (!auto) {
            bleLoginLiveData.postValue(Boolean.FALSE);
            return;
        }

        // the fragment that owns this model is no Context, so the application is asked
        UserClass.DataBean.UserBean user = UserSession.getUser(com.blankj.utilcode.util.Utils.getApp());
        // With no user or no phone number, the phone becomes an empty string and the next check
        // posts FALSE.
        String phone = user != null ? user.getPhoneNum() : "";
        if (TextUtils.isEmpty(phone)) {
            bleLoginLiveData.postValue(Boolean.FALSE);
            return;
        }

        final String phoneNum = phone;
        VehicleControlApi.sendCarControl(phone, new ResultListener() {
            @Override
            public void onSuccess(Object data, String original) {
                VehicleRemoteManager.getInstance().saveBleLogin(phoneNum, true);
                bleLoginLiveData.postValue(Boolean.TRUE);
                LogCacheUtil.getInstance().updateMsg(false, "蓝牙登录成功：" + original);
            }

            @Override
            public void onError(int code, String errorMsg) {
                VehicleRemoteManager.getInstance().saveBleLogin(phoneNum, false);
                bleLoginLiveData.postValue(Boolean.FALSE);
                String msg = "蓝牙登录失败：error:" + code + " msg:" + errorMsg;
                LogCacheUtil.getInstance().updateMsg(false, msg);

            }
        });
    }


    /**
     * The loading dialog is dismissed only in onFailure; onProgress leaves it shown while the
     * status is awaited through the Bluetooth status callback.
     */
    public void queryBleStatus(boolean loading) {
        if (loading) showLoading(true, "");

        VehicleControlApi.sendBleCommand(20, new ErrorListener() {
            @Override
            public void onProgress(int dataId, int errorCode, String errorMsg) {
                checkBleConnected();
                String msg = "查询蓝牙车控成功，等待蓝牙车况数据回调 errorCode:" + errorCode + " msg:" + errorMsg;
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissLoading();
            }
        });
    }

    private void postNameCert(NameCertBean bean) {
        nameCertLiveData.postValue(bean);
    }


    /**
     * Posts the first history entry. A null body, a null or empty list, or an error all post null,
     * so observers can clear their view. Loading is dismissed on both paths only when it was
     * shown.
     */
    public void loadChargingHistory(boolean loading) {
        if (loading) showLoading(true, "");

        TboxRequests.queryChargingList(new ResultListener<ChargingListInfoBean>() {
            @Override
            public void onSuccess(ChargingListInfoBean body, String originMsg) {
                if (loading) dismissLoading();
                if (body != null) {
                    List<ChargingInfoBean> history = body.chargingHistory;
                    if (history != null && !history.isEmpty()) {
                        chargingLiveData.postValue(body.chargingHistory.get(0));
                        return;
                    }
                }
                chargingLiveData.postValue(null);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (loading) dismissLoading();
                chargingLiveData.postValue(null);
            }
        });
    }
    /**
     * An error only shows a toast; nothing is posted to chargingDependLiveData.
     */
    public void loadChargingDepend() {
        TboxRequests.queryChargingInfo(new ResultListener<ChargingDependBean>() {
            @Override
            public void onSuccess(ChargingDependBean chargingDepend, String msg) {
                chargingDependLiveData.postValue(chargingDepend);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Builds a new list with only the entries whose cmdCode equals "00623", and copies modelCode
     * and materDesc. Example: funs with codes 00623 and 00718 gives a list with only 00623. data
     * itself must not be null; null funs gives an empty list.
     */
    public final VehFuncListBean filterSupportedFuncs(VehFuncListBean data) {
        List<VehFuncBean> filtered = new ArrayList<>();
        VehFuncListBean result = new VehFuncListBean();

        if (data.funs != null) {
            for (VehFuncBean f : data.funs) {
                if (TextUtils.equals("00623", f.cmdCode)) {
                    filtered.add(f);
                }
            }
        }

        result.funs = filtered;
        result.modelCode = data.modelCode;
        result.materDesc = data.materDesc;
        return result;
    }

    public void postBleCtrlFuncList(VehFuncListBean funcListBean) {
        funcListLiveData.postValue(filterSupportedFuncs(funcListBean));
    }

    /**
     * When connected is true, the reply is always stored and posted. Otherwise the cached and
     * fresh lists are compared as Gson JSON, and only a difference stores and posts, so an
     * unchanged reply does not post again.
     */
    public final void loadVehFuncList(boolean connected, boolean onlyBleCtrl) {
        TboxRequests.queryUserInfo(new ResultListener<VehFuncListBean>() {
            @Override
            public void onSuccess(VehFuncListBean funcList, String msg) {
                if (connected) {
                    VehicleRemoteManager.getInstance().setFuncList(funcList);
                    if (onlyBleCtrl) {
                        funcListLiveData.postValue(filterSupportedFuncs(funcList));
                    } else {
                        funcListLiveData.postValue(funcList);
                    }
                } else {
                    String old = GsonUtils.toJson(VehicleRemoteManager.getInstance().loadFuncList());
                    String cur = GsonUtils.toJson(funcList);

                    // The comparison is on serialized text, so the same items in a different order
                    // count as a change.
                    if (!TextUtils.equals(cur, old)) {
                        VehicleRemoteManager.getInstance().setFuncList(funcList);
                        if (onlyBleCtrl) {
                            funcListLiveData.postValue(filterSupportedFuncs(funcList));
                        } else {
                            funcListLiveData.postValue(funcList);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }
    /**
     * Returns false for a null bean or a null list, and true on the first entry whose cmdCode
     * equals "00517".
     */
    public boolean hasFunc00517(VehFuncListBean funcListBean) {
        if (funcListBean != null && funcListBean.funs != null) {
            for (VehFuncBean f : funcListBean.funs) {
                if (TextUtils.equals("00517", f.cmdCode)) {
                    return true;
                }
            }
        }
        return false;
    }
    public ResultListener<VehicleStatusBean> statusCallback;
    public ResultListener<RemoteCtrlResponse> remoteCtrlCallback;
    public ResultListener<JSONObject> uploadCallback;
    /**
     * Any earlier listener is removed first, so calling this again does not deliver each reply
     * twice.
     */
    public final void startRemoteCtrlListener() {
        if (remoteCtrlCallback != null) {
            VehicleRemoteManager.getInstance().removeRemoteCtrlListener(remoteCtrlCallback);
        }
        remoteCtrlCallback = new ResultListener<RemoteCtrlResponse>() {
            @Override
            public void onSuccess(RemoteCtrlResponse result, String rawResponse) {
                // Success needs a non-null reply with code "1000". The error code falls back to
                // invalidCode. The message is message on success, filedReason on failure, or the
                // raw response when the reply is null.
                boolean success = result != null && "1000".equals(result.code);
                String errorCode = result != null ? result.code : invalidCode;
                String msg = result != null ? (success ? result.message : result.filedReason) : rawResponse;

                int code = 0;
                if (result != null && result.sendId != null) {
                    code = result.sendId.hashCode();
                }
                // Cancelling the timeout before dispatching means a reply and a timeout are not
                // both published for the same sendId.
                mainHandler.removeMessages(code);
                dispatchCommandResult(result != null ? result.cmdCode : "", result != null ? result.sendId : "", success, errorCode, msg);
            }
            @Override
            public void onError(int code, String errorMsg) { }
        };
        VehicleRemoteManager.getInstance().addRemoteCtrlListener(remoteCtrlCallback);
    }
    /**
     * Replaces any earlier upload listener so that only one stays registered.
     */
    public final void startStatusUploadListener() {
        if (uploadCallback != null) {
            VehicleRemoteManager.getInstance().removeMqttStatusListener(uploadCallback);
        }
        uploadCallback = new ResultListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject uploadJson, String rawMessage) {
                // While a command awaits its reply, uploads are ignored.
                if (isMessagePending()) return;
                boolean bleConnected = checkBleConnected();
                // While Bluetooth is connected, uploads are ignored.
                if (bleConnected) return;
                synchronized (syncLock) {
                    long prevUploadTime = vehicleStatus != null ? vehicleStatus.uploadTime : 0L;
                    // Merges the partial upload JSON onto the current status, which may still be
                    // null.
                    VehicleStatusBean updated = VehicleStatusParser.mergeJsonIntoBean(vehicleStatus, uploadJson);
                    // An upload older than the current status is dropped; each early return leaves
                    // vehicleStatus unchanged.
                    if (updated.uploadTime < prevUploadTime) return;
                    long now = System.currentTimeMillis();
                    // An upload within 3000 ms of the manager's update time is dropped.
                    if (now - VehicleRemoteManager.getInstance().getUpdateTime() < 3000L) return;
                    // Data acquired more than 300000 ms ago is dropped. Example: now 1000000 and
                    // acquisitionTime 600000 gives 400000, so it is dropped. An acquisitionTime of
                    // 0 skips this check.
                    if (updated.acquisitionTime > 0L && now - updated.acquisitionTime > 5 * 60 * 1000L) return;

                    vehicleStatus = updated;
                    statusLiveData.postValue(updated);
                }
            }

            @Override
            public void onError(int code, String errorMsg) { }
        };
        VehicleRemoteManager.getInstance().addMqttStatusListener(uploadCallback);
    }

    /**
     * Bluetooth statuses replace the stored one whole, without merging, and only a pending command
     * holds them back. This is not started by startListeners.
     */
    public void startStatusListener() {
        statusCallback = new ResultListener<VehicleStatusBean>() {
            @Override
            public void onSuccess(VehicleStatusBean status, String rawMessage) {
                if (isMessagePending()) return;
                synchronized (syncLock) {
                    vehicleStatus = status;
                    statusLiveData.postValue(status);
                }
            }

            @Override
            public void onError(int code, String errorMsg) { }
        };
        VehicleRemoteManager.getInstance().addBleStatusListener(statusCallback);
    }

    /**
     * On error, it shows the message and reposts the stored status so observers stop waiting. On
     * success while a command is pending, it posts null. A null status reposts the stored one.
     * Otherwise the status is marked fromApi, stored and posted.
     */
    public void fetchVehicleStatus() {
        TboxRequests.queryVehicleStatus(new ResultListener<VehicleStatusBean>() {
            @Override
            public void onError(int code, String errorMsg) {
                TaskExecutor.getInstance().execute(() -> ToastUtils.showShort(errorMsg));
                synchronized (syncLock) {
                    statusLiveData.postValue(vehicleStatus);
                }
            }

            @Override
            public void onSuccess(VehicleStatusBean status, String rawMessage) {
                if (status != null) {
                    String msg = "veh status:" + GsonUtils.toJson(status);
                }
                if (isMessagePending()) {
                    statusLiveData.postValue(null);
                    return;
                }
                synchronized (syncLock) {
                    if (status == null) {
                        statusLiveData.postValue(vehicleStatus);
                        return;
                    }
                    status.fromApi = true;
                    vehicleStatus = status;
                    statusLiveData.postValue(status);
                }
            }
        });
    }

    // 指令超时：msg.obj 为 TRUE 表示蓝牙指令
    public final void handleCommandTimeout(Message msg) {
        // Only a Boolean TRUE in obj counts as Bluetooth. Cloud timeouts are queued with
        // sendEmptyMessageDelayed, so obj is null and ble is false.
        boolean ble = msg != null && msg.obj != null && msg.obj instanceof Boolean && (boolean) msg.obj;

        // The timeout carries no command code or sendId, so observers can only tell a cloud
        // timeout from a Bluetooth one.
        publishCommandResultFromMessage("", "", false, invalidCode, null, ble);
    }
    /**
     * True when the current connection was started with manual set, which silences the listener's
     * toasts.
     */
    public boolean manualConnect;
    /**
     * Bound to the main looper, so every message, whatever its code, is handled there as a command
     * timeout.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            handleCommandTimeout(msg);
        }
    };

    public VehicleViewModel(@NonNull Application application) {
        super(application);
        new SingleLiveEvent<>();
    }

    /**
     * With a cache and onlyBleCtrl, it posts the filtered cache and stops. With a cache and no
     * filter, it posts the cache and then refreshes with connected false, so a new post happens
     * only if the list changed. With no cache, it fetches with connected true, so the reply is
     * always posted.
     */
    public void loadFuncList(boolean onlyBleCtrl) {
        VehFuncListBean funcListBean = VehicleRemoteManager.getInstance().loadFuncList();
        if (funcListBean != null) {
            if (onlyBleCtrl) {
                funcListLiveData.postValue(filterSupportedFuncs(funcListBean));
                return;
            } else {
                funcListLiveData.postValue(funcListBean);
            }
            loadVehFuncList(false, false);
            return;
        }
        loadVehFuncList(true, onlyBleCtrl);
    }

    public void refreshFuncList() {
        loadFuncList(false);
    }

    /**
     * An unsupported adapter posts FALSE. State 2 shows a toast and stops; state 3 posts TRUE and
     * stops. In the automatic path, a disabled adapter goes through a permission request that
     * enables it; an enabled one goes through requestBlePermission. In the manual path, a disabled
     * adapter leads to nothing being posted.
     */
    public void connectBle(Context context, boolean manual) {
        LogCacheUtil.getInstance().updateMsg(false, "蓝牙开始连接....");
        if (!BluetoothHelper.getInstance().isSupported()) {
            ToastUtils.showShort(R.string.vehicle_view_model_toast_4);
            bleLockLiveData.postValue(Boolean.FALSE);
            return;
        }
        int state = VehicleControlApi.getBluetoothState();
        if (state == 2) {
            ToastUtils.showShort(R.string.vehicle_view_model_toast);
            return;
        }
        if (state == 3) {
            bleLockLiveData.postValue(Boolean.TRUE);
            return;
        }
        if (!manual) {
            if (!BluetoothHelper.getInstance().isEnabled()) {
                try {
                    PermissionHelper.requestBluetoothPermission(context, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            onPermissionDenied(context, permissions, never);
                        }

                        @Override
                        public void onResult(boolean granted) {
                            // The adapter is enabled before connecting, whatever granted is;
                            // applyBleConnectState then shows a toast and does not connect when it
                            // is false.
                            BluetoothHelper.getInstance().enable();
                            applyBleConnectState(granted, false);
                        }
                    });
                } catch (Exception e) {
                    ToastUtils.showShort("蓝牙获取权限异常");
                    e.printStackTrace();
                }
                return;
            }
            requestBlePermission(context, false);
        } else if (BluetoothHelper.getInstance().isEnabled()) {
            requestBlePermission(context, true);
        }
    }

    /**
     * With never set, XXPermissions opens the app's permission settings; otherwise a toast reports
     * the denial.
     */
    public final void onPermissionDenied(Context context, List<String> permissions, boolean never) {
        if (never) {
            LogCacheUtil.getInstance().updateMsg(false, "蓝牙权限never....");
            XXPermissions.startPermissionActivity(context, permissions);
        } else {
            ToastUtils.showShort("蓝牙获取权限失败");
        }
    }

    /**
     * Exceptions from the permission request are caught and shown as a toast instead of
     * propagating.
     */
    public final void requestBlePermission(Context context, boolean manual) {
        try {
            PermissionHelper.requestBluetoothPermission(context, new PermissionHelper.PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    applyBleConnectState(granted, manual);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    onPermissionDenied(context, permissions, never);
                }
            });
        } catch (Exception e) {
            ToastUtils.showShort("蓝牙获取权限异常");
            e.printStackTrace();
        }
    }

    /**
     * A user-initiated call turns the manager off first. When it is not connected, it posts FALSE
     * with a toast. A call that is not user-initiated always asks for a disconnect.
     */
    public void toggleBleLock(boolean userInitiated) {
        if (userInitiated) {
            VehicleRemoteManager.getInstance().setEnabled(false);
        }
        if (!VehicleControlApi.isBluetoothConnected() && userInitiated) {
            ToastUtils.showShort(R.string.vehicle_view_model_code);
            bleLockLiveData.postValue(Boolean.FALSE);
            return;
        }
        VehicleControlApi.disconnectBluetooth();
    }

    public void startBleScanMode() {
        VehicleControlApi.setBleMode(5);
    }

    /**
     * The log call sits in its own try block, so a failure while building the log line does not
     * stop the command.
     */
    public void setBleLock(boolean lock) {
        try { LogCacheUtil.getInstance().updateMsg(false, "蓝牙车门解设防操作: lock=" + lock + " page status=" + String.valueOf(bleLockLiveData.getValue()) + " actual=" + VehicleControlApi.isBluetoothConnected()); } catch (Exception e) {}

        if (!VehicleControlApi.isBluetoothConnected()) {
            ToastUtils.showShort(R.string.vehicle_view_model_code);
            bleLockLiveData.postValue(Boolean.FALSE);
            return;
        }

        String msg = "蓝牙车门设防操作 lock=" + lock;

        // Every lock or unlock uses the same key, so removeMessages(hash) cancels whichever
        // timeout for this command is still queued.
        int hash = VehicleRemoteManager.hashOrZero("00623");
        Message timeoutMessage = obtainTimeoutMessage(hash);
        pendingMessageIds.add(hash);
        // If the SDK calls neither callback within 15 s, handleCommandTimeout publishes a timed-out
        // Bluetooth failure.
        mainHandler.sendMessageDelayed(timeoutMessage, 15 * 1000L);

        // lock true sends 1 and false sends 2.
        VehicleControlApi.sendBleCommand(lock ? 1 : 2, new ErrorListener() {
            @Override
            public void onProgress(int dataId, int errorCode, String errorMsg) {
                String progressMsg = "查询蓝牙车控解设防失败 errorCode:" + errorCode + " msg:" + errorMsg;

                // The timeout is cancelled before publishing, so the later timeout result is not
                // posted as well.
                mainHandler.removeMessages(hash);
                reportCommandOutcome("00623", false, String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                mainHandler.removeMessages(hash);
                reportCommandOutcome("00623", true, String.valueOf(0), errMsg);
            }
        });
    }

    /**
     * The manualInvoke value stored here is what bleListener later reads to decide on toasts.
     */
    public final void applyBleConnectState(boolean connected, boolean manualInvoke) {
        LogCacheUtil.getInstance().updateMsg(false,"真正调SDK的蓝牙连接....");
        if (connected) {
            manualConnect = manualInvoke;
            if (!manualInvoke) {
                ToastUtils.showShort(R.string.vehicle_view_model_toast_3);
            }
            // Enabling here is reversed by toggleBleLock only when the disconnect is
            // user-initiated.
            VehicleRemoteManager.getInstance().setEnabled(true);
            VehicleControlApi.connectBluetooth(VehicleRemoteManager.getInstance().loadVin());
        } else {
            ToastUtils.showShort(R.string.vehicle_view_model_toast_5);
        }
    }

    /**
     * Same flow as requestBleConnect, but it checks and performs token authentication and starts
     * only the remote-control listener.
     */
    public void requestBleConnectWithFuncs() {
        if (VehicleRemoteManager.getInstance().isTokenAuthenticated()) {
            connectStateLiveData.postValue(Boolean.TRUE);
            startRemoteCtrlListener();
        } else {
            VehicleRemoteManager.getInstance().authenticateWithToken(connected -> onConnectStateWithFuncs(connected));
        }
    }

    /**
     * The code string given to buildRemoteCallback appears in a result only on onError; for an
     * accepted command, the cmdCode comes from the later reply.
     */
    public void sendCommand00633() {
        RemoteCommands.getRemoteStatus(buildRemoteCallback("00633"));
    }
    public void sendCommand00634() {
        RemoteCommands.getChargeStatus(buildRemoteCallback("00634"));
    }
    public void sendCommand00720() {
        RemoteCommands.sendFindVehicle(buildRemoteCallback("00720"));
    }
    /**
     * Uses the same code "00623" as setBleLock; observers can tell the two apart by the bleCtrl
     * flag.
     */
    public void setDoorLock(boolean lock) {
        String msg = "车门设防操作 lock=" + lock;
        RemoteCommands.setFortification(lock, buildRemoteCallback("00623"));
    }

    public void sendCommand00718(boolean open) {
        RemoteCommands.setHorn(open, buildRemoteCallback("00718"));
    }

    public void sendCommand00625() {
        RemoteCommands.getVehicleStatus(buildRemoteCallback("00625"));
    }

    public void sendCommand00740(String text) {
        RemoteCommands.cancelChargeReservation(text, buildRemoteCallback("00740"));
    }
    public void setSmartDefrost(boolean open) {
        String msg = "智能除霜 open=" + open;
        RemoteCommands.setTrunk(open, buildRemoteCallback("00657"));
    }
    public void setHighTempAntibacterial(boolean open) {
        String msg = "高温抑菌 open=" + open;
        RemoteCommands.setAirHighTempKill(open, buildRemoteCallback("00632"));
    }

    public void sendCommandWithArgs(boolean stop, String channel, String code) {
        RemoteCommands.setLockState(stop, channel, code, buildRemoteCallback("00720"));
    }
    public void setOneKeyVentilation(boolean open) {
        String msg = "一键通风 open=" + open;
        RemoteCommands.setWindow(open, buildRemoteCallback("00715"));
    }

    public void setLowBeam(boolean open) {
        String msg = "近光灯：open=" + open;
        RemoteCommands.setSunroof(open, buildRemoteCallback("00627"));
    }
    public void setFastHeat(boolean open) {
        String msg = "快速制热 open=" + open;
        RemoteCommands.setAirQuickHot(open, buildRemoteCallback("00630"));
    }
    public void setFastCool(boolean open) {
        String msg = "快速制冷 open=" + open;
        RemoteCommands.setAirQuickCool(open, buildRemoteCallback("00631"));
    }
    public void setAutoAirMode(boolean open) {
        String msg = "自动空调模式 open=" + open;
        RemoteCommands.setAirQuickOff(open, buildRemoteCallback("00691"));
    }
    /**
     * An entity is built only when open is true and windPower is 1 or 5; any other case, including
     * closing, passes a null entity. Example: open with windPower 3 sends null.
     */
    public void setManualAirCondition(boolean open, int windPower) {
        String msg = "手动空调 open=" + open;
        AirConditionEntity entity = null;
        if (open) {
            if (windPower == 1) {
                entity = new AirConditionEntity(0, 2, 2, 1);
            } else if (windPower == 5) {
                entity = new AirConditionEntity(0, 5, 0 , 3);
            }
        }
        RemoteCommands.setAirConditioner(open, entity, buildRemoteCallback("00723"));
    }

}
