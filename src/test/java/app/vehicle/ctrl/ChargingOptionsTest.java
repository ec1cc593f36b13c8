/*
 * Checks ChargingOptions against the application context: the charging mode it derives from a
 * ChargingInfoBean, and the lists of time choices it builds.
 */
package app.vehicle.ctrl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelrolia.ev.tbox.bean.ChargingInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The charging centre's mode and time choices. */
@RunWith(RobolectricTestRunner.class)
public class ChargingOptionsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTypeOneChargeIsOnceOnlyWithCycleZero() {
        ChargingInfoBean info = new ChargingInfoBean();
        // Only chargingType "1" gives a non-zero mode; within it, cycle "0" gives 1 and a null
        // cycle gives 2.
        assertEquals(0, ChargingOptions.getChargingMode(context, info).mode);
        info.chargingType = "1";
        info.cycle = "0";
        assertEquals(1, ChargingOptions.getChargingMode(context, info).mode);
        info.cycle = null;
        assertEquals(2, ChargingOptions.getChargingMode(context, info).mode);
        info.chargingType = "2";
        assertEquals(0, ChargingOptions.getChargingMode(context, info).mode);
    }

    @Test
    public void timeLabelsArePaddedAndValuesAreNot() {
        // Index 7 of the first list has value 7 and the zero-padded label "07" followed by a
        // string resource; the second list holds 60 entries.
        assertEquals(7, ChargingOptions.getTimeOptions(context).get(0).get(7).val);
        assertEquals("07" + context.getString(app.R.string.s_008_025_018), ChargingOptions.getTimeOptions(context).get(0).get(7).name);
        assertEquals(60, ChargingOptions.getTimeOptions(context).get(1).size());
    }
}
