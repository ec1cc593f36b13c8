/*
 * Picks the GATT characteristics of a connected device to use for writing, notifications and
 * indications, and caches their service and characteristic UUIDs in a singleton for other code to
 * read. discoverUuids clears the cache, walks each service's characteristics and files each one by
 * its first matching property. The getters then log and return the cached values, which stay null
 * when no match was found. A discovery must run after connection before the getters are useful,
 * and each discovery replaces the previous results.
 */
package app.ble.connect;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.clj.fastble.data.BleDevice;

import java.util.List;
import java.util.UUID;

import com.clj.fastble.BleManager;
import app.log2.Logger;

public class BtUuidManager {

    // ===== 默认 UUID =====
    public static final UUID WRITE_SERVICE_UUID =
            UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb");
    /**
     * These constants form the preferred pairs: the default write and notify pairs, plus the
     * alternate service with its write and notify characteristics. Once discovery has stored one
     * of these pairs, it keeps it.
     */
    public static final UUID WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_SERVICE_UUID =
            UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID =
            UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");

    // ===== 可选备用 UUID =====
    public static final UUID ALT_SERVICE_UUID =
            UUID.fromString("00000001-0010-0080-0080-00805f9b34fb");
    public static final UUID ALT_WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("0000ffe0-0010-0080-0080-00805f9b34fb");
    public static final UUID ALT_NOTIFY_CHARACTERISTIC_UUID =
            UUID.fromString("0000ffe5-0010-0080-0080-00805f9b34fb");

    /**
     * Holder idiom: INSTANCE is created on first access to Holder, once, by JVM class
     * initialization.
     */
    public static class Holder {
        public static final BtUuidManager INSTANCE = new BtUuidManager();

        public static BtUuidManager get() {
            return Holder.INSTANCE;
        }
    }

    public static BtUuidManager getInstance() {
        return Holder.get();
    }

    // ===== 实例字段 =====
    public UUID writeServiceUuid;
    public UUID writeCharUuid;
    public UUID notifyServiceUuid;
    public UUID notifyCharUuid;
    /**
     * The indicate pair is filled only from characteristics that are neither readable, writable
     * nor notifying. It has no preferred value, so the last one seen wins.
     */
    public UUID indicateServiceUuid;
    public UUID indicateCharUuid;

    /**
     * The private constructor keeps Holder.INSTANCE the only instance.
     */
    private BtUuidManager(){}

    // ===== 重置 =====
    public final void resetUuids() {
        // Clearing all six fields first means a device lacking some kind of characteristic leaves
        // null for it instead of a value left over from an earlier device.
        writeServiceUuid = null;
        writeCharUuid = null;
        notifyServiceUuid = null;
        notifyCharUuid = null;
        indicateServiceUuid = null;
        indicateCharUuid = null;
    }

    // ===== Getter =====
    public UUID getIndicateCharUuid() {
        Logger.debug("BtUuidManager", "uuidIndicateChar=" + indicateCharUuid);
        return indicateCharUuid;
    }

    public UUID getIndicateServiceUuid() {
        Logger.debug("BtUuidManager", "uuidIndicateService=" + indicateServiceUuid);
        return indicateServiceUuid;
    }

    public UUID getNotifyCharUuid() {
        Logger.debug("BtUuidManager", "uuidNotifyChar=" + notifyCharUuid);
        return notifyCharUuid;
    }

    public UUID getNotifyServiceUuid() {
        Logger.debug("BtUuidManager", "uuidNotifyService=" + notifyServiceUuid);
        return notifyServiceUuid;
    }

    public UUID getWriteCharUuid() {
        Logger.debug("BtUuidManager", "uuidWriteChar=" + writeCharUuid);
        return writeCharUuid;
    }

    /**
     * The String forms return an empty string, not null, while the field is null, for example
     * before any discovery or when the device exposed no writable characteristic.
     */
    public String getWriteCharUuidString() {
        Logger.info("BtUuidManager", "uuidWriteChar=" + writeCharUuid, false);
        return writeCharUuid != null ? writeCharUuid.toString() : "";
    }

    public UUID getWriteServiceUuid() {
        Logger.debug("BtUuidManager", "uuidWriteService=" + writeServiceUuid);
        return writeServiceUuid;
    }

    public String getWriteServiceUuidString() {
        Logger.info("BtUuidManager", "uuidWriteService=" + writeServiceUuid, false);
        return writeServiceUuid != null ? writeServiceUuid.toString() : "";
    }

    // ===== 解析逻辑 =====
    public void discoverUuids(BleDevice connectedDevice) {
        // A null device returns before the reset, so the previous results stay in place.
        if (connectedDevice == null) return;

        resetUuids();
        List<BluetoothGattService> gattServices =
                BleManager.getInstance().getBluetoothGattServices(connectedDevice);

        // A null service list leaves every field null after the reset.
        if (gattServices != null) {
            for (BluetoothGattService service : gattServices) {
                UUID serviceUUid = service.getUuid();
                List<BluetoothGattCharacteristic> gattCharacteristics =
                        service.getCharacteristics();
                if (gattCharacteristics == null) continue;

                for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                    int charaProp = characteristic.getProperties();
                    UUID characteristicUuid = characteristic.getUuid();

                    // 跳过可读特征，其余按可写、notify、indicate 分类记录
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                        continue;
                    } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        // The test is on the pair already stored, not on the current
                        // characteristic. After a preferred pair has been stored, the next
                        // writable characteristic ends the scan of its service, so the preferred
                        // pair is never replaced, but later characteristics of any kind in that
                        // service are not examined.
                        if (WRITE_SERVICE_UUID.equals(writeServiceUuid)
                                && WRITE_CHARACTERISTIC_UUID.equals(writeCharUuid)
                                || ALT_SERVICE_UUID.equals(writeServiceUuid)
                                && ALT_WRITE_CHARACTERISTIC_UUID.equals(writeCharUuid)) {
                            Logger.info("BtUuidManager",
                                    "最终字符串可写-- uuidService:" + serviceUUid + "  characteristic:" + characteristicUuid,
                                    false);
                            break;
                        } else {
                            // Otherwise the latest writable characteristic replaces the stored
                            // one, so when no preferred pair is found the last one wins.
                            writeServiceUuid = serviceUUid;
                            writeCharUuid = characteristicUuid;
                            Logger.info("BtUuidManager",
                                    "onServicesDiscovered--字符串可写-- uuidService:" + serviceUUid + "  characteristic:" + characteristicUuid,
                                    false);
                        }
                    } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        // The notify pair follows the same rule, and this break likewise stops the
                        // remaining characteristics of the same service.
                        if (NOTIFY_SERVICE_UUID.equals(this.notifyServiceUuid)
                                && NOTIFY_CHARACTERISTIC_UUID.equals(notifyCharUuid)
                                || ALT_SERVICE_UUID.equals(this.notifyServiceUuid)
                                && ALT_NOTIFY_CHARACTERISTIC_UUID.equals(notifyCharUuid)) {
                            Logger.info("BtUuidManager",
                                    "最终字符串notify-- uuidService:" + serviceUUid + "  characteristic:" + characteristicUuid,
                                    false);
                            break;
                        } else {
                            this.notifyServiceUuid = serviceUUid;
                            notifyCharUuid = characteristicUuid;
                            Logger.info("BtUuidManager",
                                    "onServicesDiscovered--字符串notify-- uuidService:" + serviceUUid + "  characteristic:" + characteristicUuid,
                                    false);
                        }
                    } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                        // Indicate has no preferred pair; each match overwrites the previous one.
                        indicateServiceUuid = serviceUUid;
                        indicateCharUuid = characteristicUuid;
                        Logger.info("BtUuidManager",
                                "onServicesDiscovered--字符串indicate-- uuidService:" + serviceUUid + "  characteristic:" + characteristicUuid,
                                false);
                    }
                }
            }
        }
    }

}
