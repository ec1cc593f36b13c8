/*
 * Checks how StatusCodeMapper turns the raw string fields of a VehicleStatusBean into the on, off
 * and unknown codes, one mapper method per item.
 */
package app.vehicle.ctrl;

import static org.junit.Assert.assertEquals;

import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status codes behind the vehicle home's items: on 1, off 0, unknown -1. */
@RunWith(RobolectricTestRunner.class)
public class StatusCodeMapperTest {

    @Test
    public void theDoorLockIsOnWhenTheCarReportsTwo() {
        VehicleStatusBean status = new VehicleStatusBean();
        // Only "1" and "2" are known door-lock codes; a null field or any other value is unknown.
        assertEquals(-1, StatusCodeMapper.getDoorLockState(status));
        status.doorLock = "1";
        assertEquals(0, StatusCodeMapper.getDoorLockState(status));
        status.doorLock = "2";
        assertEquals(1, StatusCodeMapper.getDoorLockState(status));
        status.doorLock = "3";
        assertEquals(-1, StatusCodeMapper.getDoorLockState(status));
    }

    @Test
    public void oneAnynetModelEnablesItsOwnFeatures() {
        VehicleStatusBean status = new VehicleStatusBean();
        // Without anynetModel the feature is unknown; with model "3", codes 00657 and 00723 are
        // on, 00631 is off, and 00623 stays unknown.
        assertEquals(-1, StatusCodeMapper.getFeatureState("00631", status));
        status.anynetModel = "3";
        assertEquals(1, StatusCodeMapper.getFeatureState("00657", status));
        assertEquals(1, StatusCodeMapper.getFeatureState("00723", status));
        assertEquals(0, StatusCodeMapper.getFeatureState("00631", status));
        assertEquals(-1, StatusCodeMapper.getFeatureState("00623", status));
    }

    @Test
    public void headLightAndCirculationCountSeveralCodes() {
        VehicleStatusBean status = new VehicleStatusBean();
        // Head light "2" maps to off, while circulation counts "3" as on and "4" as off.
        status.headLight = "2";
        status.tempCirculationMode = "3";
        assertEquals(0, StatusCodeMapper.getHeadLightState(status));
        assertEquals(1, StatusCodeMapper.getTempCirculationState(status));
        status.tempCirculationMode = "4";
        assertEquals(0, StatusCodeMapper.getTempCirculationState(status));
    }
}
