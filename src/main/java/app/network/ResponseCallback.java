/*
 * Adapts an OkHttp Callback to an ApiCallbacks.ApiCallback. It reads the body on the OkHttp thread
 * and posts every outcome to the main thread through a Handler on the main Looper. onResponse logs
 * the body and, while checkResultCode is set, parses it: resultCode 2005 posts a LoginEvent on
 * EventBus, other non-zero codes go to reportServerError, and a body without resultCode ends with
 * no callback. A second pass sends non-zero codes to reportFailure, and everything else reaches
 * onSuccess with the raw body string. Transport failures and body read errors go to reportIoError.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.LoginEvent;

import lib.core.common.callback.ApiCallbacks;

import java.io.IOException;

import app.ui.dialog.SwitchConfig;
import app.nav.ToastUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
public class ResponseCallback implements Callback {
    public ApiCallbacks.ApiCallback callback;
    public Handler handler;
    /**
     * When false, the first JSON check is skipped, and only the second pass chooses between
     * failure and success.
     */
    public boolean checkResultCode;

    public ResponseCallback(ApiCallbacks.ApiCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        checkResultCode = true;
        this.callback = callback;
    }

    private void reportIoError(IOException ioException) {
        if (callback != null) {
            // A message containing hostname is replaced with a fixed user-facing text; any other
            // message, including null, is passed through unchanged.
            if (ioException.getMessage() == null || !ioException.getMessage().contains("hostname"))
                callback.onError(-1, ioException.getMessage());
            else
                callback.onError(-1, "网络请求超时，请稍后再试");
        }
    }

    private void reportServerError(int resultCode, String resultMsg) {
        callback.onError(resultCode, resultMsg);
        // no toast for result codes 2101 and 2120
        if(2101 == resultCode || 2120 == resultCode)return;
        ToastUtil.showToast(BradeRiaApplication.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
    }

    private void reportParseError() {
        callback.onError(-1, "数据解析失败！");
    }

    /**
     * The callback always receives -1 here rather than resultCode, while resultCode is still used
     * to skip the toast for 2101 and 2120.
     */
    private void reportFailure(String resultMsg, int resultCode) {
        callback.onError(-1, resultMsg);
        if(2101 == resultCode || 2120 == resultCode)return;
        ToastUtil.showToast(BradeRiaApplication.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
    }

    private void reportSuccess(String body) {
        if (callback != null)
            callback.onSuccess(body);
    }

    /**
     * Logs only while SwitchConfig.isAvailable() is true; any exception is swallowed so that
     * logging cannot break response handling.
     */
    public final void logResponse(Call call, String body) {
        try {
            if (SwitchConfig.isAvailable() ){
                String logTxt = "\nrequest: " + call.request().url().toString() + "\nresponse: " + body;
                lib.core.common.log.AppLog.log(logTxt);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        // The callback runs on the main thread; logging stays on the OkHttp thread and uses the
        // exception message as the body.
        handler.post(() -> reportIoError(e));
        logResponse(call, e.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        try {
            // An OkHttp body can be read only once, so this string is kept and reused for logging,
            // parsing and onSuccess.
            String body = response.body().string();
            logResponse(call, body);
            if (checkResultCode) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.has("resultCode")) {
                        int resultCode = jsonObject.getInt("resultCode");
                        // getString throws JSONException when resultMsg is absent, so a body with
                        // resultCode but no resultMsg ends as a parse error.
                        String resultMsg = jsonObject.getString("resultMsg");
                        // Code 2005 raises a login event instead of any callback, so the caller
                        // hears nothing back for this request.
                        if (resultCode == 2005) {
                            handler.post(() -> EventBus.getDefault().post(new LoginEvent(2005)));
                            return;
                        } else if (resultCode != 0) {
                            handler.post(() -> reportServerError(resultCode, resultMsg));
                            return;
                        }
                    } else {
                        // Example: with checkResultCode set, a body such as {"data":1} has no
                        // resultCode and gets neither onSuccess nor onError.
                        if (!jsonObject.has("resultCode")) return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.post(() -> reportParseError());
                    return;
                }
            }

            // With checkResultCode set, only bodies whose resultCode is 0 reach this point;
            // otherwise, a body that is not JSON still goes to onSuccess.
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("resultCode")) {
                    int resultCode = jsonObject.getInt("resultCode");
                    String resultMsg = jsonObject.getString("resultMsg");
                    if (resultCode != 0) {
                        handler.post(() -> reportFailure(resultMsg, resultCode));
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.post(() -> reportSuccess(body));

        } catch (IOException e) {
            e.printStackTrace();
            handler.post(() -> reportIoError(e));
        }
    }
}
