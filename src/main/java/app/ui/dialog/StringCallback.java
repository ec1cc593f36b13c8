/*
 * Callback interface that delivers a result as four string values at once.
 */
package app.ui.dialog;

public interface StringCallback {
    void onResult(String val1, String val2, String val3, String val4);
}
