package com.pelrolia.ev.ui.pelvivan.mqtt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Vehicles;

/** J22: the vehicle home opened from the car tab connects to the MQTT broker; after a lock command the car's answer
 *  (its command result, then its status) reaches the vehicle home over MQTT and the lock item follows it. */
@RunWith(RobolectricTestRunner.class)
public class CarMessageJobTest {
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
    public void theCarsAnswerReachesTheVehicleHome() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.status.addProperty("defenseMode", 0);
        VehicleMainFragment vehicle = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0
                && f.mDataBinding.batteryQuality.getText().toString().equals("80%"));
        run.carPush(car);
        VehCtrlItemStatusView lock = (VehCtrlItemStatusView) vehicle.mDataBinding.pelviVanItemList.getChildAt(0);
        assertFalse(lock.isItemChecked());

        lock.performClick();
        run.enterPin(vehicle.requireActivity(), "135790");
        AppRun.waitFor("the lock command", () -> !car.commands.isEmpty());
        car.status.addProperty("soc", 55); // the car's battery reading moves on before it uploads its status

        // the car's result over MQTT ends the command: its message, and the lock item turns locked
        AppRun.waitFor("the car's result", () -> "执行成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lock.isItemChecked());
        assertFalse(lock.loading);
        // the car's status upload follows (the app takes uploads from 3 s after a result on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.waitFor("the car's status upload", () -> vehicle.mDataBinding.batteryQuality.getText().toString().equals("55%"));
        assertTrue(lock.isItemChecked());
    }
}
