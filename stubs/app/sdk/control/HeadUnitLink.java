// Stand-in for the head unit's projection link that the screen-cast service drives (the car-link
// SDK's network control): there is no head unit here, so it keeps the state it is told
// (connected, running, paused, the touches and events it got) and sends nothing.
package app.sdk.control;

import android.view.MotionEvent;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HeadUnitLink extends NetworkControl {

    public volatile boolean connected;
    public volatile boolean running;
    public volatile boolean paused;
    public final List<MotionEvent> touches = new CopyOnWriteArrayList<>();
    /** The events and commands it got, each as "name=param". */
    public final List<String> events = new CopyOnWriteArrayList<>();

    @Override public int getState() { return running ? 1 : 0; }
    @Override public void start() { running = true; }
    @Override public void stop() { running = false; }
    @Override public void pause() { paused = true; }
    @Override public void resume() { paused = false; }
    @Override public void reset() { paused = false; touches.clear(); }
    @Override public void release() { running = false; }
    @Override public void connect() { connected = true; }
    @Override public void disconnect() { connected = false; }
    @Override public boolean isRunning() { return running; }
    @Override public boolean isConnected() { return connected; }
    @Override public boolean isSupported(int code) { return connected; }
    @Override public void setSsid(String ssid) { }
    @Override public String getName() { return ""; }
    @Override public String getAddress() { return ""; }
    @Override public String getSerial() { return ""; }
    @Override public void dispatchTouch(MotionEvent event) { touches.add(event); }
    @Override public void onTouch(MotionEvent event) { touches.add(event); }
    @Override public void setSurface(Surface surface, int width, int height, int x, int y) { }
    @Override public void setVolume(int locus) { }
    @Override public void setRotation(int rotation) { }
    @Override public void setLevel(int level) { }
    @Override public void setMode(int mode) { }
    @Override public void setParam(int id, String param) { }
    @Override public void sendCommand(String action, String param) { events.add(action + "=" + param); }
    @Override public void notifyEvent(String event, String param) { events.add(event + "=" + param); }
}
