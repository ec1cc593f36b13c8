/*
 * Bridges an HTTP callback to a typed ResultListener. A 200 response has its JSON parsed by
 * JsonParser2 into the listener's type argument and passed to onSuccess. Any other code, a
 * transport failure or an exception during parsing goes through handleError instead. handleError
 * swaps the 503 message for a localized network-error string, then passes the code and message to
 * the listener. For 503, 504 and 506 it also notifies the remote state listener held by
 * VehicleRemoteManager.
 */
package app.net.callback;

import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.R;

import app.ui.dialog.SwitchConfig;
import app.vehicle2.OnResultListener;
import app.vehicle2.VehicleRemoteManager;
import app.client.HttpCallback;

import org.json.JSONObject;

/**
 * 雄狮api调用成功与失败监听
 *
 */
public class ApiResponseCallback<T> implements HttpCallback {
    public ResultListener<T> listener;
    /**
     * When true, a body of exactly "{}" parses to null; the one-argument constructor leaves this
     * false.
     */
    public boolean emptyAsNull;

    public ApiResponseCallback(boolean emptyAsNull, ResultListener<T> listener) {
        this.emptyAsNull = emptyAsNull;
        this.listener = listener;
    }

    public ApiResponseCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int httpCode, String result, JSONObject jsonObject) {
        Object resultObj = null;
        if (httpCode == 200) { //httpCode 200为成功
            try {
                if (SwitchConfig.isAvailable()) {
                    String errMsg = "雄狮SDK数据请求成功:\n" + jsonObject.toString();
                }

                resultObj = JsonParser2.parseJsonChecked(jsonObject, emptyAsNull, listener);
                if (listener != null) {
                    // The cast is unchecked; the listener gets whatever JsonParser2 produced,
                    // which may be null.
                    listener.onSuccess((T) resultObj, null);
                }
            } catch (Exception e) {
                SwitchConfig.isAvailable();
                e.printStackTrace();
                // Any exception in this block, including one thrown by the listener's own
                // onSuccess, is reported as code -2 with an empty message.
                handleError(-2, "");
            }

        } else { //其他httpCode为异常情况
            handleError(httpCode, result);
        }
    }

    @Override
    public void onFailure(int httpCode, String result) {
        if (SwitchConfig.isAvailable()) {
            String errMsg = "" + httpCode + " msg=" + result;
        }
        handleError(httpCode, result);
    }

    public final void handleError(int httpCode, String result) {
        if (httpCode == 503) {
            result = Utils.getApp().getString(R.string.toast_network_error);// 更新错误提示语
        }

        if (listener != null) {
            listener.onError(httpCode, result);
        }

        //通知远程操作状态监听
        if (httpCode == 503 || httpCode == 504 || httpCode == 506) {
            OnResultListener onResultListener = VehicleRemoteManager.getInstance().getStateListener();
            if (onResultListener != null) {
                // 504 reports true, while 503 and 506 report false.
                onResultListener.onResult((httpCode == 504) ? true : false);
            }
        }
    }
}
