package lib.core.common.callback;

import android.graphics.Bitmap;

/**
 * Callbacks of the app's API requests.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    /**
     * Result of a request: the body on success, else a code and a message. A caller overrides
     * onError or onFailure; onError hands on to onFailure.
     */
    public abstract static class ApiCallback {
        public abstract void onSuccess(String response);

        public void onError(int code, String message) {
            onFailure(code, message);
        }

        public void onFailure(int code, String message) {
        }
    }

    /** Result of a bitmap load. */
    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onError(int code, String message);
    }
}
