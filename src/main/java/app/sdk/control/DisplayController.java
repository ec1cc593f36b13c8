/*
 * Declares the abstract contract for a projected display session, covering lifecycle, USB
 * accessory attach, media pushes, window geometry, appearance, audio, requests and turn-by-turn
 * display; every member except getImpl is abstract. A static LauncherProxy slot is shared by all
 * instances and returned as is. It stays null until some caller assigns impl, unlike
 * NetworkControl, which creates its proxy lazily.
 */
package app.sdk.control;

import android.graphics.Bitmap;
import android.hardware.usb.UsbAccessory;
import android.os.Bundle;
import android.view.Display;

import com.vivo.car.networking.sdk.bean.TbtInfoBean;

import app.ResultCallback;
import car.service.proxy.LauncherProxy;

public abstract class DisplayController {

    /**
     * Static, so every subclass and caller shares one LauncherProxy.
     */
    public static LauncherProxy impl;

    public static LauncherProxy getImpl() {
        return impl;
    }

    public abstract int getStatus();

    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    public abstract void refresh();

    public abstract boolean isReady();

    public abstract void onAccessoryAttached(UsbAccessory accessory);

    public abstract void pushVideo(byte[] data, int type, int length, int timestamp);

    public abstract void pushAudio(byte[] data, int type, int length, int timestamp);

    public abstract void setEnabled(boolean enabled);

    public abstract void setActive(boolean active);

    public abstract void open();

    public abstract void launch();

    public abstract void close();

    public abstract void show();

    public abstract void hide();

    public abstract void pause();

    public abstract void resume();

    public abstract void onDisplayChanged(Display display);

    public abstract void setSize(int o, int w, int h);

    public abstract void setLayout(int layer, int w, int h);

    public abstract void setResolution(int width, int height);

    /**
     * Takes size before position (w, h, x, y), the reverse of setRect's order, so arguments must
     * not be passed in setRect's layout.
     */
    public abstract void setViewport(int w, int h, int x, int y);

    public abstract void setRect(int x, int y, int width, int height);

    /**
     * Parameter order is top, left, right, bottom, which differs from the usual
     * left-top-right-bottom rectangle order; callers must match it.
     */
    public abstract void setCrop(int top, int left, int right, int bottom);

    public abstract void setFlag(boolean flag, int value);

    public abstract void setMode(int mode, int model, int priority);

    public abstract void setTitle(int id, String title);

    public abstract void setImage(String id, Bitmap image);

    public abstract void setAlpha(int startColor, int endColor, int flags);

    public abstract void setBrightness(int brightness);

    public abstract void clearScreen();

    public abstract void setMuted(boolean muted);

    public abstract void setVolume(int volume);

    public abstract void setLocked(boolean locked);

    public abstract void setVisible(boolean visible);

    public abstract void notifyState(int state, Bundle extra);

    /**
     * The result comes back through the ResultCallback rather than a return value.
     */
    public abstract void request(String key, Bundle extra, ResultCallback callback);

    public abstract void drawFrame(byte[] image, int x, int y, int width, int height);

    public abstract void bindDisplay(Display display);

    public abstract void showTurnByTurn(TbtInfoBean bean);
}
