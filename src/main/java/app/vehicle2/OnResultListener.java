/*
 * Single-method callback that reports whether an operation succeeded.
 */
package app.vehicle2;

public interface OnResultListener {
    void onResult(boolean success);
}
