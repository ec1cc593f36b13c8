package app.ble.connect;

import m.r0.a.d.callback.StatusListener;
import app.client.HttpCallback;
import app.log2.Logger;
import app.log2.MainThreadUtil;

import org.json.JSONObject;

public  class OfflineKeyCallback implements HttpCallback {
   
    public final String vin;
    public final StatusListener listener;
    public final int code;//错误码
    public final String message;//错误信息
    public OfflineKeyCallback(BtOptManager btOptManager, String vinName, StatusListener listener, int keyExpired, String 钥匙下载失败请重新登录) {
        this.vin =vinName;
        this.listener=listener;
        this.code=keyExpired;
        this.message=钥匙下载失败请重新登录;
    }

    @Override
    public void onSuccess(int code, String msg, JSONObject data) {
        String info = data.optString("vck");
        String region = data.optString("eDF");
        String name = data.optString("key_id");
        String vckinfo = data.optString("vckinfo");
        String model = data.optString("sk");
        String time1 = data.optString("startTime");
        String time2 = data.optString("endTime");

        String hashedInfo = BtOptManager.getInstance().sha256Key(vckinfo);
        String sessionKey = BtOptManager.getInstance().decryptKey(model, info);
        String startTime = time1;
        String permission = time2;
        Logger.debug("BtOptManager", "startService: end 2");

        BtOptManager.getInstance().authorizeKey(name,vin,hashedInfo,region,sessionKey,startTime,permission,listener);

    }

    @Override
    public void onFailure(int code, String msg) {
        MainThreadUtil.runOnMainThread(new KeyFailRunnable(this));

    }
}
