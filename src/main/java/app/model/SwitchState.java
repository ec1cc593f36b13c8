/*
 * Holds a boolean switch value and a loading flag; building one also passes the value to
 * VehicleApi.setControlWakeUp.
 */
package app.model;

import braderia.net.api.VehicleApi;

public class SwitchState {
    public boolean enabled;
    public boolean loading = true;
    public SwitchState(boolean enabled) {
        this.enabled = enabled;
        VehicleApi.setControlWakeUp(enabled);
    }

    /**
     * Clears loading and returns this same instance, so it can be chained right after the
     * constructor.
     */
    public SwitchState withoutLoading(){
        loading = false;
        return this;
    }
}
