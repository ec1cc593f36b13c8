/*
 * Wraps one Retrofit call and starts it asynchronously: enqueue uses a RequestCallback and
 * enqueueGeneral a GeneralRequestCallback, both built around the stored listener. A non-null
 * HttpUiState routes through the real* methods. These also build an HttpResponseUiImpl over the
 * same call and listener and attach it to the callback, so loading and failure UI follow the
 * response. The pre-start hooks always run before the call is enqueued, and a null call makes
 * every start method do nothing.
 */
package com.lib.netcore.request;

import com.lib.netcore.callback.BaseCallback;
import com.lib.netcore.callback.GeneralRequestCallback;
import com.lib.netcore.callback.RequestCallback;
import com.lib.netcore.listenter.RequestListener;
import com.lib.netcore.ui.HttpResponseUi;
import com.lib.netcore.ui.HttpResponseUiImpl;
import com.lib.netcore.ui.HttpUiState;

import retrofit2.Call;

public class BaseRequest<T> {
    private Call mCall;
    private RequestListener mListener;

    public BaseRequest(Call call, RequestListener<T> listener) {
        this.mCall = call;
        this.mListener = listener;
    }

    public void enqueue() {
        if (mCall != null) {
            onPreStart(mListener, null);
            // Only the listener is passed here; no HttpResponseUi is attached, so no loading or
            // failed view is shown.
            BaseCallback callback = new RequestCallback(mListener);
            mCall.enqueue(callback);
        }
    }

    /**
     * 通用接口，不处理业务逻辑
     */
    public void enqueueGeneral() {
        if (mCall != null) {
            onPreStart(mListener, null);
            BaseCallback callback = new GeneralRequestCallback(mListener);
            mCall.enqueue(callback);
        }
    }


    /**
     * The method's own T shadows the class T, so a listener of any type is accepted; the new
     * listener is used only by enqueues made after this call.
     */
    public <T> void setRequestListener(RequestListener<T> requestListener) {
        mListener = requestListener;
    }

    public void enqueue(HttpUiState uiState) {
        if (uiState == null) {
            enqueue();
        } else {
            realEnqueue(uiState);
        }
    }

    public void enqueueGeneral(HttpUiState uiState) {
        if (uiState == null) {
            enqueueGeneral();
        } else {
            realEnqueueGeneral(uiState);
        }
    }

    private void realEnqueue(HttpUiState uiState) {
        if (mCall != null) {
            // The UI helper is built before onPreStart so that its loading state can be shown
            // before the request goes out.
            HttpResponseUi httpResponseUi = new HttpResponseUiImpl(uiState, mCall, mListener);
            onPreStart(mListener, httpResponseUi);
            BaseCallback callback = new RequestCallback(mListener);
            callback.setHttpResponseUi(httpResponseUi);
            mCall.enqueue(callback);
        }
    }


    private void realEnqueueGeneral(HttpUiState uiState) {
        if (mCall != null) {
            HttpResponseUi httpResponseUi = new HttpResponseUiImpl(uiState, mCall, mListener);
            onPreStart(mListener, httpResponseUi);
            BaseCallback callback = new GeneralRequestCallback(mListener);
            callback.setHttpResponseUi(httpResponseUi);
            mCall.enqueue(callback);
        }
    }


    /**
     * The listener hook runs before the UI hook; the UI helper is null on the plain enqueue paths,
     * so only the listener is notified there.
     */
    private void onPreStart(RequestListener requestListener, HttpResponseUi httpResponseUi) {
        if (requestListener != null) {
            requestListener.onPreStart();
        }

        if (httpResponseUi != null) {
            httpResponseUi.onPreStart();
        }
    }
}
