/*
 * Holds one launcher callback; setting it logs the new value and the current call stack before
 * storing it.
 */
package car.service.proxy;

import app.launcher.LauncherCallback;
import app.log2.Logger;

public class CallbackProxy {

    public LauncherCallback callback;

    /**
     * 设置回调
     */
    public void setCallback(LauncherCallback callback) {
        Logger.info("LauncherCallbackProxy", "callback = " + callback);
        Logger.printCallStack();
        this.callback = callback;
    }

}
