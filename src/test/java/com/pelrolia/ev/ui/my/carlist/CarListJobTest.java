/*
 * Drives the app under Robolectric against the stub server of a fresh AppRun, checking the car
 * list both on screen and in the server's records. The cars are bound on the server before
 * run.start, so the list already has all three when My first opens it. Each new screen is reached
 * with run.next. Two probes read the results: page() reads a pager page's VIN and button label,
 * and serverUser() reads what the server stored for the logged-in user.
 */
package com.pelrolia.ev.ui.my.carlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.my.ControlPhone2Activity;
import com.pelrolia.ev.ui.my.PasswrodActionActivity;
import com.pelrolia.ev.ui.my.UinstllCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nav.UserSession;

/** J13: My → vehicle management lists the SDK car and the two gateway cars once each; the second gateway car is made the default,
 *  the first unbound with the SMS code, and the server's binding and default are what the list shows next; then My switches
 *  the default car's control password on. */
@RunWith(RobolectricTestRunner.class)
public class CarListJobTest {
    /**
     * The same number logs in, binds every car and fetches the last SMS code, so all three must
     * agree.
     */
    static final String PHONE = "13800000001";
    AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private JsonObject serverUser() {
        // Looks the user up by the access token the app's session holds, so it needs login to have
        // run and shows the server's view, not the screen's.
        return run.server.accounts.userForToken(UserSession.getToken(run.app).getAccessToken());
    }

    /**
     * Moves the pager without animation and lets 200 ms pass so the shared action button reflects
     * the new page; with index 2 here it returns "LPEV0000000000004 设为默认车辆".
     */
    private String page(CarListActivity list, int index) {
        list.viewPager.setCurrentItem(index, false);
        AppRun.settle(200);
        return list.vehicleList.get(index).getVin() + " " + list.actionButton.getText();
    }

    @Test
    public void chooseTheDefaultThenUnbind() {
        run.login(PHONE, "abc12345");
        run.server.vehicles.bind(PHONE, "LPEV0000000000002", true);
        run.server.vehicles.bind(PHONE, "LPEV0000000000003", false);
        run.server.vehicles.bind(PHONE, "LPEV0000000000004", false);
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        AppRun.settle(300);

        main.findViewById(R.id.vehicle_manager_layout).performClick();
        run.next(VehManagerActivity.class);
        CarListActivity list = run.next(CarListActivity.class);
        // Three entries for three bindings means no car is listed twice.
        assertEquals(3, list.vehicleList.size());
        assertEquals("LPEV0000000000004 设为默认车辆", page(list, 2));
        list.actionButton.performClick();
        // The label change is polled because the default is set by a server request; only after it
        // does the server's defaultVin get checked.
        AppRun.waitFor("the new default", () -> "默认车辆".contentEquals(list.actionButton.getText()));
        assertEquals("LPEV0000000000004", serverUser().get("defaultVin").getAsString());

        assertEquals("LPEV0000000000003 设为默认车辆", page(list, 1));
        // The fragment list is indexed like vehicleList, so index 1 is the page for ...0003.
        CarListItemFragment item = (CarListItemFragment) list.fragments.get(1);
        item.uninstallText.performClick();
        UinstllCarActivity unbind = run.next(UinstllCarActivity.class);
        unbind.codeButton.performClick();
        // Waits for both the server's code and the screen's reply, so the code isn't entered
        // before the request has come back.
        AppRun.waitFor("the SMS code", () -> run.server.accounts.lastCode(PHONE) != null && unbind.sentMsg != null);
        unbind.codeInput.setText(run.server.accounts.lastCode(PHONE));
        unbind.unbindButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unbinding asks for confirmation in a dialog; its confirm label is found by text and
        // tapped.
        AppRun.viewWithText(dialog.getWindow().getDecorView(), "确定解绑").performClick();
        AppRun.waitFor("the unbinding", unbind::isFinishing);
        assertFalse(run.server.vehicles.cars.containsKey("LPEV0000000000003"));
        // Unbinding a car that isn't the default leaves the default as it was.
        assertEquals("LPEV0000000000004", serverUser().get("defaultVin").getAsString());

        run.next(VehManagerActivity.class);
        // After the unbind the list is opened anew, so the counts come from a fresh load, not the
        // old screen.
        CarListActivity after = run.next(CarListActivity.class);
        assertEquals(2, after.vehicleList.size());
        assertEquals("LPEV0000000000002 设为默认车辆", page(after, 0));
        assertEquals("LPEV0000000000004 默认车辆", page(after, 1));

        // the default car's control password switched on from My, after the SMS code
        main.findViewById(R.id.password_layout).performClick();
        PasswrodActionActivity password = run.next(PasswrodActionActivity.class);
        password.passwordIcon.performClick();
        password.switchButton.performClick();
        ControlPhone2Activity phone = run.next(ControlPhone2Activity.class);
        phone.countdownView.performClick();
        AppRun.waitFor("the SMS code", () -> phone.sendResult != null);
        phone.codeInput.setText(run.server.accounts.lastCode(PHONE));
        phone.sendButton.performClick();
        AppRun.waitFor("the code checked", phone::isFinishing);
        // Robolectric does not hand a finished activity's result back by itself, so the phone
        // screen's result code and intent are delivered to the password screen here.
        shadowOf(password).receiveResult(phone.getIntent(), shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        // The switch counts as saved once the saved state has caught up with the pending one.
        AppRun.waitFor("the switch saved", () -> password.savedPasswordState.equals(password.pendingPasswordState));
        // Reads isOpenAuth from the server record of whichever car is now the default, ...0004
        // after the steps above.
        assertTrue(run.server.vehicles.cars.get(serverUser().get("defaultVin").getAsString()).info.get("isOpenAuth").getAsBoolean());
    }
}
