/*
 * Builds the values sent in request headers: device and app details captured once at class load, a
 * device id resolved lazily, and a user token cached in memory and persisted in private
 * SharedPreferences. Token reads, writes and clears synchronize on LOCK. Persistence needs
 * Http.init to have run first, since getTokenSp goes through Http.getContext().
 */
package com.lib.netcore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;

import okhttp3.Headers;

/**http的输出IHeader，自定义所需的添加在此处*/
@SuppressLint("MissingPermission")
public class HttpHeader {

    private static String USER_TOKEN;

    private static String COOKIE_VALUE;

    public static final String DEFAULT_CONTENT_TYPE = "application/json; charset=utf-8";

    public static final String ENCODING_GZIP = "identity";

    public static final String SP_HEADER_NAME = "sp_http_header";

    public static final String KEY_TOKEN = "sp_key_token";

    private static final Object LOCK = new Object();

    /**
     * These constants are computed once, when the class is first loaded, and are never refreshed
     * here.
     */
    public static final String USER_AGENT = HttpUtil.getUserAgent();

    public static final String DEVICE_BRAND = Build.BRAND;

    public static final String DEVICE_MODEL = Build.MODEL;

    public static final String VERSION_RELEASE = Build.VERSION.RELEASE;

    public static final String CLIENT_VERSION = AppUtils.getAppVersionName();

    public static final int SCREEN_WIDTH = ScreenUtils.getScreenWidth();

    public static final int SCREEN_HEIGHT = ScreenUtils.getScreenHeight();

    public static String IMEI ;

    /**
     * Caches its result in IMEI. PhoneUtils.getIMEI is tried first and any exception it throws is
     * swallowed. If that leaves IMEI empty, DeviceUtils.getUniqueDeviceId is used instead.
     */
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(IMEI)) return IMEI;
        try {
            IMEI = PhoneUtils.getIMEI();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(IMEI)) {
            IMEI = DeviceUtils.getUniqueDeviceId();
        }
        return IMEI;
    }

    private static SharedPreferences getTokenSp() {
        return Http.getContext().getSharedPreferences(SP_HEADER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An empty cached value triggers a preferences read on every call. Once the token is cleared,
     * each call rereads and gets the "" default.
     */
    public static String getToken() {
        synchronized (LOCK) {
            if (!TextUtils.isEmpty(USER_TOKEN)) {
                return USER_TOKEN;
            } else {
                SharedPreferences sp = getTokenSp();
                synchronized (LOCK) {
                    USER_TOKEN = sp.getString(KEY_TOKEN,"");
                    return USER_TOKEN;
                }
            }
        }
    }

    public static void clearToken() {
        SharedPreferences sp = getTokenSp();
        synchronized (LOCK) {
            USER_TOKEN = "";
            // commit writes synchronously, so the key is gone from disk before the method returns;
            // saveToken uses the asynchronous apply instead.
            sp.edit().remove(KEY_TOKEN).commit();
        }
    }

    //从响应中读取token并保存
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void saveToken( Headers httpResponse) {
        // Null headers leave the token untouched. A response without a "token" header passes null
        // on to saveToken(String).
        if (httpResponse == null)
            return;

        saveToken(httpResponse.get("token"));
    }

    public static void saveToken(String token) {
        SharedPreferences sp = getTokenSp();
        synchronized (LOCK) {
            USER_TOKEN = token;
            // An empty or null token still replaces the cached value but is not persisted. For
            // example, with "abc" stored, saveToken(null) sets USER_TOKEN to null, and the next
            // getToken finds it empty and reloads "abc".
            if (!TextUtils.isEmpty(USER_TOKEN)) {
                sp.edit().putString(KEY_TOKEN, USER_TOKEN).apply();
            }
        }
    }
}
