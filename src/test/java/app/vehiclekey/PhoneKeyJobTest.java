package app.vehiclekey;

import static org.junit.Assert.assertEquals;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DbOptManager;
import app.model2.InfoBundle;
import app.vehicle2.VehicleRemoteManager;
import stubs.server.Vehicles;

/** J11: the owner of a car of the vehicle SDK starts the app; the phone logs in as the car's key. */
@RunWith(RobolectricTestRunner.class)
public class PhoneKeyJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void thePhoneLogsInAsTheCarsKey() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        MainActivity main = run.start();
        main.findViewById(R.id.tab_control_layout).performClick();
        ControlHomeFragment home = (ControlHomeFragment) main.getCurrentFragment();
        AppRun.waitFor("the vehicle home", () -> home.findVehicleFragment() instanceof VehicleMainFragment);
        AppRun.waitFor("the BLE login", () -> VehicleRemoteManager.getInstance().checkBleLogin("13800000001"));
        AppRun.waitFor("the car's key in the key database", () -> !DbOptManager.getInstance().getBtKeyByVin(car.vin()).isEmpty());
        InfoBundle key = DbOptManager.getInstance().getBtKeyByVin(car.vin()).get(0);
        assertEquals(car.info.get("bindingTimestamp").getAsString(), key.getVin()); // the key's start time, from its VCKINFO
        AppRun.waitFor("the car's whitelist", () -> !DbOptManager.getInstance().getWhitelistByVin(car.vin()).isEmpty());
        assertEquals("13800000001", DbOptManager.getInstance().getWhitelistByVin(car.vin()).get(0).getSn());
    }
}
