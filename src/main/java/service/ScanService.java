/*
 * Runs Bluetooth LE scans as a bound Android service and rebroadcasts what it sees as intents.
 * Clients bind through LocalBinder to reach the instance, set targetAddress, then call
 * scanLeDevice, which depends on bluetoothAdapter having been set by onCreate or initBluetooth.
 * From API 21 the scan goes through BluetoothLeScanner with scanCallback, and before that through
 * the adapter's leScanCallback. Both callbacks read manufacturer data under key 13, write a bonded
 * flag into the shared BluetoothKeyManager singleton and broadcast action_bluttoothService with
 * the device, its address and RSSI. A partial wake lock is held from onCreate until onDestroy,
 * which stops scanning first.
 */
package service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import app.common.FileLogger;
import app.common.LogUploader;
import app.ble.rssi.ScanRecordParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.vehiclekey.BluetoothKeyManager;

@SuppressLint("NewApi")
//蓝牙扫描服务
public class ScanService extends Service {

    /**
     * 蓝牙扫描到的结果
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        // Called for every device the pre-21 scan reports. ACTION_RSSI goes out only when
        // targetAddress contains this device's address, but the action_bluttoothService intent
        // below is sent for every device.
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {

            if (!bluetoothDevice.getAddress().equals("")) {
                if (targetAddress.contains(bluetoothDevice.getAddress())) {
                    Intent intentRssi = new Intent("com.example.bluetooth.le.ACTION_RSSI");
                    intentRssi.putExtra("rssi", rssi);
                    sendBroadcast(intentRssi);
                }
            }
            Intent intent = new Intent("action_bluttoothService");
            int type = 3;
            intent.putExtra("type", type);
            int rssi1 = rssi;
            intent.putExtra("rssi", rssi1);
            String blutoothAddress = bluetoothDevice.getAddress();
            intent.putExtra("blutoothAddress", blutoothAddress);
            intent.putExtra("device", bluetoothDevice);
            // The raw advertisement bytes are parsed and the manufacturer data under key 13 is
            // read; when the lookup yields null, bonded becomes true and the intent carries no
            // scanRecordValue extra, so receivers must allow for that extra being absent.
            byte[] bytes13 = ScanRecordParser.parseFromBytes(bytes).getManufacturerSpecificData().get(13);
            if (bytes13 != null) {
                String carimformation = LogUploader.bytesToString(bytes13);
                intent.putExtra("carimformation", carimformation);
                if (carimformation.contains("")) {
                    // The flag is written to the singleton before sendBroadcast, and a later
                    // sighting overwrites it, so a receiver reading the singleton sees the most
                    // recent value rather than the one for its own intent.
                    BluetoothKeyManager.getInstance().bonded = false;
                    int i = 13;
                    intent.putExtra("scanRecordValue", i);
                } else {
                    BluetoothKeyManager.getInstance().bonded = true;
                    int i = 14;
                    intent.putExtra("scanRecordValue", i);
                }
            } else {
                BluetoothKeyManager.getInstance().bonded = true;
            }
            sendBroadcast(intent);
        }
    };

    /**
     * Callback for the API 21+ scanner. onScanFailed maps the four ScanCallback failure constants
     * to codes 60 to 63. It reports them through notifyListenerError while the manager is not
     * logged in and through notifyListenerSuccess once it is. Any other code is only logged.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            if (!BluetoothKeyManager.getInstance().loggedIn) {
                if (errorCode == SCAN_FAILED_ALREADY_STARTED) BluetoothKeyManager.getInstance().notifyListenerError(60, "无法启动扫描，因为应用程序已启动具有相同设置的BLE扫描");
                if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) BluetoothKeyManager.getInstance().notifyListenerError(61, "无法启动扫描，因为无法注册应用程序");
                if (errorCode == SCAN_FAILED_INTERNAL_ERROR) BluetoothKeyManager.getInstance().notifyListenerError(62, "由于内部错误，无法启动扫描");
                if (errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED) BluetoothKeyManager.getInstance().notifyListenerError(63, "无法启动电源优化扫描，因为不支持此功能");
            } else {
                if (errorCode == SCAN_FAILED_ALREADY_STARTED) BluetoothKeyManager.getInstance().notifyListenerSuccess(60, "无法启动扫描，因为应用程序已启动具有相同设置的BLE扫描");
                if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) BluetoothKeyManager.getInstance().notifyListenerSuccess(61, "无法启动扫描，因为无法注册应用程序");
                if (errorCode == SCAN_FAILED_INTERNAL_ERROR) BluetoothKeyManager.getInstance().notifyListenerSuccess(62, "由于内部错误，无法启动扫描");
                if (errorCode == SCAN_FAILED_FEATURE_UNSUPPORTED) BluetoothKeyManager.getInstance().notifyListenerSuccess(63, "无法启动电源优化扫描，因为不支持此功能");
            }
            // Logs the failure time formatted by dateFormat.
            FileLogger.writeLog("" + dateFormat.format(new Date()));

        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BluetoothDevice device = result.getDevice();

                // ACTION_RSSI needs an exact address match here, while the detailed intent below
                // needs only that targetAddress contains the address.
                if (device.getAddress().equals(targetAddress)) {
                    Intent intentRssi = new Intent("com.example.bluetooth.le.ACTION_RSSI");
                    intentRssi.putExtra("rssi", result.getRssi());
                    sendBroadcast(intentRssi);
                }

                if (!device.getAddress().equals("")) {
                    if (targetAddress.contains(device.getAddress())) {
                        Intent intentMac = new Intent("action_bluttoothService");
                        int type = 3;
                        intentMac.putExtra("type", type);
                        int rssi = result.getRssi();
                        intentMac.putExtra("rssi", rssi);
                        String blutoothAddress = device.getAddress();
                        intentMac.putExtra("blutoothAddress", blutoothAddress);
                        intentMac.putExtra("device", device);
                        // getManufacturerSpecificData is an Android SparseArray, so get(13)
                        // returns null when the advertisement has no entry for that key.
                        byte[] scanRecord = result.getScanRecord().getManufacturerSpecificData().get(13);
                        if (scanRecord != null) {
                            String carimformation = LogUploader.bytesToString(scanRecord);
                            intentMac.putExtra("carimformation", carimformation);
                            if (carimformation.contains("")) {
                                BluetoothKeyManager.getInstance().bonded = false;
                                String bondedText = "22222" + BluetoothKeyManager.getInstance().bonded;
                                int i = 13;
                                intentMac.putExtra("scanRecordValue", i);
                            } else {
                                BluetoothKeyManager.getInstance().bonded = true;
                                String bondedText = "33333333" + BluetoothKeyManager.getInstance().bonded;
                                int i = 14;
                                intentMac.putExtra("scanRecordValue", i);
                            }
                        } else {
                            BluetoothKeyManager.getInstance().bonded = true;
                        }

                        sendBroadcast(intentMac);
                    }
                }
            }
        }
    };
    /**
     * Set when a scan starts and cleared when it stops. The delayed start checks it for null, so a
     * stop that lands within the 200 ms delay cancels the pending start.
     */
    public BluetoothLeScanner leScanner;
    public BluetoothManager bluetoothManager;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public PowerManager.WakeLock wakeLock;

    public ScanService() {
    }

    /**
     * Obtain a suitable wake lock for this application.
     */
    public final void acquireWakeLock() {
        // A lock is created and acquired only once. PARTIAL_WAKE_LOCK keeps the CPU running with
        // the screen off, and the class name serves as the lock tag.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    public final List<ScanFilter> buildScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();
        return scanFilters;
    }


    /**
     * Low-latency mode scans continuously, which trades battery for faster results.
     */
    public final ScanSettings buildScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        return builder.build();
    }

    /**
     * Reuses a cached BluetoothManager but always refreshes the adapter. It returns false when
     * either the system service or the adapter is unavailable; scanLeDevice dereferences
     * bluetoothAdapter without a null check, so this must have succeeded first.
     */
    public boolean initBluetooth() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return false;
            }

        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * Set by onCreate and by initBluetooth; scanLeDevice fails with a NullPointerException if it
     * is still null.
     */
    public BluetoothAdapter bluetoothAdapter;

    public String targetAddress = "";


    /**
     * Release the wake lock.
     */
    public final void releaseWakeLock() {
        // The field is cleared only when the lock was held, so the next acquireWakeLock creates a
        // fresh lock; a lock that is not held stays in the field.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 搜索蓝牙设备
     *
     * @param enable 如果为真，开始扫描，否则，停止扫描
     */
    public void scanLeDevice(final boolean enable) {

        int sdkInt = Build.VERSION.SDK_INT;
        // When the adapter is disabled, the method does nothing, whether asked to start or to
        // stop.
        leScanner = bluetoothAdapter.getBluetoothLeScanner();

        if (bluetoothAdapter.isEnabled()) {

            if (enable) {
                if (BluetoothKeyManager.getInstance().debugEnabled) {
                    FileLogger.writeLog("scanLeDevice:" + "执行扫描动作" + ":" + dateFormat.format(new Date()));
                }
                if (sdkInt >= 21) {
                    // Any scan already running with this callback is stopped before the new start
                    // is posted, since starting twice with the same callback is what
                    // SCAN_FAILED_ALREADY_STARTED reports. new Handler() binds to the calling
                    // thread's Looper, so this must run on a thread that has one, such as the main
                    // thread.
                    leScanner.stopScan(scanCallback);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If a stop has cleared leScanner before the 200 ms delay ends, the
                            // start is skipped. The pre-21 path below has no such check and starts
                            // regardless.
                            if (leScanner == null)
                                return;
                            else {
                                leScanner.startScan(ScanService.this.buildScanFilters(), ScanService.this.buildScanSettings(), scanCallback);
                            }
                        }
                    }, 200);
                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScanService.this.bluetoothAdapter.startLeScan(leScanCallback);
                        }
                    }, 200);
                }
            } else {
                if (BluetoothKeyManager.getInstance().debugEnabled) {
                    FileLogger.writeLog("scanLeDevice:" + "执行停止扫描动作" + ":" + dateFormat.format(new Date()));
                }
                if (sdkInt >= 21) {
                    if (leScanner != null) {
                        leScanner.stopScan(scanCallback);
                        // Clearing the scanner lets the null check in a pending delayed start
                        // cancel it.
                        leScanner = null;
                    }
                } else {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        }
    }

    public void setTargetAddress(String address) {
        this.targetAddress = address;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the LocalBinder so clients in the same process can call getService.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        acquireWakeLock();
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "不支持的蓝牙设备", Toast.LENGTH_SHORT).show();
        }

        // This local variable shadows the bluetoothManager field, which stays null until
        // initBluetooth runs. A missing LE feature or adapter only shows a toast, and creation
        // continues.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

        // 获取  BluetoothAdapter.
        bluetoothAdapter = bluetoothManager.getAdapter();

        if (bluetoothAdapter == null) {
            Toast.makeText(this, "不支持的蓝牙设备", Toast.LENGTH_SHORT).show();
        }

    }

    public class LocalBinder extends Binder {
        public ScanService getService() {
            return ScanService.this;
        }
    }

    public final IBinder binder = new LocalBinder();


    @Override
    public void onDestroy() {
        // Scanning is stopped before the wake lock is released.
        scanLeDevice(false);
        releaseWakeLock();
        super.onDestroy();
    }
}
