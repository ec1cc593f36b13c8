/*
 * Defines a Binder service contract with four calls: an event push, a synchronous request
 * returning a Bundle, and two callback-based calls. Its stub decodes incoming transactions and
 * dispatches them to those abstract methods. Codes map as 1 onEvent, 2 send, 3 subscribe and 4
 * request, and each of them checks the interface descriptor first. A Bundle travels behind an int
 * presence flag, where nonzero means the Bundle follows. Only request writes a reply; the other
 * three return true without writing anything to the reply parcel.
 */
package app.nearby;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ResultCallback;

public interface CommonService extends IInterface {

    void onEvent(String event, Bundle data) throws RemoteException;

    Bundle request(String action, Bundle params) throws RemoteException;

    void send(String action, Bundle params, ResultCallback resultCallback) throws RemoteException;

    void subscribe(String action, String value, ResultCallback resultCallback) throws RemoteException;

    abstract class CommonServiceStub extends Binder implements CommonService {
        public CommonServiceStub()
        {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly, so in-process callers skip parceling.
            attachInterface(this, "com.vivo.car.networking.nearby.ICommon");
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags)
                throws RemoteException {
            switch(code)
            {
                default:
                    return super.onTransact(code, parcel, reply, flags);
                // Answers the framework's descriptor query; there is no enforceInterface here
                // because the caller is asking which interface this is.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.vivo.car.networking.nearby.ICommon");
                    return true;
                case 1:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String event = parcel.readString();
                    Bundle data;
                    // Presence flag: 0 means the sender passed a null Bundle and no Bundle bytes
                    // follow, so reading one here would misalign the parcel.
                    if(parcel.readInt() != 0)
                    {
                        data = Bundle.CREATOR.createFromParcel(parcel);
                        onEvent(event, data);
                        return true;
                    } else
                    {
                        data = null;
                        onEvent(event, data);
                        return true;
                    }
                case 4:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String requestAction = parcel.readString();
                    if(parcel.readInt() != 0)
                    {
                        Bundle params = Bundle.CREATOR.createFromParcel(parcel);
                        Bundle result = request(requestAction, params);
                        // writeNoException must come before the result so that the caller's
                        // readException finds the status header first; then a 1 plus the Bundle is
                        // written, or a lone 0 for a null result.
                        reply.writeNoException();
                        if(result != null)
                        {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    } else
                    {
                        Bundle params = null;
                        Bundle result = request(requestAction, params);
                        reply.writeNoException();
                        if(result != null)
                        {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else
                        {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                case 3:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String subscribeAction = parcel.readString();
                    String value = parcel.readString();
                    // The callback is read after both strings, so its position in the parcel is
                    // fixed by the order in which the sender wrote them.
                    ResultCallback subscribeCallback = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                    subscribe(subscribeAction, value, subscribeCallback);
                    return true;
                case 2:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ICommon");
                    String sendAction = parcel.readString();
                    Bundle params;
                    if(parcel.readInt() != 0)
                    {
                        params = Bundle.CREATOR.createFromParcel(parcel);
                        // The callback binder is read only after the optional Bundle, so the
                        // presence flag must be consumed correctly for this read to land on the
                        // binder.
                        ResultCallback resultcallback = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                        send(sendAction, params, resultcallback);
                        return true;
                    } else
                    {
                        params = null;
                        ResultCallback resultcallback = ResultCallback.INearbyServiceStub.asInterface(parcel.readStrongBinder());
                        send(sendAction, params, resultcallback);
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
