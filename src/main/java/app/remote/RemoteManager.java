/*
 * Checks the arguments for vehicle and key server calls, then forwards them to VehicleService or
 * VehicleApi. Each call builds a new service object around the caller's listener. Results reach
 * the caller only through that listener: the boolean returned is VehicleApi's own result, while
 * the two VehicleService queries return false either way. Which parameters are checked differs per
 * method, and unchecked ones are passed on as given, null included.
 */
package app.remote;

import java.util.List;

import app.api.VehicleApi;
import app.api.VehicleService;
import app.client.HttpCallback;
import app.config2.ConfigStore;
import app.log2.Logger;
import app.log2.StringUtils;
import app.model2.RecordItem;

/**
 * 远程相关操作类
 */
public class RemoteManager extends CommonUtil {

  /**
   * In every method a null listener returns false at once. Blank parameters trigger onFailure with
   * 1002 and return false without sending the request.
   */
  private static RemoteManager instance;


  /**
   * Synchronized so that concurrent first calls share one instance.
   */
  public static synchronized RemoteManager getInstance() {

    if (instance == null) {
      instance = new RemoteManager();
    }
    return instance;
  }

  private RemoteManager() {
  }

  /**
   * 查询绑定列表
   */
  public boolean queryBindList(String userId, String accessToken, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "btQueryBindList Listener is null !!!");
      return false;
    }
    if (StringUtils.isBlank(userId) || StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "userLogin 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleService vehicleService = new VehicleService(listener);
     // The brand code and series code from ConfigStore are added to the query.
     vehicleService.queryBindList(userId, ConfigStore.getInstance().getBrandCodeType(), ConfigStore.getInstance().getSeriesCode(), accessToken);
    return false;
  }

  /**
   * 查询绑定列表的车机号
   */
  public  boolean queryBindVin(String accessToken, String authCode, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "btQueryBindList Listener is null !!!");
      return false;
    }
    if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(authCode)) {
      Logger.warn("JTRemoteManager", "userLogin 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleService vehicleService = new VehicleService(listener);
    vehicleService.queryVehicleDate(accessToken, authCode);
    return false;
  }

  /**
   * 解绑蓝牙
   */
  public boolean unbindBt(String appCode, String dstAppCode, String code, String phone, String curTime, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "btUnBindBt Listener is null !!!");
      return false;
    }

    // Only appCode and dstAppCode are checked; code, phone and curTime pass through unchecked, and
    // curTime is only logged at debug level here.
    if (StringUtils.isBlank(dstAppCode) || StringUtils.isBlank(appCode)) {
      Logger.warn("JTRemoteManager", "userLogin 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    Logger.debug("JTRemoteManager", "curTime=" + curTime);
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.pullOfflineKeys(appCode, dstAppCode, code, phone, curTime, listener);
  }

  /**
   * 授权
   */
  public boolean grantAuth(String accessToken, String authCode, String phone, String srcAppCode, String authVin, String authId, Long startTime, Long endTime, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "grant Listener is null !!!");
      return false;
    }
    // Only authCode and accessToken are checked; phone, srcAppCode, authVin, authId and the Long
    // start and end times may reach the API as null.
    if (StringUtils.isBlank(authCode) || StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "grant 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.grantPermission(accessToken, authCode, phone, srcAppCode, authVin, authId, startTime, endTime, listener);
  }


  /**
   * 撤销授权
   */
  public boolean revokeAuth(String token, String authCode, String phone, String srcAppCode, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "revoke Listener is null !!!");
      return false;
    }
    // token and authCode are checked; phone and srcAppCode pass through as given.
    if (StringUtils.isBlank(authCode) || StringUtils.isBlank(token)) {
      Logger.warn("JTRemoteManager", "revoke 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.revokePermission(token, authCode, phone, srcAppCode, listener);
  }

  /**
   * 上传日志
   */
  public boolean uploadLogFiles(String accessToken, String userId, String phone, String srcAppCode, String authVin, HttpCallback listener) {
    // The listener is used here without a null check, so it must be non-null whenever userId or
    // accessToken is blank. userId is checked first, so when both are blank only one failure is
    // reported.
    if (StringUtils.isBlank(userId)) {
      Logger.warn("JTRemoteManager", "upLog userId为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    if (StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "upLog accessToken为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.queryCalibrate(accessToken, userId, phone, srcAppCode, authVin, listener);
  }

  /**
   * 上传日志文件
   */
  public boolean uploadLogsWithKeys(String accessToken, String userId, List<RecordItem> logFiles, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "upLog Listener is null !!!");
      return false;
    }
    if (StringUtils.isBlank(userId)) {
      Logger.warn("JTRemoteManager", "upLog userId为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    if (StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "upLog accessToken为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    // logFiles is not checked, so a null or empty list is passed on as it is.
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.uploadAppLogs(accessToken, userId, logFiles, listener);
  }

  /**
   *  更新服务器密钥状态
   */
  public boolean updateOfflineVk(String accessToken, String userId, String phone, String srcAppCode, HttpCallback listener) {
    // As in uploadLogFiles, the listener must be non-null whenever a check fails.
    if (StringUtils.isBlank(userId)) {
      Logger.warn("JTRemoteManager", "upLog userId为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    if (StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "upLog accessToken为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.updateKeyStatus(accessToken, userId, phone, srcAppCode, listener);
  }

  /**
   *  更新服务器密钥状态
   */
  public boolean updateOfflineVk(String accessToken, String authedVin, String userId, String phonePid, String refuseCode, String authVin, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "updateOfflineVk Listener is null !!!");
      return false;
    }
    // This overload checks authedVin and accessToken; userId, phonePid, refuseCode and authVin
    // pass through unchecked.
    if (StringUtils.isBlank(authedVin)) {
      Logger.warn("JTRemoteManager", "updateOfflineVk userId!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    if (StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "updateOfflineVk accessToken为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.upOfflineKeys(accessToken, authedVin, userId, phonePid, refuseCode, authVin, listener);
  }


  /**
   *  查询服务器密钥列表
   */
  public boolean queryKeyList(String accessToken, String srcAppCode, String authVin, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "queryKeyList Listener is null !!!");
      return false;
    }
    // srcAppCode is checked before accessToken; authVin may be blank.
    if (StringUtils.isBlank(srcAppCode)) {
      Logger.warn("JTRemoteManager", "queryKeyList userId!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    if (StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "queryKeyList accessToken为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.queryKeyList(accessToken, srcAppCode, authVin, listener);
  }

  /**
   *  查询服务器白名单
   */
  public boolean queryBlackList(String accessToken, String authedVin, String authVin, HttpCallback listener) {
    if (listener == null) {
      Logger.warn("JTRemoteManager", "queryBlackList Listener is null !!!");
      return false;
    }
    // authedVin and accessToken must both be non-blank; authVin is passed on unchecked, and the
    // request goes to VehicleApi.queryWhiteList.
    if (StringUtils.isBlank(authedVin) || StringUtils.isBlank(accessToken)) {
      Logger.warn("JTRemoteManager", "userLogin 请检查参数是否为空!!!");
      listener.onFailure(1002, "参数是否为空");
      return false;
    }
    VehicleApi vehicleApi = new VehicleApi();
    return vehicleApi.queryWhiteList(accessToken, authedVin, authVin, listener);
  }


}
