/*
 * Abstract base implementing HttpCallback that adds no members of its own.
 */
package app.ble.connect;

import app.client.HttpCallback;

public abstract class DefaultConnectCallback implements HttpCallback {
}
