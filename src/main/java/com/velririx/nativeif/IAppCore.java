/*
 * Callback contract for sending bytes to a BLE characteristic and posting notify messages.
 */
package com.velririx.nativeif;

public interface IAppCore {

    // 发送消息给蓝牙
    public void sendToBleCharacValue(byte[] value, int start, int length);

    public void sendNotifyMessage(int dwID, int d1, int d2);
}
