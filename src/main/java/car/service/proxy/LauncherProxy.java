package car.service.proxy;

import android.os.Bundle;

import app.LauncherParams;

/**
 * Declares the launcher's event-notification and configuration entry points as a final, stateless
 * class.
 */
public final class LauncherProxy {

    public void notifyEvent(int event, long timestamp, long data, Bundle params) {
        throw null;
    }

    public LauncherProxy withConfig(LauncherParams config) {
        throw null;
    }

}
