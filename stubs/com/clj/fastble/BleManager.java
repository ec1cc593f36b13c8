// Stand-in for FastBle's (com.clj.fastble, not served) BleManager: connects to BLE peripherals over
// Android's BluetoothGatt and hands GATT events to the FastBle-style callbacks on the main thread.
// Only the members the app calls; a write goes out in one piece (every caller passes split=false).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new LinkedHashMap<>();
    private Application application;
    private long connectOverTime = 10000;
    private int reConnectCount;
    private boolean logEnabled = true;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.application = app;
    }

    public Application getApplication() {
        return application;
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        return link == null || link.gatt == null ? null : link.gatt.getServices();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    public BleManager setReConnectCount(int count) {
        this.reConnectCount = count;
        return this;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothDevice device = getBluetoothAdapter().getRemoteDevice(mac);
        return connect(new BleDevice(device, 0, null, 0L), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (application == null || adapter == null || !adapter.isEnabled() || bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return null;
        }
        callback.onStartConnect();
        Link link = new Link(bleDevice, callback, reConnectCount);
        synchronized (links) {
            Link old = links.put(bleDevice.getMac(), link);
            if (old != null && old.gatt != null) {
                old.gatt.close();
            }
        }
        link.open();
        return link.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return getConnectState(bleDevice) == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnected(String mac) {
        Link link = link(mac);
        return link != null && link.state == BluetoothProfile.STATE_CONNECTED;
    }

    public int getConnectState(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        synchronized (links) {
            for (Link link : links.values()) {
                if (link.state == BluetoothProfile.STATE_CONNECTED) {
                    list.add(link.device);
                }
            }
        }
        return list;
    }

    public void disconnect(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link != null) {
            link.disconnect();
        }
    }

    public void disconnectAllDevice() {
        List<Link> all;
        synchronized (links) {
            all = new ArrayList<>(links.values());
        }
        for (Link link : all) {
            link.disconnect();
        }
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link != null) {
            link.notifyCallbacks.clear();
            link.indicateCallbacks.clear();
            link.writeCallbacks.clear();
            link.mtuCallback = null;
            link.rssiCallback = null;
        }
    }

    public void removeNotifyCallback(BleDevice bleDevice, String uuidNotify) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link != null) {
            link.notifyCallbacks.remove(key(uuidNotify));
        }
    }

    public void removeIndicateCallback(BleDevice bleDevice, String uuidIndicate) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link != null) {
            link.indicateCallbacks.remove(key(uuidIndicate));
        }
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(link, uuidService, uuidNotify);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support notify!"));
            return;
        }
        link.notifyCallbacks.put(key(uuidNotify), callback);
        if (!link.subscribe(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            link.notifyCallbacks.remove(key(uuidNotify));
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
        }
    }

    public void indicate(BleDevice bleDevice, String uuidService, String uuidIndicate, final BleIndicateCallback callback) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(link, uuidService, uuidIndicate);
        if (characteristic == null) {
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support indicate!"));
            return;
        }
        link.indicateCallbacks.put(key(uuidIndicate), callback);
        if (!link.subscribe(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
            link.indicateCallbacks.remove(key(uuidIndicate));
            callback.onIndicateFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt setCharacteristicNotification fail"));
        }
    }

    /**
     * The split flag is ignored, so data always goes out in one write. FastBle with split=true
     * would cut the data into 20-byte packets and call onWriteSuccess once per packet with the
     * current and total counts.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "the data to be written is empty"));
            return;
        }
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = characteristic(link, uuidService, uuidWrite);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "this characteristic not support write!"));
            return;
        }
        // There is no operation timeout here. A pending write, notify, MTU or RSSI callback waits
        // until the GATT answers. FastBle instead fails such an operation after its operate
        // timeout.
        link.writeCallbacks.put(key(uuidWrite), callback);
        link.lastWritten = data;
        characteristic.setValue(data);
        if (!link.gatt.writeCharacteristic(characteristic)) {
            link.writeCallbacks.remove(key(uuidWrite));
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt writeCharacteristic fail"));
        }
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link == null || link.gatt == null) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        link.mtuCallback = callback;
        if (!link.gatt.requestMtu(mtu)) {
            link.mtuCallback = null;
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt requestMtu fail"));
        }
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        Link link = bleDevice == null ? null : link(bleDevice.getMac());
        if (link == null || link.gatt == null) {
            callback.onRssiFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            return;
        }
        link.rssiCallback = callback;
        if (!link.gatt.readRemoteRssi()) {
            link.rssiCallback = null;
            callback.onRssiFailure(new BleException(BleException.ERROR_CODE_OTHER, "gatt readRemoteRssi fail"));
        }
    }

    private Link link(String mac) {
        synchronized (links) {
            return mac == null ? null : links.get(mac);
        }
    }

    private static String key(String uuid) {
        return uuid == null ? "" : uuid.toLowerCase();
    }

    private static BluetoothGattCharacteristic characteristic(Link link, String uuidService, String uuidCharacteristic) {
        if (link == null || link.gatt == null || link.state != BluetoothProfile.STATE_CONNECTED) {
            return null;
        }
        BluetoothGattService service = link.gatt.getService(UUID.fromString(uuidService));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
    }

    /** One peripheral: its gatt, state and the callbacks waiting on it. */
    private final class Link extends BluetoothGattCallback {

        final BleDevice device;
        final BleGattCallback gattCallback;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<String, BleIndicateCallback> indicateCallbacks = new HashMap<>();
        final Map<String, BleWriteCallback> writeCallbacks = new HashMap<>();
        BleMtuChangedCallback mtuCallback;
        BleRssiCallback rssiCallback;
        BluetoothGatt gatt;
        byte[] lastWritten;
        volatile int state = BluetoothProfile.STATE_DISCONNECTED;
        boolean connected;
        boolean activeDisconnect;
        int retriesLeft;
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (state == BluetoothProfile.STATE_CONNECTING) {
                    retriesLeft = 0;
                    fail(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!", BluetoothGatt.GATT_FAILURE);
                }
            }
        };

        Link(BleDevice device, BleGattCallback gattCallback, int retries) {
            this.device = device;
            this.gattCallback = gattCallback;
            this.retriesLeft = retries;
        }

        void open() {
            state = BluetoothProfile.STATE_CONNECTING;
            gatt = device.getDevice().connectGatt(application, false, this, BluetoothDevice.TRANSPORT_LE);
            handler.postDelayed(timeout, connectOverTime);
        }

        void disconnect() {
            activeDisconnect = true;
            if (gatt != null) {
                gatt.disconnect();
            }
            if (!connected) {
                release();
            }
        }

        void release() {
            handler.removeCallbacks(timeout);
            state = BluetoothProfile.STATE_DISCONNECTED;
            synchronized (links) {
                if (links.get(device.getMac()) == this) {
                    links.remove(device.getMac());
                }
            }
            if (gatt != null) {
                gatt.close();
            }
        }

        void fail(int code, String description, final int status) {
            release();
            final BleException exception = new BleException(code, description + " status " + status);
            if (logEnabled) {
                Log.w("FastBle", device.getMac() + " " + exception);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onConnectFail(device, exception);
                }
            });
        }

        boolean subscribe(BluetoothGattCharacteristic characteristic, byte[] value) {
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                subscribed(characteristic.getUuid(), BluetoothGatt.GATT_SUCCESS);
                return true;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(descriptor);
        }

        void subscribed(UUID uuid, final int status) {
            final BleNotifyCallback notifyCallback = notifyCallbacks.get(key(uuid.toString()));
            final BleIndicateCallback indicateCallback = indicateCallbacks.get(key(uuid.toString()));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    BleException exception = new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status);
                    if (notifyCallback != null) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            notifyCallback.onNotifySuccess();
                        } else {
                            notifyCallback.onNotifyFailure(exception);
                        }
                    } else if (indicateCallback != null) {
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            indicateCallback.onIndicateSuccess();
                        } else {
                            indicateCallback.onIndicateFailure(exception);
                        }
                    }
                }
            });
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
                return;
            }
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            if (connected) {
                final boolean active = activeDisconnect;
                release();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        gattCallback.onDisConnected(active, device, g, status);
                    }
                });
            } else if (retriesLeft > 0 && !activeDisconnect) {
                // The retry reopens the connection as soon as the link drops. FastBle waits its
                // reconnect interval between attempts.
                retriesLeft--;
                handler.removeCallbacks(timeout);
                g.close();
                open();
            } else if (!activeDisconnect) {
                fail(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!", status);
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                g.disconnect();
                fail(BleException.ERROR_CODE_GATT, "GATT discover services exception occurred!", status);
                return;
            }
            handler.removeCallbacks(timeout);
            connected = true;
            state = BluetoothProfile.STATE_CONNECTED;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onConnectSuccess(device, g, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            subscribed(descriptor.getCharacteristic().getUuid(), status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(characteristic.getUuid(), characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid(), value);
        }

        void changed(UUID uuid, final byte[] value) {
            final BleNotifyCallback notifyCallback = notifyCallbacks.get(key(uuid.toString()));
            final BleIndicateCallback indicateCallback = indicateCallbacks.get(key(uuid.toString()));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (notifyCallback != null) {
                        notifyCallback.onCharacteristicChanged(value);
                    } else if (indicateCallback != null) {
                        indicateCallback.onCharacteristicChanged(value);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            final BleWriteCallback callback = writeCallbacks.remove(key(characteristic.getUuid().toString()));
            final byte[] written = lastWritten;
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteSuccess(1, 1, written);
                    } else {
                        callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int mtu, final int status) {
            final BleMtuChangedCallback callback = mtuCallback;
            mtuCallback = null;
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onMtuChanged(mtu);
                    } else {
                        callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, final int rssi, final int status) {
            final BleRssiCallback callback = rssiCallback;
            rssiCallback = null;
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onRssiSuccess(rssi);
                    } else {
                        callback.onRssiFailure(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred! status " + status));
                    }
                }
            });
        }
    }
}
