package com.pelrolia.ev.ui.pelvivan.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.dialog.ValueCallback2;

/**
 * Reports the phone's Bluetooth being switched on (true) or off (false). The vehicle home
 * registers it for BluetoothAdapter.ACTION_STATE_CHANGED; the turning-on/off states are not
 * reported.
 */
public class BleSwitcherReceiver extends BroadcastReceiver {

    public ValueCallback2<Boolean> listener;

    public BleSwitcherReceiver(ValueCallback2<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()) || listener == null) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            listener.onValue(true);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            listener.onValue(false);
        }
    }
}
