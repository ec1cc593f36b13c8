/*
 * Declares a Binder callback interface with no methods of its own. Its stub's asInterface turns a
 * raw IBinder into a LauncherCallback. A local object registered under the descriptor is returned
 * directly; any other binder is wrapped in a proxy that only hands the binder back from asBinder.
 */
package app.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public  interface LauncherCallback extends IInterface {

    abstract class LauncherCallbackStub extends Binder implements LauncherCallback {
        public LauncherCallbackStub()
        {
        }

        public static LauncherCallback asInterface(IBinder binder)
        {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if(binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.vivo.car.networking.launcher.CarLauncherCallback");
            if(iinterface != null && (iinterface instanceof LauncherCallback))
                return (LauncherCallback)iinterface;
            else
                return new LauncherCallbackProxy(binder);
        }

        public static class LauncherCallbackProxy implements LauncherCallback{
            public LauncherCallbackProxy(IBinder binder)
            {
                remote = binder;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            public IBinder remote;
        }
    }
}
