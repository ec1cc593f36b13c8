/*
 * Connects the phone to a vehicle peripheral and routes each request by a stored peripheral
 * version: "2" goes to the BtLoginManager client and "1" goes to a BleManager controller created
 * on first need. Other versions leave the calls without effect, with getStatus giving -1 and
 * requestConn giving false. Credentials, the current vin, the version and the MAC are kept in the
 * "btInit" preferences, and the getters re-read them, so the fields act as caches. init must run
 * first, because it sets the application and the client that later calls use. Choosing a vin looks
 * it up in the local bind table to learn the version and MAC, and falls back to a bind-list
 * download.
 */
package app.remote;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenrilia.winmunet.bean.BindBean;

import java.util.List;

import m.r0.a.d.callback.DataListener;
import m.r0.a.d.callback.ErrorListener;
import app.ble.connect.BindManager;
import callback.ConnectCallback;
import app.ble.connect.VivoBleManager;
import app.ble.rssi.RssiThresholds;
import app.bluetooth.login.BtLoginManager;
import app.client.ConnectListener;
import app.client.HttpCallback;
import app.config2.ConfigStore;
import app.core.AppManager;
import app.db.DbOptManager;
import app.log2.DeviceUtil;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.log2.StringUtils;

import org.json.JSONObject;

public class BleManager2 {

  /**
   * Created lazily in getInstance; the private constructor keeps it the only instance.
   */
  private static BleManager2 instance;
  private Application application;
  /**
   * Version-1 controller, built by createBleDevice on first need; each use creates it when null,
   * except disconnect, which skips the call when it is null.
   */
  private BleManager deviceController;//jetour
  /**
   * Version-2 client; it stays null until init runs, so every method that reaches it needs init
   * first.
   */
  private BtLoginManager sdkClient;
  private ConnectListener connectListener;//监听
  private String token;//登录参数 accessToken
  private String userId;//登录参数 userId
  private String phone;//登录参数 手机号
  private String phoneSn;//登录参数 手机外设号
  private String vin;//登录参数 车机号
  /**
   * Vin whose initialisation last succeeded, set by wrapWithVin and connectBtSdk and cleared by
   * login; refreshDefaultVin skips a vin equal to it.
   */
  private String defaultVin;//已完成初始化的车机号
  /**
   * Set only when the login request succeeds; reloginIfStale clears it once two hours have passed.
   */
  private boolean loggedIn;//登录状态
  /**
   * Starts empty so the first getBtVersion call loads the persisted value.
   */
  private String btVersion = "";// 外设类型
  private String btMac;//外设物理地址


  /**
   * Reports the version-2 client's queue size; with any other version it returns -1 without
   * touching the client.
   */
  public int getStatus() {
    Logger.info("BleManagerX", "BleManagerX getStatus ");
    if (getBtVersion().equals("2")) {
      return sdkClient.getQueueSize();
    }
    return -1;
  }

  /**
   * 初始化
   *
   * @param application 上下文
   */
  public void init(Application application) {
    Logger.log("BleManagerX", "######## sdkVersion=1.0.1 #sdkBuildTime=2023-03-30 13:38:13########", true);
    Logger.log("BleManagerX", "BleManagerX init ", true);
    this.application = application;
    AppManager.getInstance().attachContext(application);
    sdkClient = BtLoginManager.getInstance();
    sdkClient.initialize(application);
    // The result is not used here.
    checkSupported();
  }

  /**
   * 校验是否支持BLE 功能
   *
   * @return true 支持 , false不支持
   */
  public boolean checkSupported() {
    // Before init there is no context, so support is reported as false.
    if (application == null) {
      return false;
    }
    boolean isJetour = ConfigStore.getInstance().getBrandCodeType().equals("JETOUR");
    boolean mBLESupported = VivoBleManager.getInstance().isSupportVivo(application);
    return isJetour && mBLESupported;
  }

  /**
   * 登录
   *
   * @param token       登录 token 参数,必填
   * @param userId      登录 用户id 参数,必填
   * @param phone       登录 用户电话 参数,必填
   * @param phoneSn     登录 外设id 参数
   * @param vin         绑定车机号
   */
  public void login(String token, String userId, String phone, String phoneSn, String vin, HttpCallback listener) {
    Logger.log("BleManagerX", "BleManagerX sdkLogin " + " #userId：" + userId + " #phone：" + phone + " #phonesn：" + phoneSn + " #vin：" + vin + " #sdkBuildTime=2023-03-30 13:38:13", true);
    Logger.logDevice("androidId=" + DeviceUtil.getAndroidId(getApplication()) + " serial=" + DeviceUtil.getSerial() + " uuid=" + DeviceUtil.getHardwareUuid() + " brand=" + Build.BRAND + " model=" + Build.MODEL, true);
    // Thresholds are refreshed before the credentials are checked, so even a rejected login
    // updates them for the vin.
    if (vin != null) {
      RssiThresholds.getInstance().refreshThresholds(vin);
    }
    // The checks run in the order token, userId, phone; the first empty one fails with -1 and
    // nothing is stored. phoneSn and vin may be empty.
    if (StringUtils.isEmptyCharSequence(token)) {
      Logger.logError("access_token不能为空", true);
      if (listener != null) {
        listener.onFailure(-1, "access_token 不能为空");
      }
      return;
    }
    if (StringUtils.isEmptyCharSequence(userId)) {
      Logger.error("BleManagerX", "userId不能为空", true);
      if (listener != null) {
        listener.onFailure(-1, "userId 不能为空");
      }
      return;
    }
    if (StringUtils.isEmptyCharSequence(phone)) {
      Logger.error("BleManagerX", "phone不能为空", true);
      if (listener != null) {
        listener.onFailure(-1, "phone 不能为空");
      }
      return;
    }
    this.token = token;
    this.userId = userId;
    this.phone = phone;
    this.phoneSn = phoneSn;
    this.vin = vin;
    // Persisting here means the getters, which read the prefs, return these values even before the
    // server answers.
    getPrefs().putString("token", this.token)
      .putString("userId", this.userId)
      .putString("phone", this.phone)
      .putString("phoneSn", this.phoneSn)
      .putString("vin", vin);
    // Cleared so that refreshDefaultVin initialises any vin again after a new login.
    defaultVin = null;

    sdkClient.login(token, userId, phone, phoneSn, vin, new HttpCallback() {
      @Override
      public void onSuccess(int code, String msg, JSONObject data) {
        loggedIn = true;
        SharedPreferencesUtils pref = getPrefs();
        // Timestamp from which reloginIfStale measures its two-hour window.
        pref.putLong("initTime2", System.currentTimeMillis());
        if (!StringUtils.isEmptyCharSequence(vin)) {
          // With a vin, the listener is answered by the vin setup instead of by the login result.
          setVinInternal(vin, true, false, listener);
        } else if (listener != null) {
          listener.onSuccess(code, msg, data);
        }
      }

      @Override
      public void onFailure(int code, String errorMsg) {
        if (listener != null) {
          listener.onFailure(code, errorMsg);
        }
      }
    });
    // The version-1 login starts in parallel with the same listener, so under the brand check the
    // listener may receive more than one result.
    if (isJetourBrand()) {
      connectBtSdk(getToken(), getUserId(), getPhoneSn(), vin, listener);
    }
  }

  /**
   * 获取登录信息
   */
  public String getToken() {
    // Each of these getters reloads from prefs and overwrites its field, so the stored value, not
    // the field, decides what callers see.
    token = getPrefs().getString("token");
    return token;
  }

  public String getUserId() {
    userId = getPrefs().getString("userId");
    return userId;
  }

  public String getPhone() {
    phone = getPrefs().getString("phone");
    return phone;
  }

  public String getPhoneSn() {
    phoneSn = getPrefs().getString("phoneSn");
    return phoneSn;
  }

  public Application getApplication() {
    return application;
  }


  /***
   * 根据车机号请求连接
   * @param timeout 超时时间
   * @param retryMaxCount 重试次数
   */
  public boolean requestConnByVin(String vin, long timeout, int retryMaxCount) {
    Logger.log("BleManagerX", "BleManagerX requestConn " + " #Version" + getBtVersion() + " #vin：" + vin, true);
    // The vin is applied while the peripheral version is unknown or the vin is not the stored one.
    // Otherwise the stored setup is used.
    if (StringUtils.isEmptyCharSequence(getBtVersion()) || (vin != null && !vin.equals(getVin()))) {
      // The DB lookup inside applyVin is synchronous, so a locally known version and MAC are in
      // place before requestConn branches on them; a version that arrives through the bind-list
      // download comes only later.
      applyVin(vin, true, false, null);
    }
    return requestConn(timeout, retryMaxCount);
  }

  /**
   * 断开外设连接
   */
  public boolean disconnect() {
    Logger.log("BleManagerX", "BleManagerX disconnect " + " #Version" + getBtVersion() + " #Mac：" + getMac(), true);
    // Version 2 ends the client session; version 1 disconnects only an existing controller; other
    // versions do nothing, and true is returned in every case.
    if (getBtVersion().equals("2")) {
      sdkClient.resetSession();
    } else if (getBtVersion().equals("1")) {
      if (deviceController != null) {
        deviceController.disconnect();
      }
    }
    return true;
  }

  /**
   * 发送指令
   *
   * @param listener 发送情况回调
   */
  public void sendInfo(final int type, final ErrorListener listener) {
    Logger.log("BleManagerX", "BleManagerX sendInfo " + " #Version" + getBtVersion() + " #Mac：" + getMac() + " #type：" + type, true);
    // For version 2 the type and listener are only handed to the client, and the method returns.
    if (getBtVersion().equals("2")) {
      this.sdkClient.setDownloadListener(type, listener);
      return;
    }
    if (getBtVersion().equals("1")) {
      if (deviceController == null) {
        createBleDevice();
      }
      // Results come back as Messages on the main thread.
      deviceController.sendInfo(type, new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          Logger.info("BleManagerX", "BleManagerX 发送指令 code:" + message.what + " msg:" + message.obj);
          if (listener != null) {
            // Codes 1 and 2 are reported as onFailure with a null result; every other code goes to
            // onProgress, with message.obj cast to String.
            if (message.what != 1 && message.what != 2){
             Logger.log("BleManagerX", "BleManagerX 发送指令 code:" + message.what + " msg:" + message.obj, true);
             listener.onProgress(type, message.what, (String) message.obj);
        }else {
              listener.onFailure(type, null);
            }}
          // Returning false lets the Handler's own handleMessage run as well.
          return false;
        }
      }));
    }

  }


  /**
   * 添加蓝牙连接监听。
   *
   * @param listener 连接监听回调
   */
  public void setBleConnectListener(final ConnectListener listener) {
    connectListener = listener;
    Logger.info("BleManagerX", "BleManagerX setBleConnectListener ");
    // The version-2 client gets the listener directly, whatever the brand.
    sdkClient.setQueueListener(listener);
    if (isJetourBrand()) {
      if (deviceController == null) {
        createBleDevice();
      }
      // Under the brand check the listener is called without a null check, so it must not be null
      // there; a connect maps to onConnected(null) and a disconnect to onError(code, "").
      deviceController.setConnectListener(new ConnectCallback() {
        @Override
        public void onConnected() {
          Logger.info("BleManagerX", "连接成功");
          listener.onConnected(null);
        }

        @Override
        public void onDisconnected(int code) {
          Logger.log("BleManagerX", "连接失败" + code, true);
          listener.onError(code, "");
        }
      });
    }
  }

  /**
   * 接受外设返回数据的监听器。
   *
   * @param listener 数据监听回调
   */
  public void setMessageListener(DataListener listener) {
    sdkClient.setModelListener(listener);
  }

  /**
   * 完成当前绑定车机号的初始化
   *
   * @param vin      绑定车机号
   * @param listener SDK 初始化完成的回调接口。
   */
  public void setDefaultVin(String vin, HttpCallback listener) {
    Logger.log("BleManagerX", "BleManagerX setDefaultVin" + " vin：" + vin, true);
    // Unlike refreshDefaultVin, this always reruns the setup, even for a vin already initialised,
    // and passes isInnerCall false.
    applyVin(vin, false, false, listener);
  }

  /**
   * Same as applyVin; used by login and by the retry after a bind-list download.
   */
  private void setVinInternal(String vin, boolean isInnerCall, boolean isIn, HttpCallback listener) {
    applyVin(vin, isInnerCall, isIn, listener);
  }

  /**
   * isInnerCall is passed through to sdkClient.setDefaultVin. isIn marks the call made after a fresh
   * bind-list download. It blocks a second download, so the retry runs at most once.
   */
  private void applyVin(String vin, boolean isInnerCall, boolean isIn, HttpCallback listener) {
    this.vin = vin;
    if (vin != null) {
      RssiThresholds.getInstance().refreshThresholds(vin);
    }
    getPrefs().putString("vin", vin);
    boolean dbHit = false;
    // Local bind records for the vin; the break means only the first record whose vin matches is
    // used.
    List<BindBean> listBind = DbOptManager.getInstance().getBtBindAuthByVin(this.vin);
    Logger.log("BleManagerX", "BleManagerX setDefaultVin" + " vin：" + vin + " isIn:" + isInnerCall, true);
    if (listBind != null) {
      for (BindBean bean : listBind) {
        if (bean != null && vin != null && vin.equals(bean.getVin())) {
          // A matching record with an empty version still sets btVersion but counts as no hit, so
          // the download below can still run.
          dbHit = StringUtils.isNotEmptyCharSequence(bean.getBtversion());
          btVersion = bean.getBtversion();
          setVersion(btVersion);
          // Only the first MAC in the record is kept; when the record has none, the previously
          // stored MAC stays.
          if (!bean.getMacAddress().isEmpty() && bean.getMacAddress().size() > 0) {
            setMac(bean.getMacAddress().get(0));
          } else {
            Logger.log("BleManagerX", "setDefaultVin mac地址为空", true);
          }
          // Version 2 receives the MAC and the vin, and its answer goes through wrapWithVin; any
          // other version takes the version-1 login, which acts only under the brand check.
          if ("2".equals(btVersion)) {
            sdkClient.setMac(getMac());
            sdkClient.setDefaultVin(vin, isInnerCall, wrapWithVin(vin, listener));
          } else {
            connectBtSdk(getToken(), getUserId(), getPhoneSn(), vin, listener);
          }
          break;
        }
      }
    }

    // When there is no hit and the list was fetched recently, nothing further runs and the
    // listener is not called.
    long lastTs = getPrefs().getLongWithDefault("bindListTime", 0);
    // Example: a list fetched 5 minutes ago gives 300000 ms, which is not above 600000, so there
    // is no download; with no recorded time the default 0 always counts as stale.
    boolean stale = (System.currentTimeMillis() - lastTs) > 600000;
    // 本地未找到外设版本且距上次拉取超过10分钟时，重新拉取绑定列表
    if (!dbHit && !isIn && stale) {
      BindManager.getInstance().downloadBindList(getToken(), getUserId(), true, new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, JSONObject data) {
          SharedPreferencesUtils pref = getPrefs();
          pref.putLong("bindListTime", System.currentTimeMillis());
          Logger.log("BleManagerX", "绑定列表成功", true);
          // The retry passes on the caller's listener and flag.
          setVinInternal(vin, isInnerCall, true, listener);
        }

        @Override
        public void onFailure(int code, String msg) {
          Logger.log("BleManagerX", "绑定列表失败", false);
          if (listener != null) {
            // A download failure is reported with code 2, whatever code the server gave.
            listener.onFailure(2, "未绑定蓝牙");
          }
        }
      });
    }
  }


  /**
   * 初始化指定的车机号
   *
   * @param vin 车机号
   */
  public void refreshDefaultVin(String vin, HttpCallback listener) {
    Logger.log("BleManagerX", "BleManagerX setDefaultVinRefresh" + " vin：" + vin + " #vinDefaultThis:" + defaultVin, true);
    // A null vin, or one already initialised, is ignored without calling the listener.
    if (vin != null && !vin.equals(defaultVin)) {
      applyVin(vin, false, false, wrapWithVin(vin, listener));
    }
  }

  /**
   * 回调成功时记录已完成初始化的车机号
   */
  private HttpCallback wrapWithVin(String vin, HttpCallback listener) {
    // Records the vin as defaultVin only on success, then forwards both outcomes unchanged; a null
    // listener is allowed.
    return new HttpCallback() {
      @Override
      public void onSuccess(int code, String msg, JSONObject data) {
        setDefaultVinCache(vin);
        if (listener != null) {
          listener.onSuccess(code, msg, data);
        }
      }

      @Override
      public void onFailure(int code, String errorMsg) {
        if (listener != null) {
          listener.onFailure(code, errorMsg);
        }
      }
    };
  }

  private String setDefaultVinCache(String vin) {
    defaultVin = vin;
    return vin;
  }

  /**
   * Applies the log mode to the version-1 controller only under the brand check; true is returned
   * either way.
   */
  public boolean setLogMode(boolean mode) {
    Logger.info("BleManagerX", "BleManagerX setLogMode " + mode);
    if (isJetourBrand()) {
      if (deviceController == null) {
        createBleDevice();
      }
      deviceController.setLogMode(mode);
    }
    return true;
  }

  /**
   * 获取车机号
   */
  public String getVin() {
    vin = getPrefs().getString("vin");
    return vin;
  }

  /**
   * 获取外设版本
   */
  public String getBtVersion() {
    // Prefs are read only while the field is empty, so once the field is set it wins over the
    // stored value.
    if (StringUtils.isEmptyCharSequence(btVersion)) {
      btVersion = getPrefs().getString("btVersion");
    }
    return btVersion;
  }

  private void setVersion(String vs) {
    Logger.log("BleManagerX", "BleManagerX setVersion " + vs, true);
    // Persists the btVersion field; the parameter only reaches the log, so callers must set the
    // field first, as applyVin does.
    getPrefs().putString("btVersion", btVersion);
  }

  /**
   * 获取外设 mac地址
   */
  public String getMac() {
    // Same lazy load as getBtVersion.
    if (StringUtils.isEmptyCharSequence(btMac)) {
      btMac = getPrefs().getString("btMac");
    }
    return btMac;
  }

  private void setMac(String mac) {
    Logger.log("BleManagerX", "BleManagerX setMac " + mac, true);
    btMac = mac;
    getPrefs().putString("btMac", mac);
  }

  private SharedPreferencesUtils getPrefs() {
    // Every persisted value lives in the "btInit" store of the application set by init.
    return SharedPreferencesUtils.getInstanceNamed(getApplication(), "btInit");
  }


  public boolean uploadLogs(String topic, String path, HttpCallback listener) {
    Logger.logDevice("BleManagerX uploadLogs androidId=" + DeviceUtil.getAndroidId(getApplication()) + " serial=" + DeviceUtil.getSerial() + " uuid=" + DeviceUtil.getHardwareUuid() + " sdkVersion=1.0.1 sdkBuildTime=2023-03-30 13:38:13 sysSdkInt=" + android.os.Build.VERSION.SDK_INT, true);

    // Delegates to the client's startFileDownload and returns its boolean.
    return sdkClient.startFileDownload(topic, path, listener);
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized BleManager2 getInstance() {
    if (instance == null) {
      instance = new BleManager2();
    }
    return instance;
  }

  private BleManager2() {
  }

  /**
   * 撤销蓝牙授权
   */
  public void revokeAuthBle(String token, String authCode, String phone, String srcAppCode, HttpCallback listener) {
    Logger.info("BleManagerX", "BleManagerX revokeAuthBLE");

    // Passed straight to the client's requestBind, with no checks here.
    sdkClient.requestBind(token, authCode, phone, srcAppCode, listener);
  }

  public void authBle(String token, String userId, String phone, String phoneSn, String vin, Long startTime, Long endTime, String idaccount, HttpCallback listener) {
    Logger.info("BleManagerX", "BleManagerX authBLE");
    sdkClient.uploadStatus(token, userId, phone, phoneSn, vin, startTime, endTime, idaccount, listener);
  }

  /**
   * 查询钥匙列表
   */
  public void queryKeyList(String accessToken, String srcAppCode, String authVin, HttpCallback listener) {
    Logger.info("BleManagerX", "BleManagerX getKeyList");
    sdkClient.requestDeviceInfo(accessToken, srcAppCode, authVin, listener);
  }

  /**
   * 是否为JETOUR品牌
   */
  private boolean isJetourBrand() {
    return ConfigStore.getInstance().getBrandCodeType().equals("JETOUR");
  }

  private void reloginIfStale() {
    SharedPreferencesUtils pref = getPrefs();
    long ts = pref.getLongWithDefault("initTime2", 0);
    // 2 * 60 * 60 * 1000 = 7200000 ms. With initTime2 set three hours ago (10800000 ms) the
    // session is stale; with no initTime2, the default 0 makes it stale at once.
    boolean stale = (System.currentTimeMillis() - ts) > 2 * 60 * 60 * 1000;
    // loggedIn is reset once the window has passed, so a stale session is logged in again. Phone
    // is not checked here, but login rejects an empty one.
    if (stale) {
      loggedIn = false;
    }
    if (!loggedIn && stale && StringUtils.isNotEmptyCharSequence(getToken()) && StringUtils.isNotEmptyCharSequence(getUserId()) && StringUtils.isNotEmptyCharSequence(getVin())) {
      // Logged in again with a null listener, so the result only updates loggedIn, initTime2 and
      // the vin setup.
      login(getToken(), getUserId(), getPhone(), getPhoneSn(), getVin(), null);
    }
  }

  private void connectBtSdk(String token, String userId, String phoneSn, String vin, HttpCallback listener) {
    Logger.log("BleManagerX", "btSdk1 vin=" + vin, true);
    // Outside the brand check nothing runs and the listener is never called.
    if (isJetourBrand()) {
      if (deviceController == null) {
        createBleDevice();
      }
      deviceController.sdkLogin(userId, vin, token, phoneSn, new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
          // Code 1 means success: the vin is recorded as initialised and a per-vin timestamp is
          // stored under "initTime1#" followed by the vin.
          if (message.what == 1) {
            setDefaultVinCache(vin);
            SharedPreferencesUtils pref = getPrefs();
            pref.putLong("initTime1#" + vin, System.currentTimeMillis());
            Logger.log("BleManagerX", "btSdk1 suc " + vin, true);
            if (listener != null) {
              listener.onSuccess(message.what, (String) message.obj, null);
            }
            return false;
          }
          // Any other code is forwarded as the failure code, with message.obj cast to String.
          Logger.log("BleManagerX", "btSdk1 fail " + vin + "code:" + message.what + " msg:" + message.obj, true);
          if (listener != null) {
            listener.onFailure(message.what, (String) message.obj);
          }
          return false;
        }
      }));
    }
  }

  private void createBleDevice() {
    deviceController = BleManager.getInstance(application);
  }

  /***
   * 请求连接
   * @param timeout 超时时间
   * @param retryMaxCount 重试次数
   */
  public boolean requestConn(long timeout, int retryMaxCount) {
    Logger.log("BleManagerX", "BleManagerX requestConn " + " #Version" + getBtVersion() + " #Mac：" + getMac(), true);
    // Runs before the dispatch so that a session older than two hours is renewed; that login is
    // asynchronous and does not hold back the connection request.
    reloginIfStale();
    // Version 2 schedules the connection on the client, version 1 asks the controller, and any
    // other version returns false.
    if (getBtVersion().equals("2")) {
      return sdkClient.scheduleTask(timeout, retryMaxCount);
    }
    if (getBtVersion().equals("1")) {
      if (deviceController == null) {
        createBleDevice();
      }
      return deviceController.requestConnection(timeout, retryMaxCount);
    }
    return false;
  }

  public void sendTypedCommand(int value) {
    ErrorListener l = new ErrorListener() {
      @Override
      public void onProgress(int type, int errorCode, String msg) {
        String message = "onError() called with: " + "type = [" + type + "], errorCode = [" + errorCode + "], msg = [" + msg + "]";
      }

      @Override
      public void onFailure(int type, String result) {
        String message = "onResult() called with: " + "type = [" + type + "], result = [" + result + "]";
      }
    };
    // Hands the value to the client's scheduleDelayed, with 20 as its first argument.
    sdkClient.scheduleDelayed(20, l, value);
  }


}
