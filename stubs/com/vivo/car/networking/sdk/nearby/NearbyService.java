// Stand-in for the vivo car-networking SDK's nearby service: the service the head unit binds; it
// hands the head unit the app's NearbyServiceBinder.
package com.vivo.car.networking.sdk.nearby;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import m.o0.a.a.f.nearby.NearbyServiceBinder;

public class NearbyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new NearbyServiceBinder(this);
    }
}
