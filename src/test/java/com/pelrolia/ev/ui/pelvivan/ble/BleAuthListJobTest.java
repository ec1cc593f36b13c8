/*
 * Runs the grant-and-revoke flow against AppRun's fake server. The key list opens the add form,
 * the form's confirm stores a key on the car, and the list shows the new key once it gets the
 * form's result. The server-side car.keys is read directly to check what the app sent.
 */
package com.pelrolia.ev.ui.pelvivan.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Vehicles;

/** J11: the owner grants a key to a phone for a time span from the key list, then revokes it. */
@RunWith(RobolectricTestRunner.class)
public class BleAuthListJobTest {
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Grant to a phone, then revoke it: nothing in the app opens BleAuthListActivity, so the test starts it itself. */
    @Test
    public void grantToAPhoneThenRevokeFromTheAuthList() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        run.start();
        BleAuthListActivity list = Robolectric.buildActivity(BleAuthListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.authList);
        // The test waits for the adapter before tapping add, since the list loads from the server
        // in the background.
        AppRun.waitFor("the key list", () -> list.getAdapter() != null);
        list.findViewById(R.id.addBtn).performClick();
        BleAuthAddActivity add = run.next(BleAuthAddActivity.class);
        ((EditText) add.findViewById(R.id.auth_phone)).setText("13800000003");
        ((EditText) add.findViewById(R.id.auth_name)).setText("Zhao");
        // Each time field opens a picker dialog, and its right button accepts the preset value.
        // The assertion below shows the end then comes at least an hour after the start.
        add.findViewById(R.id.auth_stime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        add.findViewById(R.id.auth_etime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        add.findViewById(R.id.confirmBtn).performClick();
        AppRun.waitFor("the grant", () -> add.isFinishing());
        // The car started with no keys, so the grant is its first entry.
        JsonObject key = car.keys.get(0);
        assertEquals("13800000003", key.get("phone").getAsString());
        // 3600_000 ms is one hour, so expireTime must be at least one hour past startTime.
        assertTrue(key.get("startTime").getAsLong() + 3600_000 <= key.get("expireTime").getAsLong());

        // Delivers RESULT_OK to the list as the finished form would. The list then shows two rows,
        // with the granted name in row 1.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        AppRun.waitFor("the granted key listed", () -> rows.getChildCount() == 2);
        assertEquals("Zhao", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.auth_status).performClick();
        // the dialog's buttons read in the app's words
        assertTrue(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null);
        // dialog_btn_2 confirms the revocation. The wait ends only when both the server's keys and
        // the list's count are empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_2).performClick();
        AppRun.waitFor("the key revoked", () -> car.keys.isEmpty() && list.getAuthCount() == 0);
    }
}
