package com.pelrolia.ev.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Vehicles;

/** J10: the owner sets a fence of a radius dragged on its bar around the car from the car tab; once the car has left it, the trigger records list the exit. */
@RunWith(RobolectricTestRunner.class)
public class FenceJobTest {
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
    public void aFenceAroundTheCarRecordsItsExit() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000001", false);
        ControlMainFragment home = run.carTab(ControlMainFragment.class, f -> f.currentCar != null);
        home.getView().findViewById(R.id.btn_car_three).performClick();
        CarEnclosureActivity fence = run.next(CarEnclosureActivity.class);
        AppRun.waitFor("the car's place", () -> fence.centerPoint != null && fence.infos != null);
        assertEquals("开启电子围栏", fence.actionButton.getText().toString());
        // the radius dragged to 30 of the bar's 100 km: a circle of 30 km, sent as 31 (whole km plus one)
        float x = fence.radiusSeekBar.getWidth() * 0.305f;
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x / 2, 10, 0));
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, 10, 0));
        // the bar shows the radius set over its ends, in km
        Canvas canvas = new Canvas();
        fence.radiusSeekBar.draw(canvas);
        assertEquals("30 km", shadowOf(canvas).getDrawnTextEvent(0).text);
        String shown = AppRun.texts(fence.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\n0 km\n100 km\n"));
        fence.actionButton.performClick();
        AppRun.waitFor("the fence on", () -> "关闭电子围栏".contentEquals(fence.actionButton.getText()));

        JsonObject stored = car.fences.get(0);
        assertEquals(car.status.get("latitude").getAsDouble(), stored.getAsJsonObject("areaCenter").get("latitude").getAsDouble(), 1e-6);
        assertEquals(1, stored.get("option").getAsInt());
        assertEquals(31, stored.get("areaRadius").getAsInt());
        car.status.addProperty("latitude", car.status.get("latitude").getAsDouble() + 1);
        AppRun.viewWithText(fence.getWindow().getDecorView(), "触发记录").performClick();
        CarEnclosureListActivity records = run.next(CarEnclosureListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_layout_enclosure);
        AppRun.waitFor("the exit", () -> list.getAdapter().getItemCount() == 1);
        AppRun.settle(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_out).getVisibility());
        assertTrue(AppRun.texts(row).contains(car.status.get("address").getAsString()));
    }
}
