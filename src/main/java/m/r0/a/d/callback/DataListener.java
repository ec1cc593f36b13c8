/*
 * Callback interface that receives one string of data per call.
 */
package m.r0.a.d.callback;

public interface DataListener {
    void onData(String data);
}
