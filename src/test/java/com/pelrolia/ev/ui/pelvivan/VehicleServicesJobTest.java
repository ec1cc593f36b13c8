package com.pelrolia.ev.ui.pelvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.enclosure.SetContentPoiActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.web.AgentWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.pelvivan.ctrl.NameCertDialog;
import stubs.server.Vehicles;

/** J09 and J10 on an S51 car whose SIM isn't real-name certified: the vehicle home asks the owner to certify (the page the
 *  server names opens), from the VIP service item the owner sets a fence around the car and switches it off, and the charging centre shows a booked charge, cancels it and books
 *  another. */
@RunWith(RobolectricTestRunner.class)
public class VehicleServicesJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    static VehCtrlItemStatusView item(ViewGroup grid, String code) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (code.equals(((VehCtrlItemStatusView) grid.getChildAt(i)).getRemoteCmdCode())) return (VehCtrlItemStatusView) grid.getChildAt(i);
        }
        throw new AssertionError("no control " + code);
    }

    @Test
    public void realNameFenceAndChargingCentre() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.info.addProperty("modelCode", "S51EV-2023");
        car.info.addProperty("authStatus", "2");
        car.info.addProperty("isSupplement", "1");
        car.status.addProperty("chargingGunStatus", 3);
        car.charges.add(JsonParser.parseString("{flowId: F1, startDate: '261224230000', endDate: '261225070000', soc: 80, cycle: 0, chargingType: 1}").getAsJsonObject());
        VehicleMainFragment home = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 1);
        run.carPush(car);
        AppRun.waitFor("the real-name dialog", () -> ShadowDialog.getLatestDialog() instanceof NameCertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.now_cert).performClick();
        AgentWebActivity web = run.next(AgentWebActivity.class);
        assertEquals(run.server.baseUrl() + "/realname?vin=LPEV0000000000002&phone=13800000001", web.getIntent().getStringExtra("key.url"));

        RecyclerView services = home.mDataBinding.vehServiceRv;
        AppRun.waitFor("the services", () -> services.getChildCount() == 2);
        services.getChildAt(1).performClick();
        // the VIP item carries the id the click handler opens the fence screen under; a fence around the car's place, to the end
        // and from the start the sheets offer, its radius dragged to 300 of the bar's 5 to 500 km
        VehFenceActivity fence = run.next(VehFenceActivity.class);
        fence.mDataBinding.vehLocTv.performClick();
        run.next(SetContentPoiActivity.class).findViewById(R.id.tv_no_set).performClick();
        for (View date : new View[]{fence.mDataBinding.endDateLayout, fence.mDataBinding.startDateLayout}) {
            AppRun.tap(date);
            AppRun.settle(100);
            AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        }
        RangeSeekBar bar = fence.mDataBinding.rangeSeekbar;
        float x = bar.getWidth() * 295f / 495;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x / 2, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, 10, 0));
        AppRun.tap(fence.mDataBinding.setFence);
        AppRun.waitFor("the fence on", () -> fence.getString(R.string.disable_fence).contentEquals(fence.mDataBinding.setFence.getText()));
        JsonObject set = car.fences.get(0);
        assertEquals("电子围栏:LPEV0000000000002", set.get("name").getAsString());
        // the centre goes to the server in the car's own GPS terms, to within some 50 m
        assertEquals(car.status.get("latitude").getAsDouble(), set.get("latitude").getAsDouble(), 0.0005);
        assertEquals(car.status.get("longitude").getAsDouble(), set.get("longitude").getAsDouble(), 0.0005);
        assertTrue(set.get("startTime").getAsString().matches("\\d{12}") && set.get("startTime").getAsString().compareTo(set.get("endTime").getAsString()) < 0);
        assertEquals(300_000, set.get("radius").getAsDouble(), 1_000);
        fence.mDataBinding.setFence.performClick();
        AppRun.waitFor("the fence off", () -> fence.getString(R.string.set_fence).contentEquals(fence.mDataBinding.setFence.getText()));
        assertEquals("OFF", set.get("fenceSwitch").getAsString());
        fence.finish();

        item(home.mDataBinding.pelviVanItemList, "00720").performClick();
        ChargingCenterActivity centre = run.next(ChargingCenterActivity.class);
        AppRun.waitFor("the booked charge", () -> "26-12-24 23:00".contentEquals(centre.mDataBinding.chargeStartTime.content.getText()));
        // the status is asked for once the charging info is in
        AppRun.waitFor("the battery", () -> "80%".contentEquals(centre.mDataBinding.batteryQuality.getText()));
        AppRun.tap(centre.mDataBinding.cancelAppoint);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        run.enterPin(centre, "135790");
        // the fence's commands came before it: the cancel is the newest
        AppRun.waitFor("the cancel command", () -> !car.commands.isEmpty() && "CANCEL_CHARGE".equals(car.commands.get(0).get("cmdCode").getAsString()));
        assertTrue(car.charges.isEmpty());
        AppRun.waitFor("the car's answer on the centre", () -> centre.mDataBinding.chargingNoAppoint.getRoot().getVisibility() == View.VISIBLE);
        assertFalse(AppRun.texts(centre.getWindow().getDecorView()).matches("(?s).*(开始时间|取消预约).*"));
        // opened again: none booked; booked anew, the charging gun plugged in: the start the date sheet offers first, its minutes turned
        // to :59, the end it proposes nine hours on
        item(home.mDataBinding.pelviVanItemList, "00720").performClick();
        ChargingCenterActivity again = run.next(ChargingCenterActivity.class);
        AppRun.waitFor("no booked charge", () -> again.gunConnected && again.mDataBinding.chargingNoAppoint.getRoot().getVisibility() == View.VISIBLE);
        assertFalse(AppRun.texts(again.getWindow().getDecorView()).matches("(?s).*(开始时间|取消预约).*"));
        again.mDataBinding.chargingSetting.getRoot().performClick();
        AppRun.dragLastWheelUp();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        AppRun.waitFor("the booking", () -> car.charges.size() == 1);
        String start = car.charges.get(0).get("startDate").getAsString();
        assertEquals("59", start.substring(8, 10));
        assertEquals("0", car.charges.get(0).get("cycle").getAsString());
        assertEquals(0, car.status.get("chargeStatus").getAsInt());
        String shown = start.substring(0, 2) + "-" + start.substring(2, 4) + "-" + start.substring(4, 6) + " " + start.substring(6, 8) + ":" + start.substring(8, 10);
        AppRun.waitFor("the new booking shown", () -> shown.contentEquals(again.mDataBinding.chargeStartTime.content.getText()));
        AppRun.waitFor("the booking's cancel", () -> AppRun.texts(again.getWindow().getDecorView()).contains("取消预约"));
    }
}
