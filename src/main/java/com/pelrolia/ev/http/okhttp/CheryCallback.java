/*
 * Adapts an OkHttp response to a HiCallback.ToString. It reads the body on the network thread,
 * checks the JSON resultCode, then posts either onResponse with the raw body or onFailure with
 * code -1 to the main looper. While the strict check is on, resultCode 2005 becomes a LoginEvent
 * on EventBus instead of a callback. Other non-zero codes also show a toast, except 2101.
 */
package com.pelrolia.ev.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import chen.lion.hilib.http.HiCallback;
import com.blankj.utilcode.util.LogUtils;

import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.LoginEvent;
import app.nav.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CheryCallback implements Callback {
    /**
     * Bound to the main looper, so every callback, event and toast posted through it runs on the
     * UI thread.
     */
    private Handler mPostHandler = new Handler(Looper.getMainLooper());
    private HiCallback.ToString callback;

    /**
     * onResponse reads this flag. setNeedCheckJson sets it together with needCheckJson, while
     * setNeedChehckJson sets only this one.
     */
    public boolean needChehckJson = true;
    public boolean needCheckJson = true;

    public boolean isNeedChehckJson() {
        return needChehckJson;
    }

    public CheryCallback setNeedChehckJson(boolean needChehckJson) {
        this.needChehckJson = needChehckJson;
        return this;
    }

    public boolean isNeedCheckJson() {
        return needCheckJson;
    }

    public CheryCallback setNeedCheckJson(boolean needCheckJson) {
        this.needCheckJson = needCheckJson;
        this.needChehckJson = needCheckJson;
        return this;
    }

    public CheryCallback(HiCallback.ToString callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // 注意这里是在子线程，不能执行UI逻辑
        // mPostHandler.post 可以跳转至主线程
        mPostHandler.post(() -> {
            if (callback != null) {
                // Network errors reach the caller as code -1 with the exception's message.
                callback.onFailure(-1, e.getMessage());
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = null;
        try {
            // string() consumes the whole body at once; it cannot be read a second time.
            responseStr = response.body().string();
            LogUtils.json(responseStr);
            // With the check on, a body that is not a JSON object fails the call. With it off,
            // such a body is passed through to onResponse.
            if (needChehckJson) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.has("resultCode")) {
                        int resultCode = jsonObject.getInt("resultCode");
                        String resultMsg = jsonObject.getString("resultMsg");
                        // 2005 only posts a LoginEvent and returns, so the caller's callback
                        // receives neither onResponse nor onFailure.
                        if (resultCode == 2005) {
                            /*登陆失效 重新登陆*/
                            mPostHandler.post(() -> {
                                LoginEvent loginEvent = new LoginEvent(resultCode);
                                EventBus.getDefault().post(loginEvent);
                            });
                            return;
                        } else if (resultCode != 0) {
                            mPostHandler.post(() -> {
                                callback.onFailure(-1, resultMsg);
                                // resultCode 2101 still fails the call, but without a toast.
                                if (resultCode != 2101) {
                                    ToastUtil.showToast(BradeRiaApplication.getApp(), resultMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Posted through mPostHandler so it runs on the main thread.
                    mPostHandler.post(() -> {
                        if (callback != null) {
                            callback.onFailure(-1, e.getMessage());
                        }
                    });
                    return;
                }
            }
            JSONObject jsonObject;
            try {
                // Reached when the flag is off, or when the first pass found no error. With the
                // flag off, a 2005 code ends up here as an ordinary failure with a toast. Example:
                // {"resultCode":3,"resultMsg":"x"} gives onFailure(-1,"x") and a toast "x".
                jsonObject = new JSONObject(responseStr);
                if (jsonObject.has("resultCode")) {
                    int resultCode = jsonObject.getInt("resultCode");
                    String resultMsg = jsonObject.getString("resultMsg");
                    if (resultCode != 0) {
                        mPostHandler.post(() -> {
                            callback.onFailure(-1, resultMsg);
                            if (resultCode != 2101) {
                                ToastUtil.showToast(BradeRiaApplication.getApp(), resultMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }

                }
            } catch (JSONException e) {
                // Parse errors here are only printed, so a non-JSON body still falls through to
                // onResponse.
                e.printStackTrace();
            }
            // A body with no resultCode, or with resultCode 0, is delivered unchanged as the raw
            // string.
            final String finalResponseStr = responseStr;
            mPostHandler.post(() -> {
                if (callback != null) {
                    callback.onResponse(finalResponseStr);
                }
            });

        } catch (IOException e) {
            // A failure while reading the body is reported to onFailure in the same way as a
            // network error.
            e.printStackTrace();
            mPostHandler.post(() -> {
                if (callback != null) {
                    callback.onFailure(-1, e.getMessage());
                }
            });
        }
    }


}
