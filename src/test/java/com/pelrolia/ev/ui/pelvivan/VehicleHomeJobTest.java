package com.pelrolia.ev.ui.pelvivan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Vehicles;

/** J09: the owner of a car of the vehicle SDK opens the car tab and locks the car from the vehicle home with the control PIN
 *  (the car's answer reaches the screen over MQTT, J22's part, so this test stops at the car). */
@RunWith(RobolectricTestRunner.class)
public class VehicleHomeJobTest {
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
    public void lockFromTheVehicleHome() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.status.addProperty("defenseMode", 0);
        MainActivity main = run.start();
        main.findViewById(R.id.tab_control_layout).performClick();
        ControlHomeFragment home = (ControlHomeFragment) main.getCurrentFragment();
        GridView[] items = new GridView[1];
        AppRun.waitFor("the vehicle home's controls", () -> home.findVehicleFragment() instanceof VehicleMainFragment
                && (items[0] = ((VehicleMainFragment) home.findVehicleFragment()).mDataBinding.pelviVanItemList).getChildCount() > 0);
        VehCtrlItemStatusView lock = (VehCtrlItemStatusView) items[0].getChildAt(0);
        assertEquals("00623", lock.getRemoteCmdCode());
        lock.performClick();
        ControlPasswordSetActivity pin = run.next(ControlPasswordSetActivity.class);
        ((EditText) pin.findViewById(R.id.et_pwd)).setText("135790");
        pin.findViewById(R.id.bt_submit).performClick();
        shadowOf(main).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        AppRun.waitFor("the lock command", () -> !car.commands.isEmpty());

        JsonObject cmd = car.commands.get(0);
        assertEquals("Fortification", cmd.get("cmdCode").getAsString());
        assertEquals("135790", cmd.get("pcode").getAsString());
        assertEquals("1", cmd.get("value").getAsString());
        assertEquals(1, car.status.get("defenseMode").getAsInt());
    }
}
