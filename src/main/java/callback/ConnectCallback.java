package callback;

/**
 * Link state of the BLE key. onDisconnected's reason: 1 the link dropped, 2 it was closed on
 * purpose.
 */
public interface ConnectCallback {

    void onConnected();

    void onDisconnected(int reason);
}
