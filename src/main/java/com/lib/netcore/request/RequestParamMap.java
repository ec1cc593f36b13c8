/*
 * Request parameter map whose put throws on a null or empty key and ignores a null value, so
 * putting null for an existing key keeps the old value and returns null.
 */
package com.lib.netcore.request;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 参数 map，参数值为空表示字段为空
 */

public class RequestParamMap<T> extends HashMap<String, T> {

    @Override
    public T put(String key, T value) {
        if (TextUtils.isEmpty(key)) throw new IllegalArgumentException("Field map contained null key.");
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }

}
