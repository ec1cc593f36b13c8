/*
 * Callbacks for one upload: its start, success with the URL, or an error.
 */
package app.upload;

public interface UploadListener {
    void onStart();
    void onSuccess(String url);
    void onError(int code, String errorMessage);
}
