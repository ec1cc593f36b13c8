// Stand-in for the car-link SDK's AIDL result callback (one interface for the app.sdk.car.core,
// carlink.sdk.client.core and app.carlink.client.core copies): the host gets one Bundle back.
package app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {

    String DESCRIPTOR = "com.vivo.car.networking.sdk.IResultCallback";

    void onResult(Bundle result) throws RemoteException;

    abstract class INearbyServiceStub extends Binder implements ResultCallback {

        public INearbyServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, else a proxy that transacts code 1. */
        public static ResultCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ResultCallback) {
                return (ResultCallback) local;
            }
            return new ResultCallback() {
                @Override
                public void onResult(Bundle result) throws RemoteException {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        if (result != null) {
                            data.writeInt(1);
                            result.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
