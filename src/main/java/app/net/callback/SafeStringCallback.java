/*
 * Feeds raw string data from a DataListener source through JsonParser2 into a ResultListener. Any
 * exception during parsing, or in the listener's onSuccess, becomes onError with code -2 and an
 * empty message. The failure thus reaches the listener instead of propagating out of onData.
 */
package app.net.callback;

import app.ui.dialog.SwitchConfig;

import m.r0.a.d.callback.DataListener;

/**
 * 检测数据安全性数据回调 不会造成闪退 失败后进行回调异常提示
 *
 */
public class SafeStringCallback implements DataListener {
    public ResultListener listener;

    /**
     * The type parameter only constrains the argument; the field is raw, so the parsed result is
     * passed on unchecked.
     */
    public <T> SafeStringCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onData(String data) {
        Object resultObj = null;
        try {
            if (SwitchConfig.isAvailable()) {
                String errMsg = "" + data;
            }

            // The target type comes from the listener's declared type argument, and an empty
            // object is not turned into null.
            resultObj = JsonParser2.parseJson(data, listener);
            if (listener != null) {
                listener.onSuccess(resultObj, null);
            }
        } catch (Exception e) {
            SwitchConfig.isAvailable();
            e.printStackTrace();

            reportError(-2, "");
        }
    }

    public final void reportError(int code, String errorMsg) {
        if (listener != null) {
            listener.onError(code, errorMsg);
        }
    }
}
