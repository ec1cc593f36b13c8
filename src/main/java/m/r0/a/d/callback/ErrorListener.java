/*
 * Listener reporting either a failure code with message, or progress counts.
 */
package m.r0.a.d.callback;

public interface ErrorListener {
    void onFailure(int code, String msg);

    void onProgress(int current, int total, String msg);

}
