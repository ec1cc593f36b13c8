package callback;

/**
 * Results of binding and connecting the BLE key, and connect errors, as a code and a message.
 */
public interface KeyEventListener {

    void onBindEvent(int code, String message);

    void onConnectEvent(int code, String message);

    void onError(int code, String message);
}
