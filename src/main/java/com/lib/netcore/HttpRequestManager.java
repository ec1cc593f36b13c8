/*
 * Singleton entry point that wraps a Retrofit Call in a request object chosen by scope. Request is
 * bound to a Context or HttpUiState plus the main-looper Handler, LiveRequest to a LifecycleOwner,
 * and BaseRequest to neither. Overloads come in enqueue/enqueueGeneral pairs, and in the
 * background methods shown, General pairs with GeneralRequestCallback and the other with
 * RequestCallback. The background, sync and download methods bypass the request objects: they call
 * onPreStart themselves, then hand the Call's result or exception straight to a callback.
 */
package com.lib.netcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.lib.netcore.callback.FileRequestCallback;
import com.lib.netcore.callback.GeneralRequestCallback;
import com.lib.netcore.callback.RequestCallback;
import com.lib.netcore.listenter.FileRequestListener;
import com.lib.netcore.listenter.RequestListener;
import com.lib.netcore.request.BaseRequest;
import com.lib.netcore.request.LiveRequest;
import com.lib.netcore.request.Request;
import com.lib.netcore.ui.HttpUiState;

import retrofit2.Call;

public class HttpRequestManager {

    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    /**
     * A single Handler on the main looper, passed to every Request and FileRequestCallback created
     * here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private HttpRequestManager() {
    }

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public <T> void enqueueGeneralRequest(HttpUiState httpUiState, Call<T> call, RequestListener<T> listener) {
        // httpUiState must be non-null: its context builds the Request, and the state itself is
        // passed on to enqueueGeneral.
        final Request<T> generalRequest = new Request<T>(httpUiState.getContext(), mHandler, call, listener);
        generalRequest.enqueueGeneral(httpUiState);
    }

    public <T> void enqueueGeneral(LifecycleOwner lifecycleOwner, Call<T> call, RequestListener<T> listener) {
        final LiveRequest<T> request = new LiveRequest<T>(lifecycleOwner, call, listener);
        request.enqueueGeneral();
    }

    public <T> void enqueue(LifecycleOwner lifeOwner, Call<T> call, RequestListener<T> listener) {
        final LiveRequest<T> request = new LiveRequest<T>(lifeOwner, call, listener);
        request.enqueue();
    }


    /**
     * Takes both a lifecycle owner and a UI state. The LiveRequest is built from the owner, and
     * the state goes to enqueueGeneral.
     */
    public <T> void enqueueGeneral(LifecycleOwner lifecycleOwner, HttpUiState httpUiState, Call<T> call, RequestListener<T> stringRequestListener) {
        final LiveRequest<T> request = new LiveRequest<T>(lifecycleOwner, call, stringRequestListener);
        request.enqueueGeneral(httpUiState);
    }

    public <T> void enqueue(LifecycleOwner lifecycleOwner, HttpUiState httpUiState, Call<T> call, RequestListener<T> stringRequestListener) {
        final LiveRequest<T> request = new LiveRequest<T>(lifecycleOwner, call, stringRequestListener);
        request.enqueue(httpUiState);
    }

    public <T> void enqueueGeneral(Call<T> call, RequestListener<T> listener) {
        // BaseRequest receives no context, lifecycle or Handler.
        final BaseRequest<T> generalRequest = new BaseRequest<T>(call, listener);
        generalRequest.enqueueGeneral();
    }

    public <T> void enqueue(Call<T> call, RequestListener<T> listener) {
        final BaseRequest<T> generalRequest = new BaseRequest<T>(call, listener);
        generalRequest.enqueue();
    }

    public <T> void enqueueGeneral(Context context, Call<T> call, RequestListener<T> listener) {
        final Request<T> generalRequest = new Request<T>(context, mHandler, call, listener);
        generalRequest.enqueueGeneral();
    }

    public <T> void enqueue(Context context, Call<T> call, RequestListener<T> listener) {
        final Request<T> generalRequest = new Request<T>(context, mHandler, call, listener);
        generalRequest.enqueue();
    }


    /**
     * 注意，返回并不是在主线程，异步请求，供不需要在主线程的处理的场景使用。
     */
    public <T> void enqueueGeneralInBackground(Call<T> call, RequestListener<T> listener) {
        // onPreStart runs on the caller's thread before the call is queued. A null listener is
        // still handed to the callback.
        if (listener != null) {
            listener.onPreStart();
        }
        call.enqueue(new GeneralRequestCallback<T>(listener));
    }

    public <T> void enqueueInBackground(Call<T> call, RequestListener<T> listener) {
        if (listener != null) {
            listener.onPreStart();
        }
        call.enqueue(new RequestCallback<T>(listener));
    }

    /**
     * 注意，返回并不是在主线程，同步线程请求，供不需要在主线程的处理的场景使用。
     */

    public <T> void executeSyncRequest(Call<T> call, RequestListener<T> listener) {
        if (listener != null) {
            listener.onPreStart();
        }
        RequestCallback<T> callback = new RequestCallback<T>(listener);
        try {
            // execute blocks the calling thread. The callback receives null in place of a Call, so
            // its code must not rely on that argument.
            callback.onResponse(null, call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here, including one thrown inside onResponse itself, so a partly
            // run onResponse can be followed by onFailure.
            callback.onFailure(null, e);
        }
    }

    /**
     * 注意，返回并不是在主线程，同步线程请求，供不需要在主线程的处理的场景使用。
     */
    public <T> void executeGeneralSyncRequest(Call<T> call, RequestListener<T> listener) {
        if (listener != null) {
            listener.onPreStart();
        }
        GeneralRequestCallback<T> generalRequestCallback = new GeneralRequestCallback<T>(listener);
        try {
            // Same blocking pattern as executeSyncRequest, but the response is routed through
            // GeneralRequestCallback.
            generalRequestCallback.onResponse(null, call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            generalRequestCallback.onFailure(null, e);
        }
    }


    public void downloadSync(Call call, String cacheFilePath, FileRequestListener<String> listener) {
        if (listener != null) {
            listener.onPreStart();
        }

        // Uses a raw Call. The cache path and the shared main-thread Handler are given to
        // FileRequestCallback.
        FileRequestCallback fileRequestCallback = new FileRequestCallback(mHandler, cacheFilePath, listener);
        try {
            fileRequestCallback.onResponse(null, call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            fileRequestCallback.onFailure(null, e);
        }
    }

    public void download(Call call, String cacheFilePath, FileRequestListener<String> listener) {
        if (listener != null) {
            listener.onPreStart();
        }
        // Asynchronous counterpart of downloadSync: onPreStart runs on the caller's thread, then
        // the callback is queued with the call.
        call.enqueue(new FileRequestCallback(mHandler, cacheFilePath, listener));
    }


    /**
     * Call comes first and HttpUiState second; these overloads build a BaseRequest, with no
     * lifecycle owner.
     */
    public <T> void enqueueGeneral(Call<T> call, HttpUiState httpUiState, RequestListener<T> listener) {
        final BaseRequest<T> generalRequest = new BaseRequest<T>(call, listener);
        generalRequest.enqueueGeneral(httpUiState);
    }

    /**
     * Non-General counterpart of the overload above, passing the UI state to BaseRequest.enqueue.
     */
    public <T> void enqueue(Call<T> call, HttpUiState httpUiState, RequestListener<T> listener) {
        final BaseRequest<T> generalRequest = new BaseRequest<T>(call, listener);
        generalRequest.enqueue(httpUiState);
    }


}
