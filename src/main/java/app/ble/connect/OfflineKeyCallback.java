/*
 * Receives the result of an offline-key download and turns it into authorization or an error. On
 * success it reads the key fields from the response, including the startTime and endTime that
 * fetchOfflineKey added. It derives the vckinfo hash and session key through BtOptManager and
 * calls authorizeKey. On failure it posts KeyFailRunnable to the main thread.
 */
package app.ble.connect;

import m.r0.a.d.callback.StatusListener;
import app.client.HttpCallback;
import app.log2.Logger;
import app.log2.MainThreadUtil;

import org.json.JSONObject;

public  class OfflineKeyCallback implements HttpCallback {
   
    public final String vin;
    public final StatusListener listener;
    /**
     * The caller chooses this error code and message, such as 239; the server's code and message
     * passed to onFailure are not used.
     */
    public final int code;//错误码
    public final String message;//错误信息
    public OfflineKeyCallback(BtOptManager btOptManager, String vinName, StatusListener listener, int errorCode, String errorMessage) {
        this.vin =vinName;
        this.listener=listener;
        this.code=errorCode;
        this.message=errorMessage;
    }

    @Override
    public void onSuccess(int code, String msg, JSONObject data) {
        String info = data.optString("vck");
        String region = data.optString("eDF");
        String name = data.optString("key_id");
        String vckinfo = data.optString("vckinfo");
        String model = data.optString("sk");
        String startTime = data.optString("startTime");
        String endTime = data.optString("endTime");

        String hashedInfo = BtOptManager.getInstance().sha256Key(vckinfo);
        String sessionKey = BtOptManager.getInstance().decryptKey(model, info);
        Logger.debug("BtOptManager", "startService: end 2");

        BtOptManager.getInstance().authorizeKey(name,vin,hashedInfo,region,sessionKey,startTime,endTime,listener);

    }

    @Override
    public void onFailure(int code, String msg) {
        MainThreadUtil.runOnMainThread(new KeyFailRunnable(this));

    }
}
