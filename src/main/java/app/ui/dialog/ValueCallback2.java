/*
 * Generic single-method callback that receives one value of type T.
 */
package app.ui.dialog;

public interface ValueCallback2<T> {
    void onValue(T value);
}
