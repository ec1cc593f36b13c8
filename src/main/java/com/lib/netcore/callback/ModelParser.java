package com.lib.netcore.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.lib.netcore.listenter.RequestListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Response;

/**
 * Reads the server's result code and message from a response body of type T, and turns a body
 * into what the request's listener expects. A parser overrides the body or the Response forms.
 */
public abstract class ModelParser<T> {

    public int getErrorCode(T body) {
        return 0;
    }

    public String getErrorMsg(T body) {
        return "";
    }

    /** A body that is not a T carries no result code: 0. */
    @SuppressWarnings("unchecked")
    public int getErrorCode(Response<T> response) {
        try {
            return getErrorCode(response != null ? response.body() : null);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public String getErrorMsg(Response<T> response) {
        try {
            return getErrorMsg(response != null ? response.body() : null);
        } catch (ClassCastException e) {
            return "";
        }
    }

    /** The body for the listener: as the converter made it, or parsed into the listener's type. */
    @SuppressWarnings("unchecked")
    public T parseResultBean(Response response, RequestListener listener) {
        return (T) parseData(response.body(), listener);
    }

    protected Object parseData(Object data, RequestListener listener) {
        if (data == null || listener == null) {
            return data;
        }
        Type type = listener.getType();
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        if (type == Object.class || (raw instanceof Class && ((Class<?>) raw).isInstance(data))) {
            return data;
        }
        return parseObject(data, type);
    }

    public Object parseObject(Object data, Type type) {
        String json = data instanceof String ? (String) data : GsonUtils.toJson(data);
        return GsonUtils.fromJson(json, type);
    }
}
