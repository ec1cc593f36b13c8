/*
 * Checks VehicleStatusUtils.isWindowOpen against one status bean whose only non-zero window, at
 * first, is lfatWind at 30. The S51 and SH52 model codes report it closed, S61 reports it open,
 * and setting rhbfWind makes an S51 code report open too.
 */
package app.vehicle2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The window rule behind the status screen and the one-key ventilation item. */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusUtilsTest {

    @Test
    public void s51AndSh52LookOnlyAtTheFrontWindows() {
        VehicleStatusBean status = new VehicleStatusBean();
        status.lfbfWind = "0";
        status.rhbfWind = "0";
        status.lfatWind = "30";
        status.rhatWind = "0";
        assertFalse(VehicleStatusUtils.isWindowOpen("S51EV-MEI", status));
        assertFalse(VehicleStatusUtils.isWindowOpen("SH52EV", status));
        assertTrue(VehicleStatusUtils.isWindowOpen("S61EV", status));
        // A non-zero rhbfWind is enough for an S51 code, though lfatWind at 30 was not.
        status.rhbfWind = "12";
        assertTrue(VehicleStatusUtils.isWindowOpen("S51EV-2023", status));
    }
}
