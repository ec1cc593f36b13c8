/*
 * Drives the on-screen state of one request through an optional HttpUiState. It shows loading
 * before start, dismisses it on success, cancel or failure, and on failure shows either a retry
 * view or a toast. The listener can veto loading through onPreStart, keep it open through
 * cancelAutoCloseProgressDialog and suppress toasts through onFailureShowToast. Code 501 also
 * clears the stored token and notifies the global listener. The retry view re-enqueues a copy of
 * the same call with the same UI state and listener.
 */
package com.lib.netcore.ui;

import android.view.View;

import androidx.annotation.RestrictTo;

import com.lib.netcore.Http;
import com.lib.netcore.HttpHeader;
import com.lib.netcore.HttpRequestManager;
import com.lib.netcore.R;
import com.lib.netcore.listenter.HttpGlobalListener;
import com.lib.netcore.listenter.RequestListener;
import com.lib.ut.util.ToastUtils;

import retrofit2.Call;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpResponseUiImpl implements HttpResponseUi {
    private RequestListener mListener;
    private Call mCall;
    private HttpUiState mHttpUiState;

    public HttpResponseUiImpl(Call call, RequestListener listener) {
        this.mListener = listener;
        this.mCall = call;
    }

    public HttpResponseUiImpl(HttpUiState uiState, Call call, RequestListener listener) {
        this.mHttpUiState = uiState;
        this.mListener = listener;
        this.mCall = call;
    }

    private boolean cancelAutoCloseProgressDialog() {
        if (mListener != null) {
            return mListener.cancelAutoCloseProgressDialog();
        }

        return false;
    }

    /**
     * Exceptions from dismissing are swallowed, so a failing dismissal does not stop the failure
     * or success handling that follows it.
     */
    private void closeProgressDialog() {
        try {
            if (mHttpUiState != null) {
                if (!cancelAutoCloseProgressDialog()) {
                    mHttpUiState.dismissLoading();
                }
            }
        } catch (Exception e) {

        }
    }


    private void showToast(int code, String msg) {
        // 501: login authorization failed
        if (code == 501) {
            msg = Http.getContext().getString(R.string.net_login_auth_failure);
        }

        // With no listener the toast is always shown.
        if (mListener == null || mListener.onFailureShowToast()) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 退出登录操作
     */
    public void loginAuthFailure(int code, String msg) {
        HttpHeader.clearToken();

        HttpGlobalListener httpGlobalListener = Http.getListener();
        if (httpGlobalListener != null) {
            httpGlobalListener.onAccountAuthFail(code, msg);
        }
    }


    private View.OnClickListener mFailedViewClickLister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A Retrofit call can run only once, so a clone is enqueued for the retry.
            HttpRequestManager.getInstance().enqueue(mCall.clone(), mHttpUiState, mListener);
        }
    };

    @Override
    public void onCancelled() {
        closeProgressDialog();
    }

    @Override
    public void onFailure(int code, String msg, boolean showFailedView) {
        closeProgressDialog();

        if (code == 501) {
            loginAuthFailure(code, msg);
        }

        // When showFailedView is set but there is no UI state, neither a failed view nor a toast
        // appears.
        if (showFailedView) {
            if (mHttpUiState != null) {
                mHttpUiState.showFailedView(mFailedViewClickLister);
            }
        } else {
            showToast(code, msg);
        }

    }

    @Override
    public void onPreStart() {
        if (mListener != null) {
            if (mListener.onPreStart() && mHttpUiState != null) {
                mHttpUiState.showLoading(true);
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int code) {
        closeProgressDialog();
    }
}
