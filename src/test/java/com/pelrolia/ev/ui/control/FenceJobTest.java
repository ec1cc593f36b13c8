/*
 * Drives the electronic fence from the car tab. It opens the fence screen and checks the place
 * search's controls and that the centre stays at the car. It then drags the radius bar, turns the
 * fence on and checks what the stub server stored. Next it moves the stub car's latitude out of
 * the fence, back in and out again, and reopens the trigger records each time to check the rows
 * and their enter or exit marks. The fence screen stays open throughout, and the record screens
 * are finished and reopened from it.
 */
package com.pelrolia.ev.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureListActivity;
import com.pelrolia.ev.ui.control.enclosure.SetContentPoiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Vehicles;

/** J10: the owner sets a fence of a radius dragged on its bar around the car from the car tab; once the car has left it, the trigger records list the exit. */
@RunWith(RobolectricTestRunner.class)
public class FenceJobTest {
    /**
     * The runner with the stub server and its vehicle store, set up fresh for each test.
     */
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
        // The predicate waits until the tab has picked up the bound car, which the fence screen
        // needs for its centre.
        ControlMainFragment home = run.carTab(ControlMainFragment.class, f -> f.currentCar != null);
        home.getView().findViewById(R.id.btn_car_three).performClick();
        CarEnclosureActivity fence = run.next(CarEnclosureActivity.class);
        // Both the centre and the map data must be loaded before the button label and the centre
        // are meaningful.
        AppRun.waitFor("the car's place", () -> fence.centerPoint != null && fence.infos != null);
        // Before the fence is set, the button offers to turn it on.
        assertEquals("开启电子围栏", fence.actionButton.getText().toString());
        // the place search: a hint in the field, two worded controls the size of their words; a touch on the empty screen
        // below them does nothing; 不设置 leaves the centre at the car (phone location on and allowed, as a user's phone)
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled as well as allowed, so the search screen can offer the phone's location.
        shadowOf((LocationManager) run.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRun.tap(fence.addressText);
        SetContentPoiActivity search = run.next(SetContentPoiActivity.class);
        AppRun.settle(100);
        View screen = search.getWindow().getDecorView();
        assertEquals("输入地点名称搜索", String.valueOf(search.searchInput.getHint()));
        // Each control must be sized to its words. Its width must equal the first line's width
        // rounded up plus the horizontal padding, within 1 px, and its height must equal the text
        // layout's height plus the vertical padding.
        for (int id : new int[] {R.id.btn_location_by_gps, R.id.tv_no_set}) {
            View control = search.findViewById(id);
            assertTrue(control + " has words", control instanceof TextView && ((TextView) control).getText().length() > 0);
            TextView words = (TextView) control;
            assertTrue(words.getText() + " is tappable", words.isShown() && words.getHeight() > 0);
            assertEquals(words.getText() + " width", Math.ceil(words.getLayout().getLineWidth(0)) + words.getTotalPaddingLeft() + words.getTotalPaddingRight(), words.getWidth(), 1);
            assertEquals(words.getText() + " height", words.getLayout().getHeight() + words.getTotalPaddingTop() + words.getTotalPaddingBottom(), words.getHeight());
        }
        assertEquals("使用手机当前位置", ((TextView) search.findViewById(R.id.btn_location_by_gps)).getText().toString());
        TextView noSet = search.findViewById(R.id.tv_no_set);
        assertEquals("不设置，以车辆位置为中心", noSet.getText().toString());
        // This keeps the exact object, so that the identity check below can tell whether the
        // screen replaced the centre.
        com.amap.api.maps.model.LatLng centre = fence.centerPoint;
        // A point three quarters down the screen lies below the two controls.
        float emptyY = screen.getHeight() * 3 / 4f;
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, emptyY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, screen.getWidth() / 2f, emptyY, 0));
        AppRun.settle(300);
        assertFalse("a touch on the empty screen closed it", search.isFinishing());
        // Reference equality means the centre object was not replaced, not merely that it has the
        // same coordinates.
        assertTrue("a touch on the empty screen moved the fence", centre == fence.centerPoint);
        AppRun.tap(noSet);
        // 不设置 closes the search straight away.
        assertTrue(search.isFinishing());
        AppRun.waitFor("the car's place again", () -> fence.centerPoint != null);
        // the radius dragged to 30 of the bar's 100 km: a circle of 30 km, sent as 31 (whole km plus one)
        float x = fence.radiusSeekBar.getWidth() * 0.305f;
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x / 2, 10, 0));
        fence.radiusSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, 10, 0));
        // the bar shows the radius set over its ends, in km
        Canvas canvas = new Canvas();
        // A shadow canvas records drawn text, and the first text drawn is the radius label.
        fence.radiusSeekBar.draw(canvas);
        assertEquals("30 km", shadowOf(canvas).getDrawnTextEvent(0).text);
        String shown = AppRun.texts(fence.getWindow().getDecorView());
        // The two end labels appear one after the other in the screen's text.
        assertTrue(shown, shown.contains("\n0 km\n100 km\n"));
        fence.actionButton.performClick();
        // The label flips only after the fence has been stored, so the server's record can be read
        // right after.
        AppRun.waitFor("the fence on", () -> "关闭电子围栏".contentEquals(fence.actionButton.getText()));

        JsonObject stored = car.fences.get(0);
        // The centre sent is the car's own latitude, within 1e-6 degrees.
        assertEquals(car.status.get("latitude").getAsDouble(), stored.getAsJsonObject("areaCenter").get("latitude").getAsDouble(), 1e-6);
        assertEquals(1, stored.get("option").getAsInt());
        assertEquals(31, stored.get("areaRadius").getAsInt());
        // One degree of latitude is about 111 km, so the car is now well outside a circle of about
        // 30 km.
        car.status.addProperty("latitude", car.status.get("latitude").getAsDouble() + 1);
        AppRun.viewWithText(fence.getWindow().getDecorView(), "触发记录").performClick();
        CarEnclosureListActivity records = run.next(CarEnclosureListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_layout_enclosure);
        // The list must hold exactly one record, which is the exit.
        AppRun.waitFor("the exit", () -> list.getAdapter().getItemCount() == 1);
        AppRun.settle(100);
        View row = list.getLayoutManager().findViewByPosition(0);
        // the exit mark shows, 出 on its own colour, at the left of the address and time; the enter mark hidden
        View out = row.findViewById(R.id.image_out);
        View address = row.findViewById(R.id.position_view);
        View time = row.findViewById(R.id.time_view);
        assertTrue(out.isShown() && out.getWidth() > 0 && out.getHeight() > 0);
        assertEquals("出", ((TextView) out).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.image_enter).getVisibility());
        int[] markAt = new int[2], addressAt = new int[2], timeAt = new int[2];
        out.getLocationInWindow(markAt);
        address.getLocationInWindow(addressAt);
        time.getLocationInWindow(timeAt);
        // The mark's right edge must not pass the address's left edge.
        assertTrue("the mark left of the address", markAt[0] + out.getWidth() <= addressAt[0]);
        // The mark must overlap vertically the band from the address's top to the time's bottom.
        assertTrue("the mark level with the address and time", markAt[1] < timeAt[1] + time.getHeight() && markAt[1] + out.getHeight() > addressAt[1]);
        assertTrue(AppRun.texts(row).contains(car.status.get("address").getAsString()));
        // the car back inside, then out again: the list reads 出, 进, 出 from the oldest
        for (int moves = 2; moves <= 3; moves++) {
            // The old records screen is closed first, so that run.next returns the newly opened
            // one.
            records.finish();
            car.status.addProperty("latitude", car.status.get("latitude").getAsDouble() + (moves == 2 ? -1 : 1));
            AppRun.viewWithText(fence.getWindow().getDecorView(), "触发记录").performClick();
            records = run.next(CarEnclosureListActivity.class);
            RecyclerView rows = records.findViewById(R.id.rv_layout_enclosure);
            // This copy gives the lambda an effectively final count.
            int count = moves;
            AppRun.waitFor("the alerts", () -> rows.getAdapter().getItemCount() == count);
        }
        AppRun.settle(100);
        // The rows from the last screen opened in the loop are read again here, because the loop's
        // variable is out of scope.
        RecyclerView rows = records.findViewById(R.id.rv_layout_enclosure);
        String marks = "";
        // Positions are read from the last to the first. A row showing neither mark adds ?, which
        // fails the comparison.
        for (int i = 2; i >= 0; i--) {
            View r = rows.getLayoutManager().findViewByPosition(i);
            marks += r.findViewById(R.id.image_enter).isShown() ? "进" : r.findViewById(R.id.image_out).isShown() ? "出" : "?";
        }
        assertEquals("出进出", marks);
    }
}
