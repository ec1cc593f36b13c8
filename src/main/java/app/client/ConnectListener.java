/*
 * Callbacks that report connection and disconnection by MAC address, and errors with a code and
 * message.
 */
package app.client;

public interface ConnectListener {
    /**
     * 已连接
     */
    void onConnected(String macAddress);
    /**
     * 断开连接
     */
    void onDisconnected(String macAddress);

    void onError(int code,String message);
}
