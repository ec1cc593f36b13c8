/*
 * Runs the key's BLE connection on Robolectric's Bluetooth shadows. The connect helper enables the
 * adapter, initialises the config store and both BLE managers, asks BleConnectManager to connect
 * quietly, then gives the shadow GATT the services to expose and simulates a successful
 * connection. Each test then goes through the singletons that connection set up, BtOptManager,
 * BleCommandSender and BleAuthManager, and reads what was sent from the shadow GATT's latest
 * written bytes. The two tests use different MAC addresses, so each gets its own shadow device and
 * GATT.
 */
package app.ble.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.clj.fastble.BleManager;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import app.config2.ConfigStore;
import app.remote.BleManager2;

/** Connects to the car over the Bluetooth shadows and writes one channel-framed command. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectSendTest {

    private static final String MAC = "00:11:22:33:44:55";

    @Test
    public void aConnectedKeyWritesTheChannelLetterAndLengthBeforeTheData() {
        ShadowBluetoothGatt shadowGatt = connect(MAC, writeService());

        assertTrue(BleManager.getInstance().isConnected(BtOptManager.getInstance().getBleDevice()));

        // The data is three bytes, so the written frame is 'A', then 3, then the data bytes
        // unchanged.
        BleCommandSender.getInstance().sendCommand(new byte[]{0x08, 0x01, 0x7f}, 3, 2, null);

        assertArrayEquals(new byte[]{'A', 3, 0x08, 0x01, 0x7f}, shadowGatt.getLatestWrittenBytes());
    }

    @Test
    public void aKeyWithOnlyAnIndicateServiceHasItsIndicationEnabled() {
        BluetoothGattService indicateService = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic indicateChar = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
        // The UUID is the standard client characteristic configuration descriptor, the one written
        // to switch indication on.
        indicateChar.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        indicateService.addCharacteristic(indicateChar);
        ShadowBluetoothGatt shadowGatt = connect("00:11:22:33:44:66", writeService(), indicateService);
        // Lets the shadow accept turning on notification for this characteristic.
        shadowGatt.allowCharacteristicNotification(indicateChar);

        BleAuthManager.getInstance().startNotifyServices();
        // Idling 50 ms of main-looper time lets posted and delayed steps of the subscription run
        // before the last written bytes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertArrayEquals("indication enabled on the key's indicate characteristic",
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, shadowGatt.getLatestWrittenBytes());
    }

    /**
     * One primary service with a single writable characteristic under the UUIDs BtUuidManager
     * declares, which the first test's command is written to.
     */
    private static BluetoothGattService writeService() {
        BluetoothGattService service = new BluetoothGattService(BtUuidManager.WRITE_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BtUuidManager.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    private static ShadowBluetoothGatt connect(String mac, BluetoothGattService... services) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConfigStore.init(app).saveBrandInfo("JETOUR", "X70", "day");
        BleManager2.getInstance().init(app);
        BleManager.getInstance().init(app);

        BleConnectManager connectManager = BleConnectManager.getInstance();
        connectManager.skipDiscovery = true;
        connectManager.connectQuietly(mac);

        ShadowBluetoothDevice device = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
        // The first GATT connectQuietly opened on this device is taken, and the services are added
        // to it before the simulated connection.
        ShadowBluetoothGatt shadowGatt = shadowOf(device.getBluetoothGatts().get(0));
        for (BluetoothGattService service : services) {
            shadowGatt.addDiscoverableService(service);
        }
        device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Runs the work posted by the connection change, so the key is connected when the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowGatt;
    }
}
