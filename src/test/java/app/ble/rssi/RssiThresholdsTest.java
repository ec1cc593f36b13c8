/*
 * Checks the default cut-offs of the RssiThresholds singleton through classify, which maps a
 * signal strength in dBm to a class number.
 */
package app.ble.rssi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signal classes that decide near, middle and far for the phone-as-key. */
@RunWith(RobolectricTestRunner.class)
public class RssiThresholdsTest {

    @Test
    public void defaultCutOffsBucketTheSignal() {
        RssiThresholds thresholds = RssiThresholds.getInstance();
        // The class numbers do not rise or fall with the signal, and 0, above every real reading,
        // lands in class 4 with -80.
        assertEquals(2, thresholds.classify(-50));
        assertEquals(2, thresholds.classify(-54));
        assertEquals(3, thresholds.classify(-60));
        assertEquals(1, thresholds.classify(-70));
        assertEquals(4, thresholds.classify(-80));
        assertEquals(4, thresholds.classify(0));
    }
}
