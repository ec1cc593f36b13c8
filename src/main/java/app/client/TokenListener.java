/*
 * Callbacks for a token being replaced and for an id being stored with its token; BleManager
 * registers one.
 */
package app.client;

public interface TokenListener {
    void onTokenChanged(String oldToken,String newToken);
    void onTokenStored(String id,String token);
}
