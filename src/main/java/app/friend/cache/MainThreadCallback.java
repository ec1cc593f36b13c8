/*
 * Adapts the chat SDK's EMCallBack so that success and error results run on the Android main
 * thread. Each result posts a Runnable to a Handler on the main Looper, which then calls
 * onSuccess2 or onFailure. Progress updates are dropped. Subclasses implement only the two
 * abstract methods and can update the UI from them.
 */
package app.friend.cache;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/**
 * 主线程回调
 */
public abstract class MainThreadCallback implements EMCallBack {
    @Override
    public void onSuccess() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess2();
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(final int code, final String message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(code, message);
            }
        });
    }

    public abstract void onSuccess2();

    public abstract void onFailure(int code, String message);

}
