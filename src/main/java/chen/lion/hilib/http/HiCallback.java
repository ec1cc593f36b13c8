package chen.lion.hilib.http;

import java.io.File;

/**
 * Callbacks of the HiHttp requests, called on the main thread.
 */
public final class HiCallback {

    private HiCallback() {
    }

    /** Receives the response body as text. */
    public interface ToString {
        void onResponse(String response);

        void onFailure(int code, String message);
    }

    /** Receives the response body written to the file it was made with. */
    public abstract static class ToFile {
        public final File file;

        public ToFile(File file) {
            this.file = file;
        }

        public abstract void onResponse(File file);

        public abstract void onFailure(int code, String message);
    }
}
