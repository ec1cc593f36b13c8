package app.vehiclekey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.google.gson.JsonObject;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import app.ble.bean.WhitelistBean;
import app.ble.connect.BleCommandSender;
import app.ble.connect.BtUuidManager;
import app.ble.connect.VivoBleManager;
import app.ble.rssi.RssiThresholds;
import app.db.DbOptManager;
import app.model2.InfoBundle;
import app.remote.BleManager2;
import app.vehicle2.VehicleControlApi;
import app.vehicle2.VehicleRemoteManager;
import stubs.server.Vehicles;

/**
 * J11: the owner of a car of the vehicle SDK starts the app and opens the car tab: the phone logs in as the car's BLE
 * key, its virtual key and the car's whitelist land in the key database; near the car it connects (Bluetooth shadows),
 * authenticates with the key, writes every whitelist entry, sends its position and locks the doors over BLE.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneKeyJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void thePhoneLogsInAsTheCarsKey() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        JsonObject grant = new JsonObject(); // a second phone holds a key to the car: the whitelist has two entries
        grant.addProperty("phone", "13800000002");
        car.keys.add(grant);
        run.server.keyServer.calibrations.put(Build.BRAND + "/" + Build.MODEL, List.of("-50", "-62", "-75"));
        VehicleMainFragment vehicle = run.carTab(VehicleMainFragment.class, f -> true);
        AppRun.waitFor("the BLE login", () -> VehicleRemoteManager.getInstance().checkBleLogin("13800000001"));
        // the signal thresholds measured for this phone model replace the defaults
        AppRun.waitFor("this phone's calibration", () -> RssiThresholds.getInstance().getUpperRssi() == -50f);
        assertEquals(-75f, RssiThresholds.getInstance().getLowerRssi(), 0f);
        AppRun.waitFor("the car's key in the key database", () -> !DbOptManager.getInstance().getBtKeyByVin(car.vin()).isEmpty());
        InfoBundle key = DbOptManager.getInstance().getBtKeyByVin(car.vin()).get(0);
        assertEquals(car.info.get("bindingTimestamp").getAsString(), key.getVin()); // the key's start time, from its VCKINFO
        AppRun.waitFor("the car's whitelist", () -> DbOptManager.getInstance().getWhitelistByVin(car.vin()).size() == 2);
        List<WhitelistBean> whitelist = DbOptManager.getInstance().getWhitelistByVin(car.vin());
        WhitelistBean entry = whitelist.get(0);
        assertEquals("13800000001", entry.getSn());
        List<String> frames = new CopyOnWriteArrayList<>(); // what the phone sends the car: the frame's letter, its data in hex
        BleCommandSender.getInstance().listener = (sent, event, msg) -> frames.add((char) event + msg.substring(2).toLowerCase());

        // the user taps the BLE key button near the car: the phone scans, finds the car's address and connects
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(run.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        vehicle.mDataBinding.bleConnectStatusBtn.performClick();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        AppRun.waitFor("the scan", () -> !scanner.getScanCallbacks().isEmpty());
        BluetoothDevice carDevice = adapter.getRemoteDevice(entry.getMac());
        ScanRecord advert = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[]{2, 1, 6}));
        scanner.getScanCallbacks().iterator().next().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(carDevice, advert, -60, 0));
        AppRun.waitFor("the connection", () -> !shadowOf(carDevice).getBluetoothGatts().isEmpty());
        ShadowBluetoothGatt gatt = shadowOf(shadowOf(carDevice).getBluetoothGatts().get(0));
        BluetoothGattService service = new BluetoothGattService(BtUuidManager.WRITE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BtUuidManager.WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BtUuidManager.NOTIFY_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService notifyService = new BluetoothGattService(BtUuidManager.NOTIFY_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyService.addCharacteristic(notify);
        gatt.addDiscoverableService(service);
        gatt.addDiscoverableService(notifyService);
        gatt.allowCharacteristicNotification(notify);
        shadowOf(carDevice).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // connected, the key loaded from the database starts its authentication: the first frame asks the car its version ('H', no data)
        AppRun.waitFor("a frame to the car", () -> gatt.getLatestWrittenBytes() != null && gatt.getLatestWrittenBytes()[0] == 'H');
        assertArrayEquals(new byte[]{'H', 0}, gatt.getLatestWrittenBytes());
        // the car answers each step: its whitelist version (none yet, so the phone writes every entry), sync end, its challenge, auth ok, the session
        BluetoothGatt link = shadowOf(carDevice).getBluetoothGatts().get(0);
        for (byte[] reply : new byte[][]{{'H', 5, 0, (byte) 0xff, (byte) 0xff, 0x0f, 0}, {'Y', 1, 0}, {'I', 4, 0x11, 0x22, 0x33, 0x44}, {'A', 1, 0}, {'S', 4, 5, 6, 7, 8}}) {
            AppRun.waitFor("the phone's " + (char) reply[0] + " frame", () -> gatt.getLatestWrittenBytes()[0] == reply[0]);
            gatt.getGattCallback().onCharacteristicChanged(link, notify, reply);
        }
        AppRun.waitFor("the key authorised", VehicleControlApi::isBluetoothConnected);
        assertEquals(List.of("W" + whitelist.get(0).getWbItem().toLowerCase(), "W" + whitelist.get(1).getWbItem().toLowerCase()),
                frames.stream().filter(f -> f.startsWith("W")).collect(Collectors.toList()));
        // authorised, the phone reads the signal and sends its position (PEPS, type 2 at first) about once a second
        gatt.setRssi(-60);
        AppRun.waitFor("the position frame", () -> frames.contains("O0002"));
        // the door lock of the vehicle home now goes over BLE: a command frame ('C', Cmd.DOOR_LOCK)
        VehCtrlItemStatusView lock = (VehCtrlItemStatusView) vehicle.mDataBinding.pelviVanItemList.getChildAt(0);
        assertEquals("00623", lock.getRemoteCmdCode());
        lock.performClick();
        AppRun.waitFor("the lock command frame", () -> gatt.getLatestWrittenBytes()[0] == 'C');
        assertArrayEquals(new byte[]{'C', 2, 2, 2}, gatt.getLatestWrittenBytes());
        assertEquals(0, car.commands.size()); // nothing went through the vehicle service
    }

    @Test
    public void aVivoPhoneWatchesForTheCarsAddress() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        run.carTab(VehicleMainFragment.class, f -> true);
        AppRun.waitFor("the car's whitelist", () -> !DbOptManager.getInstance().getWhitelistByVin(car.vin()).isEmpty());
        String carMac = DbOptManager.getInstance().getWhitelistByVin(car.vin()).get(0).getMac();
        AppRun.waitFor("the car's BLE address", () -> carMac.equals(BleManager2.getInstance().getMac()));
        // the phone's car-networking service: it takes the authorization and keeps the registered scan configs
        List<ContentValues> registered = new CopyOnWriteArrayList<>();
        ShadowContentResolver.registerProviderInternal("com.vivo.car.networking.carkeyauthorization", new VivoProvider(null));
        ShadowContentResolver.registerProviderInternal("com.vivo.car.networking.ble", new VivoProvider(registered));
        // the vivo login page returns its code: the app authorizes and registers the car's key
        boolean[] result = new boolean[1];
        VivoBleManager.getInstance().applyAuthorization(run.app, "JX65", "car-uuid-1", ok -> result[0] = ok);
        AppRun.waitFor("the registered config", () -> !registered.isEmpty());
        assertTrue(result[0]);
        assertEquals(carMac, registered.get(0).getAsString("MAC"));
    }

    @Test
    public void aConnectionForTheOtherCarTakesItsAddress() {
        run.login("13800000001", "abc12345");
        run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        run.server.vehicles.bind("13800000001", "LPEV0000000000003", true);
        run.carTab(VehicleMainFragment.class, f -> true);
        String shown = VehicleRemoteManager.getInstance().loadVin();
        String other = shown.endsWith("2") ? "LPEV0000000000003" : "LPEV0000000000002";
        AppRun.waitFor("both cars' keys", () -> !DbOptManager.getInstance().getBtBindAuthByVin(other).isEmpty()
                && !BleManager2.getInstance().getMac().isEmpty());
        String otherMac = DbOptManager.getInstance().getBtBindAuthByVin(other).get(0).getMacAddress().get(0);
        // the phone set up for the car shown is asked to connect to the other car
        VehicleControlApi.connectBluetooth(other);
        assertEquals(otherMac, BleManager2.getInstance().getMac());
    }

    /** A stand-in for the phone's car-networking provider: every update applies, every insert is kept. */
    static class VivoProvider extends ContentProvider {
        final List<ContentValues> inserted;

        VivoProvider(List<ContentValues> inserted) {
            this.inserted = inserted;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { inserted.add(values); return uri; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
    }
}
