package app.nearby.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for a found BLE device. Only transaction 1 is handled here.
 */
public interface BleDetector extends IInterface{

    void onDeviceFound(BluetoothDevice bluetoothdevice, ScanResult scanresult, String s, String s1) throws RemoteException;

    public abstract static class BleDetectorStub extends Binder implements BleDetector
    {
        public BleDetectorStub()
        {
            attachInterface(this, "com.vivo.car.networking.nearby.ble.IBleDetector");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1)
                throws RemoteException {
            switch(i)
            {
                case 1598968902:
                    parcel1.writeString("com.vivo.car.networking.nearby.ble.IBleDetector");
                    return true;

                case 1:
                    parcel.enforceInterface("com.vivo.car.networking.nearby.ble.IBleDetector");
                    BluetoothDevice bluetoothdevice;
                    ScanResult scanresult;
                    String s;
                    String s1;
                    // The read order is fixed: flag and device, then flag and scan result, then
                    // the two strings. The sender must write in the same order. A zero flag gives
                    // null and skips that object.
                    if(parcel.readInt() != 0)
                        bluetoothdevice = (BluetoothDevice)BluetoothDevice.CREATOR.createFromParcel(parcel);
                    else
                        bluetoothdevice = null;
                    if(parcel.readInt() != 0)
                        scanresult = (ScanResult)ScanResult.CREATOR.createFromParcel(parcel);
                    else
                        scanresult = null;
                    s = parcel.readString();
                    s1 = parcel.readString();
                    // No reply is written.
                    onDeviceFound(bluetoothdevice,scanresult, s, s1);
                    return true;
            }
            // Any other code falls through to Binder's default handling.
            return super.onTransact(i, parcel, parcel1, i1);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
