package com.pelrolia.ev.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.adapter.CarActionAdapter;
import com.pelrolia.ev.ui.control.air.CarAirActivity;
import com.pelrolia.ev.ui.control.air.CarAirNewActivity;
import com.pelrolia.ev.ui.view.CarControolItemView;
import com.pelrolia.ev.ui.view.carcontrool.AirOpenControolView;
import com.pelrolia.ev.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.TwoButtonDialog;
import app.nav.UserSession;
import braderia.net.api.VehicleApi;
import okhttp3.OkHttpClient;
import stubs.server.Vehicles;

/** J08: the owner of a classic car opens the car tab; the app wakes the car, and a tap on the door item with the control PIN unlocks it;
 *  the status shows the car's mileage, the AC screen its functions, a cancelled charge booking shows as none, the charge screen
 *  opened again shows the charge the car began meanwhile, and a charge is booked for a time picked to the minute; the shortcut
 *  editor's label flips between 编辑 and 完成. On an S51EV car's AC screen, quick cooling lit by the Auto AC turns off when tapped. */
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

        // the status shows the car's mileage; the AC screen lists the air conditioner's functions
        home.getView().findViewById(R.id.btn_car_manage_1).performClick();
        CarmanageAcitivity manage = run.next(CarmanageAcitivity.class);
        AppRun.waitFor("the mileage", () -> "1200 ".contentEquals(manage.totalMileageText.getText()));
        home.getView().findViewById(R.id.im_air_control).performClick();
        CarAirActivity air = run.next(CarAirActivity.class);
        AppRun.waitFor("the AC functions", () -> AppRun.viewWithText(air.functionGrid, "快速制热") != null);
        // a booked charge, cancelled: the app books a past time, and no booking shows
        car.status.addProperty("orderTime", System.currentTimeMillis() + 3_600_000);
        home.getView().findViewById(R.id.lyCarPasswsord).performClick();
        CarPwActivity pw = run.next(CarPwActivity.class);
        AppRun.waitFor("the booking", () -> pw.findViewById(R.id.orderLayout).getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(pw.getWindow().getDecorView()).contains("预约时间"));
        AppRun.scrollTap(pw.findViewById(R.id.mTvCancle));
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        run.enterPin(pw, "246810");
        AppRun.waitFor("no booking", () -> pw.findViewById(R.id.sorryTextView).getVisibility() == View.VISIBLE);
        assertFalse(AppRun.texts(pw.getWindow().getDecorView()).matches("(?s).*(预约时间|取消预约).*"));
        assertEquals("3", car.commands.get(0).get("controlKey").getAsString());
        // the car is plugged in meanwhile: the screen, opened again, shows the charge
        car.status.addProperty("chargeStatus", 1);
        home.getView().findViewById(R.id.lyCarPasswsord).performClick();
        CarPwActivity charging = run.next(CarPwActivity.class);
        AppRun.waitFor("the car's status", () -> charging.mileageText.length() > 0);
        assertEquals(View.VISIBLE, charging.stopButton.getVisibility());
        assertFalse(AppRun.texts(charging.getWindow().getDecorView()).matches("(?s).*(预约时间|取消预约).*"));
        charging.findViewById(R.id.mLayoutToCharge).performClick();
        AppRun.dragLastWheelUp();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        run.enterPin(charging, "246810");
        AppRun.waitFor("the booking to the minute", () -> car.commands.get(0).has("controlKey") && car.commands.get(0).get("value").getAsString().matches("\\d{10}59"));
        assertEquals("3", car.commands.get(0).get("controlKey").getAsString());
        // the data renewal page is for the car's SIM (its iccid)
        View renew = home.getView().findViewById(R.id.tv_go_recharge);
        AppRun.scrollTap(renew);
        assertTrue(run.next(WebActivity.class).getIntent().getStringExtra("url").contains("iccid_input=" + car.info.get("iccid").getAsString() + "&"));
        // the shortcut editor's label reads 完成 while editing and 编辑 after
        AppRun.scrollTap(home.getView().findViewById(R.id.fl_left));
        ActionListActivity shortcuts = run.next(ActionListActivity.class);
        TextView label = shortcuts.findViewById(R.id.layout_action_text);
        AppRun.tap(label);
        assertEquals("完成", label.getText().toString());
        AppRun.tap(label);
        assertEquals("编辑", label.getText().toString());
        assertEquals("", ((TextView) shortcuts.findViewById(R.id.tvRight)).getText().toString());
    }

    /** The status screen, updated, loses the network as it asks for its items: the failure's message shows and the scan ends. Updated again with no network, its arrow stops. */
    @Test
    public void aStatusWhoseItemsCannotBeLoadedSaysWhy() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000001", false);
        UserSession.saveCurrentCar(run.app, new Gson().fromJson(car.info, CarList.DataBean.class));
        CarmanageAcitivity manage = Robolectric.buildActivity(CarmanageAcitivity.class).setup().get();
        AppRun.waitFor("the status", () -> "关闭".contentEquals(manage.doorStatusText.getText()));
        OkHttpClient client = VehicleApi.httpClient;
        // the mileage comes back, and the phone loses the network as the item list is asked for
        VehicleApi.httpClient = client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains("functionList")) throw new IOException("network lost");
            return chain.proceed(chain.request());
        }).build();
        try {
            AppRun.tap(manage.updateTimeView);
            AppRun.waitFor("the failure's message", () -> ShadowToast.showedToast("network lost"));
            assertFalse(manage.sweepAnimator.isRunning());
            // a second update with no network: its first request fails, and the refresh arrow stops
            run.server.stop();
            AppRun.tap(manage.updateTimeView);
            AppRun.waitFor("the arrow to stop", () -> manage.updateTimeView.rotateAnimation == null);
        } finally {
            VehicleApi.httpClient = client;
        }
    }

    @Test
    public void quickCoolingLitByTheAutoAcTurnsOff() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000001", false);
        car.info.addProperty("modelCode", "S51EV");
        // the car's AC runs in Auto: quick cooling shows lit
        car.status.addProperty("acStatus", 1);
        car.status.addProperty("autoOption", 1);
        car.status.addProperty("acOption", 0);
        ControlMainFragment home = run.carTab(ControlMainFragment.class, f -> f.actionAdapter != null && VehicleApi.isControlWakeUp());
        home.getView().findViewById(R.id.im_air_control).performClick();
        CarAirNewActivity air = run.next(CarAirNewActivity.class);
        AppRun.waitFor("the AC functions", () -> AppRun.viewWithText(air.functionGrid, "快速制冷") != null
                && air.controller.getStats() != null && VehicleApi.isControlWakeUp());
        ViewGroup grid = air.functionGrid;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppRun.viewWithText(grid.getChildAt(i), "快速制冷") != null) grid.getChildAt(i).performClick();
        }
        // the tap on the lit item turns it off
        AppRun.waitFor("the AC command", () -> car.commands.stream().anyMatch(c -> c.has("controlKey") && "1".equals(c.get("controlKey").getAsString())));
        JsonObject ac = car.commands.stream().filter(c -> c.has("controlKey") && "1".equals(c.get("controlKey").getAsString())).findFirst().get();
        assertEquals("00", ac.get("value").getAsString());
    }

    /** A quick-cooling control made in code shows its title; on a car without open authorisation a tap sends the cooling command. */
    @Test
    public void aQuickCoolingControlMadeInCodeShowsItsTitleAndCools() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000001", false);
        run.carTab(ControlMainFragment.class, f -> f.actionAdapter != null && VehicleApi.isControlWakeUp());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AirOpenControolView control = new AirOpenControolView(screen);
        screen.setContentView(control);
        AppRun.settle(100);
        assertEquals("快速制冷", control.titleView.getText().toString());
        AppRun.waitFor("the car's status", () -> AirOpenControolView.carStats != null);
        AppRun.tap(control);
        AppRun.waitFor("the cooling command", () -> car.commands.stream().anyMatch(c -> c.has("controlKey") && "1".equals(c.get("controlKey").getAsString())));
        assertEquals("01", car.commands.get(0).get("value").getAsString());
    }
}
