/*
 * Holds the signed-in user's session (token, user id, phone, phone serial, vin, vehicle MAC) in a
 * process-wide singleton and mirrors each value into a preference store named "btLogin", so each
 * getter falls back to the stored copy when its field is empty. initialize must run with the
 * Application before login or any getter, because prefs() builds the store from that Application.
 * login checks its input, records the session, then downloads the bind list and, when a vin is
 * present, chains into setDefaultVin, which finds the vehicle MAC in the bind cache or in a fresh
 * download. Most other methods forward to RemoteManager, BtOptManager, BindManager or the log
 * helpers, and some wrap the callback so bind info is re-queried after a success.
 */
package app.bluetooth.login;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilia.winmunet.bean.BindBean;
import com.zenrilia.winmunet.util.easypermissions.EasyPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import m.r0.a.d.callback.CodeListener;
import m.r0.a.d.callback.DataListener;
import m.r0.a.d.callback.ErrorListener;
import app.ble.connect.BindManager;
import app.ble.connect.BleConnectManager;
import app.ble.connect.BtOptManager;
import app.ble.connect.LogScheduler;
import app.ble.connect.LogUploader;
import app.db.DbManager;
import app.db.DbOptManager;
import app.ble.rssi.AppInitializer;
import app.ble.rssi.DeviceInfo;
import app.ble.rssi.DeviceInfo;
import app.ble.rssi.FileSaver;
import app.ble.rssi.RssiThresholds;
import app.client.ConnectListener;
import app.client.HttpCallback;
import app.client.JsonCallback;
import app.remote.BleSdkHolder;
import app.remote.RemoteManager;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.log2.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BtLoginManager {

    /**
     * The session fields are public and can be written directly. A getter only reads preferences
     * when its field is empty, so a non-empty field always wins over the stored value.
     */
    public String userId;
    public String phone;
    public String phoneSn;
    public String vin;
    public String mac;
    public String token;
    public Application application;
    /**
     * Set to true only in login's bind-list success callback. Nothing in this class sets it back
     * to false.
     */
    public boolean loggedIn;
    /**
     * Receives the codes passed to notifyStatus. login sends 0 as soon as its input passes the
     * checks, before the bind list download finishes.
     */
    public CodeListener statusListener;
    public DataListener modelListener;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * called the constructor.
     */
    public Handler handler;
    /**
     * Created lazily by getInstance. The constructor is public as well, so other instances can
     * exist next to this one.
     */
    public static BtLoginManager instance;

    /**
     * 单例
     *
     * @return BtLoginManager
     */
    public static synchronized BtLoginManager getInstance() {
        // getInstance is synchronized, so concurrent first calls create a single instance.
        if (instance == null) {
            instance = new BtLoginManager();
        }
        return instance;
    }

    public BtLoginManager() {
        handler = new Handler(Looper.getMainLooper());
        // Posting defers AppInitializer.init until the main looper runs this runnable. It reads
        // the application field at that moment, not at construction, so a value set by initialize
        // before then is the one passed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppInitializer.getInstance().init(application);
            }
        });
    }

    /**
     * Call this once with the Application before anything else: prefs(), the database manager and
     * the Bluetooth managers all depend on it.
     */
    public void initialize(Application application) {
        this.application = application;
        BtOptManager.getInstance().init(this.application);
        // Called only to create the default SharedPreferencesUtils instance for this Application.
        // The returned object is discarded.
        SharedPreferencesUtils.getInstance(this.application);
        DbManager.getInstance().init(this.application);
        // Every JSON result delivered through this listener is parsed into BindManager's bind
        // cache, with false as the second argument.
        BleSdkHolder.getInstance().setConnectListener(new JsonCallback() {
            @Override
            public void onResult(JSONObject jsonObject) {
                BindManager.getInstance().parseBindList(jsonObject, false);
            }
        });

    }


    /**
     * 登录
     *
     * @param access_token 请求令牌
     * @param userId       用户ID
     * @param phone        手机号
     * @param phoneSn      手机唯一标识
     * @param vin          车辆vin
     * @param callback     请求结果接口
     */
    public int login(String access_token, String userId, String phone, String phoneSn, String vin, HttpCallback callback) {
        // Checks access_token, then userId, then phone. It stops at the first empty one, reports
        // code -1 with that field's message and returns 0. phoneSn and vin may be empty. A return
        // of 1 only means the flow has started; the real outcome arrives through callback.
        if (StringUtils.isEmptyCharSequence(access_token)) {
            Logger.warn("access_token 不能为空");
            if (callback != null) {
                callback.onFailure(-1, "access_token 不能为空");
            }
            return 0;
        }
        if (StringUtils.isEmptyCharSequence(userId)) {
            Logger.warn("userId 不能为空");
            if (callback != null) {
                callback.onFailure(-1, "userId 不能为空");
            }
            return 0;
        }
        if (StringUtils.isEmptyCharSequence(phone)) {
            Logger.warn("phone 不能为空");
            if (callback != null) {
                callback.onFailure(-1, "phone 不能为空");
            }
            return 0;
        }

        // Opens the database helper keyed by this user id, then initializes DbOptManager. Both
        // happen before the session fields change.
        DbManager.getInstance().openHelper(userId);
        DbOptManager.getInstance().init();
        // Runs before the fields below are overwritten, so the getters still return the previous
        // login (field or persisted value). The bind cache is cleared when either the user or
        // the vin differs from that previous login.
        if (!getUserId().equals(userId)
                || !getVin().equals(vin)) {
            BindManager.getInstance().clear();
        }
        // From here on getToken, getUserId and getPhone return the new values, as long as those
        // values are non-empty.
        this.token = access_token;
        this.userId = userId;
        this.phone = phone;
        this.phoneSn = phoneSn;
        this.vin = vin;
        prefs().putString("token", this.token)
                .putString("userId", this.userId)
                .putString("phone", this.phone)
                .putString("phoneSn", this.phoneSn);

        // The vin is written every time, even when it is empty or null. setDefaultVin, by
        // contrast, stores only a non-blank vin.
        prefs().putString("vin", this.vin);

        // The second argument true is passed to every Logger.log call in this class.
        Logger.log("sdkLogin phone=" + phone + "，userid=" + userId + "，phonesn=" + phoneSn,true);
        // Goes through getInstance rather than this, so the status reaches the singleton's
        // statusListener even when login runs on another instance.
        BtLoginManager.getInstance().notifyStatus(0);
        //初始化绑定列表信息
        BindManager.getInstance().downloadBindList(access_token, userId, true,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String message, JSONObject extras) {
                        // Both summaries start as empty strings, so a parse failure still reaches
                        // the log line and the rest of the success path.
                        String bindInfo = "";
                        String grantInfo = "";
                        try {
                            // optJSONArray returns null for a missing key, and formatBindList then
                            // throws on list.length(). The catch absorbs that throw. Example: if
                            // bindDtos is present but grantDtos is missing, bindInfo is filled and
                            // grantInfo stays "".
                            JSONArray bindDtos = extras.optJSONArray("bindDtos");
                            JSONArray grantDtos = extras.optJSONArray("grantDtos");
                            bindInfo = formatBindList(bindDtos);
                            grantInfo = formatBindList(grantDtos);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.log("SDK登录成功2 \nbindInfo=" + bindInfo + "\n" + "grantInfo=" + grantInfo,true);

                        // The login counts as done once the bind list has downloaded, before any
                        // default-vin step.
                        loggedIn = true;

                        // With a non-blank vin, the caller's callback goes to setDefaultVin as an
                        // inner call. The caller then gets setDefaultVin's result (code 0 with an
                        // empty JSONObject, or failure code 2), not the bind list response.
                        if (StringUtils.isNotBlank(BtLoginManager.this.vin)) {
                            setDefaultVin(BtLoginManager.this.vin, true, callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(code, message, extras);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // On failure loggedIn is left unchanged and the default-vin step is
                        // skipped.
                        Logger.log("downBindList fail",true);
                        if (callback != null) {
                            callback.onFailure(code, error);
                        }
                    }
                }
        );
        //上传日志
        LogUploader.uploadFromDb(getToken(), this.userId);
        prefs().getLongWithDefault("logUpTime", 0L);
        System.currentTimeMillis();
        // Returned right after the bind download and the log upload are started, before either
        // finishes.
        return 1;
    }

    /**
     * 核实绑定关系 查询X车的绑定关系
     *
     * @param vin 车辆vin
     * @param callback 请求结果接口
     */
    public void queryStatus(String vin,HttpCallback callback){
        // Forwards to queryBlackList with the current token and user id, either of which may come
        // from preferences.
        RemoteManager.getInstance().queryBlackList(getToken(), getUserId(),vin,callback);
    }

    /**
     * Appends one " #vin:… #macAddress:… #btversion:…" segment per element, using "" for missing
     * keys. Example: [{"vin":"V1"}] gives " #vin:V1 #macAddress: #btversion:". A non-object
     * element throws JSONException, which ends the loop and returns the segments built so far.
     */
    public final String formatBindList(JSONArray list) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < list.length(); i++) {
                JSONObject bindItem = list.getJSONObject(i);
                sb.append(" #vin:").append(bindItem.optString("vin"))
                        .append(" #macAddress:").append(bindItem.optString("macAddress"))
                        .append(" #btversion:").append(bindItem.optString("btversion"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 切换默认车辆vin码
     *
     * @param vin         车辆vin
     * @param isInnerCall 是否内部调用
     * @param callback    请求结果接口
     */
    public void setDefaultVin(String vin, boolean isInnerCall, HttpCallback callback) {
        Logger.log("setDefaultVin vin=" + vin + ((isInnerCall ? "#内部调用" : "")),true);
        // The threshold fetch starts for every vin passed in, even one that matches the current
        // vin.
        RssiThresholds.getInstance().fetchThresholds(vin);

        // getVin reads the stored vin if the field is empty. The bind cache is cleared only on a
        // real change, for example "A" to "B". When called from login the field already holds this
        // vin, so nothing is cleared here.
        if (!getVin().equals(vin)) {
            BindManager.getInstance().clear();
        }
        this.vin = vin;
        // A blank vin is put in the field but not in preferences. Because the field is then empty,
        // a later getVin() reads back the vin stored before.
        if (StringUtils.isNotBlank(vin)) {
            prefs().putString("vin", vin);
        }
        // Calls from outside also start an offline key download and a bind list refresh, both
        // without callbacks. Inner calls from login and scheduleTaskForVin skip both.
        if (!isInnerCall) {
            BtOptManager.getInstance().downloadOfflineKey(vin, null);
            //非内部调用时，同时刷新绑定列表
            BindManager.getInstance().downloadBindList(getToken(), getUserId(), false, null);
        }
        // getVin() equals vin here unless vin was blank. As a side effect, loadMacFor stores any
        // MAC it finds as the default MAC.
        String mac = loadMacFor(getVin());
        if (StringUtils.isNotEmptyCharSequence(mac)) {
            // When a MAC is already known, an offline key download starts only if getKeyRemainTime
            // reports a positive remaining time. Its result is ignored, and the caller is told
            // success at once.
            long remainTime = BtOptManager.getInstance().getKeyRemainTime(vin);
            if (remainTime > 0) {
                BtOptManager.getInstance().downloadOfflineKey(vin, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String message, JSONObject extras) {

                    }

                    @Override
                    public void onFailure(int code, String error) {

                    }
                });
            }
            if (callback != null) {
                callback.onSuccess(0, "设置成功", new JSONObject());
            }
        } else {
            // With no cached MAC, a fresh bind list is fetched and the first MAC of the bindDtos
            // entry matching vin is stored. The caller is told success even when no entry matches.
            // Failure is always reported as code 2, whatever code the download gave.
            BindManager.getInstance().downloadBindList(getToken(), getUserId(), false, new HttpCallback() {
                @Override
                public void onSuccess(int code, String message, JSONObject extras) {
                    String data = extras.optString("bindDtos");
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<BindBean>>() {
                    }.getType();
                    // optString gives "" for a missing key, and Gson returns null for empty input,
                    // so this falls back to an empty list.
                    List<BindBean> bindBeans = gson.fromJson(data, listType);
                    if (bindBeans == null) {
                        bindBeans = new ArrayList<>();
                    }
                    for (BindBean bindBean : bindBeans) {
                        if (vin != null && vin.equals(bindBean.getVin())) {
                            if (bindBean.getMacAddress() != null && bindBean.getMacAddress().size() > 0) {
                                String macA = bindBean.getMacAddress().get(0);
                                setMac(macA);
                            }
                            // Stops at the first entry whose vin matches, whether or not it
                            // carries a MAC.
                            break;
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(0, "", new JSONObject());
                    }
                }

                @Override
                public void onFailure(int code, String error) {
                    if (callback != null) {
                        callback.onFailure(2, "下载绑定列表失败");
                    }
                }
            });
        }
    }

    /**
     * 状态同步
     *
     * @param status 状态值
     */
    public void notifyStatus(int status) {
        // Does nothing when no listener is set.
        if (this.statusListener != null) {
            this.statusListener.onCode(status);
        }
    }

    /**
     * 获取token
     */
    public String getToken() {
        // An empty field is filled once from the "token" preference. A non-empty field is never
        // read again from preferences, even if the stored value changes.
        if (StringUtils.isEmpty(token)) {
            token = prefs().getString("token");
        }
        return token;
    }

    /**
     * 获取设备sn号
     */
    public String getPhoneSn() {
        if (StringUtils.isEmpty(phoneSn)) {
            phoneSn = prefs().getString("phoneSn");
        }
        return phoneSn;
    }

    /**
     * 提参请求
     *
     * @param softwarePackageId 最新软件包id
     * @param callback          请求结果接口
     */
    public void requestConfig(String softwarePackageId, HttpCallback callback) {
        // Sends the current token, user id, phone brand, softwarePackageId and default vin through
        // RemoteManager.uploadLogFiles. fetchModelCode calls the same method with a different set
        // of arguments.
        RemoteManager.getInstance().uploadLogFiles(getToken(), getUserId(), DeviceInfo.getBrand(), softwarePackageId, getVin(), callback);
    }

    /**
     * 提参请求
     *
     * @param callback 请求结果接口
     */
    public void requestDeviceInfo(String tboxPartNumber, String softVersion,String hardVersion, HttpCallback callback) {
        // Uses no session state; the three version values and the callback go straight to
        // queryKeyList.
        RemoteManager.getInstance().queryKeyList(tboxPartNumber,softVersion,hardVersion, callback);
    }

    /**
     * 绑定授权关系
     *
     * @param token              请求令牌
     * @param userId             接口请求用户id
     * @param vin                车辆vin
     * @param keyId              唯一识别码
     * @param status             授权状态
     * @param startTime          远控开始时间
     * @param endTime            远控停止时间
     * @param remoteControlPower 远控权限
     * @param callback           请求结果接口
     */
    public boolean uploadStatus(String token, String userId, String vin, String keyId
            , String status, Long startTime, Long endTime, String remoteControlPower, HttpCallback callback) {

        // Uses the token and userId passed in, not the stored session. On success the bind info
        // for vin is re-queried before the caller is notified. The true return only means the
        // request was issued.
        RemoteManager.getInstance().grantAuth(token, userId, vin, keyId, status
                , remoteControlPower, startTime, endTime, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String message, JSONObject extras) {
                        BindManager.getInstance().queryBindInfo(vin);
                        if (callback != null) {
                            callback.onSuccess(code, message, extras);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (callback != null) {
                            callback.onFailure(code, error);
                        }
                    }
                });
        return true;
    }

    /**
     * 解除绑定操作，此结果结合回调结果判定
     *
     * @param userId 接口请求用户id
     * @param vin    车辆vin
     * @param tboxId 唯一识别码
     */
    public boolean requestBind(String token, String userId, String vin, String tboxId, HttpCallback callback) {
        // Calls RemoteManager.revokeAuth, wrapped the same way as uploadStatus: bind info is
        // re-queried on success and failures are passed through unchanged.
        RemoteManager.getInstance().revokeAuth(token, userId, vin, tboxId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, JSONObject extras) {
                BindManager.getInstance().queryBindInfo(vin);
                if (callback != null) {
                    callback.onSuccess(code, message, extras);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (callback != null) {
                    callback.onFailure(code, error);
                }
            }
        });
        return true;
    }

    /**
     * 获取vin码
     */
    public String getVin() {
        // login, setDefaultVin, requestConfig and sendCommand all read the default vin through
        // this getter, so they pick up the stored value after a restart.
        if (StringUtils.isEmpty(vin)) {
            vin = prefs().getString("vin");
        }
        return vin;
    }

    /**
     * 获取手机号
     */
    public String getPhone() {
        if (StringUtils.isEmpty(phone)) {
            phone = prefs().getString("phone");
        }
        return phone;
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        if (StringUtils.isEmpty(userId)) {
            userId = prefs().getString("userId");
        }
        return userId;
    }

    /**
     * 获取Application
     */
    public Application getApplication() {
        // Null until initialize has run.
        return application;
    }

    /**
     * 获取车辆默认Mac
     */
    public String getMac() {
        // Returns the MAC last stored by setMac, which loadMacFor and setDefaultVin both call.
        // scheduleTaskChecked relies on this value.
        if (StringUtils.isEmpty(mac)) {
            mac = prefs().getString("mac");
        }
        return mac;
    }

    /**
     * 获取车辆Mac
     */
    public String loadMacFor(String vin) {
        // Looks only in BindManager's cache, with no network call. Only the first MAC is used, and
        // it also becomes the default MAC. With no match, null is returned and the stored MAC is
        // left as it was.
        BindBean bindBean = BindManager.getInstance().findBindByVin(vin);
        String macA = null;
        if (bindBean != null && bindBean.getMacAddress() != null && bindBean.getMacAddress().size() > 0) {
            macA = bindBean.getMacAddress().get(0);
            setMac(macA);
        }
        return macA;
    }

    /**
     * 设置车辆Mac
     */
    public void setMac(String mac) {
        // The value is stored as given, including null.
        this.mac = mac;
        prefs().putString("mac", this.mac);
    }

    /**
     * 登录信息存储
     */
    public final SharedPreferencesUtils prefs() {
        // Each call fetches the "btLogin" store through getApplication, so initialize must have
        // run first. Model codes are kept in a different store, the one from
        // SharedPreferencesUtils.getInstance(application).
        return SharedPreferencesUtils.getInstanceNamed(getApplication(), "btLogin");
    }

    /**
     * 缓存绑定及授权车辆的车型信息
     */
    public final void cacheModelCodes(JSONObject jsonObject, String token) {
        // Joins bindDtos (type 0) and grantDtos (type 1) into one list. For each vin with no
        // cached value under the key "<vin>_modelCode" (for example "V1_modelCode"), it requests
        // the model code and stores the returned value asynchronously.
        List<BindBean> _bindBeans = new ArrayList<>();
        String data = jsonObject.optString("bindDtos");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BindBean>>() {
        }.getType();
        List<BindBean> bindBeans = gson.fromJson(data, listType);
        if (bindBeans == null) {
            bindBeans = new ArrayList<>();
        }
        for (BindBean bindBean : bindBeans) {
            bindBean.setType(0);
        }
        data = jsonObject.optString("grantDtos");
        listType = new TypeToken<List<BindBean>>() {
        }.getType();
        List<BindBean> grantBeans = gson.fromJson(data, listType);
        if (grantBeans == null) {
            grantBeans = new ArrayList<>();
        }
        for (BindBean grantBean : grantBeans) {
            grantBean.setType(1);
        }
        _bindBeans.addAll(bindBeans);
        _bindBeans.addAll(grantBeans);
        for (BindBean bindBean : _bindBeans) {
            // Without an Application there is no store to check, so the loop stops at once and
            // nothing is requested.
            if (application == null) {
                break;
            }
            String key = bindBean.getVin() + "_modelCode";
            String modelCode = SharedPreferencesUtils
                    .getInstance(application)
                    .getString(key);
            if (modelCode == null || modelCode.length() == 0) {
                RemoteManager.getInstance().queryBindVin(
                        bindBean.getVin(), token,
                        new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String message, JSONObject extras) {
                                // A missing modelCode comes back as "" and is stored. An empty
                                // value counts as uncached, so the next call requests it again.
                                String modelCodeX = extras.optString("modelCode");
                                SharedPreferencesUtils.getInstance(application).putString(key, modelCodeX);
                            }

                            @Override
                            public void onFailure(int code, String error) {

                            }
                        }
                );
            }
        }
    }

    /**
     * 查询车辆基础信息
     *
     * @param token 登录 token
     */
    public void queryVinInfo(String token, String userId, HttpCallback callback) {
        // The caller is notified before the bind list is parsed and model codes are cached. Code
        // in the callback that reads BindManager right away still sees the previous cache.
        RemoteManager.getInstance().queryBindList(userId, token, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, JSONObject extras) {
                if (callback != null) {
                    callback.onSuccess(code, message, extras);
                }
                BindManager.getInstance().parseBindList(extras, false);
                cacheModelCodes(extras, token);
            }

            @Override
            public void onFailure(int code, String error) {
                if (callback != null) {
                    callback.onFailure(code, error);
                }
            }
        });
    }

    /**
     * 获取车型信息
     *
     * @param vin      车辆vin
     * @param callback 请求监听接口
     */
    public void fetchModelCode(String vin, final HttpCallback callback) {
        // A null vin sends an empty model code. Otherwise whatever the default store returns for
        // "<vin>_modelCode" is sent as is.
        String modelCode = "";
        if (vin != null) {
            String key = vin + "_modelCode";
            modelCode = SharedPreferencesUtils
                    .getInstance(application)
                    .getString(key);
        }
        // Passes brand, device model and the cached model code, where requestConfig passes a
        // package id and the vin.
        RemoteManager.getInstance().uploadLogFiles(getToken(), getUserId()
                , DeviceInfo.getBrand(), DeviceInfo.getModel(), modelCode, callback);
    }

    /**
     * 启动连接
     *
     * @param type 连接类型
     * @return boolean
     */
    public boolean scheduleTask(long executeAt, int type) {
        // Delegates with repeated set to false and no listener, so it returns false when no
        // default MAC is stored.
        return scheduleTaskChecked(executeAt, type, false, null);
    }

    /**
     * 启动连接，无Mac时不启动
     *
     * @param type 连接类型
     * @return 是否已启动
     */
    public boolean scheduleTaskChecked(long executeAt, int type
            , boolean repeated, ConnectListener listener) {
        boolean result = false;
        // Uses the default MAC from getMac. Without one nothing is queued and the result stays
        // false.
        if (!StringUtils.isEmptyCharSequence(getMac())) {
            result = true;
            enqueueTask(getMac(), executeAt, type, repeated, listener);
        }
        return result;
    }

    /**
     * 按vin启动连接
     *
     * @param type 连接类型
     * @return boolean
     */
    public boolean scheduleTaskForVin(String vin, long executeAt, int type) {
        // Makes vin the default as an inner call with no callback, then looks up its MAC in the
        // bind cache. The MAC is passed to enqueueTask as found, even when null, and true is
        // returned.
        setDefaultVin(vin, true, null);
        String mac = loadMacFor(vin);
        return enqueueTask(mac, executeAt, type, false, null);
    }

    /**
     * 启动连接
     *
     * @param type 连接类型
     * @return boolean
     */
    public boolean enqueueTask(String mac, long executeAt, int type
            , boolean repeated, ConnectListener listener) {
        // The true result only means the request was handed to BtOptManager.connectDevice.
        BtOptManager.getInstance().connectDevice(mac, executeAt, type, repeated, listener);
        return true;
    }

    /**
     * 获取连接状态
     *
     * @return int
     */
    public int getQueueSize() {
        // Returns BtOptManager's connection state value.
        return BtOptManager.getInstance().getConnectionState();
    }

    public boolean sendCommand(String token, String userId, String userType, String phoneSn, String signature, HttpCallback callback) {
        // Uses the stored default vin, while token, userId and phoneSn come from the arguments.
        RemoteManager.getInstance().updateOfflineVk(token, userId, getVin(), userType, phoneSn, signature, callback);
        return true;
    }

    /**
     * 重置蓝牙连接
     *
     * @return boolean
     */
    public boolean resetSession() {
        // Resets BleConnectManager's state and always reports true.
        BleConnectManager.getInstance().resetState();
        return true;
    }

    /**
     * 设置连接监听
     *
     * @return boolean
     */
    public boolean setQueueListener(ConnectListener listener) {
        // Passes the listener to BtOptManager.setConnectListener and always reports true.
        BtOptManager.getInstance().setConnectListener(listener);
        return true;
    }

    /**
     * 设置监听
     */
    public void setModelListener(DataListener listener) {
        this.modelListener = listener;
    }

    /**
     * 发送指令
     *
     * @param optType         发送类型
     * @param downloadLogResp 回复内容
     * @return boolean
     */
    public boolean setDownloadListener(int optType, ErrorListener downloadLogResp) {
        // Forwards optType and the listener to BtOptManager.sendCommand. No listener is registered
        // in this class.
        BtOptManager.getInstance().sendCommand(optType, downloadLogResp);
        return true;
    }

    /**
     * 定时发送日志指令
     *
     * @param optType         发送类型
     * @param downloadLogResp 回复内容
     * @return boolean
     */
    public boolean scheduleDelayed(final int optType, final ErrorListener downloadLogResp, final int deleteLog) {
        // new Handler() binds to the calling thread's looper, so the caller's thread must have
        // one. LogScheduler starts one second later on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogScheduler.getInstance().startLooper(optType, downloadLogResp, deleteLog);
            }
        }, 1000L);
        return true;
    }

    /**
     * 文件下载管理
     *
     * @param fileUrl            文件地址
     * @param fiePermissionTips  权限提示
     * @param downloadFileResult 回复内容
     * @return boolean
     */
    public boolean startFileDownload(String fileUrl, String fiePermissionTips, HttpCallback downloadFileResult) {
        // Both storage permissions must be granted. Without an Application, or with either
        // permission missing, the callback gets code 0, false is returned and no download starts.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (application != null && EasyPermissions.hasPermissions(application, perms)) {
            // The tip is only logged once permissions are confirmed, just before FileSaver.save
            // starts.
            if (StringUtils.isNotBlank(fiePermissionTips)) {
                Logger.log(fiePermissionTips,true);
            }
            FileSaver.save(fileUrl, downloadFileResult);
            return true;
        }
        if (downloadFileResult != null) {
            downloadFileResult.onFailure(0, "请开启文件存储权限");
        }
        return false;
    }

    public DataListener getModelListener() {
        // Returns the listener set through setModelListener, or null if none was set.
        return modelListener;
    }

}
