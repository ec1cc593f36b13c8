/*
 * Result callback for HTTP calls: success with status and parsed JSON body, or failure with a code
 * and message.
 */
package app.client;

import org.json.JSONObject;

public interface HttpCallback {
    void onSuccess(int code,String msg, JSONObject bodyJson);
    void onFailure(int code, String msg);
}
