/*
 * Callback interface that delivers a single integer code per call.
 */
package m.r0.a.d.callback;

public interface CodeListener {

    void onCode(int code);

}
