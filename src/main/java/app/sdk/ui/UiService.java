/*
 * Declares a method-less Binder interface and a stub whose asInterface maps an IBinder to a
 * UiService. Null gives null, and a matching local object under the descriptor is returned
 * directly. Otherwise a proxy wraps the binder and returns it from asBinder.
 */
package app.sdk.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface UiService extends IInterface {

    public static   abstract class  UiServiceStub extends Binder implements  UiService{

        public static UiService asInterface(IBinder binder) {
            if(binder == null)
                return null;
            IInterface iinterface = binder.queryLocalInterface("com.vivo.car.networking.sdk.bean.IUiService");
            if(iinterface != null && (iinterface instanceof UiService))
                return (UiService)iinterface;
            else
                return new UiServiceProxy(binder);
        }

        public static class UiServiceProxy implements UiService {
            public UiServiceProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public IBinder remote;
        }
    }
}
