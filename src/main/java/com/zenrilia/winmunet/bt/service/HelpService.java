/*
 * Bound service with no state; its binder exposes no methods, so binding only keeps the service
 * running.
 */
package com.zenrilia.winmunet.bt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class HelpService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind call returns a new, empty LocalBinder.
        return new LocalBinder();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    // 定义内容类继承Binder
    public  class LocalBinder extends Binder {
    }
}
