/*
 * Abstract TimerTask with no members of its own; subclasses supply run().
 */
package app.ble.connect;

import java.util.TimerTask;

public abstract class UploadTimerTask extends TimerTask {
}
