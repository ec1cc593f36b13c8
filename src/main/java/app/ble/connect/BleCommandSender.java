/*
 * Frames a payload for one of ten channels and writes it to the connected device through the
 * FastBle BleManager. sendCommand first checks the device held by BtOptManager, then picks a
 * header letter for the channel, then checks the write service UUID from BtUuidManager, and only
 * then starts an asynchronous write. Results go two ways: the shared SendListener field, told as
 * the write is handed off, and the per-call WriteCallback, told when the write ends or is refused.
 * sendToBleCharacValue is the IAppCore entry point and sends with no callback.
 */
package app.ble.connect;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.BleManager;
import android.util.Base64;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.velririx.nativeif.HexUtil;
import com.velririx.nativeif.IAppCore;

import m.r0.a.d.callback.WriteCallback;
import app.log2.DateUtil;
import app.log2.Logger;

public class BleCommandSender implements IAppCore {

    /**
     * Optional observer shared by every send; it is read at send time and may be null.
     */
    public SendListener listener;
    private static BleCommandSender instance;

    public static BleCommandSender getInstance() {
        if (instance == null) {
            instance = new BleCommandSender();
        }
        return instance;
    }

    /**
     * Each refusal before the write calls callback.onError with code 0 when a callback is given; a
     * started write ends in onSuccess or onError from the library.
     */
    public void sendCommand(byte[] data, int datatype, final int chn, final WriteCallback callback) {
        Logger.timing("sendToBleCharacValue time0=" + DateUtil.nowCompactMillis());
        // 根据通道实现蓝牙命令下发
        BleDevice device = BtOptManager.getInstance().getBleDevice();
        Logger.detail("AppCore", "byd sendToBleCharacValue chn=" + chn, true);
        // A missing or disconnected device stops the send before framing, and the listener is not
        // told.
        if (device == null || !BleManager.getInstance().isConnected(device)) {
            String log = "byd devices not connect  return";
            Logger.warn("AppCore", log, false);
            if (callback != null) {
                callback.onError(0, log);
            }
            return;
        }

        // The frame is the header letter, a length byte, then the payload. For example, 01 02 03
        // on channel 1 becomes 49 03 01 02 03, since 'I' is 0x49. Only the low 8 bits of the
        // length are kept, so a 300-byte payload records 44.
        byte[] sendDataLen = new byte[data.length + 2];
        // 拷贝数据到新数组（从索引2开始）
        System.arraycopy(data, 0, sendDataLen, 2, data.length);
        // 设置数据长度（第二个字节）
        sendDataLen[1] = (byte) (data.length & 0xFF);

        // Hex of the payload alone, without the two header bytes, used in listener messages.
        String hex = HexUtil.bytesToHexString(data);
        // Channels 0 to 9 map in order to D, I, A, S, C, R, W, Y, O and H; any other value is
        // refused.
        if (chn == 0) {
            sendDataLen[0] = 'D';
            Logger.verbose("AppCore", "dowload =" + HexUtil.encodeHexStr(sendDataLen));
            Logger.verbose("AppCore", "base =" + Base64.encodeToString(sendDataLen, Base64.DEFAULT));
        } else if (chn == 1) {
            sendDataLen[0] = 'I';
        } else if (chn == 2) {
            Logger.note("AppCore", "jni write a auth ", false);
            sendDataLen[0] = 'A';
        } else if (chn == 3) {
            sendDataLen[0] = 'S';
        } else if (chn == 4) {
            sendDataLen[0] = 'C';
        } else if (chn == 5) {
            sendDataLen[0] = 'R';
        } else if (chn == 6) {
            sendDataLen[0] = 'W';
        } else if (chn == 7) {
            sendDataLen[0] = 'Y';
        } else if (chn == 8) {
            sendDataLen[0] = 'O';
        } else if (chn == 9) {
            sendDataLen[0] = 'H';
        } else {
            // The header byte is still 0 here, so the listener receives event 0.
            if (listener != null) {
                listener.onSendResult(false, sendDataLen[0], "发出" + hex + "返回");
            }
            String log = "byd channel return";
            Logger.warn("AppCore", log, false);
            if (callback != null) {
                callback.onError(0, log);
            }
            return;
        }

        // Without a write service UUID nothing is sent, and both the listener and the callback get
        // a failure.
        if (null == BtUuidManager.getInstance().getWriteServiceUuid()) {
            Logger.info("AppCore", "UuidWriteService is null", true);
            if (listener != null) {
                listener.onSendResult(false, sendDataLen[0], "发出" + hex);
            }
            if (callback != null) {
                callback.onError(0, "UuidWriteService is null");
            }
        } else {
            // True means the frame was handed to the library, not that the device has received it.
            if (listener != null) {
                listener.onSendResult(true, sendDataLen[0], "发出" + hex);
            }
            final String uuidservices = BtUuidManager.getInstance().getWriteServiceUuid().toString();
            final String uuidWrite = BtUuidManager.getInstance().getWriteCharUuid().toString();
            Logger.detail("AppCore", "ble write start uuidservices=" + uuidservices + " uuidWrite=" + uuidWrite, false);
            logWrite("write:" + HexUtil.encodeHexStr(sendDataLen));
            Logger.timing("sendToBleCharacValue time1=" + DateUtil.nowCompactMillis());
            // The callbacks below fire later, so this method returns before the outcome is known;
            // the false argument is the library's split flag.
            BleManager.getInstance().write(device, uuidservices, uuidWrite, sendDataLen, false, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Logger.detail("AppCore", "byd write total =" + total + "current =" + current + "byd write len:" + sendDataLen.length, true);
                    // 发送成功
                    int ret = sendDataLen.length;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    // The callback gets code 0 and the exception text; the log adds the channel
                    // number.
                    String log = chn + " byd onWriteFailure:" + exception.toString();
                    Logger.warn("AppCore", log, true);
                    int ret = sendDataLen.length;
                    if (callback != null) {
                        callback.onError(0, exception.toString());
                    }
                }
            });
        }
    }

    @Override
    public void sendToBleCharacValue(byte[] sendDataLen, int datatype, final int chn) {
        sendCommand(sendDataLen, datatype, chn, null);
    }

    @Override
    public void sendNotifyMessage(int datatype, int sessionNumber, int dataLen) {

    }

    public void logWrite(String msg) {
    }

    public interface SendListener {
        /**
         * event is the frame's header letter, or 0 for an unknown channel; msg carries the payload
         * hex.
         */
        void onSendResult(boolean result, byte event, String msg);
    }
}
