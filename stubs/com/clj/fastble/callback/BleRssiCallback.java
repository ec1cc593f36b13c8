// Stand-in for FastBle's (com.clj.fastble, not served) BleRssiCallback: result of a remote RSSI read.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
