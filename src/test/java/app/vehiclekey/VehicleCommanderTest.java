package app.vehiclekey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.LogUploader;
import bean.CarState;

/** The hex frames the key writes to the car: terminal id, device byte, command, payload, pad. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCommanderTest {

    @Test
    public void framesArePaddedToThirtyCharacters() {
        VehicleCommander commander = new VehicleCommander();
        assertEquals("000000000204F201000000000000" + "00", commander.cmd04F2Payload1());
        assertEquals("00000000020803030000000000000000".substring(0, 28) + "00", commander.cmd0803Payload3());
        assertEquals(30, commander.cmd0807("1234").length());
    }

    @Test
    public void sourceAndTargetReplaceTheDefaultsOnlyTogether() {
        VehicleCommander commander = new VehicleCommander();
        commander.setSourceId("AABBCCDD");
        assertEquals("0000000002", commander.cmd04F2Payload1().substring(0, 10));
        commander.setTargetId("10");
        assertEquals("AABBCCDD0a04F2", commander.cmd04F2Payload1().substring(0, 14));
    }

    @Test
    public void positionFramesCarryTheSequenceAndTheClass() {
        VehicleCommander commander = new VehicleCommander();
        String near = commander.cmd0801Payload1();
        String mid = commander.cmd0801Payload2();
        assertEquals(30, near.length());
        assertEquals("0001" + "00" + "01", near.substring(14, 22));
        assertEquals("0002" + "00" + "02", mid.substring(14, 22));
    }

    @Test
    public void hexWithLettersTurnsIntoItsBytes() {
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, LogUploader.hexToBytes("0aff"));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, BluetoothKeyManager.hexStringToBytes("0aFF"));
    }

    @Test
    public void aStatusByteBelowEightIsReadBitByBit() throws Exception {
        // 0x01: the key is inside, no PEPS button pressed; 0x00: the brake pedal is released
        CarState state = new VehicleCommander().parsePepsState("0100");
        assertEquals("inside", state.getKeyPosition());
        assertEquals("Default", state.getBrakePedalSts());
    }

    @Test
    public void aFobPressKeepsTheScreensHandlerForTheAlarmResult() {
        BluetoothKeyManager key = new BluetoothKeyManager();
        key.context = RuntimeEnvironment.getApplication();
        Handler screen = new Handler(Looper.getMainLooper());
        key.requestBind(1, screen); // the screen's bind request, before the link is up
        // the car's start status with the left front lock pressed on the fob: an automatic bind request, no screen of its own
        key.handleStatusData("0000000000" + "0810" + "8888888888888888" + "8A88888888888888");
        // then the car answers an arming request with result 1
        key.alarmArming = true;
        key.handleStatusData("0000000000" + "0808" + "0000000100000000");
        assertTrue(screen.hasMessages(1 + 13));
    }
}
