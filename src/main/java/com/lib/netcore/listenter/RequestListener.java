package com.lib.netcore.listenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Told the outcome of a request: onSuccess or onFailure, then onLoadComplete.
 */
public abstract class RequestListener<T> {

    /** Before the request is sent; true lets the page show its loading state. */
    public boolean onPreStart() {
        return true;
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);

    public void onLoadComplete() {
    }

    /** true keeps the page's loading state on when the request ends. */
    public boolean cancelAutoCloseProgressDialog() {
        return false;
    }

    public boolean onFailureShowToast() {
        return true;
    }

    /** The T this listener was declared with (Object when it is raw). */
    public Type getType() {
        for (Class<?> cls = getClass(); cls != null && cls != RequestListener.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() instanceof Class
                    && RequestListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
