/*
 * Abstract Runnable base type; concrete subclasses must supply run.
 */
package app.ble.connect;

public abstract class BleRunnable implements Runnable {
}
