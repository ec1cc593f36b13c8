/*
 * Follows a share link on a second account. The owner's account and car exist only on the fake
 * server, the key server issues a link naming Wang, and a different phone logs in. The test checks
 * that the link resolves to the activate screen, that the screen shows the car and the sharer, and
 * that activating writes the key back to the car.
 */
package com.pelrolia.ev.ui.pelvivan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Vehicles;

/** J11: a second phone opens the owner's share link: the system starts the app on BleKeyActivateActivity, which takes the key. */
@RunWith(RobolectricTestRunner.class)
public class BleKeyActivateJobTest {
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
    public void activateFromTheDeepLink() {
        run.server.accounts.addAccount("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        String url = run.server.keyServer.grantLink(car, "Wang");
        // The recipient is a different phone from the owner, so the activated key below must carry
        // 13800000002.
        run.login("13800000002", "abc12345");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with the BROWSABLE category checks that the manifest's intent filter picks
        // this activity, as a browser's link would.
        assertEquals(BleKeyActivateActivity.class.getName(), run.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // the link opens the app cold: the screen itself brings up the SDKs (first run)
        BleKeyActivateActivity screen = Robolectric.buildActivity(BleKeyActivateActivity.class, link).setup().get();
        TextView vin = screen.findViewById(R.id.ble_key_vin);
        AppRun.waitFor("the share's details", () -> vin.isShown());
        assertEquals("VIN: LPEV0000000000002", vin.getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.ble_key_activate_desc)).getText().toString().contains("Wang"));

        screen.findViewById(R.id.ble_key_activate_btn).performClick();
        TextView status = screen.findViewById(R.id.ble_key_status);
        AppRun.waitFor("the activation", () -> status.isShown());
        assertEquals(screen.getString(R.string.ble_keys_activate_success), status.getText().toString());
        // The car started with no keys, so the activated key is its first entry, stored with valid
        // 1.
        JsonObject key = car.keys.get(0);
        assertEquals("13800000002", key.get("phone").getAsString());
        assertEquals(1, key.get("valid").getAsInt());
    }
}
