package com.pelrolia.ev.ui.pelvivan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.ac.VehACAppointEditFragment;
import com.pelrolia.ev.ui.pelvivan.ac.VehAirConditionerAppointActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Vehicles;

/** J09: the owner of a car with an air conditioner (an SH52 model) adds an AC schedule from the vehicle home's AC screen;
 *  the car stores the timer and the schedule list shows it. */
@RunWith(RobolectricTestRunner.class)
public class AcScheduleJobTest {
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
    public void addAnAcScheduleThenSeeItListed() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.info.addProperty("modelCode", "SH52EV");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_control_layout).performClick();
        ControlHomeFragment home = (ControlHomeFragment) main.getCurrentFragment();
        GridView[] items = new GridView[1];
        AppRun.waitFor("the vehicle home's controls", () -> home.findVehicleFragment() instanceof VehicleMainFragment
                && (items[0] = ((VehicleMainFragment) home.findVehicleFragment()).mDataBinding.pelviVanItemList).getChildCount() > 1);
        VehCtrlItemStatusView ac = (VehCtrlItemStatusView) items[0].getChildAt(2);
        assertEquals("00723", ac.getRemoteCmdCode());
        ac.performClick();
        VehAirConditionerActivity acScreen = run.next(VehAirConditionerActivity.class);
        acScreen.findViewById(R.id.appoint_air).performClick();
        VehAirConditionerAppointActivity schedule = run.next(VehAirConditionerAppointActivity.class);
        AppRun.settle(500);
        schedule.findViewById(R.id.add_appoint).performClick();
        AppRun.settle(300);
        VehACAppointEditFragment edit = (VehACAppointEditFragment) schedule.currentFragment;
        edit.getView().findViewById(R.id.finish_appoint).performClick();
        ControlPasswordSetActivity pin = run.next(ControlPasswordSetActivity.class);
        ((EditText) pin.findViewById(R.id.et_pwd)).setText("135790");
        pin.findViewById(R.id.bt_submit).performClick();
        shadowOf(schedule).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        AppRun.waitFor("the schedule", () -> !car.timers.isEmpty());
        assertEquals(8, car.timers.get(0).get("hourTime").getAsInt());
        assertEquals("AUTOAIR_TIMELY", car.commands.get(0).get("cmdCode").getAsString());

        // the schedule screen opened again lists what the car stored
        acScreen.findViewById(R.id.appoint_air).performClick();
        VehAirConditionerAppointActivity again = run.next(VehAirConditionerAppointActivity.class);
        RecyclerView list = again.findViewById(R.id.ac_appoint_list);
        AppRun.waitFor("the schedule list", () -> list.getChildCount() == 1 && AppRun.viewWithText(list, "08:00") != null);
    }
}
