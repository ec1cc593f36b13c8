package app.vehicle2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.tbox.bean.VehicleBindBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.UserSession;

/** The car list's merge: the SDK's own cars, then the ones granted, then the server's list, each car once (the server's entry wins). */
@RunWith(RobolectricTestRunner.class)
public class VehicleHelperTest {

    @Test
    public void ownedThenGrantedThenTheServersCars() {
        // a stored default: the merge picks no SDK car by itself
        UserSession.setDefaultVin(RuntimeEnvironment.getApplication(), "C");
        CarList.DataBean b = new CarList.DataBean(), c = new CarList.DataBean();
        b.setVin("B");
        c.setVin("C");
        List<List<CarList.DataBean>> out = new ArrayList<>();
        VehicleHelper.mergeVehicleLists(List.of(sdk("A")), List.of(sdk("B")), List.of(b, c), out::add);

        List<CarList.DataBean> merged = out.get(0);
        assertEquals(3, merged.size());
        assertEquals("A", merged.get(0).getVin());
        assertTrue(merged.get(0).isSdkVehicle && merged.get(0).isSdkOwner);
        assertSame(b, merged.get(1));
        assertFalse(merged.get(1).isSdkVehicle);
        assertSame(c, merged.get(2));
    }

    private static VehicleBindBean sdk(String vin) {
        VehicleBindBean bean = new VehicleBindBean();
        bean.vin = vin;
        return bean;
    }
}
