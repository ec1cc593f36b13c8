/*
 * Runs one shared controller for a vehicle's remote (MQTT) and Bluetooth control. It sets up the
 * RemoteManager2 SDK, then keeps the TSP token, VIN, selected vehicle, control password and
 * function list in memory, backed by VehicleStore. fetchToken supplies the token that authorize,
 * the MQTT connect methods and checkVehicleAndRun need; checkVehicleAndRun bundles token, VIN,
 * password and SDK into RemoteParams. Bluetooth connection state, Bluetooth vehicle status,
 * remote-control replies and MQTT version info each come in through one callback, registered with
 * the SDK or VehicleControlApi on the first add, and go out to a subscriber list on the main
 * thread. initSdk or initSdkInternal must run first, because several methods return without effect
 * while sdk is null.
 */
package app.vehicle2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lib.network.RetrofitFactory;
import com.lib.ut.excutor.TaskExecutor;
import com.lib.ut.util.LogCacheUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.OTAUpgradeResponse;
import com.pelrolia.ev.tbox.bean.RemoteCtrlResponse;
import com.pelrolia.ev.tbox.bean.TSPTokenResponse;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.dialog.SwitchConfig;
import app.ui.dialog.ValueCallback2;
import app.net.callback.ApiResponseCallback;
import app.net.callback.PushCallback;
import app.net.callback.ResultListener;
import app.nav.UserSession;
import app.client.ConnectListener;
import app.client.HttpCallback;
import app.remote.RemoteManager2;
import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class VehicleRemoteManager {
    /**
     * Eagerly created shared instance returned by getInstance. The constructor is public, so other
     * instances can exist, but refreshFuncList always reads the function list through
     * getInstance(), not through this.
     */
    public static VehicleRemoteManager instance = new VehicleRemoteManager();

    /**
     * Set by initSdkInternal; initSdk passes the device serial here, not a user's phone.
     * checkVehicleAndRun hands it on as RemoteParams.phoneDeviceId.
     */
    public String phoneNum;
    /**
     * Filled lazily from VehicleStore by getVehicle, or set directly by setVehicle.
     */
    public VehicleBean vehicle;
    /**
     * Filled only by loadCtrlPwd or setCtrlPwd. checkVehicleAndRun reads this field directly, so a
     * password that is stored but not yet loaded is sent as "".
     */
    public RemoteCtrlPwd ctrlPwd;
    public RemoteManager2 sdk;
    /**
     * In-memory token cache. loadToken fills it from VehicleStore; expiredTime holds an absolute
     * time in epoch milliseconds, set in saveToken.
     */
    public TSPTokenResponse tokenResponse;
    public VehFuncListBean funcList;
    /**
     * Time of the last remote command whose reply code was "1000", set in the remote-control
     * bridge.
     */
    public long updateTime;
    /**
     * Copy of the current vehicle's vin, kept in step by loadVin and setVehicle; it is "" when
     * there is no vehicle. The function list is stored under this key.
     */
    public String vin;
    public boolean enabled = true;

    /**
     * Subscriber lists, each created on its first add and null until then. Adding the same
     * listener twice gives two entries, so it is called twice.
     */
    public List<ConnectListener> bleListeners;
    public List<ResultListener<VehicleStatusBean>> bleStatusListeners;
    public List<ResultListener<RemoteCtrlResponse>> remoteCtrlListeners;
    public List<ResultListener<JSONObject>> mqttStatusListeners;

    /**
     * Single bridge callbacks, one per channel. Each is built and registered once, on the first
     * add for its channel; null means the bridge is not registered yet.
     */
    public ConnectListener bleListener;
    public ResultListener<VehicleStatusBean> bleStatusListener;
    public ResultListener<RemoteCtrlResponse> remoteCtrlListener;
    public HttpCallback mqttStatusListener;
    public OnResultListener stateListener;

    public HashMap<String,Boolean> permissionMap = new HashMap<>(2);


    public VehicleRemoteManager() {
        new HashMap<>(2);
        new HashMap<>(2);
    }

    @SuppressLint("MissingPermission")
    public void initSdk(Application app, boolean autoLogin) {

        // The device serial, not a user phone, becomes the SDK's phone identity.
        String phone = DeviceIdProvider.getDeviceSn();
        if (autoLogin) {
            // The callback gets true only when a cached, unexpired token is already authorized or
            // authorizes now. Only then is a forced Bluetooth login started.
            initSdkInternal(app, phone, b -> onBleAutoLogin(app, b));
            // After the SDK, which stores the brand code that the BLE support check reads.
            VehicleControlApi.initBluetooth(app);
        } else {
            // With no callback, a successful authorization triggers no Bluetooth login, and
            // Bluetooth is not initialized on this path.
            initSdkInternal(app, phone, null);
        }
    }


    /**
     * A null phone makes loginBle use the signed-in user's number; force skips the check for a
     * stored login.
     */
    private void onBleAutoLogin(Application app, Boolean b) {
        if (b) {
            loginBle(app, null, true);
        }
    }

    public final void initSdkInternal(Context ctx, String phone, ValueCallback2<Boolean> cb) {
        try {
            this.phoneNum = phone;

            // One switch picks both the credential pair and the SDK environment mode; a separate
            // switch turns Bluetooth control on or off.
            boolean release = SwitchConfig.isEnabled();

            RemoteManager2 sdk = RemoteManager2.initInstance(ctx,
                    phone,
                    release ? "APP_ID_PLACEHOLDER_A" : "APP_ID_PLACEHOLDER_B",
                    release ? "APP_SECRET_PLACEHOLDER_A" : "APP_SECRET_PLACEHOLDER_B");

            sdk.setEnvironmentMode(release);
            VehicleControlApi.setBleEnabled(SwitchConfig.isAvailable());

            // The field is assigned only after initInstance and setEnvironmentMode succeed; if
            // either throws, sdk keeps its previous value.
            this.sdk = sdk;

            String logMsg = "Lion SDK 初始化成功：" + sdk;

            // loadToken also fills tokenResponse, which refreshFuncList checks later. With no
            // token, or an expired one, cb is never called, so initSdk's auto-login does nothing.
            TSPTokenResponse t = loadToken();
            if (t != null && System.currentTimeMillis() < t.expiredTime) {
                if (!VehicleStore.isLionAuthorized()) {
                    logMsg = "Lion SDK 未授权，userid=" + t.tspUserId + "\n token=" + t.tspToken + "\n" + phone;
                    authorize(t.tspUserId, t.tspToken, cb);
                } else {
                    logMsg = "Lion SDK 已授权，userid=" + t.tspUserId + "\n token=" + t.tspToken + "\n" + phone;
                    if (cb != null) {
                        cb.onValue(true);
                    }
                }
            }

            // loadVin must come before refreshFuncList, which returns at once while vin is empty.
            loadVin();
            refreshFuncList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBleLoggedIn() {
        return checkBleLogin(null);
    }

    /**
     * Logs in over Bluetooth and stores the result for the phone used, so a later call without
     * force can skip the request.
     */
    public void loginBle(Context ctx, String phone, boolean force) {
        // With no phone given, the signed-in user's phone is used; with no user either, no attempt
        // is made.
        if (TextUtils.isEmpty(phone)) {
            UserClass.DataBean.UserBean user = UserSession.getUser(ctx);
            phone = (user != null) ? user.getPhoneNum() : "";
        }

        if (TextUtils.isEmpty(phone)) return;

        if (!force && checkBleLogin(phone)) return;

        String finalPhone = phone;
        // Both outcomes are saved per phone. A stored false makes the next call without force try
        // again.
        VehicleControlApi.sendCarControl(phone, new ResultListener() {
            @Override
            public void onSuccess(Object data, String msg) {
                saveBleLogin(finalPhone, true);

                String logMsg = "ble login succ. data=" + data + " msg=" + msg;
            }

            @Override
            public void onError(int errCod, String errMsg) {
                saveBleLogin(finalPhone, false);

                String logMsg = "ble login fail, code:" + errCod + " msg:" + errMsg;
            }
        });
    }

    /**
     * Passing null or "" checks the signed-in user's phone; with no user, returns false and logs
     * an error.
     */
    public boolean checkBleLogin(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UserClass.DataBean.UserBean user = UserSession.getUser(Utils.getApp());
            phone = (user != null) ? user.getPhoneNum() : "";
        }
        if (TextUtils.isEmpty(phone)) {
            LogUtils.e("veh_tbox", "query ble login status, phone is null...");
            return false;
        }
        return VehicleStore.isBleLogin(phone);
    }

    public void saveBleLogin(String boundPhone, boolean isBleLogined) {
        VehicleStore.setBleLogin(boundPhone, isBleLogined);
    }


    /**
     * require is false, so an empty VIN does not stop the call.
     */
    public void checkVehicle(@NotNull ResultListener rl, ValueCallback2<RemoteParams> cb) {
        checkVehicleAndRun(false, rl, cb);
    }

    /**
     * Errors reach rl in this order: no token, no SDK, and then no VIN when require is true. On
     * success only cb gets the RemoteParams; rl is not called. When fetchToken never calls back,
     * neither rl nor cb hears anything.
     */
    public void checkVehicleAndRun(boolean require, @NotNull ResultListener rl, ValueCallback2<RemoteParams> cb) {
        fetchToken(true, new ValueCallback2<TSPTokenResponse>() {
            @Override
            public void onValue(TSPTokenResponse value) {
                if (null == value) {
                    rl.onError(-1, "token 无效");
                    return;
                }
                if (null == sdk) {
                    rl.onError(-1, "TBox初始化失败");
                    return;
                }
                if (require && TextUtils.isEmpty(vin)) {
                    rl.onError(-1, "默认vin为空");
                    return;
                }

                RemoteParams result = new RemoteParams();
                result.tspToken = value;
                result.vin = vin;
                // Reads the field without loadCtrlPwd, so the password is "" until it has been
                // loaded or set.
                result.remoteCtrlPwd = ctrlPwd != null ? ctrlPwd.pwd : "";
                result.phoneDeviceId = phoneNum;
                result.remoteManager = sdk;

                if (cb != null) {
                    cb.onValue(result);
                }

                String logMsg = null;
                // The parameters, token included, are logged only while the SwitchConfig
                // availability switch is on.
                if (SwitchConfig.isAvailable()) {
                    logMsg = "check vin=" + vin + "\n param=" + result;
                    com.blankj.utilcode.util.LogUtils.w("veh_tbox", logMsg);
                }
            }
        });
    }

    public void disconnectBle() {
        if (sdk == null) return;

        sdk.disconnectMqttHw();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void connectBle() {
        if (sdk == null) return;

        sdk.disconnectMqtt();
    }

    /**
     * Gets a token and then connects MQTT with the current vin and the user id. cb receives false
     * if there is no token or the connection fails, and true once it connects.
     */
    public void authenticate(ValueCallback2<Boolean> cb) {
        fetchToken(true, new ValueCallback2<TSPTokenResponse>() {
            @Override
            public void onValue(TSPTokenResponse token) {
                if (token == null) {
                    if (cb != null) {
                        cb.onValue(false);
                    }
                    return;
                }
                // tokenResponse and token are the same object here: both the cached path and
                // checkAuthCallback pass tokenResponse itself.
                sdk.connectMqtt(vin, tokenResponse.tspUserId, new PushCallback<Object>(new ResultListener<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (cb != null) {
                            cb.onValue(true);
                        }
                    }

                    @Override
                    public void onError(int errCod, String errMsg) {
                        if (cb != null) {
                            cb.onValue(false);
                        }
                    }
                }));
            }
        });
    }

    /**
     * Works like authenticate, but also passes the TSP token to connectMqttHw;
     * isTokenAuthenticated reports this connection.
     */
    public void authenticateWithToken(ValueCallback2<Boolean> cb) {
        fetchToken(true, new ValueCallback2<TSPTokenResponse>() {
            @Override
            public void onValue(TSPTokenResponse token) {
                if (token == null) {
                    if (cb != null) {
                        cb.onValue(false);
                    }
                    return;
                }
                sdk.connectMqttHw(vin, tokenResponse.tspUserId, tokenResponse.tspToken, new PushCallback<Object>(new ResultListener<Object>() {

                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (cb != null) {
                            cb.onValue(true);
                        }
                    }

                    @Override
                    public void onError(int errCod, String errMsg) {
                        if (cb != null) {
                            cb.onValue(false);
                        }
                    }
                }));
            }
        });
    }

    /**
     * Unlike the other add methods, this one does not need sdk. The bridge is set on
     * VehicleControlApi only once, and it turns the three Bluetooth callbacks into states 2, 1 and
     * -1. dispatchBleState maps each state back, so every subscriber gets the same callback the
     * bridge got.
     */
    public void addBleListener(ConnectListener listener) {

        if (null == bleListeners) {
            bleListeners = new ArrayList<>();
        }

        bleListeners.add(listener);

        if (bleListener == null) {

            bleListener = new ConnectListener() {
                @Override
                public void onConnected(String phone) {
                    postBleState(2, 0, phone);
                    // Each event is also written to LogCacheUtil with VehicleControlApi's actual
                    // connection flag, so the reported state can be compared with the real link.
                    String msg = "2.0蓝牙已连接成功，已授权:" + phone + " actual=" + VehicleControlApi.isBluetoothConnected();
                    LogCacheUtil.getInstance().updateMsg(false,msg);
                }

                @Override
                public void onDisconnected(String phone) {
                    String msg = "2.0蓝牙连接成功，授权中:" + phone + " actual=" + VehicleControlApi.isBluetoothConnected();
                    LogCacheUtil.getInstance().updateMsg(false,msg);
                    postBleState(1, 0, phone);

                }

                @Override
                public void onError(int code, String msg) {
                    postBleState(-1, code, msg);
                    String err = "2.0蓝牙-断开: code:" + code + "  msg:" + msg + " actual=" + VehicleControlApi.isBluetoothConnected();
                    LogCacheUtil.getInstance().updateMsg(false,err);

                }
            };

            VehicleControlApi.setListener(bleListener);
        }
    }

    /**
     * Removes only the first matching entry. The bridge stays registered even when the list is
     * empty; dispatchBleState then logs an error and drops the event.
     */
    public void removeBleListener(ConnectListener listener) {
        if (null == bleListeners || null == listener) return;

        bleListeners.remove(listener);
    }


    // state: -1 = disconnected, 1 = connected and authorizing, 2 = connected and authorized
    public final void dispatchBleState(int state, int extra, String msg) {

        // Events are dropped, with an error logged, until a listener has been added. Any state
        // other than -1, 1 or 2 reaches no subscriber.
        if (null == bleListeners || bleListeners.isEmpty()) {
            LogUtils.e("veh_tbox", "蓝牙连接状态listener为空，请设置！");
            return;
        }

        for (ConnectListener listener : bleListeners) {
            if (listener == null) continue;

            switch (state) {
                case -1:
                    listener.onError(extra, msg);
                    break;
                case 1:
                    listener.onDisconnected(msg);
                    break;
                case 2:
                    listener.onConnected(msg);
                    break;
            }
        }
    }

    /**
     * Returns without registering while sdk is null, even though the bridge is handed to
     * VehicleControlApi.queryVehicleStatus rather than to the SDK.
     */
    public void addBleStatusListener(ResultListener<VehicleStatusBean> listener) {
        if (sdk == null) return;

        if (null == bleStatusListeners) {
            bleStatusListeners = new ArrayList<>();
        }

        bleStatusListeners.add(listener);

        if (bleStatusListener == null) {
            bleStatusListener = new ResultListener<VehicleStatusBean>() {

                @Override
                public void onError(int errCod, String errMsg) {
                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchBleStatusError(bleStatusListeners, errCod, errMsg);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callError(errCod, errMsg));
                    }

                    String err = "蓝牙车况返回失败: errorCode:" + errCod + " msg:" + errMsg;
                }

                @Override
                public void onSuccess(VehicleStatusBean vehicleStatus, String msg) {
                    // A null status is dropped silently. Any other status is marked fromBle so
                    // subscribers can tell it came over Bluetooth.
                    if (vehicleStatus == null) {
                        return;
                    }
                    vehicleStatus.fromBle = true;

                    // Subscribers are always called on the main thread: directly when already on
                    // it, or posted to the main executor otherwise. The list is read when the
                    // event is delivered, so listeners added later still get it.
                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchBleStatusSuccess(bleStatusListeners, vehicleStatus, null);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callSuccess(vehicleStatus));
                    }
                }

                private void callError(int errCod, String errMsg) {
                    dispatchBleStatusError(bleStatusListeners, errCod, errMsg);
                }

                private void callSuccess(VehicleStatusBean vehicleStatus) {
                    dispatchBleStatusSuccess(bleStatusListeners, vehicleStatus, null);
                }
            };
            VehicleControlApi.queryVehicleStatus(bleStatusListener);
        }
    }

    public void removeBleStatusListener(ResultListener<VehicleStatusBean> listener) {

        if (null == bleStatusListeners) return;

        bleStatusListeners.remove(listener);
    }

    /**
     * The listener goes straight to the SDK in a PushCallback, with no subscriber list and no
     * switch to the main thread.
     */
    public void requestOta(ResultListener<OTAUpgradeResponse> listener) {

        if (sdk == null) return;
        sdk.setRtcMsgCallback(new PushCallback<OTAUpgradeResponse>(listener));
    }


    public void addRemoteCtrlListener(ResultListener<RemoteCtrlResponse> listener) {
        if (sdk == null) return;

        if (remoteCtrlListeners == null) {
            remoteCtrlListeners = new ArrayList<>();
        }
        remoteCtrlListeners.add(listener);


        if (remoteCtrlListener == null) {
            remoteCtrlListener = new ResultListener<RemoteCtrlResponse>() {
                @Override
                public void onSuccess(RemoteCtrlResponse json, String mqtt) {
                    // Only code "1000" counts as success. Either way the reply goes to
                    // subscribers' onSuccess, so each subscriber must check json.code itself.
                    boolean ok = "1000".equals(json.code);
                    String info = null;
                    if (SwitchConfig.isAvailable()) {
                        // cmdCode becomes an int for the debug text; a null or empty cmdCode gives
                        // 0.
                        int hash = hashOrZero(json.cmdCode);
                        info = "mqtt op succ=" + ok
                                + " cmdCode=" + json.cmdCode
                                + " what=" + hash
                                + " sendId=" + json.sendId;
                    }

                    if (ok) {
                        setUpdateTime(System.currentTimeMillis(), false);
                    }

                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchRemoteCtrlSuccess(remoteCtrlListeners, json, mqtt);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callSuccess(json, mqtt));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    String info = null;
                    if (SwitchConfig.isAvailable()) {
                        info = "mqtt op error: code=" + code + " msg=" + msg;
                    }

                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchRemoteCtrlError(remoteCtrlListeners, code, msg);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callError(code, msg));
                    }
                }

                private void callSuccess(RemoteCtrlResponse json, String msg) {
                    dispatchRemoteCtrlSuccess(remoteCtrlListeners, json, msg);
                }

                private void callError(int errCode, String errMsg) {
                    dispatchRemoteCtrlError(remoteCtrlListeners, errCode, errMsg);
                }
            };
            // The bridge is registered with setRtcMsgSubscriber only once, when it is created.
            sdk.setRtcMsgSubscriber(new PushCallback<RemoteCtrlResponse>(remoteCtrlListener));
        }
    }

    public void removeRemoteCtrlListener(ResultListener<RemoteCtrlResponse> listener) {
        if (remoteCtrlListeners == null) return;

        remoteCtrlListeners.remove(listener);
    }

    public void addMqttStatusListener(ResultListener<JSONObject> listener) {
        if (sdk == null) return;

        if (mqttStatusListeners == null) {
            mqttStatusListeners = new ArrayList<>();
        }
        mqttStatusListeners.add(listener);

        if (mqttStatusListener == null) {
            mqttStatusListener = new HttpCallback() {
                @Override
                public void onSuccess(int errorCode, String respBody, final JSONObject json) {
                    // A reply without JSON is treated as a failure, with code -1 and the raw body
                    // as the message. On success errorCode is ignored.
                    if (null == json) {
                        onFailure(-1, respBody);
                        return;
                    }

                    String info = null;
                    if (SwitchConfig.isAvailable()) {
                        info = "mqtt status=" + json.toString();
                    }

                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchMqttStatusSuccess(mqttStatusListeners, json, null);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callSuccess(json));
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (SwitchConfig.isAvailable()) {
                        String info = "mqtt status: code=" + errCode + " msg=" + errMsg;
                    }

                    if (TaskExecutor.getInstance().isMainThread()) {
                        dispatchMqttStatusError(mqttStatusListeners, errCode, errMsg);
                    } else {
                        TaskExecutor.getMainThreadExecutor().execute(() -> callError(errCode, errMsg));
                    }
                }

                private void callSuccess(JSONObject json) {
                    dispatchMqttStatusSuccess(mqttStatusListeners, json, null);
                }

                private void callError(int errCode, String errMsg) {
                    dispatchMqttStatusError(mqttStatusListeners, errCode, errMsg);
                }
            };

            // Version-info messages from the SDK feed this channel.
            sdk.setVerInfoMsgCallback(mqttStatusListener);
        }
    }

    public void removeMqttStatusListener(ResultListener<JSONObject> listener) {
        if (mqttStatusListeners == null) return;

        mqttStatusListeners.remove(listener);
    }

    /**
     * Stores the outcome in VehicleStore's Lion authorization flag; initSdkInternal and
     * fetchTokenInternal read that flag to skip authorizing again. With sdk null, or when
     * authenticateSdk throws, cb is never called.
     */
    public void authorize(String uid, String token, final ValueCallback2<Boolean> cb) {
        if (sdk == null) return;

        try {
            sdk.authenticateSdk(uid, token, new ApiResponseCallback<Object>(
                    new ResultListener<Object>() {

                        @Override
                        public void onSuccess(Object json, String mqtt) {
                            VehicleStore.setLionAuthState(true);
                            if (cb != null) {
                                cb.onValue(true);
                            }
                        }

                        @Override
                        public void onError(int errCod, String errMsg) {
                            VehicleStore.setLionAuthState(false);

                            if (cb != null) {
                                cb.onValue(false);
                            }
                        }
                    }));
        } catch (Exception e) {
            String msg = "auth exception:" + e.getLocalizedMessage();
            e.printStackTrace();
        }
    }


    /**
     * Reloads vin from the vehicle on every call, so this call also updates the vin field.
     */
    public boolean hasVin() {
        return !TextUtils.isEmpty(loadVin());
    }

    public boolean isAuthenticated() {
        return (sdk != null) && sdk.isConnectedMqtt();
    }

    public boolean isTokenAuthenticated() {
        return (sdk != null) && sdk.isConnectedMqttHw();
    }

    /**
     * Calls with remoteSDK false, so a failed or skipped network request sends cb no reply.
     */
    public void fetchToken(boolean force, ValueCallback2<TSPTokenResponse> cb) {
        fetchTokenInternal(force, false, cb);
    }

    /**
     * With no cached token that has both a user id and a token, a signed-in user's token is
     * requested from the app's server and saved. cb is called with null only when force and
     * remoteSDK are both true and no token can be had. Through fetchToken remoteSDK is false, so
     * then cb is never called and callers such as checkVehicleAndRun and authenticate get no
     * reply at all.
     */
    public void fetchTokenInternal(boolean force, boolean remoteSDK, ValueCallback2<TSPTokenResponse> cb) {

        // This cached path is taken when both the user id and the token are non-empty; expiredTime
        // is not part of the condition.
        if (tokenResponse != null
                && !TextUtils.isEmpty(tokenResponse.tspUserId)
                && !TextUtils.isEmpty(tokenResponse.tspToken)) {
            long expiredTime = tokenResponse.expiredTime;
            if (expiredTime != 0) {
                long currentTimeMillis = System.currentTimeMillis();
                int compare = expiredTime < currentTimeMillis ? -1 : expiredTime == currentTimeMillis ? 0 : 1;
            }
            // Without an SDK, cb gets null only when force is true; otherwise it gets no reply.
            if (sdk == null) {
                if (force && cb != null) {
                    cb.onValue(null);
                }
            } else {
                if (cb != null) {
                    // If the stored flag says already authorized, the cached token is returned at
                    // once. Otherwise authorization runs first and checkAuthCallback decides the
                    // reply.
                    if (VehicleStore.isLionAuthorized()) {
                        cb.onValue(tokenResponse);
                    } else {
                        authorize(tokenResponse.tspUserId, tokenResponse.tspToken, valOk -> checkAuthCallback(cb, force, valOk));
                    }
                }
            }
        } else if (UserSession.isLoggedIn()) {
            ApiClient.getTspToken(new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    // The token is read from the "data" member of the response body. A missing
                    // token, or an empty tspToken, goes down the error path.
                    TSPTokenResponse token = new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("data"), TSPTokenResponse.class);
                    if (token == null || TextUtils.isEmpty(token.tspToken)) {
                        onError(-1, "token 无效");
                    } else if (cb == null) {
                        // Even without a callback, the token is saved and authorization is
                        // started.
                        saveToken(token, null);
                    } else {
                        saveToken(token, valOk -> checkAuthCallback(cb, force, valOk));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // A failure is reported only when both force and remoteSDK are true. The same
                    // rule applies below when no user is signed in.
                    if (force && remoteSDK && cb != null) {
                        cb.onValue(null);
                    }
                }
            });
        } else {
            if (force && remoteSDK && cb != null) {
                cb.onValue(null);
            }
        }
    }

    /**
     * On success cb gets tokenResponse, which saveToken has already replaced with the new token.
     * On failure cb gets null only when force is true. For example, authenticate passes
     * force=true, so a failed authorization ends in cb.onValue(false).
     */
    private void checkAuthCallback(ValueCallback2<TSPTokenResponse> cb, boolean force, Boolean valOk) {
        if (valOk) {
            cb.onValue(tokenResponse);
        } else {
            if (force) {
                cb.onValue(null);
            }
        }
    }


    public void setPermission(String key, boolean permitted) {
        if (permissionMap == null) return;

        permissionMap.put(key, permitted);
    }

    /**
     * A key that was never set counts as not permitted; the containsKey check keeps get from
     * unboxing a null value.
     */
    public boolean isPermitted(String key) {
        if (permissionMap == null) return false;

        return permissionMap.containsKey(key) && permissionMap.get(key);
    }

    /**
     * Overwrites vin on every call, setting it to "" when there is no vehicle, and returns it.
     */
    public String loadVin() {
        VehicleBean vehicle = getVehicle();
        vin = (vehicle != null) ? vehicle.vin : "";
        return vin;
    }

    /**
     * Turns enabled back on and keeps vin in step with the new vehicle. The vehicle is passed to
     * VehicleStore even when it is null; funcList is left unchanged.
     */
    public void setVehicle(VehicleBean vehicle) {
        setEnabled(true);
        this.vehicle = vehicle;
        this.vin = (vehicle == null) ? "" : vehicle.vin;
        VehicleStore.setDefaultVehicle(vehicle);
    }

    /**
     * Loads lazily; while VehicleStore has no default vehicle, every call asks it again.
     */
    public VehicleBean getVehicle() {
        if (vehicle == null) {
            vehicle = VehicleStore.getDefaultVehicle();
        }
        return vehicle;
    }

    /**
     * The vin and owner flag given by the caller overwrite the response's values before the
     * vehicle becomes current. cb always gets the response, even a null one, which leaves the
     * current vehicle unchanged.
     */
    public void fetchVehicle(String vinCode, boolean owner, ResultListener<VehicleBean> cb) {
        TboxRequests.queryVehicleDetail(vinCode, new ResultListener<VehicleBean>() {
            @Override
            public void onSuccess(VehicleBean v, String msg) {
                if (v != null) {
                    v.vin = vinCode;
                    v.ownerVeh = owner;
                    setVehicle(v);
                }
                if (cb != null) {
                    cb.onSuccess(v, msg);
                }
            }

            @Override
            public void onError(int errCod, String errMsg) {
                if (cb != null) {
                    cb.onError(errCod, errMsg);
                }
            }
        });
    }

    public boolean isOwnerVehicle() {
        VehicleBean v = getVehicle();
        return (v != null) && v.ownerVeh;
    }

    /**
     * Reads the field without the lazy load, so it returns "" until getVehicle or setVehicle has
     * filled vehicle.
     */
    public String getModelCode() {
        VehicleBean v = vehicle;
        return (v != null) ? v.modelCode : "";
    }

    /**
     * Ignored while vin is empty; otherwise kept in memory and stored under the current vin.
     */
    public void setFuncList(VehFuncListBean funcList) {
        if (TextUtils.isEmpty(vin)) return;

        this.funcList = funcList;
        VehicleStore.setVehCtrlItems(vin, funcList);
    }

    /**
     * Returns null while vin is empty. A null result from the store is not cached, so the next
     * call looks it up again.
     */
    public VehFuncListBean loadFuncList() {
        if (funcList == null) {

            if (TextUtils.isEmpty(vin)) return null;

            funcList = VehicleStore.getVehCtrlItems(vin);
        }
        return funcList;
    }

    /**
     * Requests the list only if there is a VIN, the loaded token has not expired, and no list is
     * cached. The result goes to VehicleStore but not into funcList; because funcList is still
     * null, the next loadFuncList reads it from the store. Errors are ignored.
     */
    public void refreshFuncList() {
        if (TextUtils.isEmpty(vin)) return;

        if (tokenResponse == null || tokenResponse.expiredTime < System.currentTimeMillis()) {
            return;
        }

        if (getInstance().loadFuncList() != null) return;

        TboxRequests.queryUserInfo(new ResultListener<VehFuncListBean>() {
            @Override
            public void onSuccess(VehFuncListBean json, String msg) {
                VehicleStore.setVehCtrlItems(vin, json);
            }

            @Override
            public void onError(int errCod, String errMsg) {

            }
        });
    }

    /**
     * Builds a new Retrofit service instance on each call.
     */
    public VehicleApi createRemoteApi() {
        return RetrofitFactory.get().create(VehicleApi.class);
    }

    public RemoteManager2 getSdk() {
        return sdk;
    }

    public String getTspToken() {
        TSPTokenResponse token = loadToken();
        return token != null ? token.tspToken : null;
    }

    public TSPTokenResponse loadToken() {
        if (tokenResponse == null) {
            tokenResponse = VehicleStore.getTspToken();
        }
        return tokenResponse;
    }

    /**
     * expireIn is in seconds and becomes an absolute time. For example, expireIn 7200 at time T
     * gives T + 7,200,000 ms. Authorization then always runs with the new token, even if the
     * stored flag says authorized.
     */
    public void saveToken(TSPTokenResponse token, ValueCallback2<Boolean> cb) {

        if (null == token) return;

        token.expiredTime = token.expireIn * 1000L + System.currentTimeMillis();
        tokenResponse = token;
        VehicleStore.setTspToken(token);
        authorize(token.tspUserId, token.tspToken, cb);
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * The ble flag only picks the label of the text built here; the stored time is the same either
     * way.
     */
    public void setUpdateTime(long updateTime, boolean ble) {
        this.updateTime = updateTime;
        String info = ble ? "蓝牙车控-" : "远程车控-";
        info += "更新时间：" + getUpdateTime();
    }

    public RemoteCtrlPwd loadCtrlPwd() {
        if (ctrlPwd == null) {
            ctrlPwd = VehicleStore.getRemoteCtrlPwd();
        }
        return ctrlPwd;
    }

    public void setCtrlPwd(RemoteCtrlPwd ctrlPwd) {
        this.ctrlPwd = ctrlPwd;
        VehicleStore.setRemoteCtrlPwd(ctrlPwd);
    }

    public void setStateListener(OnResultListener l) {
        this.stateListener = l;
    }

    public OnResultListener getStateListener() {
        return stateListener;
    }

    /**
     * Null or empty strings give 0; other strings give their String.hashCode, which can also be 0.
     */
    public static int hashOrZero(String str) {
        return TextUtils.isEmpty(str) ? 0 : str.hashCode();
    }

    /**
     * On the main thread, subscribers run before this returns; from any other thread, delivery is
     * posted to the main executor and happens later.
     */
    public final void postBleState(int state, int errCode, String msg) {

        if (TaskExecutor.getInstance().isMainThread()) {
            dispatchBleState(state, errCode, msg);
        } else {
            TaskExecutor.getMainThreadExecutor().execute(() -> handleBleState(state, errCode, msg));
        }
    }

    private void handleBleState(final int state, int errCode, String msg) {
        dispatchBleState(state, errCode, msg);
    }

    /**
     * The dispatch helpers do nothing for a null list. Unlike dispatchBleState, they do not skip
     * null entries and log nothing when the list is empty.
     */
    public final void dispatchBleStatusSuccess(List<ResultListener<VehicleStatusBean>> bleStatusListeners, VehicleStatusBean vehicleStatus, String o) {
        if (bleStatusListeners != null) {
            for (ResultListener<VehicleStatusBean> listener : bleStatusListeners) {
                listener.onSuccess(vehicleStatus, o);
            }
        }
    }

    public final void dispatchBleStatusError(List<ResultListener<VehicleStatusBean>> bleStatusListeners, int errCod, String errMsg) {
        if (bleStatusListeners != null) {
            for (ResultListener<VehicleStatusBean> listener : bleStatusListeners) {
                listener.onError(errCod, errMsg);
            }
        }
    }

    public final void dispatchMqttStatusSuccess(List<ResultListener<JSONObject>> mqttStatusListeners, JSONObject json, String o) {
        if (mqttStatusListeners != null) {
            for (ResultListener<JSONObject> listener : mqttStatusListeners) {
                listener.onSuccess(json, o);
            }
        }
    }

    public final void dispatchMqttStatusError(List<ResultListener<JSONObject>> mqttStatusListeners, int errCode, String errMsg) {
        if (mqttStatusListeners != null) {
            for (ResultListener<JSONObject> listener : mqttStatusListeners) {
                listener.onError(errCode, errMsg);
            }
        }
    }

    public final void dispatchRemoteCtrlSuccess(List<ResultListener<RemoteCtrlResponse>> remoteCtrlListeners, RemoteCtrlResponse json, String mqtt) {
        if (remoteCtrlListeners != null) {
            for (ResultListener<RemoteCtrlResponse> listener : remoteCtrlListeners) {
                listener.onSuccess(json, mqtt);
            }
        }
    }

    public final void dispatchRemoteCtrlError(List<ResultListener<RemoteCtrlResponse>> remoteCtrlListeners, int errCod, String errMsg) {
        if (remoteCtrlListeners != null) {
            for (ResultListener<RemoteCtrlResponse> listener : remoteCtrlListeners) {
                listener.onError(errCod, errMsg);
            }
        }
    }

    public static VehicleRemoteManager getInstance() {
        return instance;
    }
}
