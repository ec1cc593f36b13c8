/*
 * Builds car-state frames by hand and checks CarInfoParser's JSON output and its helpers
 * readIntString and truncateToTwoDecimals. Values are placed with putInt, which writes the low
 * byte first, matching the parser's little-endian reads.
 */
package app.ble.connect;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car-state frame the key reads over BLE: little-endian, signed fields at fixed offsets. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoParserTest {

    @Test
    public void fieldsAreReadLittleEndianAtTheirOffsets() throws Exception {
        byte[] frame = new byte[181];
        putInt(frame, 2, 123456);          // mileage, 4 bytes
        frame[9] = 2;                      // vehStatus, 1 byte
        // 0xD2 then 0x04 reads as 0x04D2 = 1234, which becomes "12.34".
        frame[11] = (byte) 0xD2;           // soc 1234 / 100, 2 bytes
        frame[12] = 0x04;
        putInt(frame, 27, 31234567);       // latitude * 1e6
        putInt(frame, 62, 1700000000);     // collectTime in seconds
        JSONObject info = CarInfoParser.parseCarInfoBody(frame);
        assertEquals("123456", info.getString("mileage"));
        assertEquals("2", info.getString("vehStatus"));
        assertEquals("12.34", info.getString("soc"));
        assertEquals(31.234567, info.getDouble("latitude"), 1e-9);
        // The frame holds seconds and the parser reports milliseconds: 1700000000 becomes
        // 1700000000000.
        assertEquals("1700000000000", info.getString("collectTime"));
    }

    @Test
    public void shortFrameGivesEmptyIntegersAndMinusOneCoordinates() throws Exception {
        // A ten-byte frame covers mileage at offsets 2 to 5, but not the fields further on, which
        // take the fallback values asserted below.
        byte[] frame = new byte[10];
        putInt(frame, 2, 42);
        JSONObject info = CarInfoParser.parseCarInfoBody(frame);
        assertEquals("42", info.getString("mileage"));
        assertEquals("", info.getString("doorLock"));
        assertEquals(-1, info.getInt("latitude"));
        assertEquals("000", info.getString("collectTime"));
    }

    @Test
    public void signedWidthsAndTruncation() {
        // 0xFF reads as -1 and 0xFE, 0xFF as 0xFFFE = -2, so one- and two-byte widths are signed;
        // a three-byte width gives an empty string.
        assertEquals("-1", CarInfoParser.readIntString(new byte[]{(byte) 0xFF}, 0, 1));
        assertEquals("-2", CarInfoParser.readIntString(new byte[]{(byte) 0xFE, (byte) 0xFF}, 0, 2));
        assertEquals("", CarInfoParser.readIntString(new byte[3], 0, 3));
        assertEquals("12.3", CarInfoParser.truncateToTwoDecimals("12.345"));
    }

    /**
     * Writes value as four bytes, least significant first: 123456 = 0x0001E240 gives 40 E2 01 00.
     */
    private static void putInt(byte[] frame, int index, int value) {
        for (int i = 0; i < 4; i++) {
            frame[index + i] = (byte) (value >> (8 * i));
        }
    }
}
