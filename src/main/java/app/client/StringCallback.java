/*
 * Single-method callback that receives one string result.
 */
package app.client;

public interface StringCallback {
    public void onResult(String jsonStr);
}
