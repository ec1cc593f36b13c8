package app.ble.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.clj.fastble.BleManager;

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
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConfigStore.init(app).saveBrandInfo("JETOUR", "X70", "day");
        BleManager2.getInstance().init(app);
        BleManager.getInstance().init(app);

        BleConnectManager connectManager = BleConnectManager.getInstance();
        connectManager.skipDiscovery = true;
        connectManager.connectQuietly(MAC);

        ShadowBluetoothDevice device = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        BluetoothGatt gatt = device.getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(BtUuidManager.WRITE_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BtUuidManager.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowGatt.addDiscoverableService(service);
        device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BleManager.getInstance().isConnected(BtOptManager.getInstance().getBleDevice()));

        BleCommandSender.getInstance().sendCommand(new byte[]{0x08, 0x01, 0x7f}, 3, 2, null);

        assertArrayEquals(new byte[]{'A', 3, 0x08, 0x01, 0x7f}, shadowGatt.getLatestWrittenBytes());
    }
}
