/*
 * Declares a method-less Binder callback type and a stub whose asInterface converts an IBinder.
 * Null stays null, and a local object registered under the descriptor that implements
 * RemoteCallback is returned as is. Anything else is wrapped in a proxy that just holds the
 * binder.
 */
package app.nearby;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public  interface RemoteCallback extends IInterface {



    abstract class RemoteCallbackStub extends Binder implements RemoteCallback {
        public RemoteCallbackStub()
        {
        }

        public static RemoteCallback asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.vivo.car.networking.nearby.RemoteCallback");
            if(iinterface != null && (iinterface instanceof RemoteCallback))
                return (RemoteCallback)iinterface;
            else
                return new RemoteCallbackProxy(binder);
        }

        public static class RemoteCallbackProxy implements  RemoteCallback
        {
            public RemoteCallbackProxy(IBinder binder)
            {
                remote = binder;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Set once in the constructor; asBinder returns it unchanged.
             */
            public IBinder remote;
        }
    }

}
