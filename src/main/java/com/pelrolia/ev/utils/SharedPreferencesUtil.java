package com.pelrolia.ev.utils;

import android.content.Context;

import app.log2.SharedPreferencesUtils;

/**
 * Static string access to the app's default preferences file, through SharedPreferencesUtils.
 */
public class SharedPreferencesUtil {

    public static void putString(Context context, String key, String value) {
        SharedPreferencesUtils.getInstance(context).putString(key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return SharedPreferencesUtils.getInstance(context).getStringWithDefault(key, defaultValue);
    }
}
