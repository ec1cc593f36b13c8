/*
 * Delivers push-request results to a ResultListener. On success the body is parsed with parseJson,
 * so an empty object is still converted. Unlike ApiResponseCallback, the HTTP code is not checked.
 * Any exception, including one from the listener's onSuccess, becomes error -2. Failures pass
 * their code and message through unchanged.
 */
package app.net.callback;

import app.ui.dialog.SwitchConfig;
import app.client.HttpCallback;

import org.json.JSONObject;

/**
 * 消息推送回调
 *
 */
public class PushCallback<T> implements HttpCallback {
    public ResultListener<T> listener;

    public PushCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int httpCode, String result, JSONObject jsonObject) {
        try {
            // The body is parsed whatever httpCode is, since onSuccess does not check it.
            Object resultObj = JsonParser2.parseJson(jsonObject, listener);
            if (SwitchConfig.isAvailable()) {
                String errMsg = "雄狮SDK推送成功:\n" + jsonObject.toString();
            }

            if (listener != null) {
                listener.onSuccess((T) resultObj, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (listener != null) {
                listener.onError(-2, "");
            }
        }
    }

    @Override
    public void onFailure(int httpCode, String result) {
        reportError(httpCode, result);
    }

    public final void reportError(int code, String errorMsg) {
        if (listener != null) {
            listener.onError(code, errorMsg);
        }
    }
}
