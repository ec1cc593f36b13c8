/*
 * Wraps a caller's RequestListener so that success, failure and load-complete callbacks are posted
 * to the given handler, and are dropped if the context's activity is no longer alive when the post
 * runs. onPreStart, cancelAutoCloseProgressDialog, onFailureShowToast and getType are forwarded
 * directly on the calling thread, because their return values are needed at once.
 */
package com.lib.netcore.request;

import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.lib.netcore.listenter.RequestListener;

import retrofit2.Call;

/**
 * A request made for a screen: its outcome reaches the listener on the handler's thread, and not
 * at all once the screen (an Activity context) is gone.
 */
public class Request<T> extends BaseRequest<T> {

    public Request(Context context, Handler handler, Call<T> call, RequestListener<T> listener) {
        // A null listener stays null for BaseRequest instead of being wrapped, so nothing is ever
        // posted.
        super(call, listener == null ? null : new RequestListener<T>() {
            @Override
            public boolean onPreStart() {
                return listener.onPreStart();
            }

            @Override
            public void onSuccess(T response) {
                handler.post(() -> {
                    // The check runs inside the posted task, not before posting, so a screen
                    // closed while the task waited in the queue is still skipped.
                    if (alive(context)) {
                        listener.onSuccess(response);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                handler.post(() -> {
                    if (alive(context)) {
                        listener.onFailure(code, msg);
                    }
                });
            }

            @Override
            public void onLoadComplete() {
                handler.post(() -> {
                    if (alive(context)) {
                        listener.onLoadComplete();
                    }
                });
            }

            @Override
            public boolean cancelAutoCloseProgressDialog() {
                return listener.cancelAutoCloseProgressDialog();
            }

            @Override
            public boolean onFailureShowToast() {
                return listener.onFailureShowToast();
            }

            @Override
            public java.lang.reflect.Type getType() {
                return listener.getType();
            }
        });
    }

    /**
     * A null context counts as alive, so requests made without a screen always deliver their
     * callbacks.
     */
    private static boolean alive(Context context) {
        return context == null || ActivityUtils.isActivityAlive(context);
    }
}
