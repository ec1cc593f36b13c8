/*
 * Keeps, in static fields, the remote callback a client registered and the Service hosting it.
 * setRemote hands the remote once to any pending callback and then, if a Service is set, links a
 * death recipient to the remote binder. When that binder dies, the recipient binds by action to a
 * service in the networking package, calls onResult(null) on the returned ResultCallback and
 * unbinds. setService must come before setRemote for the death link to be made.
 */
package m.o0.a.a.f.nearby;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.ResultCallback;
import app.log2.Logger;
import app.nearby.RemoteCallback;

public final class ClientHolder {

    public interface Callback {
        void onRemoteReady(RemoteCallback remote);
    }

    public static RemoteCallback remote;

    public static Callback pendingCallback;

    public static Service getService() {
        return service;
    }

    public static Service service;

    public static void setRemote(RemoteCallback remote) throws RemoteException {
        ClientHolder.remote = remote;
        // The pending callback is consumed once and cleared under the class lock, so it fires for
        // only one remote.
        synchronized (ClientHolder.class) {
            if (pendingCallback != null) {
                pendingCallback.onRemoteReady(ClientHolder.remote);
                pendingCallback = null;
            }
        }

        // Without a Service there is no context to bind from, so no death link is registered.
        if (service == null) {
            return;
        }

        ClientHolder.remote.asBinder().linkToDeath(new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                Logger.info("ClientHolder", "车联网服务意外终止");
                Intent service = new Intent();
                service.setPackage("com.vivo.car.networking");
                service.setAction("com.vivo.car.networking.intent.action.nearbydiedservice");
                try {
                    getService().bindService(service, new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            ResultCallback callback = ResultCallback.INearbyServiceStub.asInterface(service);
                            try {
                                callback.onResult(null);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            // Unbinds right after the single notification so the connection is not
                            // kept open.
                            getService().unbindService(this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {

                        }
                    }, Context.BIND_AUTO_CREATE);
                } catch (Exception e) {
                    Logger.error("ClientHolder", "binderDied err ", e);
                }
            }
        }, 0);
    }

    public static void setService(Service service) {
        ClientHolder.service = service;
    }
}
