/*
 * Defines a one-method Binder callback that receives BLE discovery results: a Bluetooth device,
 * its scan result and two strings. Its stub unpacks transaction 1 and calls onDeviceFound, and
 * writes nothing to the reply parcel.
 */
package app.nearby.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BleDetector extends IInterface{

    void onDeviceFound(BluetoothDevice bluetoothdevice, ScanResult scanresult, String carUUID, String customJson) throws RemoteException;

    public abstract static class BleDetectorStub extends Binder implements BleDetector
    {
        public BleDetectorStub()
        {
            attachInterface(this, "com.vivo.car.networking.nearby.ble.IBleDetector");
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags)
                throws RemoteException {
            switch(code)
            {
                // Answers the descriptor query; every code other than this and 1 falls through to
                // Binder's default handling after the switch.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.vivo.car.networking.nearby.ble.IBleDetector");
                    return true;

                case 1:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ble.IBleDetector");
                    BluetoothDevice bluetoothdevice;
                    ScanResult scanresult;
                    String carUUID;
                    String customJson;
                    // Each parcelable is preceded by an int flag, and 0 means null with nothing
                    // else written. The reads must therefore go device, scan result, then both
                    // strings in this order, or later fields misalign.
                    if(parcel.readInt() != 0)
                        bluetoothdevice = BluetoothDevice.CREATOR.createFromParcel(parcel);
                    else
                        bluetoothdevice = null;
                    if(parcel.readInt() != 0)
                        scanresult = ScanResult.CREATOR.createFromParcel(parcel);
                    else
                        scanresult = null;
                    carUUID = parcel.readString();
                    customJson = parcel.readString();
                    onDeviceFound(bluetoothdevice,scanresult, carUUID, customJson);
                    return true;
            }
            return super.onTransact(code, parcel, reply, flags);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
