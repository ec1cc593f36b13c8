// Stand-in for the head unit's display and renderer that the screen-cast service drives (the
// car-link SDK's display controller): there is no head-unit screen here, so it keeps the state it
// is told (started, shown, bound display, frames pushed) and draws nothing.
package app.sdk.control;

import android.graphics.Bitmap;
import android.hardware.usb.UsbAccessory;
import android.os.Bundle;
import android.view.Display;

import com.vivo.car.networking.sdk.bean.TbtInfoBean;

import app.ResultCallback;

public final class HeadUnitDisplay extends DisplayController {

    public boolean started;
    public boolean shown;
    public Display display;
    public int frames;

    @Override public int getStatus() { return started ? 1 : 0; }
    @Override public void start() { started = true; }
    @Override public void stop() { started = false; }
    @Override public void reset() { started = false; shown = false; display = null; frames = 0; }
    @Override public void refresh() { }
    @Override public boolean isReady() { return true; }
    @Override public void onAccessoryAttached(UsbAccessory accessory) { }
    @Override public void pushVideo(byte[] data, int type, int length, int timestamp) { frames++; }
    @Override public void pushAudio(byte[] data, int type, int length, int timestamp) { }
    @Override public void setEnabled(boolean enabled) { }
    @Override public void setActive(boolean active) { }
    @Override public void open() { }
    @Override public void launch() { }
    @Override public void close() { }
    @Override public void show() { shown = true; }
    @Override public void hide() { shown = false; }
    @Override public void pause() { }
    @Override public void resume() { }
    @Override public void onDisplayChanged(Display display) { this.display = display; }
    @Override public void setSize(int o, int w, int h) { }
    @Override public void setLayout(int layer, int w, int h) { }
    @Override public void setResolution(int width, int height) { }
    @Override public void setViewport(int w, int h, int x, int y) { }
    @Override public void setRect(int x, int y, int width, int height) { }
    @Override public void setCrop(int top, int left, int right, int bottom) { }
    @Override public void setFlag(boolean flag, int value) { }
    @Override public void setMode(int mode, int model, int priority) { }
    @Override public void setTitle(int id, String title) { }
    @Override public void setImage(String id, Bitmap image) { }
    @Override public void setAlpha(int startColor, int endColor, int flags) { }
    @Override public void setBrightness(int brightness) { }
    @Override public void clearScreen() { }
    @Override public void setMuted(boolean muted) { }
    @Override public void setVolume(int volume) { }
    @Override public void setLocked(boolean locked) { }
    @Override public void setVisible(boolean visible) { shown = visible; }
    @Override public void notifyState(int state, Bundle extra) { }
    @Override public void request(String key, Bundle extra, ResultCallback callback) { }
    @Override public void drawFrame(byte[] image, int x, int y, int width, int height) { frames++; }
    @Override public void bindDisplay(Display display) { this.display = display; }
    @Override public void showTurnByTurn(TbtInfoBean bean) { }
}
