/*
 * Reports a failed offline-key download by sending OfflineKeyCallback's stored error code and
 * message, with result -1, to its listener when one is present. It then logs the VIN.
 */
package app.ble.connect;

import app.log2.Logger;

public  class KeyFailRunnable implements Runnable {
   
    public final OfflineKeyCallback offlineKeyCallback;

    public KeyFailRunnable(OfflineKeyCallback offlineKeyCallback) {
        this.offlineKeyCallback = offlineKeyCallback;
    }

    @Override
    public void run() {
        OfflineKeyCallback offlineKeyCallback1 = this.offlineKeyCallback;
        if (offlineKeyCallback1.listener != null) {
            offlineKeyCallback1.listener.onEvent(this.offlineKeyCallback.code, -1, offlineKeyCallback1.message);
        }
        Logger.log("钥匙过期或未下载，重新离线钥匙下载失败  vin="+ this.offlineKeyCallback.vin,true);
    }
}
