/*
 * Intercepts Bluetooth pairing broadcasts and forwards bond results as an
 * "action_bluttoothService" broadcast. Below Android P, unless the brand string is "360", it
 * answers PIN pairing requests with the stored "matchCode" preference through ReflectHelper and
 * reports bonded and unbonded states. Otherwise it only reports a completed bond. Listeners tell
 * the outcomes apart by the "isSucess" and "isMatch" extras.
 */
package Utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.ble.rssi.DeviceInfo;
import app.common.PreferenceStore;
import app.common.ReflectHelper;
import app.common.ToastUtils2;

import app.vehiclekey.BluetoothKeyManager;

public class BluetoothConnectActivityReceiver extends BroadcastReceiver {

    @SuppressLint("InlinedApi")
    @Override
    public void onReceive(Context context, Intent intent) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !DeviceInfo.getBrand().equals("360")) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Stops lower-priority receivers from seeing this ordered broadcast; it runs
                // before the variant check, so non-PIN requests are swallowed too.
                abortBroadcast();
                try {
                    int pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR);
                    // Only the PIN variant is answered; any other variant, or the ERROR default
                    // for a missing extra, does nothing.
                    switch (pairingVariant) {
                        case BluetoothDevice.PAIRING_VARIANT_PIN:
                            // An empty or unset stored code leaves the request unanswered and
                            // shows a toast saying the pairing code could not be obtained.
                            if (PreferenceStore.getPreference(context, "matchCode", "").toString().equals("")) {
                                Toast.makeText(context, "获取配对码失败！无法进行连接", Toast.LENGTH_SHORT).show();
                            } else {
                                ReflectHelper.setPin(device.getClass(), device, PreferenceStore.getPreference(context, "matchCode", "").toString());
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String address = device.getAddress();
                // A missing extra gives -1, which matches no case, so nothing is sent.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                Intent i = new Intent("action_bluttoothService");
                switch (bondState) {
                    case BluetoothDevice.BOND_BONDED:
                        i.putExtra("isSucess", true);
                        context.sendBroadcast(i);
                        if (BluetoothKeyManager.getInstance().debugEnabled) {
                            ToastUtils2.showToast(context, "配对成功");
                        }
                        break;
                    // Bonding in progress sends nothing; it only shows a toast when the key
                    // manager's debug flag is on.
                    case BluetoothDevice.BOND_BONDING:
                        if (BluetoothKeyManager.getInstance().debugEnabled) {
                            ToastUtils2.showToast(context, "配对中");
                        }
                        break;
                    case BluetoothDevice.BOND_NONE:
                        // Unbonding also carries isSucess true, so listeners need isMatch false to
                        // tell it from a successful bond, which sends no isMatch extra.
                        i.putExtra("isSucess", true);
                        i.putExtra("isMatch", false);
                        context.sendBroadcast(i);
                        if (BluetoothKeyManager.getInstance().debugEnabled) {
                            ToastUtils2.showToast(context, "未配对");
                        }
                        break;
                }
            }
        } else {
            if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String address = device.getAddress();
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                // On this path bonding and unbonding states produce no broadcast.
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    Intent i = new Intent("action_bluttoothService");
                    i.putExtra("isSucess", true);
                    context.sendBroadcast(i);

                }
            }
        }
    }
}
