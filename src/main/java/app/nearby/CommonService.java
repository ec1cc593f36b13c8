package app.nearby;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ResultCallback;

/**
 * Binder interface with four calls. The transaction codes are 1 onEvent, 2 send, 3 subscribe and 4
 * request, and both sides must keep this numbering.
 */
public interface CommonService extends IInterface {

    void onEvent(String s, Bundle bundle) throws RemoteException;

    Bundle request(String s, Bundle bundle) throws RemoteException;

    void send(String s, Bundle bundle, ResultCallback resultCallback) throws RemoteException;

    void subscribe(String s, String s1, ResultCallback resultCallback) throws RemoteException;

    abstract class CommonServiceStub extends Binder implements CommonService {
        public CommonServiceStub()
        {
            // Attaching the descriptor lets queryLocalInterface hand this object straight to
            // callers in the same process.
            attachInterface(this, "com.vivo.car.networking.nearby.ICommon");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1)
                throws RemoteException {
            switch(i)
            {
                default:
                    return super.onTransact(i, parcel, parcel1, i1);
                // This is IBinder.INTERFACE_TRANSACTION. The reply carries only the descriptor
                // string.
                case 1598968902:
                    parcel1.writeString("com.vivo.car.networking.nearby.ICommon");
                    return true;
                case 1: // '\001'
                    // enforceInterface throws SecurityException when the parcel's interface token
                    // does not match this descriptor.
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String s = parcel.readString();
                    Bundle bundle6;
                    // An int flag comes before the Bundle. Nonzero means a Bundle follows; zero
                    // passes null and reads nothing more for it.
                    if(parcel.readInt() != 0)
                    {
                        bundle6 = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                        onEvent(s, bundle6);
                        return true;
                    } else
                    {
                        bundle6 = null;
                        onEvent(s, bundle6);
                        return true;
                    }
                case 4: // '\004'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String s3 = parcel.readString();
                    if(parcel.readInt() != 0)
                    {
                        Bundle bundle3 = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                        Bundle bundle7 = request(s3, bundle3);
                        // The reply is written as writeNoException, then a 1 or 0 presence flag,
                        // then the Bundle only when the flag is 1. The caller must read it in that
                        // order.
                        parcel1.writeNoException();
                        if(bundle7 != null)
                        {
                            parcel1.writeInt(1);
                            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                            bundle7.writeToParcel(parcel1, 1);
                        } else
                        {
                            parcel1.writeInt(0);
                        }
                        return true;
                    } else
                    {
                        Bundle bundle2 = null;
                        Bundle bundle8 = request(s3, bundle2);
                        parcel1.writeNoException();
                        if(bundle8 != null)
                        {
                            parcel1.writeInt(1);
                            bundle8.writeToParcel(parcel1, 1);
                        } else
                        {
                            parcel1.writeInt(0);
                        }
                        return true;
                    }
                case 3: // '\003'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String s4 = parcel.readString();
                    String s5 = parcel.readString();
                    // A null binder in the parcel gives a null callback.
                    ResultCallback resultcallback1 = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                    // subscribe, onEvent and send write no reply, so the caller gets nothing back.
                    subscribe(s4, s5, resultcallback1);
                    return true;
                case 2: // '\002'
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String s1 = parcel.readString();
                    Bundle bundle4;
                    if(parcel.readInt() != 0)
                    {
                        bundle4 = (Bundle)Bundle.CREATOR.createFromParcel(parcel);
                        // The callback binder is read after the Bundle, so the sender must write
                        // it last.
                        ResultCallback resultcallback = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                        send(s1, bundle4, resultcallback);
                        return true;
                    } else
                    {
                        bundle4 = null;
                        ResultCallback resultcallback = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                        send(s1, bundle4, resultcallback);
                        return true;
                    }
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }

}
