/*
 * Seeds a bound car with seven keys, the first of them revoked, then opens the key list directly.
 * It checks that the six valid keys fill the quota, so tapping add is refused with a toast. setUp
 * makes a fresh AppRun, which holds the fake server and the app, for each test, and tearDown stops
 * it.
 */
package com.pelrolia.ev.ui.pelvivan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Vehicles;

/** A car holds at most six valid keys besides its owner's: a revoked one leaves its place free (BleAuthListActivity has no caller: the test starts it). */
@RunWith(RobolectricTestRunner.class)
public class BleAuthLimitTest {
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
    public void noSeventhKey() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        // valid is 0 only when i == 0, so seven keys give six valid ones, exactly the limit. A
        // getAuthCount of 6 shows the revoked key is not counted.
        for (int i = 0; i < 7; i++) {
            JsonObject key = new JsonObject();
            key.addProperty("phone", "1390000000" + i);
            key.addProperty("nickName", "K" + i);
            key.addProperty("valid", i == 0 ? 0 : 1);
            car.keys.add(key);
        }
        run.start();
        // The queue is cleared so the null check below sees only activities started by the add
        // tap, not those started with the app.
        shadowOf(run.app).clearNextStartedActivities();
        BleAuthListActivity list = Robolectric.buildActivity(BleAuthListActivity.class).setup().get();
        AppRun.waitFor("the key list", () -> list.getAdapter() != null);
        assertEquals(6, list.getAuthCount());

        list.findViewById(R.id.addBtn).performClick();
        assertNull(shadowOf(run.app).getNextStartedActivity());
        assertEquals("授权名额已满，无法添加授权", ShadowToast.getTextOfLatestToast());
    }
}
