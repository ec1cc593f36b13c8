/*
 * Checks ByteUtil's hex codec on bytes across the whole signed range, its null handling, and its
 * stream reader.
 */
package app.log2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hex codec that the key frames and log signatures are written with. */
@RunWith(RobolectricTestRunner.class)
public class ByteUtilTest {

    @Test
    public void hexRoundTripKeepsEveryByte() {
        // 0x80 and 0xff are negative as Java bytes, yet each must print as two lowercase digits
        // with no sign or extension, and decode back to the same value.
        byte[] frame = {0x00, 0x0f, 0x10, 0x7f, (byte) 0x80, (byte) 0xff};
        String hex = ByteUtil.bytesToHex(frame);
        assertEquals("000f107f80ff", hex);
        assertArrayEquals(frame, ByteUtil.hexToBytes(hex));
    }

    @Test
    public void nullBytesGiveEmptyHexAndStreamsReadWhole() {
        assertEquals("", ByteUtil.bytesToHex(null));
        byte[] text = "vin=LNB123;status=ok".getBytes(StandardCharsets.UTF_8);
        // The stream is read to its end and decoded as UTF-8 text.
        assertEquals("vin=LNB123;status=ok", ByteUtil.readStreamToString(new ByteArrayInputStream(text)));
    }
}
