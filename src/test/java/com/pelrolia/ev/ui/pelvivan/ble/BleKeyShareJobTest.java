/*
 * Drives the owner's key-sharing page, opened from the vehicle home, against the fake server. The
 * page lists keys held by others, creates a share link, revokes a key (cancelling first, then
 * confirming) and cancels the link. Each step is checked both in the page's lists and in car.keys,
 * where a share link is an entry with a grantCode. The confirm helper waits briefly for the dialog
 * before tapping.
 */
package com.pelrolia.ev.ui.pelvivan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Vehicles;

/** J11: the owner opens key sharing from the vehicle home, makes a share link, then revokes the key another phone holds and cancels the link. */
@RunWith(RobolectricTestRunner.class)
public class BleKeyShareJobTest {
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
    public void shareThenRevokeFromTheVehicleHome() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        // listed: keys others hold that are valid; not the owner's own, not a revoked one
        for (String[] k : new String[][]{{"13800000002", "Li", "1"}, {"13800000001", "Owner", "1"}, {"13800000004", "Old", "0"}}) {
            JsonObject held = new JsonObject();
            held.addProperty("phone", k[0]);
            held.addProperty("nickName", k[1]);
            held.addProperty("valid", Integer.parseInt(k[2]));
            car.keys.add(held);
        }
        run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.authMgr.isShown()).mDataBinding.authMgr.performClick();
        BleKeyShareActivity share = run.next(BleKeyShareActivity.class);
        ListView keys = share.findViewById(R.id.key_shared_list), links = share.findViewById(R.id.key_pending_share_list);
        AppRun.waitFor("the shared keys", () -> keys.isShown() && keys.getChildCount() == 1);
        assertEquals("Li", ((TextView) keys.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertTrue(((ImageView) share.findViewById(R.id.ble_key_share_bg)).getDrawable() != null);

        share.findViewById(R.id.add_ble_key).performClick();
        confirm();
        AppRun.waitFor("the share link", () -> links.getChildCount() == 1);
        // Share links live in car.keys too, told apart by a grantCode field, and the short URL
        // uses the app's own scheme.
        JsonObject link = car.keys.stream().filter(k -> k.has("grantCode")).findFirst().get();
        assertTrue(link.get("grantCodeShortUrl").getAsString().startsWith("pelrolia://blekey?code="));

        // tap and settle let the dialog appear before its text is read. The text lists the title,
        // the message and both buttons in order.
        AppRun.tap(keys.getChildAt(0).findViewById(R.id.remove_key));
        AppRun.settle(100);
        assertEquals("撤销钥匙\n撤销后，对方将无法再使用这把蓝牙钥匙\n取消\n确定\n", AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Cancelling must leave Li's key on the server. The same row is then tapped again and
        // confirmed to revoke it.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));
        AppRun.settle(500);
        assertTrue(car.keys.stream().anyMatch(k -> k.get("phone").getAsString().equals("13800000002")));
        AppRun.tap(keys.getChildAt(0).findViewById(R.id.remove_key));
        confirm();
        AppRun.waitFor("the key revoked", () -> keys.getChildCount() == 0);
        assertTrue(car.keys.stream().noneMatch(k -> k.get("phone").getAsString().equals("13800000002")));

        // This is the pending link row's own cancel button, not the dialog's, and confirm() then
        // accepts the dialog it opens.
        links.getChildAt(0).findViewById(R.id.cancel_btn).performClick();
        confirm();
        AppRun.waitFor("the link cancelled", () -> links.getChildCount() == 0);
        assertTrue(car.keys.stream().noneMatch(k -> k.has("grantCode")));
    }

    /** Taps the confirm button of the dialog just shown. */
    static void confirm() {
        // The 100 ms settle gives the dialog time to show before getLatestDialog is read, so an
        // older dialog is not the one tapped.
        AppRun.settle(100);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }
}
