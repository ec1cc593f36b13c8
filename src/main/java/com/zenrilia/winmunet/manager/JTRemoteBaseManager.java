/*
 * Wraps a vehicle remote-service backend in one facade: each public method checks its arguments,
 * wraps or passes on the caller's HttpCallback, and fires one asynchronous request through a fresh
 * VehicleService or the VehicleRequestApi singleton. Shared state lives in singletons that every
 * method reads or writes: ConfigStore holds app credentials, keys, brand and series codes and the
 * debug flag; PushManager and MqttConfig hold push connection state and credentials; BleSdkHolder
 * holds optional SDK and connect listeners. Remote-control methods all end in one of two senders,
 * one taking a JSON command body and one taking a command code. In debug mode both senders also
 * build a simulated control result after each accepted request.
 */
package com.zenrilia.winmunet.manager;

import android.content.Context;
import android.os.Handler;

import com.zenrilia.winmunet.externalDefine.CarType;
import com.zenrilia.winmunet.externalDefine.Type;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.api.CommandJson;
import app.api.VehicleRequestApi;
import app.api.VehicleService;
import app.client.HttpCallback;
import app.config2.ApiUrls;
import app.config2.ConfigStore;
import app.core.AppManager;
import app.log2.DateUtil;
import app.pool.DebugLog;
import app.log2.DeviceUtil;
import app.log2.Logger;
import app.log2.ResponseParser;
import app.log2.StringUtils;
import app.model2.Codes;
import app.model2.ControlType;
import app.model2.Packet;
import app.model2.PageInfo;
import app.model2.Quintuple;
import m.r0.a.push.MqttConfig;
import m.r0.a.push.PushManager;
import app.remote.BleSdkHolder;
import app.remote.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public entry point of the SDK. It inherits isBlank, pageToJson and getBrand from CommonUtil and
 * keeps no per-request state of its own, so one instance can serve many concurrent calls.
 */
public class JTRemoteBaseManager extends CommonUtil {


    /**
     * Sent as the appId argument of every remote-control request by sendControlCommand and
     * sendControlCommandByCode. The four-argument constructor saves its own appId through
     * ConfigStore and leaves this static field unchanged.
     */
    public static String appId = "KX65EV";

    /**
     * Kept so that bindVehicleAccount can pass it to ConfigStore.init later.
     */
    public Context context;


    /**
     * @param context    Context对象
     * @param appId      应用ID, 为空时使用默认值
     * @param appSecret  应用密钥
     * @param appChannel 渠道号
     * @throws Exception 参数为空时抛出
     */
    public JTRemoteBaseManager(Context context, String appId, String appSecret, String appChannel) throws Exception {
        // Runs the one-argument constructor first, so the context field, the ConfigStore context
        // and push initialisation are all in place before validation can throw.
        this(context);
        // Only the local parameter is replaced; a blank appId becomes the device brand tag before
        // the emptiness check below.
        if (CommonUtil.isBlank(appId)) {//为空时使用默认值
            appId = DeviceUtil.getBrandTag();
        }
        // Checked after the substitution, so a blank brand tag still throws, as does a blank
        // secret or channel; nothing is saved when this throws.
        if (CommonUtil.isBlank(appId) || CommonUtil.isBlank(appSecret) || CommonUtil.isBlank(appChannel)) {
            throw new Exception("参数不能为空");
        }
        // Saved only once all three values are known to be non-blank.
        ConfigStore.getInstance().saveAppInfo(appId, appSecret, appChannel);

        // The SDK listener is optional and is only told about the secret and channel when one has
        // been registered.
        if (BleSdkHolder.getInstance().getSdkListener() != null) {
            BleSdkHolder.getInstance().getSdkListener().onTokenStored(appSecret, appChannel);
        }
        //初始化日志文件
        saveScreenshotLog(context.getFilesDir().getAbsolutePath() + File.separator + getSdkIdentifier());
    }


    /**
     * Light constructor. It registers the context with ConfigStore and starts push initialisation,
     * but stores no app credentials.
     */
    public JTRemoteBaseManager(Context context) {
        this.context = context;
        // ConfigStore needs the context before any of its other methods are used, so this runs
        // before the push setup.
        ConfigStore.getInstance().setAppContext(context);
        // 初始化推送
        PushManager.getInstance().init(context);
    }


    /**
     * Switches the whole SDK between test and production: base URLs, the RSA public key, the
     * stored debug flag, AppManager and the push environment. The debug flag read here later
     * decides whether sendTestResponse builds simulated results.
     */
    public void setEnvironmentMode(boolean isDebug) {
        log("setEnvironmentMode isDebug=" + isDebug);
        //设置测试环境
        ApiUrls.getInstance().setTestMode(isDebug);
        //设置公钥
        String publicKey = isDebug ? "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA8onZOtR4mBDGAh3aqS+12qbPYdhdK6PAfNUnNPGjW7nBoggXHmN+BTC4u4wy8r164bqofgW8xMBhGfqiqofdwYKJuPX8GUqEjpVSnK8BsgGPO/6AcF459EFKm9g/LBfiJZGM59V/6uus1HXloaZrBjF+7SIr5wUOqrfQCwldgIuaT7HlJ/f4Ja2xUe1s5LoegXbbKo7gHZ8+j8U6pMfDV+EcglxywvVzZIHyVEiPWVmYSOFCHrcUUu0TcSQjB4hDKI3pBsFd/d8C9qhm7dazPSSpUDGy7ZWeK9/vlg4ALXRB+/4PFVqP7aQzXDuDcxxChHJfZhE8cdoVvzBYgaXFmwIDAQAB" :
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAup00Mu+ZQfjkDt44y6+MGvsbziyVOFF608hTSZtDRefLF35ghotxhZCqUfO39GBbmQtCUJt1qBAgsO8docZ2j1TV9o+3DmTcU0tetb5yDnuvBkDwbJ42UPfVA6F6Vn4I3k7QQoEl+PWJ+BhFYFckaqej2nD89ASOHKuT4EE6iSmpsSSTYpSQBp83SEgUJPoC2GhZ51YHm7Cv9AqwuIS6Af+L4tF8pKu9QvWjCpVxeG/nMzfGFXGVuV6odV1a1/CcJ9wG6M7e8W5AIoaWXa0Ua7i8ea/6u8G3S9sZ9PUBaMjkoZLtu52C6D1wSfzixJJYmHoLajG9A9nYel26RcttXwIDAQAB";
        // The key is chosen by the same isDebug flag as the URLs, so requests and encryption
        // always point at the same environment.
        ConfigStore.getInstance().setRsaPublicKey(publicKey);
        //设置是否进入测试模式
        ConfigStore.getInstance().setDebug(isDebug);
        // AppManager follows the debug flag: enabled in test mode and disabled in production.
        AppManager.getInstance().setEnabled(isDebug);

        // Push is switched last, after the config it may read has been updated.
        PushManager.getInstance().switchEnvironment(isDebug);

    }

    /**
     * SDK认证
     */
    public boolean authenticateSdk(String userId, String sdkId, HttpCallback httpListener) {
        // Returns true only when the request is sent, that is when userId and sdkId are both
        // non-blank; the final outcome arrives later through httpListener, which may be null. On a
        // blank argument the wrapper's own onFailure runs synchronously with code 1002.
        log("authenticationSDK userId=" + userId);
        // The userId is stored before validation, so even a call rejected below replaces the saved
        // user id.
        ConfigStore.getInstance().saveUserId(userId);
        HttpCallback listener = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                Logger.info("JTRemoteManager", "authenticationSDK response=" + bodyJson);
                // The key map is parsed from the msg string, not from bodyJson; bodyJson is only
                // logged.
                Map<String, String> keys = ResponseParser.parseKeysOrNull(msg);
                // If the key map is null or empty, the caller's listener gets onFailure.
                if (keys != null && keys.size() > 0) {
                    // The response is expected to carry two entries: rsaPubKey for the public key
                    // and aesKey for the symmetric key.
                    String publicKey = keys.get("rsaPubKey");
                    String appKey = keys.get("aesKey");

                    // Both keys are stored before the emptiness test below, so an empty key still
                    // overwrites the stored value.
                    ConfigStore.getInstance().setAesKey(appKey);

                    ConfigStore.getInstance().savePublicKey(publicKey);
                    // The SDK listener receives the sdkId captured from the outer call together
                    // with the new AES key.
                    if (BleSdkHolder.getInstance().getSdkListener() != null) {
                        BleSdkHolder.getInstance().getSdkListener().onTokenChanged(sdkId, appKey);
                    }
                    // Success needs a listener and two non-empty keys; for example aesKey "" with
                    // a non-empty rsaPubKey goes to the else branch and the listener gets
                    // onFailure with the server code.
                    if (httpListener != null && !appKey.equals("") && !publicKey.equals("")) {
                        // The caller receives a fixed message and an empty JSONObject; the keys
                        // themselves are never handed out.
                        httpListener.onSuccess(code, "SDK认证成功", new JSONObject());
                        Logger.infoToFile("JTRemoteManager", "→→→→认证成功←←←←", true);
                    } else {
                        if (httpListener == null) {
                            Logger.errorToFile("JTRemoteManager", "→→→→Httplistener为空吗←←←←", true);
                        } else {
                            Logger.errorToFile("JTRemoteManager", "→→→→认证成功失败←←←←", true);
                            httpListener.onFailure(code, "SDK认证失败");
                        }

                    }

                } else if (httpListener != null) {
                    // Reached when parsing yields null or an empty map.
                    httpListener.onFailure(code, "SDK认证失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Server or network failures are logged and passed on unchanged.
                Logger.info("JTRemoteManager", "authenticationSDK onRequestFailure ERRORCODE=" + code + ",responseinfo=" + msg);
                if (httpListener != null) {
                    httpListener.onFailure(code, msg);
                }
            }
        };
        // Both ids must be non-blank; userId was already saved above either way.
        if (!isBlank(userId) && !isBlank(sdkId)) {
            final VehicleService vService = new VehicleService(listener);
            // The middle argument is always an empty string here.
            vService.authSdk(userId, "", sdkId);
            return true;
        } else {
            Logger.error("JTRemoteManager", "authenticationSDK 请检查参数是否为空!!!");
            // Calls the wrapper, not httpListener directly, so the failure is logged and then
            // forwarded only when httpListener is non-null.
            listener.onFailure(1002, "请检查参数是否为空");
            return false;
        }
    }

    /**
     * 发送短信
     */
    public boolean sendMessage(String phone, String messageType, HttpCallback listener) {

        // Returns false when nothing is sent; otherwise the reply comes through listener.
        log("sendMsg phone=" + phone + " messageType=" + messageType);

        // A null listener stops the call without any callback, since there is nothing to notify.
        if (listener == null) {
            Logger.error("JTRemoteManager", "authenticationSDK Listener is null !!!");
            return false;
        }
        // Empty and null strings are rejected, but a string of spaces passes this check.
        if (phone == null || phone.equals("") || messageType == null || messageType.equals("")) {
            Logger.error("JTRemoteManager", "sendMsg 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService mService = new VehicleService(listener);
        // Brand code type and series code come from ConfigStore, where bindVehicleAccount stores
        // them; an unbound SDK sends whatever ConfigStore returns.
        mService.sendMessage(phone, messageType, ConfigStore.getInstance().getBrandCodeType(), ConfigStore.getInstance().getSeriesCode());
        return true;
    }

    public boolean activateGrant(String token, String userId, String userPhone, String code, String nickName, HttpCallback listener) {
        // Returns whatever requestAuthCode returns. Arguments go in the order token, userId,
        // userPhone, nickName, code, followed by the brand from getBrand.
        return VehicleRequestApi.getQosLevels().requestAuthCode(token, userId, userPhone, nickName, code, getBrand(), listener);

    }

    public boolean createGrantLink(String token, String userId, String vin, String nickName, HttpCallback listener) {
        // Passes straight through to requestVehicleBind with the brand appended; no checks happen
        // in this class.
        return VehicleRequestApi.getQosLevels().requestVehicleBind(token, userId, vin, nickName, getBrand(), listener);
    }


    public boolean cancelGrantLink(String token, String userId, String vin, String code, HttpCallback listener) {
        // Passes straight through to requestVehicleVerify with the verification code and the
        // brand.
        return VehicleRequestApi.getQosLevels().requestVehicleVerify(token, userId, vin, code, getBrand(), listener);
    }


    public boolean queryBindList(String uid, String accessToken, HttpCallback listener) {
        // The uid is logged twice, once through DebugLog and once at error level through Logger.
        log("queryBindList 获取车辆绑定列表 userid=" + uid);
        Logger.error("JTRemoteManager", "queryBindList userId=" + uid);
        // Without a listener no request is made and false is returned.
        if (listener == null) {
            Logger.error("JTRemoteManager", "queryBindList Listener is null !!!");
            return false;
        }
        // Wrapper that hands the bind list to the caller first and then to BleSdkHolder's connect
        // listener, if one is set.
        HttpCallback mHttpListener = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                // bodyJson is dereferenced here, so a null body in a success callback would throw
                // before the caller is notified.
                Logger.error("JTRemoteManager", "queryBindList response=" + bodyJson.toString());
                if (listener != null) {
                    listener.onSuccess(code, msg, bodyJson);
                }
                // The connect listener runs after the caller has already been notified; its
                // exceptions are caught so they cannot escape the HTTP callback.
                try {
                    if (BleSdkHolder.getInstance().getConnectListener() != null) {
                        BleSdkHolder.getInstance().getConnectListener().onResult(bodyJson);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.error("JTRemoteManager", "queryBindList onRequestFailure errorcode=" + code + ",info=" + msg);
                if (listener != null) {
                    listener.onFailure(code, msg);
                }
            }
        };
        VehicleService mVehicleService = new VehicleService(mHttpListener);
        // Brand code type and series code are added from ConfigStore next to the caller's uid and
        // token.
        mVehicleService.queryBindList(uid, ConfigStore.getInstance().getBrandCodeType(), ConfigStore.getInstance().getSeriesCode(), accessToken);
        return true;
    }


    /**
     * 向车机发送控制请求
     *
     * @param uid           uid
     * @param accessToken   token
     * @param vin           vin码
     * @param paramCommand  命令请求体
     * @param session       session
     * @param paramListener 回调
     */
    public boolean sendControlCommand(String uid, String accessToken, String vin, JSONObject paramCommand, String session, HttpCallback paramListener) {
        // The wrapper is built before the null check; when paramListener is null it is simply
        // discarded and false is returned.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                // The caller is notified first; the simulated result only follows and does nothing
                // outside debug mode.
                paramListener.onSuccess(code, msg, bodyJson);

                //测试环境下模拟远控结果
                sendTestResponse(vin, bodyJson.optString("sendId"), paramCommand.toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures pass through unchanged with no test simulation.
                paramListener.onFailure(code, msg);
            }
        };
        // A null listener returns false without sending anything.
        if (paramListener == null) {
            Logger.error("JTRemoteManager", "control Listener is null !!!");
            return false;
        }
        // Only accessToken and vin are required; uid, session and paramCommand are sent as given.
        if (!isBlank(accessToken) && !isBlank(vin)) {
            VehicleService vService = new VehicleService(httpCallback);
            // Uses the static appId field, not any appId given to the constructor.
            vService.remoteControlWithCommand(uid, accessToken, vin, appId, paramCommand, session);
            return true;
        } else {
            Logger.error("JTRemoteManager", "control 请检查参数是否为空!!!");
            paramListener.onFailure(1002, "参数是否为空");
            return false;
        }
    }


    /**
     * 测试环境下构造模拟的远控结果
     */
    public final void sendTestResponse(String vin, String sendId, String control) {
        // Pool of possible simulated result codes with their failure reasons; five codes, one of
        // which (1000) stands for success.
        final Map<Integer, String> map = new HashMap<Integer, String>();
        map.put(1000, "执行成功 TEST");
        map.put(1002, "执行超时 TEST");
        map.put(1005, "车辆处于解防状态 TEST");
        map.put(1006, "车辆处于解防状态 TEST");
        map.put(1054, "车辆处于on档 TEST");
        Set<Integer> keys = map.keySet();
        // The key set is copied to an array so a code can be picked by random index.
        final Integer[] arr = keys.toArray(new Integer[keys.size()]);
        //仅在测试环境下执行
        if (!ConfigStore.getInstance().isDebug()) {
            // Production mode stops here, so the simulation only ever runs when ConfigStore
            // reports debug.
            return;
        }
        JSONObject response = new JSONObject();
        final Random rand = new Random();
        String message = "test远程指令失败";
        // Picks one of the five codes with equal chance, for example index 2 of {1000, 1002, 1005,
        // 1006, 1054} in iteration order; HashMap key order does not affect the odds.
        int code = arr[rand.nextInt(arr.length)];
        try {
            JSONObject body = new JSONObject();
            body.put("vin", vin);
            body.put("sendId", sendId);
            body.put("code", code);
            // Only code 1000 gives the success message; every other code, e.g. 1054, gives the
            // failure message while filedReason carries that code's reason text.
            message = code == 1000 ? "test远控成功" : "test远程指令失败";
            body.put("message", message);
            // Written under the key filedReason exactly as spelled, and the payload type below
            // also keeps its spelling.
            body.put("filedReason", map.get(code));
            response.put("body", body);
            response.put("payloadType", "CONTROL_REAULT");
            // Fixed serial number; every simulated response carries the same one.
            response.put("serialNo", 8137237794668347392L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // new Handler() with no arguments binds to the calling thread's Looper, so this needs a
        // thread that has one; the runnable is scheduled 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
    }


    /**
     * 车辆功能查询
     */
    public boolean queryVehFuns(String vin, String uid, String accessToken, HttpCallback paramListener) {
        // Asks the server for the vehicle's function list and may extend it before handing it to
        // the caller; returns true once the request is sent.
        log("getVehFuns 车辆功能查询 vin=" + vin);
        if (paramListener == null) {
            Logger.error("JTRemoteManager", "getVehFuns Listener is null !!!");
            return false;
        }
        // All three of vin, uid and accessToken must be non-blank.
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(uid) || StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "queryVehStatus 请检查参数是否为空!!!");
            paramListener.onFailure(1002, "参数是否为空");
            return false;
        }
        HttpCallback listener = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                Logger.info("JTRemoteManager", "getVehFuns" + bodyJson.toString());

                String info = "车辆功能查询 code=" +
                        code + ",info=" + msg
                        + ",response=" + bodyJson;
                // A missing or non-array funs field leaves both flags false, so the body goes to
                // the caller unchanged.
                JSONArray jsonarray = bodyJson.optJSONArray("funs");
                boolean isContain = false;
                boolean isContainOther = false;
                if (jsonarray != null) {
                    // The outer loop looks for the first entry whose cmdCode is 00609 and stops
                    // right after it.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject tempJsonObject = jsonarray.optJSONObject(i);
                        String cmdCode = tempJsonObject.optString("cmdCode");
                        // optString returns an empty string when cmdCode is absent, so entries
                        // without a code simply do not match.
                        if (cmdCode.equals("00609")) {
                            isContain = true;
                            // Once 00609 is found, the whole array is scanned again from index 0
                            // for any of 00126, 00511, 00123 or 00513, skipping null entries.
                            for (int j = 0; j < jsonarray.length(); j++) {

                                JSONObject tempJsonObject2 = jsonarray.optJSONObject(j);
                                if (tempJsonObject2 != null) {
                                    String cmdCode2 = tempJsonObject2.optString("cmdCode");
                                    // Example: funs with codes 00609 and 00111 sets only
                                    // isContain, so an entry is added; funs with 00609 and 00123
                                    // sets both flags and nothing is added.
                                    if (cmdCode2.equals("00126") ||
                                            cmdCode2.equals("00511") || cmdCode2.equals("00123")||
                                            cmdCode2.equals("00513")
                                    ) {
                                        isContainOther = true;
                                        break;
                                    }
                                }

                            }

                            // The outer scan ends at the first 00609 whatever the inner scan
                            // found.
                            break;
                        }

                    }

                }
                //含00609且不含其他空调功能时, 补充一项单独吹风空调
                if (isContain && !isContainOther) {
                    // The extra entry has cmdId 101 and cmdCode 001230, and goes in only when
                    // 00609 is present and none of the four other codes is.
                    JSONObject jsonobject = new JSONObject();
                    JSONObject jsonobjectt = new JSONObject();
                    try {
                        jsonobject.put("cmdId", "101");
                        jsonobject.put("cmdName", "单独吹风空调");
                        jsonobject.put("cmdCode", "001230");
                        // Appending goes into the array owned by bodyJson, so the original
                        // response object also gains the extra entry.
                        jsonarray.put(jsonobject);
                        // A new top-level object holds the extended funs plus modelCode and
                        // materDesc; any other field of the original body is not copied.
                        jsonobjectt.put("funs", jsonarray);
                        jsonobjectt.put("modelCode", bodyJson.optString("modelCode"));
                        // optString yields an empty string when the source field is missing.
                        jsonobjectt.put("materDesc", bodyJson.optString("materDesc"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (paramListener != null) {
                        // The caller receives the rebuilt object here and the server body in the
                        // other branch, never both.
                        paramListener.onSuccess(code, msg, jsonobjectt);
                    }


                } else {
                    if (paramListener != null) {
                        // Unchanged server body when no extra entry was needed.
                        paramListener.onSuccess(code, msg, bodyJson);
                    }
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                if (paramListener != null) {
                    paramListener.onFailure(code, msg);
                }
            }
        };
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.queryAppVehicle(vin, uid, accessToken);
        return true;
    }


    /**
     * Fetches push credentials for a vehicle and stores them in MqttConfig; returns true once the
     * request is sent. Only the token is validated, vin is not.
     */
    public boolean checkAppOtaStatus(final String vin, String accessToken, final HttpCallback listener) {
        log("checkAppOtaStatus() called with: vin = [" + vin + "]");
        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // A blank token fails synchronously with code 1002.
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        HttpCallback responseListener = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, final JSONObject bodyJson) {
                // Credentials are saved under vin before the caller is notified, so connectPush
                // can use them as soon as onSuccess returns.
                MqttConfig.getInstance().saveCredentials(vin, bodyJson);
                // The caller gets a null body; the credentials are reachable only through
                // MqttConfig.
                listener.onSuccess(code, msg, null);
            }

            @Override
            public void onFailure(int code, String msg) {

                listener.onFailure(code, msg);
            }
        };
        VehicleService deviceService = new VehicleService(responseListener);
        // The device id comes from MqttConfig, not from a parameter.
        deviceService.queryDeviceStatus(vin, MqttConfig.getInstance().getDeviceId(), accessToken);

        return true;
    }


    /**
     * 连接mqtt, 缓存中没有认证信息时先请求认证信息
     */
    public void connectMqttHw(final String vin, String deviceId,String accessToken, final HttpCallback listener) {
        // Connects the push channel, first fetching credentials through checkAppOtaStatus when
        // none are cached.
        log("connectMqttHW vin=" + vin);
        // The account is set before the credential check, so the fetch and the connect below both
        // use this vin and deviceId.
        PushManager.getInstance().setAccount(vin, deviceId);
        // With cached credentials no network request is made before connecting.
        if (PushManager.getInstance().hasCredentials()) {
            PushManager.getInstance().connectPush(listener);
        } else {
            // The inner callback is never null, so checkAppOtaStatus always proceeds past its null
            // check; a blank token still ends in listener.onFailure, when listener is set.
            checkAppOtaStatus(vin, accessToken, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, JSONObject bodyJson) {
                    // Connects only after the credentials have been stored by checkAppOtaStatus.
                    PushManager.getInstance().connectPush(listener);
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (listener != null) {
                        listener.onFailure(code, msg);
                    }
                }
            });
        }


    }

    /**
     * 连接mqtt
     */
    public void connectMqtt(final String vin, String uid, HttpCallback listener) {
        // Sets the account to vin and uid and connects the MQTT channel directly, with no
        // credential fetch first.
        log("connectMqtt vin=" + vin);
        PushManager.getInstance().setAccount(vin, uid);
        PushManager.getInstance().connectMqtt(listener);
    }

    public void disconnectMqttHw() {
        log("disConnectMqtt");
        // Closes the push channel opened by connectMqttHw.
        PushManager.getInstance().disconnectPush();
    }

    public void disconnectMqtt() {
        log("disConnectMqtt");
        // Closes the channel opened by connectMqtt; the push channel is handled separately by
        // disconnectMqttHw.
        PushManager.getInstance().disconnectMqtt();
    }

    public boolean isConnectedMqtt() {
        log("isConnectedMqtt");
        // Reports the state of the channel opened by connectMqtt.
        return PushManager.getInstance().isMqttConnected();
    }

    public boolean isConnectedMqttHw() {
        log("isConnectedMqttHW");
        // Reports the state of the push channel opened by connectMqttHw.
        return PushManager.getInstance().isPushConnected();
    }

    /**
     * 设置mqtt消息回调
     */
    public void setRtcMsgCallback(HttpCallback paramListener) {
        log("setReceiveRtcMsgCallback");
        // Adds the listener to PushManager's message listeners.
        PushManager.getInstance().addMessageListener(paramListener);
    }

    public void setRtcMsgSubscriber(HttpCallback paramListener) {
        log("setReceiveRtcMsgCallback");
        // Despite its name and its log text, this removes the given listener from PushManager's
        // message listeners.
        PushManager.getInstance().removeMessageListener(paramListener);
    }

    public void setVerInfoMsgCallback(HttpCallback paramListener) {
        log("setReceiveVerInfoMsgCallback");
        // Adds the listener to PushManager's state listeners.
        PushManager.getInstance().addStateListener(paramListener);
    }

    public boolean queryChargingStatus(String vin, String userId, String accessToken, HttpCallback paramListener) {

        // The token is masked in the log, while vin and the listener are printed.
        log("getChargingInfo() called with: vin = [" + vin + "], access_token = [***], listener = [" + paramListener + "]");
        if (paramListener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Only accessToken is checked; a null vin or userId is sent as is.
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            paramListener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(paramListener);
        // The caller's listener goes straight to VehicleService with no wrapper.
        deviceService.queryVehicleState(vin, userId, accessToken);

        return true;
    }

    /**
     * 灯光控制
     */
    public boolean controlDippedHeadlight(String userId, String accessToken, String vin, String sessionId, boolean open, HttpCallback listener) {

        // Sends a light command built by CommandJson through the JSON command path.
        log("dippedHlight 灯光控制 vin=" + vin + " open=" + open);
        if (listener == null) {
            Logger.error("JTRemoteManager", "dippedHlight Listener is null !!!");
            return false;
        }
        // The result of sendControlCommand is ignored, so this returns true even when that call
        // rejects a blank token or vin; the caller then still gets onFailure.
        sendControlCommand(userId, accessToken, vin, CommandJson.light(open), sessionId, listener);

        return true;
    }

    /**
     * 空调控制
     */
    public boolean controlAirConditioner(String userId, String accessToken, String vin, boolean open, String sessionId, Quintuple bean, HttpCallback listener) {

        log("airConditioner 空调控制 vin=" + vin + " isOpen=" + open);
        if (listener == null) {
            Logger.error("JTRemoteManager", "airConditioner Listener is null !!!");
            return false;
        }
        // Turning on needs a Quintuple of settings; turning off needs none.
        if (open) {
            if (bean == null) {
                Logger.error("JTRemoteManager", "airConditioner airConditionerBean is null !!!");
                // A null bean returns false without calling the listener.
                return false;
            }
            sendControlCommand(userId, accessToken, vin, CommandJson.airConditioner(open, bean), sessionId, listener);
        } else {
            // Switching off goes through the command-code path with the AirConditioner code and
            // value 0, not through a JSON body.
            sendControlCommandByCode(userId, accessToken, vin, CommandJson.buildCodeValue("AirConditioner", 0), sessionId, listener);
        }


        return true;
    }

    /**
     * 查询空调定时任务
     */
    public boolean queryAirConditionerTimers(String vin, String accessToken, HttpCallback listener) {

        // Fetches vehicle settings through queryVehicleSettings; returns true once sent.
        log("getAirConditionerTimers 查询空调定时任务 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Only accessToken is required; vin is passed unchecked.
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        deviceService.queryVehicleSettings(vin, accessToken);

        return true;
    }

    /**
     * 向车机发送控制请求, 命令码形式
     *
     * @param uid           uid
     * @param token         token
     * @param vin           vin码
     * @param paramCode     命令码
     * @param session       session
     * @param paramListener 回调
     */
    public boolean sendControlCommandByCode(String uid, String token, String vin, String paramCode, String session, HttpCallback paramListener) {
        // Same wrapper pattern as sendControlCommand, but the debug check happens here before the
        // simulated result is built.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                // The caller is told first; the simulated result follows only in debug mode.
                paramListener.onSuccess(code, msg, bodyJson);
                boolean isDebug = ConfigStore.getInstance().isDebug();
                if (isDebug) {
                    //测试环境下模拟远控结果
                    sendTestResponse(vin, bodyJson.optString("sendId"), paramCode);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                paramListener.onFailure(code, msg);
            }
        };
        // A null listener returns false and nothing is sent.
        if (paramListener == null) {
            Logger.error("JTRemoteManager", "control Listener is null !!!");
            return false;
        }
        // Unlike the JSON path, the command code must also be non-blank.
        if (!isBlank(token) && !isBlank(vin) && !isBlank(paramCode)) {
            VehicleService vService = new VehicleService(httpCallback);
            // Uses the static appId, as sendControlCommand does.
            vService.remoteControl(uid, token, vin, appId, paramCode, session);
            return true;
        } else {
            Logger.error("JTRemoteManager", "control 请检查参数是否为空!!!");
            paramListener.onFailure(1002, "参数是否为空");
            return false;
        }
    }

    /**
     * 远程寻车控制
     */
    public boolean findCar(String userId, String token, String vin, String sessionId, HttpCallback listener) {
        // A null listener is only logged here. sendControlCommandByCode then refuses it and the
        // request is not sent, so this method returns false.
        log("findCarControl 远程寻车 vin=" + vin);
        if (listener == null) {
            Logger.error("JTRemoteManager", "findCarControl Listener is null !!!");
        }
        // Unlike most control methods, this returns the sender's own result, so a blank token or
        // vin gives false.
        boolean sent = sendControlCommandByCode(userId, token, vin, CommandJson.buildCodeValue("FindCar", 0), sessionId, listener);

        return sent;
    }

    /**
     * 设防解防控制
     */
    public boolean setFortification(String userId, String accessToken, String vin, boolean open, String sessionId, HttpCallback listener) {


        // open selects Fortification value 0 and false selects value 1.
        log("fortificationControl 设防解防 vin=" + vin + " isLock=" + open);

        if (listener == null) {
            Logger.error("JTRemoteManager", "fortificationControl Listener is null !!!");
            return false;
        }

        String code;
        // Example: open true sends buildCodeValue("Fortification", 0); open false sends value 1.
        if (open) {
            code = CommandJson.buildCodeValue("Fortification", 0);
        } else {
            code = CommandJson.buildCodeValue("Fortification", 1);
        }

        // The send result is ignored; this method returns true whenever the listener is non-null.
        sendControlCommandByCode(userId, accessToken, vin, code, sessionId, listener);

        return true;
    }

    /**
     * 空调进入自动模式
     */
    public boolean controlAirConditionerAutoMode(String userId, String accessToken, String vin, boolean open, String sessionId, HttpCallback listener) {

        log("cmdAirConditionCtrlMode 空调进入自动模式 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // open maps to 1 and closed to 2, the same on/off scheme that the other CommandJson.item
        // commands below use.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("AIR_CONDITION_CTRL_MODE", open ? 1 : 2), sessionId, listener);

        return true;
    }


    /**
     * 远程定时开启自动空调
     */
    public boolean setAutoAirTimely(String userId, String accessToken, String vin, Codes codeBeen, String sessionId, HttpCallback listener) {

        log("cmdAutoAirTimely 远程定时开启自动空调 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // A null schedule returns false without notifying the listener.
        if (codeBeen == null) {
            Logger.error("JTRemoteManager", "cmdAutoAirTimely is null !!!");
            return false;
        }
        // The Codes schedule is turned into a command body by CommandJson.autoAirTimely.
        sendControlCommand(userId, accessToken, vin, CommandJson.autoAirTimely(codeBeen), sessionId, listener);

        return true;
    }


    /**
     * 车辆体检
     */
    public boolean queryVehicleMedicalCheckup(String userId, String vin, String accessToken, HttpCallback listener) {
        // Requests the vehicle checkup through queryUserVehicleList; returns true once sent.
        log("getVehicleMedicalCheckup 车辆体检 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService vService = new VehicleService(listener);
        // Argument order is userId, vin, accessToken.
        vService.queryUserVehicleList(userId, vin, accessToken);

        return true;
    }

    /**
     * 高温抑菌
     */
    public boolean controlGermKilling(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {
        log("cmdHighTempKillGerms 高温抑菌 vin=" + vin + " isOpen=" + isOpen);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Command key highTempKillGerms, with 1 for on and 2 for off.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("highTempKillGerms", isOpen ? 1 : 2), sessionId, listener);

        return true;

    }

    /**
     * 智能除霜
     */

    public boolean controlDefrosting(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {
        log("cmdDefrosting 智能除霜 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Command key DEFROSTING, with 1 for on and 2 for off.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("DEFROSTING", isOpen ? 1 : 2), sessionId, listener);
        return true;
    }

    /**
     * 一键迎宾
     */

    public boolean controlReceiveVisitors(String userId, String accessToken, String vin, String sessionId, HttpCallback listener) {

        log("cmdReceiveVisitors 一键迎宾 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Fixed value 0: there is no on/off choice for this command.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("receiveVisitors", 0),
                sessionId, listener);

        return true;

    }

    /**
     * 一键回家
     */

    public boolean controlQuickGoHome(String userId, String accessToken, String vin, String sessionId, HttpCallback listener) {

        log("cmdQuickGoHome 一键回家 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Fixed value 0, like the welcome command above.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("quickGoHome", 0),
                sessionId, listener);

        return true;

    }

    /**
     * 极速降温
     */

    public boolean controlQuickCoolDown(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {

        log("cmdQuickCoolDown 极速降温 vin=" + vin + " isOpen=" + isOpen);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Command key quickCoolDown, with 1 for on and 2 for off.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("quickCoolDown", isOpen ? 1 : 2),
                sessionId, listener);

        return true;

    }

    /**
     * 极速升温
     */

    public boolean controlQuickWarmUp(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {

        log("cmdQuickWarmUp 极速升温 vin=" + vin + " isOpen=" + isOpen);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Command key quickWarmUp, with 1 for on and 2 for off.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("quickWarmUp", isOpen ? 1 : 2),
                sessionId, listener);

        return true;

    }


    /**
     * 全车车窗控制
     */

    public boolean controlWindowAll(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {

        log("cmdWindowAll 全车车窗控制 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // Command key WINDOW_ALL, with 1 for open and 2 for closed.
        sendControlCommand(userId, accessToken, vin, CommandJson.item("WINDOW_ALL", isOpen ? 1 : 2),
                sessionId, listener);

        return true;

    }


    /**
     * 方向盘加热
     */

    public boolean controlSteeringWheelHeating(String userId, String accessToken, String vin, boolean isOpen, int Duration, String sessionId, HttpCallback listener) {

        log("cmdSteeringWheelHeating 方向盘加热 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // The Duration value goes unchanged into CommandJson.steeringWheelHeating; no range is
        // checked here.
        sendControlCommand(userId, accessToken, vin, CommandJson.steeringWheelHeating(isOpen, Duration),
                sessionId, listener);

        return true;

    }


    /**
     * 方向盘加热, 时长为0
     */

    public boolean controlSteeringWheelHeatingSimple(String userId, String accessToken, String vin, boolean isOpen, String sessionId, HttpCallback listener) {

        log("cmdSteeringWheelHeating 方向盘加热 vin=" + vin);


        // Passes duration 0; the message is logged once here and again inside the called method.
        return controlSteeringWheelHeating(userId, accessToken, vin, isOpen, 0, sessionId, listener);

    }


    public boolean queryGrantLinks(String token, String vin, String userId, PageInfo bean, HttpCallback listener) {
        // The PageInfo is turned into JSON by pageToJson before the call; the brand is appended as
        // in the other VehicleRequestApi calls.
        return VehicleRequestApi.getQosLevels().requestPageUpload(token, vin, userId, CommonUtil.pageToJson(bean), getBrand(), listener);

    }

    /**
     * 下发预约空调任务前置条件检查
     */
    public boolean checkAirConditionerTimer(String vin, Codes bean, String accessToken, HttpCallback listener) {
        // Sends the schedule through setScheduleTask; only the listener and the token are checked,
        // so bean and vin go unchecked.
        log("checkAirConditionerTimer 下发预约空调任务前置条件检查 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService vService = new VehicleService(listener);
        // Argument order is vin, bean, accessToken.
        vService.setScheduleTask(vin, bean, accessToken);

        return true;
    }


    public boolean queryAppOtaVersion(String vin, String accessToken, HttpCallback listener) {
        log("getAppOtaVersion() called with: vin = [" + vin + "], access_token = [***], listener = [" + listener + "]");
        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService deviceService = new VehicleService(listener);
        // The version lookup goes through queryVehicleRecord.
        deviceService.queryVehicleRecord(vin, accessToken);
        return true;
    }

    public boolean runOtaUpgrade(String vin, String taskId, String pcode, String accessToken, HttpCallback listener) {
        // The log text names the version query; this method itself calls cancelScheduleTask with
        // taskId and pcode.
        log("getAppOtaVersion() called with: vin = [" + vin + "], access_token = [***], listener = [" + listener + "]");
        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // taskId and pcode are sent without checks.
        deviceService.cancelScheduleTask(vin, taskId, pcode, accessToken);
        return true;
    }


    public boolean queryGrantInfo(String token, String userId, String code, HttpCallback listener) {
        // Passes straight through to requestCodeCheck with the brand appended.
        return VehicleRequestApi.getQosLevels().requestCodeCheck(token, userId, code, getBrand(), listener);
    }

    /**
     * 远程慢充充电设置（预约充电）
     *
     * @param vin  车辆标识
     * @param bean 充电数据
     */
    public boolean controlChargeType(String userId, String accessToken, String vin, Packet bean, String sessionId, HttpCallback listener) {
        log("cmdChargeType 远程慢充充电设置（预约充电） vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // The Packet is turned into a command body by CommandJson.chargeType; a null bean is not
        // caught here.
        sendControlCommand(userId, accessToken, vin, CommandJson.chargeType(bean), sessionId, listener);

        return true;
    }


    /**
     * 取消预约充电
     *
     * @param vin    车辆标识
     * @param flowId 流水号
     */
    public boolean cancelChargeReservation(String userId, String accessToken, String vin, String flowId, String sessionId, HttpCallback listener) {
        log("cmdChargeType 取消预约充电 vin=" + vin + " flowId=" + flowId);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        // The flow id is wrapped by CommandJson.cancelCharge into the command body.
        sendControlCommand(userId, accessToken, vin, CommandJson.cancelCharge(flowId), sessionId, listener);

        return true;
    }

    /**
     * 获取实名认证链接
     */
    public boolean getAuthRealUrl(String token, String phone, HttpCallback listener) {
        // Only the token is checked; phone is passed unchecked.
        log("getAuthReal 获取实名认证链接 phone=" + phone);
        if (listener == null) {
            Logger.error("JTRemoteManager", "getAuthReal Listener is null !!!");
            return false;
        }

        if (StringUtils.isBlank(token)) {
            Logger.error("JTRemoteManager", "getAuthReal 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService mVehicleService = new VehicleService(listener);
        // Brand code type and series code are added from ConfigStore.
        mVehicleService.queryAuthReal(token, phone, ConfigStore.getInstance().getBrandCodeType(),
                ConfigStore.getInstance().getSeriesCode());
        return true;
    }


    /**
     * 实名认证状态查询
     */
    public boolean queryAuthRealInfo(String userId, String vin, String accessToken, HttpCallback listener) {
        log("queryAuthRealInfo 实名认证状态查询 vin=" + vin);
        if (listener == null) {
            Logger.error("JTRemoteManager", "queryAuthRealInfo Listener is null !!!");
            return false;
        }

        // Here userId is the one required value; vin and accessToken go unchecked.
        if (StringUtils.isBlank(userId)) {
            Logger.error("JTRemoteManager", "queryAuthRealInfo 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.queryAuthRealInfo(userId, vin, accessToken);
        return true;
    }

    /**
     * 获取 提示语信息
     *
     * @param vin
     * @param type        类型
     * @param ACCESSTOKEN
     * @param listener    返回的监听器
     */
    public boolean queryTips(String vin, @Type.TipsType int type, String ACCESSTOKEN,
                             HttpCallback listener) {
        // The token is masked in the log; vin and the listener object are printed.
        log("getTips() called with: vin = [" + vin + "], access_token = [***], listener = [" + listener + "]");
        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(ACCESSTOKEN)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService deviceService = new VehicleService(listener);
        // The tips type goes through setTipsType together with vin and the token.
        deviceService.setTipsType(vin, type, ACCESSTOKEN);

        return true;
    }

    public boolean queryChargingInfo(String vin, String userId, String accessToken, HttpCallback listener) {
        log("getChargingInfo() called with: vin = [" + vin + "], access_token = [***], listener = [" + listener + "]");
        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService deviceService = new VehicleService(listener);
        // Uses queryVehicleInfoList, a different endpoint from queryChargingStatus's
        // queryVehicleState, with the same argument checks.
        deviceService.queryVehicleInfoList(vin, userId, accessToken);
        return true;
    }

    /**
     * 车况查询EV
     */
    public boolean queryVehStatusEv(String vin, String accessToken, String userId, HttpCallback listener) {
        log("queryVehStatusEV 车况查询EV vin=" + vin);
        if (listener == null) {
            Logger.error("JTRemoteManager", "queryVehStatusJH11EV Listener is null !!!");
            return false;
        }
        // Null or empty vin or token are rejected; userId is not checked.
        if (vin == null || vin.equals("") || accessToken == null || accessToken.equals("")) {
            Logger.error("JTRemoteManager", "queryVehStatusJH11EV 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }

        VehicleService vService = new VehicleService(listener);
        // Argument order is vin, userId, accessToken.
        vService.queryEvStatus(vin, userId, accessToken);
        return true;
    }


    /**
     * 车辆静态数据查询
     */
    public boolean queryVehStaticData(String vin, String accessToken, HttpCallback mListener) {
        log("queryVehDate 车辆静态数据查询 vin=" + vin);
        String info = "queryVehDate: vin=" + vin + ",access_token=" + accessToken;
        if (mListener == null) {
            Logger.error("JTRemoteManager", "queryVehDate Listener is null !!!");
            return false;
        }

        // Both vin and token must be non-blank.
        if (StringUtils.isBlank(accessToken) || StringUtils.isBlank(vin)) {
            Logger.error("JTRemoteManager", "queryVehDate 请检查参数是否为空!!!");
            mListener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(mListener);
        mVehicleService.queryVehicleDate(vin, accessToken);
        return true;
    }

    /**
     * 驾驶行为列表
     */
    public boolean queryDriveBehaviorList(String vin, final PageInfo bean, String accessToken, HttpCallback isListener) {
        log("getDriveBehavior 驾驶行为列表 vin=" + vin);

        if (isListener == null) {
            Logger.error("JTRemoteManager", "getDriveBehavior Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "getDriveBehavior 请检查参数是否为空!!!");
            isListener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(isListener);
        // A null PageInfo sends a null page argument instead of calling pageToJson.
        if (bean == null) {
            mVehicleService.queryDriveBehavior(vin, null, accessToken);
        } else {
            mVehicleService.queryDriveBehavior(vin, CommonUtil.pageToJson(bean), accessToken);
        }
        return true;
    }

    /**
     * 驾驶行为详情查询
     */
    public boolean queryDriveBehaviorInfo(String vin, String userId, final PageInfo bean, String accessToken, HttpCallback isListener) {
        log("getDriveBehaviorInfo 驾驶行为详情查询 vin=" + vin);

        if (isListener == null) {
            Logger.error("JTRemoteManager", "getDriveBehaviorInfo Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken) || StringUtils.isBlank(userId)) {
            Logger.error("JTRemoteManager", "getDriveBehaviorInfo 请检查参数是否为空!!!");
            isListener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(isListener);
        // Same null-page rule as the behaviour list, with userId also required above.
        if (bean == null) {
            mVehicleService.queryDriveBehaviorDetail(vin, userId, null, accessToken);
        } else {
            mVehicleService.queryDriveBehaviorDetail(vin, userId, CommonUtil.pageToJson(bean),
                    accessToken);
        }
        return true;
    }

    public boolean queryBehaviourTag(String userId, String vin, String accessToken, HttpCallback listener) {
        log("getBehaviourTag getBehaviourTag vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // The behaviour tag is fetched through queryUserVehicles; only the token is checked.
        deviceService.queryUserVehicles(userId, vin, accessToken);

        return true;
    }

    /**
     * 驾驶行为分数排名
     */
    public boolean queryBehaviourScore(String userId, String vin, final PageInfo bean, String accessToken, HttpCallback listener) {
        log("getBehaviourScore 驾驶行为分数排名 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // Unlike the behaviour lists, there is no null branch here: bean goes straight into
        // pageToJson.
        deviceService.queryTripList(userId, vin, CommonUtil.pageToJson(bean), accessToken);

        return true;
    }

    /**
     * 获取 月报信息
     */
    public boolean queryMonthReport(String vin, String userId, int year, int month, String accessToken, HttpCallback listener) {
        log("getMonthReport 趣味月报 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // year and month are passed without range checks.
        deviceService.queryMonthlyStatus(vin, userId, year, month, accessToken);

        return true;
    }

    /**
     * 获取 日报信息
     */
    public boolean queryDayReport(String vin, String userId, int year, int month, int day, String accessToken, HttpCallback listener) {
        log("getDayReport 趣味日报 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // year, month and day are passed without range checks.
        deviceService.queryDailyStatus(vin, userId, year, month, day, accessToken);

        return true;
    }

    /**
     * 获取 年报信息
     */
    public boolean queryYearReport(String vin, String userId, int year, String accessToken, HttpCallback listener) {
        log("getYearReport 趣味年报 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService deviceService = new VehicleService(listener);
        // year is passed without a range check.
        deviceService.queryYearlyStatus(vin, userId, year, accessToken);

        return true;
    }


    /**
     * 获取电子围栏报警
     */
    public boolean queryFenceAlertList(String vin, final PageInfo bean, String accessToken, HttpCallback listener) {
        log("getFenceAlertList 获取电子围栏报警 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "getFenceAlertList Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "getFenceAlertList 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        // A null PageInfo sends a null page argument, as in the behaviour lists.
        if (bean == null) {
            mVehicleService.queryFenceAlertList(vin, null, accessToken);
        } else {
            mVehicleService.queryFenceAlertList(vin, CommonUtil.pageToJson(bean), accessToken);
        }

        return true;
    }

    public boolean scanQrCodeSuccess(String token, String msg, HttpCallback listener) {
        log("scanQRCodeSuc ");
        if (listener == null) {
            Logger.error("JTRemoteManager", "scanQRCodeSuc Listener is null !!!");
            return false;
        }
        // A blank token is reported with a message asking the user to bind a vehicle first, not
        // the generic empty-argument message.
        if (StringUtils.isBlank(token)) {
            Logger.error("JTRemoteManager", "scanQRCodeSuc 请检查token是否为空!!!");
            listener.onFailure(1002, "请先绑定车辆");
            return false;
        }
        // The scanned content must also be non-blank.
        if (StringUtils.isBlank(msg)) {
            Logger.error("JTRemoteManager", "scanQRCodeSuc 请检查msg是否为空!!!");
            listener.onFailure(1002, "msg为空");
            return false;
        }

        VehicleService mVehicleService = new VehicleService(listener);
        // Brand code type and series code come from ConfigStore.
        mVehicleService.scanQrCode(token, msg, ConfigStore.getInstance().getBrandCodeType(), ConfigStore.getInstance().getSeriesCode());

        return true;
    }

    public boolean confirmAuthQrCode(String token, String msg, boolean confirmFlag, HttpCallback listener) {
        log("confirmAuthQRCode ");

        if (listener == null) {
            Logger.error("JTRemoteManager", "confirmAuthQRCode Listener is null !!!");
            return false;
        }
        // Both token and msg must be non-blank; confirmFlag is sent as given.
        if (StringUtils.isBlank(token) || StringUtils.isBlank(msg)) {
            Logger.error("JTRemoteManager", "confirmAuthQRCode 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.confirmQrAuth(token, msg, confirmFlag);
        return true;
    }


    /**
     * 设置电子围栏
     */
    public boolean addFenceInfo(ControlType bean, String vin, HttpCallback listener) {
        log("addFenceInfo 设置电子围栏");
        if (listener == null) {
            Logger.error("JTRemoteManager", "addFenceInfo Listener is null !!!");
            return false;
        }
        // The fence bean and vin are required; this call takes no token.
        if (bean == null || StringUtils.isBlank(vin)) {
            Logger.error("JTRemoteManager", "addFenceInfo 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");

            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.addFenceInfo(bean, vin);
        return true;

    }

    /**
     * 查询电子围栏
     */
    public boolean queryFenceInfo(final String vin, String accessToken, HttpCallback listener) {
        log("queryFenceInfo 查询电子围栏 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "queryFenceInfo Listener is null !!!");
            return false;
        }
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "queryFenceInfo 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        // Argument order is vin then accessToken.
        mVehicleService.queryFenceInfo(vin, accessToken);
        return true;

    }

    /**
     * 设置电子围栏报警开关
     */
    public boolean setFenceAlertSwitch(String vin, final long bean, boolean isOpen, String accessToken, HttpCallback listener) {
        log("setFenceAlertSwitch 设置电子围栏报警开关 vin=" + vin);

        if (listener == null) {
            Logger.error("JTRemoteManager", "setFenceAlertSwitch Listener is null !!!");
            return false;
        }
        // A negative id is rejected while 0 is accepted; for example bean -1 fails with 1002.
        if (StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken) || bean < 0) {
            Logger.error("JTRemoteManager", "setFenceAlertSwitch 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.setFenceAlertSwitch(vin, bean, isOpen, accessToken);
        return true;
    }


    /**
     * 设置操作码
     */

    public boolean setPcode(String userId, String vin, String accessToken, String pcode, HttpCallback listener) {
        log("setPcode 设置操作吗");
        if (listener == null) {
            Logger.error("JTRemoteManager", "setPcode Listener is null !!!");
            return false;
        }
        // All four values must be non-blank.
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(pcode)
                || StringUtils.isBlank(vin) || StringUtils.isBlank(accessToken)) {
            Logger.error("JTRemoteManager", "setPcode 请检查参数是否为空!!!");
            listener.onFailure(1002, "参数是否为空");
            return false;
        }
        VehicleService mVehicleService = new VehicleService(listener);
        mVehicleService.setPcode(userId, vin, accessToken, pcode);
        return true;
    }

    public void bindVehicle(@CarType.BrandCodeType String brandcode, String car_series_code) {
        // Binds with a null UI mode.
        bindVehicleAccount(brandcode, car_series_code, null);
    }

    public void bindVehicleAccount(@CarType.BrandCodeType String brandcode, String car_series_code, String ui_mode) {
        // Uses ConfigStore.init with the stored context rather than getInstance; these values are
        // what later calls read as brand code type and series code.
        ConfigStore.init(context).saveBrandInfo(brandcode, car_series_code, ui_mode);
    }

    public String getSdkIdentifier() {
        // The constructor appends this value to the app's files directory to build the log path.
        return ConfigStore.getInstance().getLogDir();
    }

    public final void log(String message) {
        // Every message is tagged with #JTRemoteManager# before it goes to DebugLog.
        DebugLog.log("#JTRemoteManager#" + message);
    }


    /**
     * Marker annotation with no members, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {

    }


    /**
     * 初始化日志并写入文件
     */
    public final void saveScreenshotLog(String path) {

        // Log file name built from the current date, for example /jietu_sdk_ plus the formatted
        // date plus .txt.
        String str = "/jietu_sdk_" + DateUtil.formatDate(new Date()) + ".txt";

        // Reads the debug flag at the time of the call, so a later setEnvironmentMode does not
        // change what Logger was initialised with.
        Logger.init(ConfigStore.getInstance().isDebug(), path, str);
        // Console and file output are both turned on after init.
        Logger.setConsoleEnabled(true);

        Logger.setFileEnabled(true);

        try {


            // Every one of the five logger options is enabled.
            Logger.setOptions(true, true, true, true, true);
            // The full file path is the directory plus the dated name, written as UTF-8.
            Logger.saveToFile(path + str, "UTF-8");

        } catch (Exception e) {
            // A logger failure is only printed, so the constructor that calls this does not throw
            // because of it.
            Logger.print(e.toString());
        }


    }


}
