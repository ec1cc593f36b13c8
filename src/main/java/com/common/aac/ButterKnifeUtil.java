/*
 * Wraps ButterKnife binding and unbinding so that any Throwable is swallowed. bind returns null on
 * failure and unbind ignores null, so a caller can pass the result straight through.
 */
package com.common.aac;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Description: ButterKnife 绑定的安全封装，出现异常时忽略
 */
public class ButterKnifeUtil {

    /**
     *  {@link ButterKnife#bind(Activity)}.
     */
    public static Unbinder bind(Activity target) {
        Unbinder unbinder = null;
        // Any failure leaves unbinder null.
        try {
            unbinder = ButterKnife.bind(target);
        } catch (Throwable e) {
        }
        return unbinder;
    }

    /**
     * {@link ButterKnife#bind(Object, View)}.
     */
    public static Unbinder bind(Object target, View source) {
        Unbinder unbinder = null;
        try {
            unbinder = ButterKnife.bind(target, source);
        } catch (Throwable e) {
        }
        return unbinder;
    }

    /**
     * {@link Unbinder#unbind()}.
     */
    public static void unbind(Unbinder unbinder) {
        if (unbinder == null) {
            return;
        }
        // Any error thrown while unbinding is swallowed.
        try {
         unbinder.unbind();
        } catch (Throwable e) {
        }
    }
}
