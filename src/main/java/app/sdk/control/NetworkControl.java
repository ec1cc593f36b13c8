/*
 * Declares the abstract contract for a network projection link, covering lifecycle, connect and
 * disconnect, status queries, device identity, touch and surface input, and command or event
 * messages. getImpl creates a shared CallbackProxy on first use.
 */
package app.sdk.control;

import android.view.MotionEvent;
import android.view.Surface;

import car.service.proxy.CallbackProxy;

public abstract class NetworkControl {

    public static CallbackProxy impl;

    public static CallbackProxy getImpl() {
        // The first call creates the proxy; later calls return the same object unless something
        // reassigns the public impl field.
        if(impl == null) {
            impl = new CallbackProxy();
        }
        return impl;
    }
    public abstract int getState();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void release();

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isRunning();

    public abstract boolean isConnected();

    public abstract boolean isSupported(int code);

    public abstract void setSsid(String ssid);
    public abstract String getName();

    public abstract String getAddress();

    public abstract String getSerial();

    public abstract void dispatchTouch(MotionEvent event);

    public abstract void onTouch(MotionEvent event);

    /**
     * The surface is given with its size first and then its x and y offset.
     */
    public abstract void setSurface(Surface surface, int width, int height, int x, int y);

    public abstract void setVolume(int locus);

    public abstract void setRotation(int rotation);

    public abstract void setLevel(int level);

    public abstract void setMode(int mode);

    public abstract void setParam(int id, String param);

    public abstract void sendCommand(String action, String param);

    public abstract void notifyEvent(String event, String param);

}
