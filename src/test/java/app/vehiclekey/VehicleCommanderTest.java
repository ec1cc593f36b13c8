/*
 * Checks how VehicleCommander builds its 30-character hex frames, and that both hex-to-bytes
 * helpers read mixed-case digits. It also covers how a PEPS state string is parsed, which handler
 * BluetoothKeyManager keeps for a result, and how ScanService reports a failed scan or drops a
 * stopped one. Each test creates its own objects, except the listener test. That test sets the
 * singleton's keyEventListener and restores null in its finally block.
 */
package app.vehiclekey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;

import app.common.LogUploader;
import bean.CarState;
import callback.KeyEventListener;
import service.ScanService;

/** The hex frames the key writes to the car: terminal id, device byte, command, payload, pad. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCommanderTest {

    @Test
    public void framesArePaddedToThirtyCharacters() {
        VehicleCommander commander = new VehicleCommander();
        // The header and command come to 28 characters: 0000000002, 04F2, 01 and twelve zeros. The
        // two-character pad brings the frame to 30.
        assertEquals("000000000204F201000000000000" + "00", commander.cmd04F2Payload1());
        // The expected value is the first 28 characters of a 32-character body plus the pad, so
        // the body is cut to 28 before the pad is added.
        assertEquals("00000000020803030000000000000000".substring(0, 28) + "00", commander.cmd0803Payload3());
        // Even with a caller-supplied payload, cmd0807 yields a 30-character frame.
        assertEquals(30, commander.cmd0807("1234").length());
    }

    @Test
    public void sourceAndTargetReplaceTheDefaultsOnlyTogether() {
        VehicleCommander commander = new VehicleCommander();
        commander.setSourceId("AABBCCDD");
        // With only the source id set, the default 0000000002 header stays in place.
        assertEquals("0000000002", commander.cmd04F2Payload1().substring(0, 10));
        commander.setTargetId("10");
        // Once the target is set too, both replace the defaults: the eight-character source, then
        // the target 10 written as the hex byte 0a.
        assertEquals("AABBCCDD0a04F2", commander.cmd04F2Payload1().substring(0, 14));
    }

    @Test
    public void positionFramesCarryTheSequenceAndTheClass() {
        VehicleCommander commander = new VehicleCommander();
        String near = commander.cmd0801Payload1();
        String mid = commander.cmd0801Payload2();
        assertEquals(30, near.length());
        // Characters 14 to 21 follow the header and command: a four-digit sequence, 00, then the
        // position class. The first frame built carries 0001 and class 01, the second 0002 and
        // class 02.
        assertEquals("0001" + "00" + "01", near.substring(14, 22));
        assertEquals("0002" + "00" + "02", mid.substring(14, 22));
    }

    @Test
    public void hexWithLettersTurnsIntoItsBytes() {
        // Both helpers take lower- and upper-case digits: 0a becomes 10 and ff becomes the signed
        // byte -1.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, LogUploader.hexToBytes("0aff"));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, BluetoothKeyManager.hexStringToBytes("0aFF"));
    }

    @Test
    public void aStatusByteBelowEightIsReadBitByBit() throws Exception {
        // 0x01: the key is inside, no PEPS button pressed; 0x00: the brake pedal is released
        CarState state = new VehicleCommander().parsePepsState("0100");
        // The first byte, 0x01, has only its lowest bit set and is read as inside; the second,
        // 0x00, gives Default.
        assertEquals("inside", state.getKeyPosition());
        assertEquals("Default", state.getBrakePedalSts());
    }

    @Test
    public void aFobPressKeepsTheScreensHandlerForTheAlarmResult() {
        BluetoothKeyManager key = new BluetoothKeyManager();
        // The manager is made with new rather than getInstance, and its context is set by hand.
        key.context = RuntimeEnvironment.getApplication();
        Handler screen = new Handler(Looper.getMainLooper());
        key.requestBind(1, screen); // the screen's bind request, before the link is up
        // the car's start status with the left front lock pressed on the fob: an automatic bind request, no screen of its own
        key.handleStatusData("0000000000" + "0810" + "8888888888888888" + "8A88888888888888");
        // then the car answers an arming request with result 1
        key.alarmArming = true;
        key.handleStatusData("0000000000" + "0808" + "0000000100000000");
        // The expected message is the request code 1 plus 13, i.e. 14. It must reach the handler
        // given to requestBind, which the automatic bind from the 0810 frame left in place.
        assertTrue(screen.hasMessages(1 + 13));
    }

    @Test
    public void aFailedScanReportsOnlyItsOwnCode() {
        List<Integer> codes = new ArrayList<>();
        // This listener lives on the shared singleton, so the finally block resets it to null for
        // the tests that follow.
        BluetoothKeyManager.getInstance().keyEventListener = new KeyEventListener() {
            @Override public void onBindEvent(int code, String message) { codes.add(code); }
            @Override public void onConnectEvent(int code, String message) { codes.add(code); }
            @Override public void onError(int code, String message) { codes.add(code); }
        };
        try {
            ScanService scan = Robolectric.setupService(ScanService.class);
            scan.scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED);
            // The failure must produce exactly one event, code 61, through whichever of the three
            // listener methods.
            assertEquals(List.of(61), codes);
        } finally {
            BluetoothKeyManager.getInstance().keyEventListener = null;
        }
    }

    @Test
    public void aScanStoppedAtOnceNeverStarts() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ScanService scan = Robolectric.setupService(ScanService.class);
        scan.initBluetooth();
        scan.scanLeDevice(true);
        scan.onDestroy(); // within the 200 ms before the scan starts
        // Idling the main looper for a second runs any task delayed by 200 ms. An empty callback
        // set therefore means onDestroy dropped the pending start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        assertTrue(scanner.getScanCallbacks().isEmpty());
    }
}
