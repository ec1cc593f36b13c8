/*
 * Defines the entry-point Binder service, which hands out other service binders and accepts a
 * callback registration; its stub decodes transactions by code. Codes 1 to 3 take no arguments and
 * reply with a binder: 1 the BLE detector, 2 the common service, 3 a raw common binder. Code 4
 * reads a callback binder and writes no reply. A null service is sent as a null binder, so clients
 * must expect null on the other side.
 */
package app.nearby;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.nearby.ble.BleDetector;

public  interface NearbyManager extends IInterface
{

    CommonService getCommonService() throws RemoteException;
    BleDetector getBleDetector() throws RemoteException;
    IBinder getCommonBinder() throws RemoteException;
    void registerCallback(RemoteCallback remotecallback) throws RemoteException;

    abstract class NearbyManagerStub extends Binder implements NearbyManager
    {
        public NearbyManagerStub()
        {
            attachInterface(this, "com.vivo.car.networking.nearby.INearbyManager");
        }
        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags)
                throws RemoteException {
            switch(code)
            {
                default:
                    return super.onTransact(code, parcel, reply, flags);

                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.vivo.car.networking.nearby.INearbyManager");
                    return true;

                case 4:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    // The incoming binder goes through RemoteCallbackStub.asInterface, which
                    // returns null for a null binder and otherwise a local object or a proxy.
                    RemoteCallback remotecallback = RemoteCallback.RemoteCallbackStub.asInterface(parcel.readStrongBinder());
                    registerCallback(remotecallback);
                    return true;

                case 3:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    IBinder commonBinder = getCommonBinder();
                    reply.writeNoException();
                    reply.writeStrongBinder(commonBinder);
                    return true;

                case 2:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    CommonService commonService = getCommonService();
                    reply.writeNoException();
                    // asBinder is called only on a non-null service; a null result is written as a
                    // null binder, so the reply layout stays the same.
                    reply.writeStrongBinder(commonService == null ? null : commonService.asBinder());
                    return true;

                case 1:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    BleDetector ble = getBleDetector();
                    reply.writeNoException();
                    reply.writeStrongBinder(ble == null ? null : ble.asBinder());
                    return true;
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }

}
