/*
 * Registers the saved car MAC as a scan filter with an AbsBleDetector and reconnects when that
 * detector reports the device. applyAuthorization, registerBle and loadConfigs each queue a task
 * on one shared four-thread pool, in that order. The chain authorizes the car type code; on
 * success it stores the code and BleManager2's MAC, builds and registers a BleConfig from them,
 * reports the result, and finally logs the stored configs. The deviceAddress and carTypeCode
 * fields are written on a pool thread and read later by buildConfig. onDeviceFound runs the
 * reconnect path on its own, apart from that chain.
 */
package app.ble.connect;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ble.rssi.RssiListener;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.remote.BleManager2;
import app.sdk.CarLinkManager;
import app.sdk.ble.AbsBleDetector;
import app.sdk.ble.BleConfig;
import m.o0.a.a.f.nearby.auth.ActionCallback;
import m.o0.a.a.f.nearby.auth.AuthorizationUtils;

public class VivoBleManager {
    /**
     * Car MAC copied from BleManager2 after a successful authorization; buildConfig uses it as the
     * scan filter address.
     */
    private String deviceAddress;
    /**
     * Static flag, cleared when a found device starts a reconnect.
     */
    public static boolean autoConnect = true;
    /**
     * Default type code. A successful authorization replaces it, and each BleConfig copies it.
     */
    private String carTypeCode = "JX65";
    private String loginUrl = "https://carlogin.example:4443/login?appId=YOUR_APP_ID&redirectUrl=vivocarkey://com.vivo.car.networking/AuthRedirect&state=123456&sign=YOUR_SIGN";
    private Context context;
    private VivoBleManager() {
    }
    /**
     * Lazily builds one fixed pool of four threads, shared by every task this class queues. The
     * second null check under the lock stops two first callers from each creating a pool.
     */
    private static class ExecutorHolder {
        private static ExecutorService executor;
        public static ExecutorService getExecutor() {
            if (executor == null) {
                synchronized (ExecutorHolder.class) {
                    if (executor == null) {
                        executor = Executors.newFixedThreadPool(4); // 可复用线程池
                    }
                }
            }
            return executor;
        }
    }
    private static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens once, on the first getInstance
         * call.
         */
        private static final VivoBleManager INSTANCE = new VivoBleManager();

        public static VivoBleManager getInstance() {
            return INSTANCE;
        }
    }

    public static VivoBleManager getInstance() {
        return InstanceHolder.getInstance();
    }
    public static class VivoScanCallback extends AbsBleDetector {
        private static VivoScanCallback instance = null;
        private VivoScanCallback(ActionCallback actionCallback) {
            super(actionCallback);
        }
        /**
         * Created on the first call; later calls return the same detector, which registerBle and
         * loadConfigs both use.
         */
        public static VivoScanCallback getInstance() {
            if (instance == null) {
                synchronized (VivoScanCallback.class) {
                    if (instance == null) {
                        instance = new VivoScanCallback(
                                new ActionCallback() {
                                    @Override
                                    public void execute(
                                            String carUUID,
                                            String customJson,
                                            String carCode,
                                            Result result) {
                                        String info = "onClick: " + carUUID;

                                    }
                                });
                    }
                }
            }
            return instance;
        }
        @Override
        public void onDeviceFound(BluetoothDevice device, ScanResult scanResult, String carUUID, String customJson) throws RemoteException {
            String info =
                    "onBleDeviceFound device: "
                            + device
                            + " scanResult: "
                            + scanResult
                            + " carUUID: "
                            + carUUID
                            + " CustomJson: "
                            + customJson
                            + " RSSI: "+scanResult.getRssi();
            Logger.info("BleLifeVivoManager", "onBleDeviceFound: " + info, true);

            // A sleep disconnect suppresses reconnecting even though the device was seen.
            if (BleConnectManager.getInstance().isSleepDisconnect()) {
                String log = "休眠断开不连接";
                Logger.info("BleLifeVivoManager",log, true);
                return;
            }
            int ret = BleManager2.getInstance().getStatus();
            // Only status 0 starts a reconnect: the found address is saved, autoConnect is
            // cleared, and the connect is posted to the main thread 200 ms later. Any other status
            // is only logged.
            if(ret == 0) {
                Logger.debug("BleLifeVivoManager", "devicegetAddress: " + device.getAddress());
                BleConnectManager.getInstance().saveMac(device.getAddress());
                // 当前未连接，进行唤醒连接
                VivoBleManager.autoConnect = false;
                String log = "vivo唤醒连接"+ret;
                Logger.info("BleLifeVivoManager",log,true);
                BleManager2.getInstance().refreshDefaultVin(BleManager2.getInstance().getVin(),null);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connects to the MAC that BleManager2 holds when this runs, not straight
                        // to the found device's address.
                        BleConnectManager.getInstance().connectQuietly(BleManager2.getInstance().getMac());
                    }
                }, 200);
            }else {
                String log = "连接状态"+BleManager2.getInstance().getStatus();
                Logger.info("BleLifeVivoManager",log, true);
            }

        }
    }
    /**
     * The callback, if given, runs on a pool thread. It gets false when authorization fails;
     * otherwise it gets the registration result from registerBle. context here is the parameter,
     * not the field.
     */
    public void applyAuthorization(Context context , final String carTypeCode, final String carUUID, final AuthCallback callback) {
        Logger.debug("BleLifeVivoManager","申请权限"+carTypeCode);

        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = AuthorizationUtils.authorize(context, carTypeCode);
                logDebug("applyAuthorization: " + isSuccess);
                if(isSuccess){
                    // Stored on the instance so that buildConfig can read them when the
                    // registration task runs.
                    VivoBleManager.this.carTypeCode = carTypeCode;
                    VivoBleManager.this.deviceAddress = BleManager2.getInstance().getMac();
                    doRegister(VivoBleManager.this, context, carUUID, getDeviceAddress(VivoBleManager.this),callback);
                } else if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }
    private static String getDeviceAddress(VivoBleManager bleLifeVivoManager) {
        return bleLifeVivoManager.deviceAddress;
    }
    private static void doRegister(VivoBleManager bleLifeVivoManager, Context context, String carUUID,String deviceAddress, AuthCallback callback) {
        bleLifeVivoManager.registerBle(context,carUUID,deviceAddress,callback);
    }
    /**
     * Runs as its own queued task. The callback gets the registration result before loadConfigs
     * queues the next task.
     */
    private void registerBle(Context context,String carUUID,String deviceAddress, AuthCallback callback) {
        Logger.debug("BleLifeVivoManager","注册蓝牙"+deviceAddress);

        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = VivoScanCallback.getInstance().registerConfig(context, buildConfig(carUUID));
                if(callback != null){ //注册是否成功
                    callback.onResult(isSuccess);
                }
                String log = "  registerConfigResult is " + isSuccess;
                Logger.info("BleLifeVivoManager", log, true);
                loadConfigs(context);
            }
        });

    }
    /**
     * Only logs each stored config's filter, car UUID and type code; the list returned by the
     * detector must be non-null.
     */
    public void loadConfigs(Context context) {
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<BleConfig> list = VivoScanCallback.getInstance().loadConfigs(context);
                logDebug("the ble config num is " + list.size());
                for (BleConfig bleConfig : list) {
                    logDebug("filter: " + bleConfig.scanFilter.toString());
                    logDebug("carUUID: " + bleConfig.carUuid);
                    logDebug("carTypeCode: " + bleConfig.carTypeCode);
                }
            }
        });
    }
    /**
     * Reads the stored string under the key vivoUrl and logs it before returning.
     */
    public String getVivoUrl() {
        String url = SharedPreferencesUtils.getInstance(context).getString("vivoUrl");
        Logger.debug("BleLifeVivoManager",url);
        return url;
    }
    /**
     * Filters on the stored deviceAddress, so applyAuthorization must have set it before this
     * runs; customData is a fixed string.
     */
    public BleConfig buildConfig(String carUuid) {
        ScanFilter.Builder builder = new ScanFilter.Builder();
        builder.setDeviceAddress(this.deviceAddress);
        ScanFilter scanFilter = builder.build();
        BleConfig bleConfig = new BleConfig();
        bleConfig.carUuid = carUuid;
        bleConfig.scanFilter = scanFilter;
        bleConfig.carTypeCode = this.carTypeCode;
        bleConfig.customData = "CUSTOMJSON";
        return bleConfig;
    }
    public void logDebug(String msg) {
        Logger.info("BleLifeVivoManager",msg,false);
    }
    public boolean isSupportVivo(Context context) {
        // True only when RssiListener reports enabled and CarLinkManager reports display support;
        // the second check is skipped when the first is false.
        boolean isSupport = RssiListener.isEnabled() && CarLinkManager.getInstance().supportsDisplay(context);
        Logger.debug("BleLifeVivoManager", "isSurpportVivo()  = [" + isSupport + "]");

        return isSupport;
    }
    public interface AuthCallback {
        /**
         * Called once per applyAuthorization request, on a pool thread.
         */
        void onResult(boolean success);
    }
}
