/*
 * Broadcast receiver that reacts to Bluetooth adapter and device events. Adapter state changes are
 * logged, and on STATE_ON it asks BleManager2 to reconnect if BleConnectManager reports an active
 * connection attempt. Device events are then handled only for the device whose address matches the
 * mac saved in the btLogin preferences: a found device that is not bonded gets a bond request, and
 * bond-state changes are only logged.
 */
package com.zenrilia.winmunet.bt.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.connect.BleConnectManager;
import app.ble.rssi.SdkApi;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.remote.BleManager2;

//监听蓝牙状态变化，底层搜索数据，绑定设备，连接设备
public class BluetoothReceiver extends BroadcastReceiver {

    public static String logTag = "BluetoothReceiver";




    @Override
    public void onReceive(Context context, Intent intent) {

        // Null for broadcasts that carry no device extra, such as adapter state changes.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        // Address of the last logged-in device; device events for any other address are ignored
        // below.
        String lastMac = SharedPreferencesUtils.getInstanceNamed(context, "btLogin").getString("mac");

        String action = intent.getAction();
        switch (action) {

            //蓝牙开关状态
            case BluetoothAdapter.ACTION_STATE_CHANGED:

                // Defaults to 0 when the extra is missing, which matches none of the cases, so
                // nothing happens.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        // 正在打开
                        Logger.info(logTag, "onReceive---------蓝牙正在打开中");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // 已经打开
                        Logger.info(logTag, "onReceive---------蓝牙已经打开");
                        // Reconnection is requested only while BleConnectManager still reports an
                        // active connection attempt.
                        if (BleConnectManager.getInstance().isConnectingActive()) {
                            BleManager2.getInstance().requestConn(4000L, 1);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // 正在关闭中
                        Logger.info(logTag, "onReceive---------蓝牙正在关闭中");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Logger.info(logTag, "onReceive---------蓝牙已经关闭");
                        break;
                }
                break;

        }

        // Runs after the state switch, so adapter broadcasts without a device stop here; an event
        // also stops when its address differs from lastMac, including when lastMac is null.
        if (device == null || device.getAddress().equals(lastMac) == false) {
            return;
        }

        switch (action) {
            case BluetoothDevice.ACTION_FOUND:
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    // A failing bond request is caught and printed so the found event is still
                    // logged.
                    try {
                        SdkApi.createBond(device);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String msg = "" + device.getName() + "|" + device.getAddress();
                    Logger.debug(logTag, msg);
                }
                Logger.debug(logTag, "ACTION_FOUND :" + device.getAddress());
                break;

            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:

                String msg = "searchDevices===>>>" + "name:" + device.getName() + "address:" + device.getAddress();
                Logger.debug(logTag, msg);

                // Each bond state only logs an empty message; no further action is taken.
                switch (device.getBondState()) {

                    case BluetoothDevice.BOND_BONDING:
                        Logger.debug(logTag, "");
                        break;

                    case BluetoothDevice.BOND_BONDED:
                        Logger.debug(logTag, "");
                        break;

                    case BluetoothDevice.BOND_NONE:
                        Logger.debug(logTag, "");
                        break;
                }
                break;
        }
    }


}
