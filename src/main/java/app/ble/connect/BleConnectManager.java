/*
 * Connects to one saved BLE device by scanning for its MAC and then opening a GATT link through
 * the fastble BleManager. connect validates the address, adapter, permissions and call rate, tears
 * down any existing link, then posts scanLeDevice on the main looper. leScanCallback picks the
 * target advertisement, checks whether it is connectable and its signal strength, and hands the
 * device to requestConnect. requestConnect uses a callback from createConnectCallback, which calls
 * onConnected on success; scan timeouts, scan failures, connect failures and unexpected
 * disconnects all go through retryOrFail, which re-enters connect. All of these share the public
 * flags and counters of the single instance from getInstance.
 */
package app.ble.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.zenrilia.winmunet.util.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bluetooth.login.BtLoginManager;
import m.r0.a.d.callback.StatusListener;
import app.constant.CommandCodes;
import app.ble.rssi.AppInitializer;
import app.ble.rssi.RssiThresholds;
import app.ble.rssi.ScanRecordParser;
import app.client.ConnectListener;
import app.log2.DateUtil;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.remote.BleManager2;
import callback.KeyEventListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;

public class BleConnectManager {

    private static final String TAG = "ConnectManager";

    /**
     * True from onStartConnect until the link fails, succeeds or drops; while it is true, connect
     * refuses with code 202 and onConnectFail acts.
     */
    public boolean connecting;
    /**
     * Retries left; connect sets it from timeoutCount, with -1 meaning Integer.MAX_VALUE, and
     * retryOrFail re-enters connect with one less, so 2 gives three attempts in all.
     */
    public int retryCount;
    /**
     * Holds the delay passed to connect before the 4000 ms floor is applied; scan-callback retries
     * pass it back to connect, which applies the floor again.
     */
    public long delayMillis;
    /**
     * When false, onConnected goes on to load the key for the logged-in VIN after the link is up.
     */
    public boolean skipDiscovery;

    /**
     * Listener of the latest scanLeDevice call; the scan callback, requestConnect and
     * disconnectForSleep report to it.
     */
    public ConnectListener callback;

    /**
     * Looks up the system BluetoothManager once; scanLeDevice fetches it again if it is null.
     */
    public BleConnectManager() {
        bluetoothManager = (BluetoothManager) BleManager2.getInstance().getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Returns to an idle state: retries stop, the link and scan are dropped, and the persisted
     * sleep flag is cleared.
     */
    public void resetState() {
        userDisconnected = false;
        connectingActive = false;
        retryCount = 0;
        disconnectAndClear();
        SharedPreferencesUtils.getInstance(BleManager2.getInstance().getApplication()).putBoolean("sleepDisconnect", false);
    }

    /**
     * Resets auth status before disconnecting every fastble device; gatt keeps its last value,
     * only bleDevice is dropped.
     */
    public final void disconnectAndClear() {
        BleAuthManager.getInstance().resetAuthStatus();
        BleManager.getInstance().disconnectAllDevice();
        stopScan();
        bleDevice = null;
    }

    /**
     * Marking the drop as user-caused first means the onDisConnected that follows neither retries
     * nor reports an error.
     */
    public void onErrorDisconnect() {
        Logger.debug(TAG, "ConnectManager errorDisconnect");
        userDisconnected = true;
        retryCount = 0;
        disconnectAndClear();

    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Set before a deliberate teardown so that onDisConnected stays silent; connect clears it when
     * it starts.
     */
    public boolean userDisconnected;

    /**
     * Assigned only through setDeviceAndGatt on a successful connection.
     */
    public BluetoothGatt gatt = null;

    public BleDevice bleDevice = null;

    @NonNull
    public final BleGattCallback createConnectCallback(final String mac, final long delay, final ConnectListener listener) {
        return new BleGattCallback() {

            @Override
            public void onStartConnect() {
                connecting = true;
                Logger.info(TAG, "蓝牙连接开始" + DateUtil.formatTime(new Date(connectStartMillis)), true);
                postStatus("蓝牙连接开始 " + mac);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Acts only while an attempt is marked in flight, so a failure arriving after the
                // flag was cleared is ignored.
                if (connecting) {
                    connecting = false;
                    postStatus("蓝牙连接失败" + exception.getDescription());
                    Logger.error(TAG, "蓝牙连接失败" + DateUtil.formatTime(new Date(connectStartMillis)) + exception.getDescription(), true);

                    retryOrFail(listener, mac, delay, 202, "蓝牙连接失败");
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, final BluetoothGatt gatt, final int status) {

                connecting = false;
                // Marking the scan finished keeps a pending scan timeout from starting a retry
                // after the link is up.
                scanFinished = true;
                Logger.info(TAG, "蓝牙连接成功" + DateUtil.formatTime(new Date(connectStartMillis)), true);
                onConnected(bleDevice,gatt,listener);

            }

            @Override
            public void onDisConnected(final boolean isActiveDisConnected, final BleDevice device, final BluetoothGatt gatt, final int status) {
                postStatus("蓝牙断开连接 isActiveDisConnected=" + isActiveDisConnected + " status=" + status);
                connecting = false;
                Logger.info(TAG, "蓝牙断开连接 status=" + status + " isActiveDisConnected=" + isActiveDisConnected + DateUtil.formatTime(new Date(connectStartMillis)), true);
                BleAuthManager.getInstance().resetSessionState();
                RssiManager.getInstance().stopScan();
                // 上传断开连接日志
                LogUploader.uploadLog(CommandCodes.disconnectEvent, System.currentTimeMillis(), "01");
                // A drop that was neither user-caused nor active reports 213 and then retries with
                // code 201; an active drop that was not user-caused reports 201 and acquires the
                // wake lock; a user-caused drop stays silent.
                if (!userDisconnected && !isActiveDisConnected) {
                    reportConnectError(listener, 213, "蓝牙断开重连中...");
                    retryOrFail(listener, getMacAddress(), delay, 201,"蓝牙断开连接");
                } else {
                    if (!userDisconnected) {
                        reportConnectErrorAndWake(listener, 201, "蓝牙断开连接");
                    }
                }
            }
        };
    }


    /**
     * Stores the device and gatt, clears the sleep flag and starts UUID discovery, then notifies
     * the listener and the global callback.
     */
    public final void onConnected(BleDevice bleDevice, final BluetoothGatt gatt, final ConnectListener listener) {
        setDeviceAndGatt(bleDevice, gatt);
        SharedPreferencesUtils.getInstance(BleManager2.getInstance().getApplication()).putBoolean("sleepDisconnect", false);
        BtUuidManager.getInstance().discoverUuids(bleDevice);


        if(globalCallback!=null) {
            globalCallback.onDisconnected("连接成功");
        }
        if(listener!=null){
            listener.onDisconnected("连接成功");
        }


        if(!skipDiscovery){
            // onStart tells both listeners the connection is ready; onEvent turns a key-load
            // failure into a connect error.
            BtOptManager.getInstance().loadKey(BtLoginManager.getInstance().getVin(), new StatusListener() {
                @Override
                public void onStart() {

                    if(globalCallback!=null) {
                        globalCallback.onConnected(null);
                    }
                    if(listener!=null){
                        listener.onConnected(null);
                    }
                }

                @Override
                public void onEvent(int status, int code, String msg) {
                    int errorCode = status;
                    String errMsg = "连接失败，错误码" + status;
                    // For status 236 the reported code is code + 300, so code 14 becomes 314, 0x0f
                    // becomes 315 and 0x18 becomes 324, each with its own message; any other
                    // status is reported unchanged.
                    if (status == 236) {
                        errorCode = code + 300;
                        errMsg = "连接失败，错误码" + code;
                        if (code == 14) {
                            errMsg = "您的蓝牙虚拟钥匙已失效";
                        } else if (code == 0x0f) {
                            errMsg = "时间不匹配，请修改车机时间为当前时间";
                        } else if (code == 0x18) {
                            errMsg = "您的蓝牙虚拟钥匙已失效！";
                        }
                    }

                    reportConnectError(listener,errorCode, errMsg);

                }
            });
        }
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public String getMacAddress() {
        return macAddress;
    }


    // 保存的蓝牙地址
    public String macAddress = "";

    /**
     * 设置设备信息gatt
     * @param bleDevice
     * @param gatt
     */
    public void setDeviceAndGatt(BleDevice bleDevice, BluetoothGatt gatt) {
        this.bleDevice = bleDevice;
        this.gatt = gatt;
    }

    public boolean isDeviceConnected() {
        Logger.debug(TAG, "ConnectManager is connect: " + macAddress);
        // Both the fastble MAC check and the connect state of the stored device must agree; after
        // disconnectAndClear the stored device is null.
        return BleManager.getInstance().isConnected(macAddress) && BleManager.getInstance().getConnectState(getBleDevice()) == 2;
    }

    public BluetoothManager bluetoothManager;
    /**
     * Set on every connect call, even one that fails validation, and cleared only by resetState
     * and disconnectForSleep.
     */
    public boolean connectingActive;


    /**
     * Static, so the rate limit in isOperationTooFrequent covers every call in the process.
     */
    public static long lastConnectMillis;

    public boolean isConnectingActive() {
        return connectingActive;
    }

    /**
     * Reads the flag that disconnectForSleep writes and that onConnected and resetState clear.
     */
    public boolean isSleepDisconnect() {
        return SharedPreferencesUtils.getInstance(BleManager2.getInstance().getApplication()).getBoolean("sleepDisconnect", false);
    }

    /**
     * Returns true once a scan is scheduled and false on any early rejection; each rejection also
     * reports its code asynchronously. The checks run in order: empty MAC 210, invalid MAC 209, no
     * adapter 205, adapter off 206, attempt already running 202, location permission 204, location
     * service 208, Bluetooth permissions 211, rate limit 199. isRe marks an internal retry.
     */
    public boolean connect(final String mac, long delayMillions, final int timeoutCount, final boolean skipDiscovery, final ConnectListener listener, boolean isRe) {
        Logger.info(TAG, "连接蓝牙 mac：" + mac + " delayMillions：" + delayMillions + " timeoutCount：" + timeoutCount + (isRe ? "#内部调用" : "") +
                "\nPSMax= " + RssiThresholds.getInstance().getUpperRssi() +
                " PEMin= " + RssiThresholds.getInstance().getMiddleRssi() +
                " PEMax= " + RssiThresholds.getInstance().getLowerRssi(), true);
        // Set before validation, so a rejected call still leaves connectingActive true and
        // userDisconnected false.
        connectingActive = true;
        userDisconnected = false;
        if (org.apache.commons.lang3.StringUtils.isEmpty(mac)) {
            reportConnectError(listener, 210, "未绑定蓝牙");
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            reportConnectError(listener, 209, "无效的蓝牙地址");
            return false;
        }
        long delay = 0;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            reportConnectError(listener, 205, "此设备不具备蓝牙功能!");
            return false;
        }
        if (!adapter.isEnabled()) {
            reportConnectError(listener, 206, "蓝牙未开启!");
            return false;
        }
        if (scanning) {
            // Stops the running scan so that its callback cannot match the MAC of an earlier
            // attempt.
            stopScan();
        }

        // 已有连接蓝牙清理
        boolean hasConnection = BleManager.getInstance().getAllConnectedDevice().size() > 0
                || BleManager.getInstance().isConnected(mac);
        // userDisconnected is set first so that the disconnect caused by this teardown does not
        // start a retry or report a failure. The 1500 ms delay gives the link time to close before
        // scanning starts, and the flag is cleared again when the scan begins.
        if (hasConnection) {
            userDisconnected = true;
            delay = 1500; // 增加延时
            disconnectAndClear();
        }

        retryCount = timeoutCount;
        delayMillis = delayMillions;
        this.skipDiscovery = skipDiscovery;


        if (timeoutCount == -1) {
            retryCount = Integer.MAX_VALUE;
        }
        // Floors the scan window: 3000 becomes 4000, while 6000 stays 6000.
        if (delayMillions < 4_000L) {
            delayMillions = 4_000L;
        }
        saveMac(mac);

        // 检查连接状态
        if (connecting) {
            // A fastble connect is still in flight, so this call is refused instead of starting a
            // second attempt.
            reportConnectError(listener, 202, "蓝牙连接失败.");
            String requestTip = "requestConn: mac:" + mac + " 连接中...";
            return false;
        }


        BleManager bleManager = BleManager.getInstance();
        // Each GATT attempt times out after 5000 ms and fastble retries it once itself, on top of
        // this class's own retries.
        bleManager.setConnectOverTime(5000L);
        bleManager.setReConnectCount(1);
        bleManager.getBluetoothAdapter().getRemoteDevice(mac);

        // Android12适配
        String[] permissions1 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        // Below Android 12, BLE scanning needs location permission and location services; from
        // Android 12 the scan and connect permissions are checked instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !EasyPermissions.hasPermissions(BleManager2.getInstance().getApplication(), permissions1)) {
            reportConnectError(listener, 204, "未开启定位权限!");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !AppInitializer.getInstance().isLocationEnabled(BtLoginManager.getInstance().getApplication())) {
            reportConnectError(listener, 208, "未开启定位服务!");
            return false;
        }

        // Android12获取蓝牙权限
        String[] permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !EasyPermissions.hasPermissions(BleManager2.getInstance().getApplication(), permissions)) {
            reportConnectError(listener, 211, "未开启蓝牙权限!");
            return false;
        }

        //屏蔽操作频繁
        if (!isRe && isOperationTooFrequent()) {
            // Internal retries skip the rate limit, so a retry 2000 ms after a failure is not
            // blocked by the 2000 ms window.
            reportConnectError(listener, 199, "操作频繁，请稍后再试!");
            return false;
        }

        final long scanDelay = delayMillions;
        long finalDelay = delay;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // attemptStartMillis is a token for this attempt: the scan timeout compares it
                // with the value it captured, so a timeout left over from an earlier scan does
                // nothing.
                attemptStartMillis = System.currentTimeMillis();
                if (hasConnection) {
                    userDisconnected = false;
                }
                scanLeDevice(scanDelay, attemptStartMillis, listener);
            }
        }, finalDelay);

        // Used for log timestamps and the failure log upload; it is set after the scan is posted,
        // so with a 1500 ms delay it is earlier than the scan start.
        this.connectStartMillis = System.currentTimeMillis();

        return true;
    }

    /**
     * Logs the error and uploads a failure log entry on the calling thread; the three listeners
     * are called later on the main thread.
     */
    public final void reportConnectError(final ConnectListener listener, final int error, final String err) {
        Logger.info(TAG, "连接蓝牙异常码code:" + error + " info:" + err, true);
        // 上传连接失败日志
        LogUploader.uploadLog(CommandCodes.connectFailEvent, connectStartMillis, "02");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error,err);
                }
                if (errorListener != null) {
                    errorListener.onError(error, err);
                }
                if (globalCallback != null) {
                    globalCallback.onError(error, err);
                }

            }
        });
    }

    /**
     * Runs on the calling thread, skips errorListener, and acquires wakeLock only if something has
     * assigned that public field.
     */
    public final void reportConnectErrorAndWake(ConnectListener listener, int error, String err) {
        Logger.record(err, true);
        if (listener != null) {
            listener.onError(error,err);
        }
        if (globalCallback != null) {
            globalCallback.onError(error, err);
        }
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Connects straight by MAC with no scan, rate limit or retry; failures are ignored, and on
     * success only the global callback hears, since the listener is null.
     */
    public void connectQuietly(final String mac){
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                onConnected(bleDevice,gatt,null);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });

    }

    public boolean scanning;
    public boolean scanFinished;
    public long connectStartMillis;
    /**
     * Start time of the current attempt, checked by the scan timeout in scanLeDevice.
     */
    public long attemptStartMillis;
    /**
     * Third receiver of reportConnectError, after the per-call listener and before the global
     * callback.
     */
    public KeyEventListener errorListener;
    public ConnectListener globalCallback;


    public boolean isScanning() {
        return scanning;
    }

    /**
     * Scans with no filters and lets leScanCallback match the MAC; after delay ms, if nothing
     * matched and no newer attempt began, it stops the scan and goes to retryOrFail.
     */
    public void scanLeDevice(final long delay,final long attemptFlag,final ConnectListener listener) {
        Logger.debug(TAG, "蓝牙扫描 scanLeDevice");

        BtLoginManager.getInstance().notifyStatus(2);
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) BleManager2.getInstance().getApplication()
                    .getSystemService(Context.BLUETOOTH_SERVICE);
        }
        callback = listener;
        scanFinished = false;

        ScanSettings.Builder builder = new ScanSettings.Builder();

        if (bluetoothManager.getAdapter().isOffloadedScanBatchingSupported()) {
            // A report delay of 0 delivers results one at a time to onScanResult instead of in
            // batches.
            builder.setReportDelay(0);
        }
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);

        }


        // The empty list means every advertisement reaches onScanResult, which drops non-matching
        // addresses itself.
        ArrayList<ScanFilter> filters = new ArrayList<>();

        bluetoothManager.getAdapter()
                .getBluetoothLeScanner()
                .startScan(filters, builder.build(), leScanCallback);

        scanning = true;
        // Handler() uses the caller's looper, which is the main looper when called from connect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //延时结束后未扫描到，重试连接
                if (!scanFinished && attemptFlag == attemptStartMillis) {
                    // Marking the scan finished keeps a late scan result from starting a connect
                    // during the retry.
                    scanFinished = true;

                    stopScan();
                    Logger.warn(TAG, "蓝牙未扫描到，重新连接中");

                    retryOrFail(listener, getMacAddress(), delay, 202,"蓝牙连接失败!!!");
                }
            }
        }, delay);
    }


    // 扫描结果回调
    public ScanCallback leScanCallback = new ScanCallback() {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);

            // 扫描失败
            if (!scanFinished) {
                // Retries only if no result has been accepted yet, using the listener and delay
                // saved by scanLeDevice.
                Logger.logError("蓝牙扫描失败" + errorCode);
                retryOrFail(callback, getMacAddress(), delayMillis, 202, "蓝牙连接失败!!");
            }
        }


        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            String foundMac = result.getDevice().getAddress();
            Logger.verbose(TAG, "扫描结果mac= " + foundMac);
            boolean isTarget = foundMac.equals(getMacAddress());

            // Ignores other devices and any repeat result for the target after the first was
            // accepted.
            if (scanFinished || !isTarget) {
                return;
            }

            postStatus("蓝牙扫描成功");
            byte[] scanRecord = result.getScanRecord().getBytes();
            String data = ScanRecordParser.parseHexPayload(scanRecord);

            postStatus(foundMac + "广播：" + data);
            Logger.debug(TAG, "onScanResult data:" + data);
            Logger.info(TAG, "蓝牙扫描成功mac=" + foundMac,true);
            // Set before connecting so that further results for this MAC are ignored.
            scanFinished = true;
            boolean isConnected = false;

            // A device that the system already lists as GATT-connected is treated as connectable
            // whatever its advertisement says.
            final List<BluetoothDevice> systemConnectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            if (systemConnectedDevices != null && systemConnectedDevices.size() > 0) {
                for (BluetoothDevice device : systemConnectedDevices) {
                    if (device.getAddress().equals(foundMac)) {
                        postStatus("蓝牙已经连接");
                        Logger.info(TAG, "蓝牙已经连接" + foundMac,true);
                        isConnected = true;
                        break;
                    }
                }
            }
            final String status = data;

            boolean connectable;
            // When the hex payload is longer than 12 chars and chars 8-10 equal "fe" in any case,
            // chars 10-12 equal to "01" mean another device holds it, unless it is already
            // connected.
            if (status != null && status.length() > 12 && "fe".equalsIgnoreCase(status.substring(8, 10))) {
                String stat = status.substring(10, 12);
                connectable = isConnected || !"01".equals(stat);
            } else {
                // Without that marker it falls back to ScanResult.isConnectable, which needs API
                // 26; on older versions the device is assumed connectable.
                connectable = isConnected || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || result.isConnectable();
            }

            if (!connectable) {
                reportConnectError(callback, 203, "已被其它设备连接");
                stopScan();
            } else {
                // Connects only above -95 dBm; at -95 or lower the attempt counts as failed and
                // goes to retryOrFail.
                if (result.getRssi() > -95) {
                    Logger.info(TAG, "蓝牙开始连接",true);
                    stopScan();
                    requestConnect(result.getDevice());
                } else {
                    retryOrFail(callback, getMacAddress(), delayMillis, 202, "蓝牙连接失败!");
                }
            }
            stopScan();
        }
    };

    public PowerManager.WakeLock wakeLock;

    /**
     * Records every call, even a rejected one, so calls at 0, 1500 and 3000 ms are all rejected
     * after the first, since each is within 2000 ms of the one before.
     */
    public static boolean isOperationTooFrequent() {
        long ts = System.currentTimeMillis();
        boolean tooFrequent = ts - lastConnectMillis < 2_000;
        lastConnectMillis = ts;
        return tooFrequent;
    }


    public void setGlobalCallback(ConnectListener callback) {
        globalCallback = callback;
    }

    public final void postStatus(String s) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Keeps the MAC in memory for getMacAddress and also writes it to the "btLogin" preferences
     * under "mac".
     */
    public void saveMac(String mac) {
        macAddress = mac;
        SharedPreferencesUtils.getInstanceNamed(BleManager2.getInstance().getApplication(), "btLogin")
                .putString("mac", mac);
    }

    /**
     * Reports 207 to the last scan listener before teardown, then persists the sleep flag that
     * isSleepDisconnect reads.
     */
    public void disconnectForSleep() {
        Logger.debug(TAG, "ConnectManager sleepDisconnect");
        reportConnectError(callback,207,"车辆休眠 蓝牙断开");
        userDisconnected = true;
        connectingActive = false;
        retryCount = 0;
        disconnectAndClear();
        SharedPreferencesUtils.getInstance(BleManager2.getInstance().getApplication()).putBoolean("sleepDisconnect", true);
    }

    public final void stopScan() {
        Logger.verbose(TAG, "stopScan");
        // The scanner is null while the adapter is off, so scanning is still marked stopped in
        // that case.
        BluetoothLeScanner bluetoothLeScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(leScanCallback);
        }
        scanning = false;
    }

    /**
     * With no retries left it marks the scan finished and reports at once; otherwise, after 2000
     * ms, it calls connect again as an internal retry with one retry fewer.
     */
    public final void retryOrFail(final ConnectListener listener, final String mac, final long delay, final int code, final String info) {

        if (retryCount == 0) {
            scanFinished = true;
            reportConnectError(listener,code,info);
        } else {
            String tip = "连接失败 重连中" + retryCount;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    postStatus("蓝牙连接重连中..." + info);
                    // retryCount is read again when the delay ends, because resetState,
                    // onErrorDisconnect or disconnectForSleep may have zeroed it meanwhile.
                    if (retryCount >= 1) {
                        connect(mac, delay, retryCount-1, skipDiscovery, listener, true);
                    } else {
                        reportConnectError(listener, code, info);
                    }
                }
            }, 2000);
        }
    }

    public final void requestConnect(BluetoothDevice bluetoothDevice) {
        BtLoginManager.getInstance().notifyStatus(0);
        postStatus("蓝牙请求成功");

        // Wraps the scanned device for fastble with RSSI 0 and no scan record, and uses the
        // listener and delay kept by scanLeDevice and connect.
        BleDevice bleDevice = new BleDevice(bluetoothDevice, 0, null, 0L);
        BleGattCallback bleGattCallback = createConnectCallback(bluetoothDevice.getAddress(), delayMillis, callback);
        BleManager.getInstance().connect(bleDevice, bleGattCallback);
    }

    /**
     * The JVM creates INSTANCE on first use of the holder class, and class initialization makes
     * this thread-safe.
     */
    public static class SingletonHolder {
        public static final BleConnectManager INSTANCE = new BleConnectManager();

        public static BleConnectManager getInstance() {
            return INSTANCE;
        }
    }


    public static BleConnectManager getInstance() {
        return SingletonHolder.getInstance();
    }



}
