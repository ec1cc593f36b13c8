/*
 * Callback taking an event, action and value plus an opaque Result marker.
 */
package m.o0.a.a.f.nearby.auth;

public interface ActionCallback {
    interface Result {}
    void execute(String event, String action, String value, Result ret);
}
