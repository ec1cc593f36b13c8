/*
 * Singleton facade that forwards Bluetooth key operations to BluetoothKeyManager and keeps login
 * data both in its fields and in preferences. getInstance creates it once and starts the key
 * manager. The constructor subscribes to token events from BleSdkHolder, so refreshed credentials
 * reach BluetoothKeyManager and stored tokens are persisted. sdkLogin loads configuration through
 * loadConfig, overwrites the fields with the caller's values, saves them and starts the bind-list
 * login. requestConnection only proceeds while hostAddress is non-empty.
 */
package app.remote;

import android.content.Context;
import android.os.Handler;

import app.client.TokenListener;
import app.common.PreferenceStore;
import app.config2.ApiUrls;
import app.config2.ConfigStore;
import app.log2.Logger;
import app.log2.StringUtils;
import app.vehiclekey.BluetoothKeyManager;

import callback.ConnectCallback;

public class BleManager {

    /**
     * Shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static BleManager instance;

    private Context context;

    private String token;
    private String checkCode;
    public String phoneSn;
    public String userId;
    public String vin;
    public String accessToken;
    /**
     * Starts as the ServerSetting-resolved default and is replaced by ApiUrls.baseUrl whenever
     * loadConfig runs; requestConnection and sdkLogin read it.
     */
    public String hostAddress=app.net.ServerSetting.url("http://203.0.113.10:12801/");

    public String accessCode;

    private BleManager(Context context) {
        this.context = context;
        // Token events from the SDK holder come here for the lifetime of the instance: a changed
        // token becomes new app credentials, and a stored token goes to preferences.
        BleSdkHolder.getInstance().setSdkListener(new TokenListener() {
            @Override
            public void onTokenChanged(final String oldToken, final String newToken) {
                updateToken(oldToken, newToken);
            }

            @Override
            public void onTokenStored(final String id, final String token) {
                // The id is written under the "token" key and the token under "checkCode";
                // sdkLogin later writes the same two keys, so whichever runs last wins.
                PreferenceStore.putPreference(getContext(), "token", id, "String");
                PreferenceStore.putPreference(getContext(), "checkCode", token, "String");
            }
        });
    }


    /**
     * Only the first call's context is kept, and start runs only when the instance is first
     * created.
     */
    public static BleManager getInstance(final Context context) {
        if (instance == null) {
            instance = new BleManager(context);
            BluetoothKeyManager.getInstance().start(context, 0);
        }
        Logger.info("BleManagerZenrilia","getInstance2");
        return instance;
    }

    private Context getContext() {
        return this.context;
    }

    public boolean disconnect() {
        Logger.write("BleManagerZenrilia", "Ble1.0 disconnect", true);
        BluetoothKeyManager.getInstance().disconnect();
        return true;
    }

    /**
     * Refreshes state from ConfigStore: the AES key becomes checkCode, the app id and secret
     * become the credentials pushed to BluetoothKeyManager, and hostAddress is reset to
     * ApiUrls.baseUrl. It also resets userId, so a caller that wants its own userId must assign it
     * afterwards, as sdkLogin does.
     */
    public void loadConfig() {
        this.checkCode = ConfigStore.getInstance().getAesKey();
        userId = ConfigStore.getInstance().getUserId();
        hostAddress = ApiUrls.baseUrl;
        token = ConfigStore.getInstance().getAppId();
        accessCode = ConfigStore.getInstance().getAppSecret();
        updateToken(token, accessCode);
    }

    public boolean requestConnection(final long delayMillis, final int timeoutCount) {
        Logger.write("BleManagerZenrilia", "Ble1.0 requestConn delayMillions=" + delayMillis + " timeoutCount=" + timeoutCount, true);
        // A null or empty hostAddress drops the request and returns false without calling
        // BluetoothKeyManager.
        if (hostAddress != null && !hostAddress.equals("")){
            BluetoothKeyManager.getInstance().requestConnection(delayMillis,timeoutCount);
            return true;
        }
        return false;
    }

    /**
     * A missing userId or accessToken aborts the login with only a log line; a missing vin is
     * logged, but the login still runs with it.
     */
    public void sdkLogin(final String userId, final String vin, final String accessToken, final String phoneSn, final Handler handler) {
        if (StringUtils.isEmptyCharSequence(userId)) {
            Logger.write("BleManagerZenrilia", "Ble1.0 sdkLogin init userid is null", true);
            return;
        }
        
        if (StringUtils.isEmptyCharSequence(accessToken)) {
            Logger.write("BleManagerZenrilia", "Ble1.0 sdkLogin init access_token is null", true);
            return;
        }
        
        if (StringUtils.isEmptyCharSequence(vin)) {
            Logger.write("BleManagerZenrilia", "Ble1.0 sdkLogin init vin is null", true);
        }
        // Must come before the assignments below: loadConfig sets userId from ConfigStore, and the
        // caller's userId then replaces it.
        loadConfig();
        this.userId=userId;
        this.vin=vin;
        this.accessToken=accessToken;
        this.phoneSn=phoneSn;

        Logger.write("BleManagerZenrilia", "Ble1.0 sdkLogin  mVin=" + this.vin+"，mUserId="+this.userId, true);

        // The persisted values mirror what is passed to loginBindList, with checkCode being the
        // AES key just loaded.
        PreferenceStore.putPreference(context,"token",accessToken,"String");
        PreferenceStore.putPreference(context, "checkCode", checkCode, "String");

        PreferenceStore.putPreference(context,"hostAddress",hostAddress,"String");
        PreferenceStore.putPreference(context,"phoneSn",phoneSn,"String");
        PreferenceStore.putPreference(context,"vin",vin,"String");
        PreferenceStore.putPreference(context,"userId",userId,"String");


        // Any exception from the login call is logged and swallowed, and the method returns
        // nothing that signals failure.
        try{
            BluetoothKeyManager.getInstance().loginBindList(hostAddress, handler, this.userId, checkCode, this.vin, this.accessToken, this.phoneSn);
        } catch (Exception e){
            Logger.error("sdkLogin", "Ble1.0 sdkLogin error " + e.toString(), true);
            e.printStackTrace();
        }
    }

    /**
     * Always returns true whatever the bind result; the handler is only passed on to requestBind.
     */
    public boolean sendInfo(final int type, final Handler handler) {
        Logger.write("BleManagerZenrilia", "Ble1.0 sendInfo type = " + type, true);
        BluetoothKeyManager.getInstance().requestBind(type, handler);
        return true;
    }

    public void updateToken(final String appid, final String aesKey) {
        BluetoothKeyManager.getInstance().setAppCredentials(appid,aesKey);
    }

    /**
     * Always returns true; it only forwards the callback.
     */
    public boolean setConnectListener(final ConnectCallback ConnectCallback) {
        Logger.info("BleManagerZenrilia","Ble1.0 setBleConnlistener");
        BluetoothKeyManager.getInstance().setConnectCallback(ConnectCallback);
        return true;
    }

    public boolean setLogMode(boolean isDeBugMode){
        Logger.info("BleManagerZenrilia","Ble1.0 setLogMode");
        BluetoothKeyManager.getInstance().setDebugEnabled(isDeBugMode);
        return true;
    }
}
