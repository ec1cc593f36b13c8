package callback;

import network.http.client.request.callback.RequestCallback2;

/**
 * An HttpClient callback for a text answer.
 */
public abstract class HttpCallback extends RequestCallback2<String> {
}
