/*
 * Measures signal strength to the connected vehicle and turns it into periodic position frames.
 * startMonitorThread runs a 100 ms loop that, while authenticated and not paused, reads RSSI each
 * pass and sends a position frame every tenth pass. A failed read switches to a BLE scan filtered
 * to the vehicle's address. Both sources update rssi, feed RssiFilter no more often than once per
 * 50 ms, and pass raw and filtered values to listeners. CommandSender pauses the loop with
 * stopSendRssi(true) around a command and resumes it 200 ms after stopSendRssi(false).
 */
package app.ble.connect;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.zenrilia.winmunet.bt.consts.Cmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.ble.rssi.RssiFilter;
import app.ble.rssi.RssiThresholds;
import app.log2.Logger;

public class RssiManager {

    BluetoothManager bluetoothManager;

    private CommandSender commandManager;

    private RssiManager() {

        commandManager = CommandSender.getInstance();
        authManager = BleAuthManager.getInstance();
        this.deviceManager = BtOptManager.getInstance();

        // app.remote.BleManager2 must already hold the application when this singleton is first
        // created.
        this.bluetoothManager = (BluetoothManager) app.remote.BleManager2.getInstance().getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
    }


    BleAuthManager authManager;
    BtOptManager deviceManager;

    /**
     * Lazy holder as in the other managers; the constructor's lookups run on the first getInstance
     * call.
     */
    public static class RssiManagerHolder {
        private static final RssiManager INSTANCE = new RssiManager();

        public static RssiManager getInstance() {
            return INSTANCE;
        }
    }

    public static RssiManager getInstance() {
        return RssiManagerHolder.getInstance();
    }


    /**
     * Starts at most one scan thread. The thread only starts the scan and ends, while results keep
     * arriving through scanCallback. stopScan clears scanThread so a scan can be started again.
     */
    public void startScanThread() {
        if (scanThread == null) {
            scanThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    scanLeDevice();
                }
            });
            // A failed start is only printed and scanThread stays set, so later calls do not retry
            // until stopScan clears it.
            try {
                scanThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止扫描
     */

    public void stopScan() {
        // Stops with the same callback object that started the scan; scanThread is cleared even
        // when no scanner is available.
        if (bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().getBluetoothLeScanner() != null)
            bluetoothManager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        scanThread = null;
    }

    /**
     * true发送远控  false 停止发送
     *
     * @param needSend 控制发送远控开关
     */
    public void stopSendRssi(boolean needSend) {
        // true pauses at once and cancels any pending resume; false resumes only after 200 ms, so
        // a pause arriving within that window cancels the resume.
        if (needSend) {
            if (timer != null) {
                timer.cancel();
            }
            setStopped(true);
        } else {
            if (timer != null) {
                timer.cancel();
            }
            // A cancelled Timer cannot schedule again, so each resume gets a fresh one.
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    setStopped(false);
                }
            };
            timer.schedule(timerTask, 200);
        }
        Logger.error("SendRssiManager", "stopSendRssi: " + needSend, true);
    }

    private void notifyListeners() {
        // Listeners are called on the thread of the RSSI callback that caused the update.
        for (int i = 0; i < listeners.size(); i++) {
            RssiListener rssiListener = listeners.get(i);
            rssiListener.onRssiChanged(rssi, rssiValue);
        }
    }

    public interface RssiListener {
        void onRssiChanged(int rssi, double kalManRssi);
    }

    ArrayList<RssiListener> listeners = new ArrayList<>();

    /**
     * Monitor pass counter: at 10 a frame is sent and it drops to 0, then to 1 after the
     * increment, so frames go out every tenth pass, about once a second. It is not reset by
     * startMonitorThread.
     */
    int tick = 1;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * sendPosition calls since startMonitorThread, counted even when nothing is sent; the first
     * five force type 2.
     */
    private int loopCount = 0;
    /**
     * Cycles through 0 to 59 so the RSSI is logged on one of every 60 frames, roughly once a
     * minute.
     */
    int sendCount = 0;

    /**
     * Each call starts a new thread; a thread ends only when auth status is no longer 3, and
     * pausing through stopped keeps it sleeping rather than ending it.
     */
    public void startMonitorThread() {
        loopCount = 0;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // 3: authenticated
                    if (authManager.getAuthStatus() != 3) {
                        Logger.warn("SendRssiManager", "sendcmd unAuth task exit ");
                        return;
                    }
                    // While stopped, the loop still checks authentication every 100 ms but neither
                    // reads RSSI nor sends frames.
                    if (!stopped) {
                        if (tick >= 10) {
                            tick = 0;
                            sendPosition();

                            if (sendCount >= 60) {
                                sendCount = 0;
                            }
                            if (sendCount == 0) {
                                Logger.error("SendRssiManager", "info send rssi:" + rssiValue, true);
                            }
                            sendCount++;
                        }

                        tick++;
                        readRssi();

                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        thread.start();


    }


    // 范围过滤信号值
    public void readRssi() {
        // Skips the read when no device object is held or the link is down, leaving the last
        // values in place.
        final BleDevice bleDevice = deviceManager.getBleDevice();
        if (bleDevice == null)
            return;

        if (!BleConnectManager.getInstance().isDeviceConnected())
            return;

        BleManager.getInstance().readRssi(bleDevice, new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException e) {
                Logger.notice("获取Rssi失败(readRssi) ：" + e.getDescription());
                // A failed read zeroes both values, which sendPosition treats as no reading, and
                // falls back to scanning for the vehicle's advertisements.
                rssiValue = 0;
                rssi = 0;
                startScanThread();
            }

            @Override
            public void onRssiSuccess(int rssiVal) {
                Logger.verbose("获取Rssi成功(readRssi) ：" + rssiVal);
                rssi = rssiVal;
                long currentTimeMillis = System.currentTimeMillis();
                // Raw rssi always updates, but the filter only advances when more than 50 ms have
                // passed since the last update from either source, so read and scan results
                // together cannot feed it faster.
                if ((currentTimeMillis - lastUpdateTime) > 50) {
                    lastUpdateTime = currentTimeMillis;
                    rssiValue = rssiFilter.filter(rssi);
                    notifyListeners();
                }
            }
        });

    }

    long lastUpdateTime;
    private volatile boolean stopped;
    private volatile int rssi;
    private volatile double rssiValue;
    Thread scanThread;

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String devInfo = result.getDevice().getName() + "##" + result.getDevice().getAddress();
            String log = "onLeScan#" + devInfo;
            // Results from any other address are ignored.
            if (result.getDevice().getAddress().equals(BleConnectManager.getInstance().getMacAddress())) {
                int rssi = result.getRssi();
                Logger.verbose("获取Rssi成功(Scan) ：" + rssi);
                RssiManager.this.rssi = rssi;
                long currentTimeMillis = System.currentTimeMillis();
                if ((currentTimeMillis - lastUpdateTime) > 50) {
                    lastUpdateTime = currentTimeMillis;
                    rssiValue = rssiFilter.filter(RssiManager.this.rssi);
                    notifyListeners();
                }
            }
        }
    };

    /**
     * Filters by the MAC read at scan start; without an adapter or LE scanner it only logs a
     * warning and no results arrive.
     */
    public void scanLeDevice() {

        Logger.info("SendRssiManager", "scanLeDevice");

        // 使用ScanFilter按照硬件地址过滤
        String deviceAddress = BleConnectManager.getInstance().getMacAddress();
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceAddress(deviceAddress).build();
        filters.add(scanFilter);

        if (bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().getBluetoothLeScanner() != null)
            bluetoothManager.getAdapter().getBluetoothLeScanner().startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        else {
            Logger.logWarn("BluetoothLeScanner is null", true);
        }

    }

    /**
     * Shared by both RSSI paths, so read and scan samples pass through one filter state.
     */
    RssiFilter rssiFilter = new RssiFilter(20);

    /**
     * Sends nothing while rssiValue is 0 or positive, its value after a failed read. Otherwise
     * RssiThresholds classifies it and the first five calls send type 2 regardless; e.g. loopCount
     * 3 with rssiValue -70 sends 2. The type is written into the shared Cmd.PEPS frame before
     * CommandSender gets it.
     */
    private void sendPosition() {
        loopCount++;
        int type = 2;
        if (rssiValue < 0) {
            type = RssiThresholds.getInstance().classify(rssiValue);

            if (loopCount <= 5) {
                type = 2;
            }
            Cmd.PEPS.setCmdValue((byte) type);
            commandManager.sendPosition(Cmd.PEPS.getCmd());

        }

        // Logs type 2 also when nothing was sent.
        Logger.info("SendRssiManager", "发送位置 type=" + type + " rssi:" + rssiValue);


    }


    //停止收集rssi
    private void setStopped(boolean stopped) {
        // stopped is volatile, so the loop thread sees changes made from the timer thread or by
        // CommandSender's callers.
        this.stopped = stopped;

    }
}
