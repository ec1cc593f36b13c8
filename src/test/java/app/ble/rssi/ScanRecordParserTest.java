/*
 * Feeds raw advertisement bytes to ScanRecordParser and checks both its hex payload helper and its
 * parsed manufacturer data.
 */
package app.ble.rssi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car's advertisement: its manufacturer data carries the key's payload. */
@RunWith(RobolectricTestRunner.class)
public class ScanRecordParserTest {

    @Test
    public void firstManufacturerEntryIsGivenAsHex() {
        // Each entry is a length byte counting type and data, then the type; type 0xFF is
        // manufacturer data whose first two bytes, 0x0D 0x00, are the little-endian company id 13,
        // leaving 12 AB 3C as the three-byte payload.
        byte[] record = {
                0x02, 0x01, 0x06,                                  // flags
                0x06, (byte) 0xFF, 0x0D, 0x00, 0x12, (byte) 0xAB, 0x3C, // company 0x000D + 12ab3c
                0x00};
        assertEquals("12ab3c", ScanRecordParser.parseHexPayload(record));
        assertEquals(3, ScanRecordParser.parseFromBytes(record).getManufacturerSpecificData().get(13).length);
    }

    @Test
    public void recordsWithoutPayloadGiveNull() {
        assertNull(ScanRecordParser.parseHexPayload(new byte[0]));
        assertNull(ScanRecordParser.parseHexPayload(new byte[]{0x02, 0x01, 0x06}));
        // A length of 9 claims more bytes than the record holds, so this cut-off entry also gives
        // null.
        assertNull(ScanRecordParser.parseHexPayload(new byte[]{0x09, (byte) 0xFF, 0x01}));
    }
}
