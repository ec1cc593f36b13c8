/*
 * Handles Bluetooth pairing and bond-state broadcasts. Below Android P and on brands other than
 * "360", it intercepts pairing requests and answers the PIN variant with the stored "matchCode"
 * preference through ReflectHelper.setPin. Bond-state changes are passed on as an
 * "action_bluttoothService" broadcast that listeners read through its "isSucess" and "isMatch"
 * extras.
 */
package com.zenrilia.winmunet.bt.receiver;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.common.PreferenceStore;
import app.ble.rssi.DeviceInfo;
import app.common.ReflectHelper;

/**
 * 类描述:接收蓝牙配对的广播
 */

public class BluetoothConnectReceiver extends BroadcastReceiver {

    @SuppressLint("InlinedApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        // PIN injection is attempted only on this branch; every other device handles just
        // bond-state changes.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P && !DeviceInfo.getBrand().equals("360")) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Aborting the ordered broadcast keeps later receivers from getting this pairing
                // request.
                abortBroadcast();

                try {
                    // A missing extra defaults to Integer.MIN_VALUE, so it never equals 0, which
                    // is BluetoothDevice.PAIRING_VARIANT_PIN.
                    int pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
                    if (pairingVariant == 0) {

                        // An empty or absent "matchCode" means there is no PIN to send, so a toast
                        // reports the failure instead.
                        if (PreferenceStore.getPreference(context, "matchCode", "").toString().equals("")) {
                            Toast.makeText(context, "获取配对码失败！无法进行连接", Toast.LENGTH_SHORT).show();
                        } else {
                            ReflectHelper.setPin(device.getClass(), device, PreferenceStore.getPreference(context, "matchCode", "").toString());
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown here, including one from the reflective call, is only
                    // printed and the request gets no answer.
                    e.printStackTrace();
                }
            }

            if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String address = device.getAddress();

                // The -1 default matches no case, so an intent without a bond state does nothing.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (bondState) {//设备的配对状态
                    case BluetoothDevice.BOND_BONDING://正在配对
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        // A completed bond is reported with "isSucess" true and no "isMatch"
                        // extra.
                        Intent itA = new Intent("action_bluttoothService");
                        itA.putExtra("isSucess", true);
                        context.sendBroadcast(itA);
                        break;
                    case BluetoothDevice.BOND_NONE:
                        Intent itB = new Intent("action_bluttoothService");
                        itB.putExtra("isSucess", true);
                        // "isMatch" false lets listeners tell a lost or failed bond apart from a
                        // completed one.
                        itB.putExtra("isMatch", false);
                        context.sendBroadcast(itB);
                        break;
                }
            }
        } else {

            // No PIN is supplied here, so the pairing request is left to the system.
            if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String address = device.getAddress();

                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (bondState) {//设备的配对状态
                    case BluetoothDevice.BOND_BONDING://正在配对

                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Intent itA = new Intent("action_bluttoothService");
                        itA.putExtra("isSucess", true);
                        context.sendBroadcast(itA);
                        break;
                    // Unlike the pre-P branch, losing the bond sends no broadcast here.
                    case BluetoothDevice.BOND_NONE:

                        break;
                }

            }
        }
    }
}
