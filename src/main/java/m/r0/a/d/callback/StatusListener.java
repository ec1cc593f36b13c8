/*
 * Listener told when work starts, then of status events with length and message.
 */
package m.r0.a.d.callback;

public interface StatusListener {
    void onStart();

    void onEvent(int status, int length, String msg);
}
