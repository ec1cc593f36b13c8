/*
 * Single-method callback that receives one JSON object result.
 */
package app.client;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject jsonObject);
}
