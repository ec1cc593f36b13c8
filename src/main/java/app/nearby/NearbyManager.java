package app.nearby;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.nearby.ble.BleDetector;

/**
 * Manager interface that hands out service binders. The codes are 1 getBleDetector, 2
 * getCommonService, 3 getCommonBinder and 4 registerCallback.
 */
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
            // Attaching the descriptor lets in-process callers get this object back from
            // queryLocalInterface.
            attachInterface(this, "com.vivo.car.networking.nearby.INearbyManager");
        }
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1)
                throws RemoteException {
            switch(i)
            {
                default:
                    return super.onTransact(i, parcel, parcel1, i1);

                case 1598968902:
                    parcel1.writeString("com.vivo.car.networking.nearby.INearbyManager");
                    return true;

                case 4: // '\004'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    // A null binder gives a null callback. No reply is written for this call.
                    RemoteCallback remotecallback = RemoteCallback.RemoteCallbackStub.asInterface(parcel.readStrongBinder());
                    registerCallback(remotecallback);
                    return true;

                case 3: // '\003'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    // The raw binder is returned unchanged, and null is written as a null binder.
                    IBinder ibinder1 = getCommonBinder();
                    parcel1.writeNoException();
                    parcel1.writeStrongBinder(ibinder1);
                    return true;

                case 2: // '\002'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    CommonService ibinder0 = getCommonService();
                    parcel1.writeNoException();
                    // A null service is sent as a null binder, which the reader receives as null.
                    parcel1.writeStrongBinder(ibinder0 == null ? null : ibinder0.asBinder());
                    return true;

                case 1: // '\001'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.INearbyManager");
                    BleDetector ble = getBleDetector();
                    parcel1.writeNoException();
                    parcel1.writeStrongBinder(ble == null ? null : ble.asBinder());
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
