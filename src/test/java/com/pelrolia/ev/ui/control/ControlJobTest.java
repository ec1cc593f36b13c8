package com.pelrolia.ev.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.adapter.CarActionAdapter;
import com.pelrolia.ev.ui.view.CarControolItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import braderia.net.api.VehicleApi;
import stubs.server.Vehicles;

/** J08: the owner of a classic car opens the car tab; the app wakes the car, and a tap on the door item with the control PIN unlocks it;
 *  in the charging centre a charge is booked for a time picked to the minute. */
@RunWith(RobolectricTestRunner.class)
public class ControlJobTest {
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
    public void unlockTheCarWithThePin() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000001", false);
        car.info.addProperty("isOpenAuth", true);
        car.secretKey = "246810";
        ControlMainFragment home = run.carTab(ControlMainFragment.class, f -> f.actionAdapter != null && VehicleApi.isControlWakeUp());
        assertEquals("8", car.commands.get(car.commands.size() - 1).get("controlKey").getAsString());

        RecyclerView actions = home.getView().findViewById(R.id.rv_car_actions);
        CarControolItemView door = ((CarActionAdapter.ViewHolder) actions.findViewHolderForAdapterPosition(2)).controlView;
        assertEquals("车门", door.titleView.getText().toString());
        door.performClick();
        run.enterPin(home.requireActivity(), "246810");
        AppRun.waitFor("the unlock", () -> car.commands.get(0).get("controlKey").getAsString().equals("4"));

        JsonObject unlock = car.commands.get(0);
        assertEquals("00", unlock.get("value").getAsString());
        assertEquals(0, car.status.get("defenseMode").getAsInt());
        AppRun.settle(2000);
        assertTrue(door.isOn);

        home.getView().findViewById(R.id.lyCarPasswsord).performClick();
        CarPwActivity charging = run.next(CarPwActivity.class);
        charging.findViewById(R.id.mLayoutToCharge).performClick();
        AppRun.dragLastWheelUp();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        run.enterPin(charging, "246810");
        AppRun.waitFor("the booking", () -> car.commands.get(0).get("controlKey").getAsString().equals("3"));
        assertTrue(car.commands.get(0).get("value").getAsString().matches("\\d{10}59"));
    }
}
