/*
 * Retrofit callback base: subclasses decide success or failure in onResponse and call
 * deliverSuccess or deliverFailure, which inform the page's HttpResponseUi first and the
 * RequestListener second, ending with onLoadComplete. Transport errors and cancellations arrive
 * through onFailure here.
 */
package com.lib.netcore.callback;

import com.lib.netcore.listenter.RequestListener;
import com.lib.netcore.ui.HttpResponseUi;
import com.lib.netcore.ui.HttpResponseUiImpl;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Hands a request's outcome to its page (HttpResponseUi: loading, toast, failed view, logout on
 * 501) and then to its listener.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    protected final RequestListener<T> mListener;
    private HttpResponseUi mHttpResponseUi;

    protected BaseCallback(RequestListener<T> listener) {
        mListener = listener;
    }

    public void setHttpResponseUi(HttpResponseUi httpResponseUi) {
        mHttpResponseUi = httpResponseUi;
    }

    private HttpResponseUi responseUi(Call<T> call) {
        // Built lazily from the first call seen unless one was set, then kept for later
        // deliveries.
        if (mHttpResponseUi == null) {
            mHttpResponseUi = new HttpResponseUiImpl(call, mListener);
        }
        return mHttpResponseUi;
    }

    @SuppressWarnings("unchecked")
    protected void deliverSuccess(Call<T> call, int code, Object result) {
        responseUi(call).onSuccess(code);
        if (mListener != null) {
            // Unchecked cast: result must already be of the listener's type T.
            mListener.onSuccess((T) result);
            mListener.onLoadComplete();
        }
    }

    protected void deliverFailure(Call<T> call, int code, String msg, boolean showFailedView) {
        responseUi(call).onFailure(code, msg, showFailedView);
        if (mListener != null) {
            mListener.onFailure(code, msg);
            mListener.onLoadComplete();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call is not treated as an error: the UI hears onCancelled and the listener
        // only onLoadComplete, never onFailure.
        if (call != null && call.isCanceled()) {
            responseUi(call).onCancelled();
            if (mListener != null) {
                mListener.onLoadComplete();
            }
            return;
        }
        deliverFailure(call, -1, t != null ? t.getMessage() : "", true);
    }
}
