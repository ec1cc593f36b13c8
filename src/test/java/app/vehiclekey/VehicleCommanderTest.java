package app.vehiclekey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.LogUploader;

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
}
