/*
 * Holds the SDK's settings in one shared instance. init or setAppContext must run first. It stores
 * the application context and loads any saved values over the ones in memory. After that, each
 * save* method updates the field and writes the same keys to a private preferences file. set*
 * values and debug stay in memory and start empty in each process. Device facts come from the
 * system rather than from storage.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The car SDK's settings: app identity, keys, user, brand and series, debug mode. The save*
 * values are kept in SharedPreferences too and come back after a restart; the set* values live
 * for the process.
 */
public class ConfigStore {

    private static final String PREFS = "car_sdk_config";
    private static final String LOG_DIR = "winmunet/";

    @SuppressLint("StaticFieldLeak")
    private static final ConfigStore INSTANCE = new ConfigStore();

    private Context appContext;
    private boolean debug;
    private String appId;
    private String appSecret;
    private String appChannel;
    private String aesKey;
    private String rsaPublicKey;
    private String publicKey;
    private String userId;
    private String brandCodeType;
    private String seriesCode;
    private String uiMode;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public static ConfigStore init(Context context) {
        // Call this before any save*. Until a context is set, save* only change memory, and
        // getDeviceId gives null.
        INSTANCE.setAppContext(context);
        return INSTANCE;
    }

    /** Request bodies are AES-encrypted once the server has handed out an AES key. */
    public static boolean isSupported() {
        // True once setAesKey has been given a non-empty key. The key lives only in memory, so
        // this is false again after a restart until the key is set anew.
        return !TextUtils.isEmpty(INSTANCE.getAesKey());
    }

    public void setAppContext(Context context) {
        // The application context is kept rather than the caller's, so an activity passed here is
        // not held by the static instance.
        appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        // Each stored value wins; the current field is only the fallback, so a value saved earlier
        // replaces anything set in memory before this call.
        appId = prefs.getString("appId", appId);
        appSecret = prefs.getString("appSecret", appSecret);
        appChannel = prefs.getString("appChannel", appChannel);
        publicKey = prefs.getString("publicKey", publicKey);
        userId = prefs.getString("userId", userId);
        brandCodeType = prefs.getString("brandCodeType", brandCodeType);
        seriesCode = prefs.getString("seriesCode", seriesCode);
        uiMode = prefs.getString("uiMode", uiMode);
    }

    public void saveAppInfo(String appId, String appSecret, String appChannel) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.appChannel = appChannel;
        save("appId", appId, "appSecret", appSecret, "appChannel", appChannel);
    }

    public void saveBrandInfo(String brandCodeType, String seriesCode, String uiMode) {
        this.brandCodeType = brandCodeType;
        this.seriesCode = seriesCode;
        this.uiMode = uiMode;
        save("brandCodeType", brandCodeType, "seriesCode", seriesCode, "uiMode", uiMode);
    }

    public void saveUserId(String userId) {
        this.userId = userId;
        save("userId", userId);
    }

    public void savePublicKey(String publicKey) {
        this.publicKey = publicKey;
        save("publicKey", publicKey);
    }

    /**
     * Memory only; this and the RSA key are lost when the process ends.
     */
    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setRsaPublicKey(String rsaPublicKey) {
        this.rsaPublicKey = rsaPublicKey;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAesKey() {
        return aesKey;
    }

    /** The key server's public key; the system property ev.rsaPubKey, when set, names the one of the server on this machine. */
    public String getRsaPublicKey() {
        String local = System.getProperty("ev.rsaPubKey");
        // A null or empty property falls back to the key set through setRsaPublicKey, which may
        // itself be null.
        return local == null || local.isEmpty() ? rsaPublicKey : local;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getBrandCodeType() {
        return brandCodeType;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    /** The name of the SDK's log folder, ending in a separator. */
    public String getLogDir() {
        return LOG_DIR;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // Null before a context is set; after that it is the ANDROID_ID from the system settings.
        return appContext == null ? null
                : Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOsType() {
        return "android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private SharedPreferences prefs() {
        // Only reached once appContext is set: setAppContext sets it first, and save returns early
        // without it.
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Takes pairs of key then value, so callers pass an even count. A null value is stored as
     * given. apply writes in the background, and the fields are already updated before it runs.
     */
    private void save(String... keyValues) {
        if (appContext == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.apply();
    }
}
