/*
 * Receives either a parsed result with an optional description, or an error code with a message.
 */
package app.net.callback;

/**
 * 数据回调监听
 *
 */
public interface ResultListener<T> {
    /**
     * The callbacks in this package always pass null as the description.
     */
    void onSuccess(T t, String description);

    void onError(int code, String description);
}
