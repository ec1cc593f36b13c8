/*
 * Runs a stepwise authentication handshake with a BLE device, then routes the frames it sends once
 * a session is open. startBleServices checks the key material, sets up the native layer and
 * requests an MTU, which leads to a notify or indicate subscription whose success starts step 1.
 * Each step queues a write on AuthTaskManager and a 1.5-second retry check, and handleBleData
 * moves the handshake on by frame type: 'H' leads to step 2, 'Y' to 4, 'I' to 6, 'A' to 7, and 'S'
 * opens the session. Errors, car-info frames and remote results go through a main-looper Handler
 * keyed by message codes 31, 33 and 32. The shared fields step, authStatus, isAuthing and
 * retryLeft decide whether timeouts retry and which frames are handled.
 */
package app.ble.connect;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.clj.fastble.exception.BleException;
import com.trustlink.virtualkey.VKProtol;
import com.velririx.nativeif.vckNativeIF;

import java.io.IOException;
import java.util.List;

import app.config2.ConfigStore;
import app.log2.ByteStringDecoder;
import app.log2.ByteUtil;
import app.log2.DateUtil;
import app.log2.Logger;
import app.log2.StringUtils;
import app.model2.CommandFrame;
import app.client.HttpCallback;
import app.constant.CommandCodes;
import app.bluetooth.login.BtLoginManager;
import app.carkey.sdk.ble.parser.CommandResultParser;
import app.carkey.sdk.ble.parser.LogPrefix;
import app.carkey.sdk.ble.bean.CommandResult;
import app.ble.bean.WhitelistBean;
import m.r0.a.d.callback.DataListener;
import m.r0.a.d.callback.KeyValueSink;
import m.r0.a.d.callback.StatusListener;
import m.r0.a.d.callback.WriteCallback;
import m.r0.a.d.task.AuthTaskManager;
import m.r0.a.d.task.CmdTaskManager;
import m.r0.a.d.task.CommandRequest;
import m.r0.a.d.task.TaskEntry;

import org.json.JSONObject;

/**
 * Process-wide handshake state holder; reached through getInstance, and all callbacks below read
 * and write its public fields.
 */
public class BleAuthManager {

    /**
     * Static, so the 30-second throttle on offline-key re-downloads covers every instance; updated
     * only when error 14 or 24 actually triggers a download.
     */
    public static long lastErrorTime = 0l;

    /**
     * Created lazily by getMainHandler on the main looper; used for step delays and retry checks.
     */
    public Handler mainHandler;
    /**
     * Created lazily by getMessageHandler; handles what codes 31 (error), 32 (remote result) and
     * 33 (car info).
     */
    public Handler messageHandler;
    /**
     * True from startBleServices until finishAuth or an error message; a pending retry check does
     * nothing once it is false.
     */
    public boolean isAuthing = false;
    /**
     * 0xff before and during the handshake, 1 after a failed 'A' frame, 2 after a good one, 3 once
     * an 'S' frame opens the session; only status 3 lets 'L' and 'C' frames through.
     */
    public int authStatus = 0xff;
    /**
     * Current handshake step: 0 after subscribing, the step number when a step is queued, and 3, 5
     * or 8 when the matching reply arrives; retry checks compare against it.
     */
    public int step = -1;
    /**
     * Resubscription attempts left after a notify or indicate failure; set to 1 per start, so one
     * failure retries and a second posts error 235.
     */
    public int retryCount;
    /**
     * Shared timeout budget for all steps in one attempt; set to 2, so the third timeout of any
     * step posts error 237.
     */
    public int retryLeft;
    /**
     * Whitelist version read little-endian from an 'H' frame, later overwritten by the return of
     * createVckAuthKey in step 6.
     */
    public int deviceVersion;
    public int localVersion;
    /**
     * Frame type that should answer the step now running ('H', 'Y', 'I', 'A' or 'S').
     */
    public char stepMark;
    /**
     * Static key id stored by startBleServices and compared with the server's key_id after an
     * offline-key download.
     */
    public static String keyId;
    /**
     * Payload of the 'I' frame without its two header bytes; fed to createVckAuthKey in step 6.
     */
    public byte[] authData;
    public String vin;
    /**
     * Log sink used by notifyInfo and notifyError; each is skipped when this is null.
     */
    public KeyValueSink logCallback;
    public KeyValueSink statusCallback;
    /**
     * Receives onStart when a session opens and onEvent for errors posted while the device is
     * still connected.
     */
    public StatusListener authCallback;

    /**
     * Whitelist writes still waiting for a 'W' reply; the status sync runs only when the count
     * falls to exactly zero.
     */
    public int whitelistPending;

    /**
     * Always returns the single instance held by SingletonHolder.
     */
    public static BleAuthManager getInstance() {

        return SingletonHolder.get();
    }

    /**
     * The holder's static field is built when the holder class is first used, which the JVM does
     * once and thread-safely.
     */
    public static class SingletonHolder {
        public static final BleAuthManager INSTANCE = new BleAuthManager();

        public static BleAuthManager get() {

            return INSTANCE;
        }
    }

    public BleAuthManager() {

    }

    /**
     * MTU asked for in requestMtu; the subscription goes ahead whether the request works or not.
     */
    public int mtuSize = 247;

    // indicate callback
    public BleIndicateCallback notifyCallback = new BleIndicateCallback() {
        // Indicate path: frames go straight to handleBleData with no null or empty check, unlike
        // the notify callback.
        @Override
        public void onCharacteristicChanged(byte[] data) {

            handleBleData(data);

        }

        @Override
        public void onIndicateFailure(BleException exception) {

            // notifyError sends the text on the log sink's error channel.
            notifyError("onNotifyFailure");
            Logger.error("AuthManager", "onNotifyFailure:" + exception, true);
            // One resubscription per start, because startBleServices sets retryCount to 1.
            if (retryCount > 0) {
                retryCount--;
                startNotifyServices();
            } else {
                postErrorMessage(31, 235, "");

            }

        }

        // A working subscription starts step 1 after its 50 ms delay.
        @Override
        public void onIndicateSuccess() {

            notifySuccess("onNotifySuccess");
            Logger.info("AuthManager", "onNotifySuccess", true);
            startStepOne();

        }
    };

    // notify callback
    public BleNotifyCallback notifyListener = new BleNotifyCallback() {
        // Notify path; drops null or empty frames before dispatch.
        @Override
        public void onCharacteristicChanged(byte[] data) {

            if (data != null && data.length > 0) {
                BleAuthManager.this.handleBleData(data);
            }

        }

        @Override
        public void onNotifyFailure(BleException exception) {

            // Reports the failure only when a log sink is set, adding the exception text when
            // there is one.
            if (logCallback != null) {
                String errorstr = "";
                if (exception != null)
                    errorstr = "onNotifyFailure" + ":" + exception.toString();
                else  errorstr = "onNotifyFailure";
               notifyInfo(errorstr);
            }
            Logger.error("AuthManager", "onNotifyFailure:" + exception, true);
            // Same retry budget and error 235 as the indicate failure path.
            if (retryCount > 0) {
                retryCount--;
                startNotifyServices();
            } else {
                postErrorMessage(31, 235, "");

            }

        }

        @Override
        public void onNotifySuccess() {

            // Either subscription type enters the handshake at step 1.
            notifySuccess("onNotifySuccess");
            Logger.info("AuthManager", "onNotifySuccess", true);
            startStepOne();

        }
    };

    /**
     * Runs after an 'S' frame; stopping both task managers and clearing isAuthing makes any
     * pending retry check return without effect.
     */
    public final void finishAuth() {

        BtLoginManager.getInstance().notifyStatus(5);
        AuthTaskManager.getInstance().stop();
        CmdTaskManager.getInstance().stop();
        isAuthing = false;
        Logger.info("AuthManager", "", true);
        // RSSI sending stops and the monitor thread starts; the error path calls
        // stopSendRssi(true) instead.
        RssiManager.getInstance().stopSendRssi(false);
        RssiManager.getInstance().startMonitorThread();
        // Tag "01" marks a finished handshake in the uploaded log; the error path uses "02".
        LogUploader.uploadLog(CommandCodes.authLogCode, System.currentTimeMillis(), "01");

    }

    // the first byte of a frame tells its type
    public final void handleBleData(byte[] data) {

        // In debug builds the first byte is shown both as a character and as a number, followed by
        // the whole frame in hex.
        if (ConfigStore.getInstance().isDebug()) {
            String bleMsg = "";
            bleMsg += new String(new byte[]{data[0]}) + "(" + data[0] + ") ";
            bleMsg += ByteUtil.bytesToHex(data);
            notifyInfo(bleMsg);
            Logger.debug("AuthManager", bleMsg, true);
        }


        // Every frame needs a type byte, one more byte and a status or payload byte at index 2;
        // shorter frames are logged and dropped.
        if (data.length < 3) {
            Logger.warning("AuthManager", "收到蓝牙消息 length=" + data.length);
            return;
        }
        // Each case strips the two leading bytes when it hands on a payload, so the payload starts
        // at index 2.
        switch (data[0]) {
            // Frames of type 'L' carry CAN data and are only passed to the native layer once the
            // session is open.
            case 'L':
                if (authStatus == 3) {
                    byte[] result = new byte[data.length - 2];
                    System.arraycopy(data, 2, result, 0, result.length);
                    vckNativeIF.getCanMessageCode(result, result.length);
                }
                break;
            // Car info: data[2] and data[3] become arg1 and arg2 of message 33, and the full frame
            // goes as obj for CarInfoParser.
            case 'Q':
                if (data.length > 3) {
                    postMessage(33, data[2], data[3], data);
                } else {
                    Logger.warning("AuthManager", "收到蓝牙消息 length=" + data.length);
                }
                break;
            // Remote results are handled at once on the calling thread rather than through message
            // 32.
            case 'c':
                handleRemoteResult(data);
                break;
            // Reply to step 2; a 'Y' arriving after the session opened is treated as error 236
            // with the device status byte.
            case 'Y':
                step = 3;
                if (authStatus == 3) {
                    Logger.info("AuthManager", "流程3 bleAuthStatus ERROR =" + authStatus, true);
                    postMessage(31, 236, data[2], data[0] + "" + data[2]);
                } else {
                    Logger.info("AuthManager", "流程3 接收到蓝牙设备同步结束数据帧 bleAuthStatus=" + authStatus, true);
                    startStepFour();
                }
                break;
            // Reply to step 1: bytes 3 to 6 are a little-endian version, e.g. 05 00 00 00 gives 5;
            // step 2 starts whatever the length.
            case 'H':
                if (data.length > 6) {
                    deviceVersion = (data[3] & 0xff) | ((data[4] & 0xff) << 8) | ((data[5] & 0xff) << 16) | ((data[6] & 0xff) << 24);
                    List<WhitelistBean> listVersion = BindManager.getInstance().loadDevices();
                    if (listVersion != null && listVersion.size() > 0) {
                        // The local version comes from the first stored whitelist entry's version
                        // string.
                        localVersion = Integer.parseInt(listVersion.get(0).getVersion());
                    }
                    String bleMsg = String.valueOf(data[0]) + "#bleAuth 版本号 version=" + deviceVersion + " versionLocal=" + localVersion + " bleAuthStatus=" + ((data[2] & 0xff) & 0x0f);
                    notifyInfo(bleMsg);
                    Logger.verbose("AuthManager", bleMsg);
                    // Only runs checkWhitelistVersion when this comparison holds; applyWhitelist
                    // then decides whether to write.
                    if (deviceVersion >= -1) {
                        checkWhitelistVersion();
                    } else {
                        notifyInfo("");
                    }
                }
                Logger.verbose("AuthManager", String.valueOf(data[0]) + "#bleAuthStatus=" + authStatus);
                startStepTwo();
                break;
            // Reply to step 4: anything longer than three bytes is taken as auth data for step 6.
            case 'I':
                step = 5;
                if (data.length > 3) {
                    Logger.info("AuthManager", "", true);
                    authData = new byte[data.length - 2];
                    System.arraycopy(data, 2, authData, 0, authData.length);
                    startStepSix();
                } else {
                    Logger.info("AuthManager", "流程5 byd Info ERROR = " + data[2], true);
                    postMessage(31, 236, data[2], data[0] + "" + data[2]);
                }
                break;
            // Reply to step 6: status 0 at index 2 sets authStatus to 2 and starts step 7; any
            // other byte sets 1 and posts error 236.
            case 'A':
                step = 7;
                if (data[2] != 0x00) {
                    authStatus = 1;
                    Logger.info("AuthManager", "流程7 byd auth ERROR =" + data[2], true);
                    postMessage(31, 236, data[2], data[0] + "" + data[2]);
                } else {
                    authStatus = 2;
                    startStepSeven();
                }
                break;
            // One 'W' reply per queued whitelist write; when the last arrives, the new local
            // version is reported to the server.
            case 'W':

                Logger.trace("AuthManager", "byd WHITELIST=" + data[2]);
                whitelistPending--;
                if (whitelistPending == 0) {
                    syncWhitelistStatus();
                }
                break;
            // Session frame: the payload becomes the native command key and the handshake ends in
            // finishAuth.
            case 'S':
                step = 8;
                if (data.length > 3) {
                    // Set before finishAuth so the retry checks, which test authStatus != 3, do
                    // not fire.
                    authStatus = 3;
                    byte[] session = new byte[data.length - 2];
                    System.arraycopy(data, 2, session, 0, data.length - 2);
                    Logger.info("AuthManager", "流程8 创建会话", true);
                    if (authCallback != null)
                        authCallback.onStart();
                    vckNativeIF.createVckCmdKey(session, session.length);
                    finishAuth();
                } else {
                    Logger.error("AuthManager", "byd session ERROR = " + data[2], true);
                    postMessage(31, 236, data[2], "");
                }

                break;
            // Command frames count only with an open session; a frame of five bytes or fewer
            // resets the session and redoes the full handshake.
            case 'C':

                if (authStatus == 3) {
                    // Needs more than five bytes, so the stripped command keeps at least four
                    // bytes.
                    if (data.length > 5) {
                        byte[] cmd = new byte[data.length - 2];
                        System.arraycopy(data, 2, cmd, 0, data.length - 2);
                        processCommand(cmd);
                    } else {
                        if (ConfigStore.getInstance().isDebug()) notifyError(ByteUtil.bytesToHex(data));
                        resetAuthStatus();
                        Logger.error("AuthManager", "蓝牙状态错误主动断开连接", true);
                        // The restart clears queued steps before requestMtu runs again 100 ms
                        // later, which resubscribes and starts from step 1.
                        AuthTaskManager.getInstance().restart();
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                requestMtu();

                            }
                        }, 100);
                        Logger.error("AuthManager", "command ERROR = " + data[2], true);
                    }
                } else {
                    Logger.verbose("AuthManager", "收到数据不处理 bleAuthStatus=" + authStatus);
                }

                break;
            default:
                Logger.verbose("AuthManager", "收到数据没处理");
                break;
        }
        Logger.verbose("AuthManager", System.currentTimeMillis() + "");
    }

    /**
     * Splits remote-control replies into a sleep acknowledgement and a command result for
     * CommandSender.
     */
    public final void handleRemoteResult(byte[] data) {
        // Byte 33 at index 2 alone, or byte 19 followed by 33, means the device is going to sleep,
        // so the link is dropped with disconnectForSleep.
        boolean ack = data[2] == 33;
        boolean isQuit = data.length > 3 && data[2] == 19 && data[3] == 33;

        if (ack || isQuit) {
            String bleMsg = "";
            bleMsg = new String(new byte[]{data[0]}) + "";
            notifyInfo(bleMsg);
            BleConnectManager.getInstance().disconnectForSleep();

        } else {
            if (ConfigStore.getInstance().isDebug())notifyInfo("收到远控结果" + ByteUtil.bytesToHex(data));
            // The result text is read from bytes 3 to 7 and parsed into a code and message; code
            // 1000 counts as success for the command in data[2].
            String result = CarInfoParser.readIntString(data, 3, 7);
            CommandResult commandResult = CommandResultParser.parse(result);
            int errcode = commandResult.getCode();
            String errmsg = commandResult.getMessage();
            boolean isOk = errcode == 1000;
            byte command = data[2];
            CommandSender.getInstance().onResult(command, isOk, errcode, errmsg);
        }
    }

    /**
     * Same as resetAuthStatus.
     */
    public void resetSessionState() {

        resetAuthStatus();

    }

    public int getAuthStatus() {

        return authStatus;
    }

    /**
     * Lazily creates a main-looper Handler on first use and reuses it afterwards.
     */
    public final Handler getMainHandler() {

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Built once on the main looper, so every posted message is handled on the UI thread whichever
     * thread posted it.
     */
    public final Handler getMessageHandler() {

        if (messageHandler == null) {
            messageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    switch (msg.what) {
                        // Message 32 carries a raw frame for handleRemoteResult.
                        case 32:
                            byte[] back = (byte[]) msg.obj;

                            handleRemoteResult(back);

                            break;
                        // Message 33: parsed car info goes to the login manager's model listener
                        // as JSON text when a listener is set.
                        case 33:
                            byte[] bytes = (byte[]) msg.obj;

                            JSONObject infoObj = CarInfoParser.parseCarInfo(bytes);
                            DataListener carInfoListener = BtLoginManager.getInstance().getModelListener();
                            if (carInfoListener != null) {
                                carInfoListener.onData(infoObj.toString());
                            }
                            Logger.file("AuthManager", "" + bytes + "\n", false, "", false);
                            break;
                        // Message 31 is the single error exit: arg1 is the error type, arg2 the
                        // device status, which is -1 when sent by postErrorMessage.
                        case 31:
                            RssiManager.getInstance().stopSendRssi(true);
                            isAuthing = false;
                            String errorStr = (String) msg.obj;
                            int type = msg.arg1;
                            int code = msg.arg2;
                            // A code below zero is left out, so local errors log only their type.
                            Logger.info("AuthManager", type + (code >= 0 ? code + "" : "") + " errorStr:" + errorStr, true);
                            AuthTaskManager.getInstance().stop();
                            // The listener hears about errors only while the device is still
                            // connected.
                            if (BleConnectManager.getInstance().isDeviceConnected() && authCallback != null) {
                                authCallback.onEvent(type, code, code >= 0 ? code + "" : "");
                            }
                            // Only a positive device status forces a disconnect; -1 from local
                            // errors and status bytes 0x80 and above, which are negative as Java
                            // bytes, do not.
                            if (msg.arg2 > 0) {
                                BleConnectManager.getInstance().onErrorDisconnect();
                            }
                            LogUploader.uploadLog(CommandCodes.authLogCode, System.currentTimeMillis(), "02");

                            long time = System.currentTimeMillis();
                            // Example: an error 10 s after the last download leaves isShouldDown
                            // false and no download runs.
                            boolean isShouldDown = (time - lastErrorTime) > 30 * 1000;
                            // at most every 30 seconds, re-download the offline key on errors 14 and 24
                            if (isShouldDown) {
                                if (msg.arg2 == 14 || msg.arg2 == 24) {
                                    lastErrorTime = time;
                                    BtOptManager.getInstance().downloadOfflineKey(BtLoginManager.getInstance().getVin(), new HttpCallback() {
                                        @Override
                                        public void onSuccess(int status, String msg, JSONObject resultObj) {
                                            // A key_id from the server that differs from the
                                            // stored keyId schedules a task for vin 5000 ms later.
                                            if (!keyId.equals(resultObj.optString("key_id"))) {
                                                BtLoginManager.getInstance().scheduleTaskForVin(vin, 5 * 1000L, 1);
                                            }
                                        }

                                        @Override
                                        public void onFailure(int status, String msg) {

                                        }
                                    });
                                }
                            }

                            break;
                    }
                    // Returning false lets the Handler also call its own handleMessage, which does
                    // nothing by default.
                    return false;
                }
            });
        }
        return messageHandler;
    }

    public String getVin() {

        return vin;
    }

    /**
     * Decrypts a session command through the native layer and logs the decoded frame; nothing is
     * sent back from here.
     */
    public final void processCommand(byte[] cmd) {

        Logger.verbose("AuthManager", "cmd ==" + StringUtils.toDebugString(cmd));
        byte[] cmdResult = vckNativeIF.getMessageCmdCode(cmd, cmd.length);
        // A null native result is reported to CommandSender as a failed command -1 with code 3.
        if (cmdResult == null) {
            CommandSender.getInstance().onResult(-1, false, 3, "车控指令返回为空");
            Logger.warning("AuthManager", "");

        } else {
            Logger.verbose("AuthManager", cmdResult.length + " #cmd ==" + StringUtils.toDebugString(cmdResult));
            try {
                // A parse failure is caught as IOException and only logged.
                VKProtol.COMMAND_ORG origin = VKProtol.COMMAND_ORG.parseFrom(cmdResult);
                CommandFrame frame = new CommandFrame(origin.getSn(), origin.getCommand(), ByteStringDecoder.decode(origin.getParam()), origin.getResult(), ByteStringDecoder.decode(origin.getExtra()));
                Logger.info("AuthManager", "发送指令成功 cmd Notify:" + frame.toString(), true);
            } catch (IOException e) {
                Logger.warning("AuthManager", "cmdback " + e.toString());
            }
        }
    }

    /**
     * Clears the device's characteristic callbacks and any notify or indicate callback, each UUID
     * checked for null, so a new subscription starts without old listeners.
     */
    public final void registerBleCallbacks() {

        BleManager.getInstance().clearCharacterCallback(BtOptManager.getInstance().getBleDevice());
        if (BtUuidManager.getInstance().getNotifyCharUuid() != null) {
            BleManager.getInstance().removeNotifyCallback(BtOptManager.getInstance().getBleDevice(), BtUuidManager.getInstance().getNotifyCharUuid().toString());
        }
        if (BtUuidManager.getInstance().getIndicateCharUuid() != null) {
            BleManager.getInstance().removeIndicateCallback(BtOptManager.getInstance().getBleDevice(), BtUuidManager.getInstance().getIndicateCharUuid().toString());
        }

    }

    /**
     * Step 6 runs straight away on AuthTaskManager, with no main-thread delay.
     */
    public final void startStepSix() {

        step = 6;
        String taskKey = "task" + step + "";
        TaskEntry entry = new TaskEntry(new CommandRequest(taskKey)) {
            @Override
            public void touchRequest() {

                super.touchRequest();
                stepMark = 'A';
                // Uses the authData from the 'I' frame, so it must run after step 5.
                deviceVersion = vckNativeIF.createVckAuthKey(authData, authData.length);
                Logger.info("AuthManager", "流程6 收到反馈数据帧发送给蓝牙 版本号：" + deviceVersion, true);
                // Each step queues its own timeout check; the check retries only if step still
                // equals this step 1.5 s later.
                scheduleStepRetry(step);
            }
        };
        AuthTaskManager.getInstance().addTask(taskKey, entry);
    }

    /**
     * Step 1 asks for the device version; the 50 ms post keeps it clear of the subscription
     * callback.
     */
    public final void startStepOne() {

        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                step = 1;
                String taskKey = "task" + step + "";
                // The task key is "task1", so a retry reuses the same key on AuthTaskManager.
                TaskEntry entry = new TaskEntry(new CommandRequest(taskKey, 50L)) {
                    @Override
                    public void touchRequest() {

                        super.touchRequest();
                        stepMark = 'H';
                        // A write error posts error 231 with the error type text as obj; success
                        // does nothing and waits for an 'H' frame.
                        vckNativeIF.sendToBleCharacValue(new byte[]{}, 3, 9, new WriteCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorcode, String type) {

                                postErrorMessage(31, 231, type);
                            }
                        });
                        Logger.notice("流程1.5 发送获取蓝牙版本信息", true);
                        scheduleStepRetry(step);
                    }
                };
                AuthTaskManager.getInstance().addTask(taskKey, entry);

            }
        }, 50);
    }

    /**
     * Fills a message from the shared handler's pool and queues it for the main thread.
     */
    public final void postMessage(int what, int arg1, int arg2, Object obj) {

        Message msg = getMessageHandler().obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        getMessageHandler().sendMessage(msg);

    }

    /**
     * Local errors always carry arg2 -1, which skips the disconnect and the offline-key download
     * in the 31 handler.
     */
    public final void postErrorMessage(int what, int errorCode, Object obj) {

        postMessage(what, errorCode, -1, obj);

    }

    /**
     * Step 4 starts with no delay after a 'Y' frame and waits for an 'I' reply.
     */
    public final void startStepFour() {

        step = 4;
        String taskKey = "task" + step + "";
        TaskEntry entry = new TaskEntry(new CommandRequest(taskKey)) {
            @Override
            public void touchRequest() {

                super.touchRequest();
                stepMark = 'I';
                byte[] startData = {};
                // Empty payload with the arguments 3 and 1; errors post 231 as in the other steps.
                vckNativeIF.sendToBleCharacValue(startData, 3, 1, new WriteCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int errorcode, String type) {

                        postErrorMessage(31, 231, type);
                    }
                });
                Logger.info("AuthManager", "" + startData, true);
                scheduleStepRetry(step);
            }
        };
        AuthTaskManager.getInstance().addTask(taskKey, entry);
    }

    /**
     * Step 2 runs 150 ms after the 'H' frame and waits for a 'Y' reply.
     */
    public final void startStepTwo() {

        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                step = 2;
                String taskKey = "task" + step + "";
                TaskEntry entry = new TaskEntry(new CommandRequest(taskKey, 50L)) {
                    @Override
                    public void touchRequest() {

                        super.touchRequest();
                        stepMark = 'Y';
                        vckNativeIF.sendToBleCharacValue(new byte[]{}, 3, 7, new WriteCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorcode, String type) {

                                postErrorMessage(31, 231, type);
                            }
                        });
                        Logger.info("AuthManager", "流程2 发送同步蓝牙信息", true);
                        scheduleStepRetry(step);
                    }
                };
                AuthTaskManager.getInstance().addTask(taskKey, entry);
            }
        }, 150);

    }

    /**
     * Step 7 opens the session in the native layer, passing authStatus, which is 2 after a good
     * 'A' frame.
     */
    public final void startStepSeven() {

        step = 7;
        String taskKey = "task" + step + "";
        TaskEntry entry = new TaskEntry(new CommandRequest(taskKey)) {
            @Override
            public void touchRequest() {

                super.touchRequest();
                stepMark = 'S';
                vckNativeIF.activeVckSession(authStatus);
                Logger.info("AuthManager", "流程7 开始授权 ", true);
                scheduleStepRetry(step);
            }
        };
        AuthTaskManager.getInstance().addTask(taskKey, entry);

    }

    /**
     * Compares the stored whitelist against deviceVersion and writes it when needed.
     */
    public void checkWhitelistVersion() {

        applyWhitelist(BindManager.getInstance().loadDevices());

    }

    /**
     * A null or empty list reports success on the status channel and writes nothing.
     */
    public void applyWhitelist(List<WhitelistBean> whilelist) {

        if (whilelist != null && whilelist.size() > 0) {
            // The first entry's version stands for the whole list, e.g. local 7 against device 5
            // starts the writes.
            localVersion = Integer.parseInt(whilelist.get(0).getVersion());
            // 1048575 means the device has no whitelist version yet
            if (localVersion > deviceVersion || deviceVersion == 1048575) {
                // Set before any task runs, so every 'W' reply counts against the full list size.
                whitelistPending = whilelist.size();
                notifyInfo("" + whitelistPending);
                for (int i = 0; i < whilelist.size(); i++) {
                    final WhitelistBean bean = whilelist.get(i);
                    // The index and VIN in the key keep each entry's task separate on
                    // AuthTaskManager.
                    String taskKey = "task" + i + "-W-" + bean.getVin();
                    TaskEntry entry = new TaskEntry(new CommandRequest(taskKey)) {
                        @Override
                        public void touchRequest() {

                            super.touchRequest();
                            byte[] authData = ByteUtil.hexToBytes(bean.getWbItem());
                            // Each entry's hex item is written with argument 6; write errors are
                            // only reported, not retried.
                            vckNativeIF.sendToBleCharacValue(authData, authData.length, 6, new WriteCallback() {
                                @Override
                                public void onSuccess() {

                                    notifySuccess("写入白名单成功");
                                }

                                @Override
                                public void onError(int errorcode, String type) {

                                    notifyError("" + type);
                                }
                            });
                        }
                    };
                    AuthTaskManager.getInstance().addTask(taskKey, entry);
                }
            } else {
                // Writes are skipped when the device is up to date; both versions are logged side
                // by side.
                notifyInfo("白名单当前版本：" + deviceVersion + "" + localVersion);
            }
        } else {
            notifySuccess("");
        }
    }

    /**
     * First link step after setup; the subscription follows on both the success and the failure
     * path.
     */
    public final void requestMtu() {

        notifySuccess("");
                BleManager.getInstance().setMtu(BtOptManager.getInstance().getBleDevice(), mtuSize, new BleMtuChangedCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {

                        // Success starts the subscription at once; failure reports the error and
                        // starts it 50 ms later.
                        notifySuccess(mtu + " Success ");
                        Logger.info("AuthManager", "byd set mtu success =" + mtu, true);
                        startNotifyServices();
                    }

                    @Override
                    public void onSetMTUFailure(BleException exception) {

                        String errorStr = mtuSize + " Failure";
                        if (exception != null) {
                            errorStr += ":" + exception.getDescription() + " code:" + exception.getCode();
                        }
                        notifyError(errorStr);
                        Logger.error("AuthManager", "" + exception.toString(), true);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                startNotifyServices();
                            }
                        }, 50);
                    }
                });

    }

    /**
     * Status channel: writes to statusCallback under this class's simple name with the LogPrefix
     * prefix.
     */
    public void notifySuccess(String msg) {

        if (statusCallback != null) {
            statusCallback.put(BleAuthManager.class.getSimpleName(), LogPrefix.get() + msg);
        }
    }

    /**
     * Info channel: uses put on the log sink.
     */
    public void notifyInfo(String msg) {

        if (logCallback != null) {
            logCallback.put(BleAuthManager.class.getSimpleName(), LogPrefix.get() + msg);
        }
    }

    /**
     * Error channel: uses set on the same log sink as notifyInfo.
     */
    public void notifyError(String msg) {

        if (logCallback != null) {
            logCallback.set(BleAuthManager.class.getSimpleName(), LogPrefix.get() + msg);
        }
    }

    /**
     * Entry point for a new handshake; the chain then runs through callbacks and main-thread
     * posts.
     */
    public void startBleServices(String keyIdStr, String vins, String header, String master, String key, String startStr, String endStr, StatusListener callback) {

        // keyId is stored before validation, so it changes even when the parameters are rejected.
        keyId = keyIdStr;
        Logger.verbose("AuthManager", "startBleServices: vin:" + vins + header + " startTime=20000101T000000Z endTime=20370101T000000Z");
        RssiManager.getInstance().stopSendRssi(true);
        this.authCallback = callback;
        // Header, master and key must each be at least 64 characters; otherwise error 230 is
        // posted and nothing starts.
        if (checkAuthParams(header, master, key, "", "")) {
            return;

        }


        Logger.debug("AuthManager", "startBleServices 授权", true);

        vin = vins;
        // Fresh retry budgets for each start: one resubscription and two step timeouts.
        retryCount = 1;
        retryLeft = 2;
        isAuthing = true;
        authStatus = 0xff;
        // Old callbacks are removed before the native layer is set up and the new subscription is
        // made.
        registerBleCallbacks();

        // Key, header and master are hex strings turned into bytes for the native setup, along
        // with the VIN.
        vckNativeIF.InitVck(ByteUtil.hexToBytes(key), ByteUtil.hexToBytes(header), ByteUtil.hexToBytes(master), vins, "", "", 8);
        System.currentTimeMillis();
        // Clears tasks left from a previous attempt before requestMtu runs 50 ms later.
        AuthTaskManager.getInstance().restart();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                requestMtu();

            }
        }, 50);

        notifyInfo("###write uuid" +
                "services:" + BtUuidManager.getInstance().getWriteServiceUuidString() + " chart:" + BtUuidManager.getInstance().getWriteCharUuidString());

    }

    /**
     * Picks the notify characteristic when its service UUID is known, else indicate; with neither,
     * nothing happens and no step starts.
     */
    public final void startNotifyServices() {

        String logStr = "startNotify() called isServiceNotifyNull：" + (BleConnectManager.getInstance().getGatt().getService(BtUuidManager.getInstance().getNotifyServiceUuid()) == null) + " isServiceIndicateNull：" + (BleConnectManager.getInstance().getGatt().getService(BtUuidManager.getInstance().getIndicateServiceUuid()) == null);
        if (BtUuidManager.getInstance().getNotifyServiceUuid() != null) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String notifyStr = "notifyService:" + BtUuidManager.getInstance().getNotifyServiceUuid().toString() + " char:" + BtUuidManager.getInstance().getNotifyCharUuid().toString();
                    notifyInfo(notifyStr);
                    Logger.info("AuthManager", "", true);
                    BleManager.getInstance().notify(BtOptManager.getInstance().getBleDevice(), BtUuidManager.getInstance().getNotifyServiceUuid().toString(), BtUuidManager.getInstance().getNotifyCharUuid().toString(), notifyListener);
                    // step becomes 0 after the subscribe call is made, before its callback runs.
                    step = 0;
                }
            }, 40);

        } else if (BtUuidManager.getInstance().getIndicateServiceUuid() != null) {
            // Indicate path, used only when no notify service UUID is known.
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String indicateStr = "indicateService:" + BtUuidManager.getInstance().getIndicateServiceUuid().toString() + " char:" + BtUuidManager.getInstance().getIndicateCharUuid().toString();
                    notifyInfo(indicateStr);
                    Logger.info("AuthManager", "流程1 indicate", true);
                    BleManager.getInstance().indicate(BtOptManager.getInstance().getBleDevice(), BtUuidManager.getInstance().getIndicateServiceUuid().toString(), BtUuidManager.getInstance().getIndicateCharUuid().toString(), notifyCallback);
                    step = 0;
                }
            }, 40);
        }

    }

    // retries the given step if it has not moved on after 1.5 seconds
    public final void scheduleStepRetry(int linkStep) {

        // Example: step 2 queued, no 'Y' in 1.5 s, step still 2, retryLeft 2, so retryLeft becomes
        // 1 and step 2 runs again.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Logger.print("stepOutTimeAuthRetry isAuthIng=" + isAuthing + " bleAuthStatus=" + authStatus + " step=" + linkStep + " stepProcess=" + step);
                // Skips the retry when the link dropped, the handshake ended or failed, the
                // session is open, or a reply already moved step on.
                if (BleConnectManager.getInstance().isDeviceConnected() && isAuthing && authStatus != 3 && step == linkStep) {
                    // Steps 3, 5 and 8 are set only by replies and have no case, so those values
                    // are never retried.
                    if (retryLeft > 0) {
                        retryLeft--;
                        switch (linkStep) {
                            case 1:
                                startStepOne();
                                break;
                            case 2:
                                startStepTwo();
                                break;
                            case 4:
                                startStepFour();
                                break;
                            case 6:
                                startStepSix();
                                break;
                            case 7:
                                startStepSeven();
                                break;
                        }
                        notifyInfo("" + linkStep);
                    } else {
                        // With the shared budget spent, the handshake ends with error 237.
                        postErrorMessage(31, 237, "");
                    }
                }
            }
        }, 1500);

    }

    /**
     * True when the parsed time is less than 30 days (2,592,000,000 ms) away, including times
     * already past; a parse error returns false.
     */
    public boolean isKeyExpiringSoon(String start, boolean beijing) {

        try {
            long timeMillis = DateUtil.parseTime(start, "", beijing);
            long currentMillis = System.currentTimeMillis();
            long validitySpaceTime = timeMillis - currentMillis;
            boolean isValiditySoon = validitySpaceTime < 30L * 24 * 60 * 60 * 1000;
            if (isValiditySoon) {
                Logger.log("时间 timeCurrent" + currentMillis + " timestampEnd" + timeMillis + "timeSpace=" + validitySpaceTime, true);
            }
            return isValiditySoon;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;

    }

    /**
     * Returns how far now is outside the window: negative ms before start (start 1000 ms ahead
     * gives -1000), positive ms after end, 0 inside.
     */
    public long getKeyValidityOffset(String start, String end, boolean beijing) {

        try {
            long timeMillisEnd = DateUtil.parseTime(end, "", beijing);
            long timeMillisStart = DateUtil.parseTime(start, "", beijing);
            long currentMillis = System.currentTimeMillis();
            // The start is checked before the end, so a time before start never reaches the expiry
            // test.
            if (currentMillis < timeMillisStart) {
                Logger.warning("AuthManager", "离线钥匙未到授权时间");
                return currentMillis - timeMillisStart;
            }
            if (currentMillis > timeMillisEnd) {
                Logger.warning("AuthManager", "离线钥匙已过期");
                return (currentMillis - timeMillisEnd);
            }
            return 0L;

        } catch (Exception e) {
            e.printStackTrace();

        }
        // A parse failure of either time returns 2.
        return 2L;
    }

    /**
     * Returns true when any parameter is invalid, which makes startBleServices stop.
     */
    public final boolean checkAuthParams(String imei, String master, String key, String startStr, String endStr) {

        boolean result = false;
        String errorStr = null;
        // The first argument is the header from startBleServices; null or under 64 characters
        // fails.
        if (imei == null || imei.length() < 64) {
            errorStr = "";
            result = true;
        }
        if (master == null || master.length() < 64) {
            errorStr = "";
            result = true;
        }
        if (key == null || key.length() < 64) {
            errorStr = "";
            result = true;
        }
        // A failure posts error 230 once, whichever check failed.
        if (result) {
            Logger.warning("AuthManager", errorStr);
            postErrorMessage(31, 230, "" + errorStr);
        }
        if (result) {
            Logger.alert("授权 errorStr=" + errorStr, true);
        }
        return result;
    }

    /**
     * Sends the local whitelist version to the server after all 'W' replies; the result is only
     * reported.
     */
    public final void syncWhitelistStatus() {

        BtLoginManager.getInstance().requestConfig(String.valueOf(localVersion),  new HttpCallback() {
            @Override
            public void onSuccess(int status, String msg, JSONObject resultObj) {
                notifySuccess("同步状态接口成功");

            }

            @Override
            public void onFailure(int status, String msg) {

                notifyInfo("同步状态接口失败" + msg);
            }
        });
    }

    /**
     * Going back to 0xff makes 'L' and 'C' frames ignored until a new session opens.
     */
    public void resetAuthStatus() {

        authStatus = 0xff;
        registerBleCallbacks();

    }

}
