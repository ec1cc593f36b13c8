/*
 * Sends remote-control commands to the vehicle through the native BLE interface, one at a time,
 * and reports outcomes to the listener of the command last written. sendCmd checks connection and
 * authentication, queues a task with CmdTaskManager and arms a timeout message. When the task is
 * started, touchRequest pauses RSSI position sending and sendWithDelay spaces the write from
 * earlier writes. sendNow then records the command as current and writes it. onResult, also
 * reached from the timeout, settles the current command, tells CmdTaskManager, uploads a log by
 * outcome and resumes RSSI sending. sendPosition writes position frames on a separate path that is
 * skipped while a command is in flight; lastCmdId, lastType and callback are static and shared by
 * all paths.
 */
package app.ble.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velririx.nativeif.vckNativeIF;
import com.zenrilia.winmunet.bt.consts.Cmd;

import m.r0.a.d.callback.ErrorListener;
import m.r0.a.d.callback.WriteCallback;
import m.r0.a.d.task.CmdTaskManager;
import m.r0.a.d.task.CommandRequest;
import m.r0.a.d.task.TaskEntry;
import app.log2.ByteUtil;
import app.log2.Logger;
import app.log2.StringUtils;

public class CommandSender {


    /**
     * One of the SEND_STATUS_ values: SENDING from sendNow until a result or timeout, FAIL after a
     * timeout or a non-matching result, NONE after an error-type or matching successful result.
     */
    private int sendStatus = 0;


    //蓝牙定时器
    private Handler timeoutHandler;

    /**
     * Time of the last position write; a command is deferred 100 ms if a position frame went out
     * less than 100 ms before.
     */
    private static long lastWriteTime = 0;

    /**
     * Set when a command is actually written; used to keep commands 2 s apart and as the time
     * passed with every log upload.
     */
    private static long lastSendTime;
    /**
     * Timestamp id of the command in flight, 0 when none; the timeout handler compares it with the
     * id its message carries.
     */
    private static long lastCmdId;
    private static int lastType;


    /**
     * Listener of the command last written; results are routed here, not to the listener of any
     * command still queued.
     */
    private static ErrorListener callback;


    public static long getLastCmdId() {
        return lastCmdId;
    }

    public static long getLastSendTime() {
        return lastSendTime;
    }

    public static int getLastType() {
        return lastType;
    }

    private Handler handler = new Handler();
    private int lastCmdCode;


    /**
     * Types 21, 22 and 23 get 12000 ms before timing out and every other type 8000 ms; e.g. type
     * 22 gives 12000.
     */
    private long getTimeout(int cmdType) {
        long timeout = 8000;
        switch (cmdType) {
            case 21:
            case 22:
            case 23:
                timeout = 12000;
        }
        return timeout;
    }

    /**
     * 静态内部类实现单例模式(懒汉式) 在需要的时候才会加载内部类，比较节约资源的方案
     */
    private static class CommandSenderHolder {
        private final static CommandSender INSTANCE = new CommandSender();

        public static CommandSender getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 保证instance在所有线程中同步
     *
     * @return
     */
    public static CommandSender getInstance() {
        return CommandSenderHolder.getInstance();
    }

    private CommandSender() {

    }

    /**
     * Created once on first use, bound to the calling thread's Looper or, when that thread has
     * none, to the main Looper.
     */
    private Handler getTimeoutHandler() {
        if (timeoutHandler == null) {
            boolean needLoop = false;
            //防止在子线程中调用Looper.myLooper()而为null.
            if (Looper.myLooper() == null) {
                needLoop = true;
            }
            this.timeoutHandler = new Handler(needLoop ? Looper.getMainLooper() : Looper.myLooper()) {
                public void handleMessage(Message msg) {
                    // what 10 is the timeout message armed by sendCmd; obj holds the command's
                    // timestamp id and arg1 the value set there.
                    if (msg.what == 10) {
                        long cmdId = (long) msg.obj;

                        int cmdType = msg.arg1;
                        Logger.debug("SendCmdManager", "outtime:  sendStatus=" + sendStatus + " lastCmdId=" + getLastCmdId() + " cmdId=" + cmdId);
                        // Acts only when no command is recorded (0) or the recorded one is the one
                        // timing out; a stale timeout after onResult reset lastCmdId still passes
                        // here but then does nothing unless sendStatus is SENDING.
                        if ((getLastCmdId() == 0 || getLastCmdId() == cmdId)) {
                            if (sendStatus == SEND_STATUS_SENDING) {
                                Logger.error("SendCmdManager", "发送指令超时", true);
                                // onResult runs first, which closes the task and clears lastCmdId,
                                // and sendStatus is then forced to FAIL whichever branch onResult
                                // took.
                                onResult(cmdType, false, 225, "指令发送超时");
                                sendStatus = SEND_STATUS_FAIL;

                                RssiManager.getInstance().stopSendRssi(false);
                                // Upload kind "04" marks a timeout, "01" a matching success and
                                // "02" a failure or refused command.
                                LogUploader.uploadByType("04", getLastSendTime(), getLastType());
                            }
                        }
                    }
                    Logger.debug("SendCmdManager", "cmd:  sendStatus=" + sendStatus);
                    super.handleMessage(msg);
                }
            };
        }
        return timeoutHandler;
    }


    //发送结果分三种：1. 蓝牙错误 2.和 上一个请求不一致 3.执行结果
    public void onResult(int type, boolean suc, int errCode, String info) {
        Logger.error("SendCmdManager", "result:  type=" + type + " lastCmdType=" + lastCmdCode + " lastType=" + lastType + " isSuc=" + suc + " code=" + errCode + " info=" + info, !suc);
        // Always reports against lastCmdId, so any result closes whichever task is currently
        // recorded.
        CmdTaskManager.getInstance().onTaskResult(lastCmdId, suc);
        boolean isErrorTypeResult = type == 20;
        log("----结果---- type:" + type + " isSuc:" + suc + " info:" + info);
        if (isErrorTypeResult) {
            sendStatus = SEND_STATUS_NONE;
            if (callback != null)
                callback.onFailure(lastType, Cmd.getCmdNameByType(lastType) + info);
        } else if (type == lastCmdCode && suc) {
            sendStatus = SEND_STATUS_NONE;
            if (callback != null)
                callback.onFailure(lastType, Cmd.getCmdNameByType(lastType) + info);
            LogUploader.uploadByType("01", getLastSendTime(), getLastType());
        } else {
            sendStatus = SEND_STATUS_FAIL;
            if (callback != null)
                callback.onProgress(lastType, errCode, Cmd.getCmdNameByType(lastType) + info);
            LogUploader.uploadByType("02", getLastSendTime(), getLastType());
        }
        // Every branch schedules RSSI sending to resume after 200 ms and clears lastCmdId, so a
        // timeout arriving later finds no command in flight.
        RssiManager.getInstance().stopSendRssi(false);

        lastCmdId = 0;
    }


    public void log(String s) {
    }


    //正在发送 去typeResult
    private static final int SEND_STATUS_SENDING = 1;
    //发送失败
    private static final int SEND_STATUS_FAIL = 3;
    //无状态
    private static final int SEND_STATUS_NONE = 0;

    /**
     * Returns 0 when the command is refused because the link is down (listener gets onProgress
     * code 3) or not authenticated (code 11), and 1 when it was queued; 1 does not mean it was
     * written.
     */
    public int sendCmd(int type, final byte[] data, final ErrorListener listener) {

        Logger.error("SendCmdManager", "点击发送指令:" + Cmd.getCmdNameByType(type), true);
        int authStatus = BleAuthManager.getInstance().getAuthStatus();

        Logger.debug("SendCmdManager", "cmd: bleAuthStatus=" + authStatus + " #sendStatus=" + sendStatus);

        if (!BleConnectManager.getInstance().isDeviceConnected()) {
            if (listener != null)
                listener.onProgress(type, 3, "蓝牙未连接");
            Logger.error("SendCmdManager", "蓝牙未连接", true);
            LogUploader.uploadByType("02", getLastSendTime(), getLastType());
            return 0;
        }
        //未授权直接返回 (3: authenticated)
        if (authStatus != 3) {
            if (listener != null)
                listener.onProgress(type, 11, "蓝牙未授权认证");

            Logger.error("SendCmdManager", "蓝牙未授权认证", true);

            LogUploader.uploadByType("02", getLastSendTime(), getLastType());
            return 0;
        }
        CommandRequest request = new CommandRequest();
        // The request's timestamp becomes the command id that ties the task, the timeout message
        // and lastCmdId together.
        long timestamp = request.getTimestamp();
        // The key joins type and current time so repeated commands of one type get distinct keys.
        CmdTaskManager.getInstance().addTask("[CMD]" + type + "_" + System.currentTimeMillis(), new TaskEntry(request, listener) {

            @Override
            public void touchRequest() {
                // When CmdTaskManager starts the task, position sending is paused before the write
                // so position frames stay out of the way of the command.
                super.touchRequest();
                RssiManager.getInstance().stopSendRssi(true);
                sendWithDelay(type, data, timestamp, listener);

            }
        });
        Message msg = new Message();
        msg.what = 10;
        msg.obj = timestamp;
        msg.arg1 = type;
        msg.arg1 = data[0];
        // The timeout is armed at queue time, not write time, so waiting behind earlier tasks and
        // the spacing delay both count against it.
        getTimeoutHandler().sendMessageDelayed(msg, getTimeout(type));
        return 1;

    }


    // 延迟
    private void sendWithDelay(int type, byte[] data, long cmdId, ErrorListener listener) {
        Logger.debug("SendCmdManager", System.currentTimeMillis() + "ms ,write: cmd  ");

        Logger.debug("SendCmdManager", "发送指令开始：" + ByteUtil.bytesToHex(data) + " " + StringUtils.toDebugString(data));

        // Link and authentication are checked again because the task may start well after sendCmd;
        // a failure here closes the task and resumes RSSI sending without touching sendStatus.
        if (!BleConnectManager.getInstance().isDeviceConnected()) {
            Logger.warn("SendCmdManager", "return 蓝牙断开");
            if (listener != null)
                listener.onProgress(type, 3, "蓝牙未连接");
            CmdTaskManager.getInstance().onTaskResult(cmdId, false);
            RssiManager.getInstance().stopSendRssi(false);
            return;
        }
        if (BleAuthManager.getInstance().getAuthStatus() != 3) {
            Logger.warn("SendCmdManager", "return 蓝牙认证状态：" + BleAuthManager.getInstance().getAuthStatus());
            if (listener != null)
                listener.onProgress(type, 11, "蓝牙未认证");
            CmdTaskManager.getInstance().onTaskResult(cmdId, false);
            RssiManager.getInstance().stopSendRssi(false);
            return;
        }

        // A position frame written in the last 100 ms delays the command by 100 ms; otherwise the
        // command waits until 2 s after the previous one, e.g. previous command 500 ms ago gives a
        // 1500 ms delay.
        if (System.currentTimeMillis() - lastWriteTime < 100) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendNow(type, data, cmdId, listener);
                }
            }, 100);
        } else if (System.currentTimeMillis() - lastSendTime < 2000) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendNow(type, data, cmdId, listener);
                }
            }, 2000 - (System.currentTimeMillis() - lastSendTime));
        } else {
            sendNow(type, data, cmdId, listener);
        }


    }

    /**
     * Records this command as the one in flight before writing, so results and the timeout match
     * it; the first frame byte is both the native command code and the value onResult compares the
     * result type with.
     */
    private void sendNow(int type, byte[] data, long timestamp, ErrorListener listener) {
        sendStatus = SEND_STATUS_SENDING;
        lastType = type;
        lastCmdCode = data[0];
        callback = listener;
        lastSendTime = System.currentTimeMillis();
        lastCmdId = timestamp;
        log("发送指令:" + Cmd.getCmdNameByType(type) + "->" + ByteUtil.bytesToHex(data));
        vckNativeIF.sendVcmCmd(data[0], data, data.length);
    }

    /**
     * Returns 0 when authenticated and passed on, even though writeCharacteristic may still drop
     * the frame, and 1 otherwise. The log line reads data[1], so frames need at least two bytes.
     */
    public int sendPosition(byte[] data) {
        int authStatus = BleAuthManager.getInstance().getAuthStatus();

        if (authStatus == 3) {
            writeCharacteristic(data);
            Logger.debug("SendCmdManager", "发送位置" + data[1]);
            return 0;
        }
        Logger.debug("SendCmdManager", "未授权" + authStatus);
        return 1;
    }


    //发送位置
    private void writeCharacteristic(final byte[] data) {

        if (!BleConnectManager.getInstance().isDeviceConnected()) {
            Logger.warn("SendCmdManager", "return 蓝牙断开");
            return;
        }
        if (BleAuthManager.getInstance().getAuthStatus() != 3) {
            Logger.warn("SendCmdManager", "return 蓝牙认证状态：" + BleAuthManager.getInstance().getAuthStatus());
            return;
        }
        if (sendStatus == SEND_STATUS_SENDING) {
            Logger.warn("SendCmdManager", "return 正在发送远控");
            return;
        }

        if (System.currentTimeMillis() - lastWriteTime < 100 || (System.currentTimeMillis() - lastSendTime) < 100) {
            Logger.warn("SendCmdManager", "return 和上个远控指令间隔小于100ms");
            return;
        }
        if (sendStatus == SEND_STATUS_SENDING) {
            Logger.warn("SendCmdManager", "return 正在发送远控");
            return;
        }
        lastWriteTime = System.currentTimeMillis();
        Logger.info("SendCmdManager", "sendToBleCharacValue 命令：" + StringUtils.toDebugString(data) + " time:" + lastWriteTime + ",write: cmd ");
        log("发送位置:->" + ByteUtil.bytesToHex(data));

        // The outcome is only logged; success is ignored and no retry is made.
        vckNativeIF.sendToBleCharacValue(data, 2, 8, new WriteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int status, String msg) {
                String error = "writePsCmd  失败 #status=" + status + "#msg=" + msg;
                Logger.error("SendCmdManager", error, true);
            }
        });
    }
}
