/*
 * Walks the help centre's BLE log upload end to end: the user logs in, a car with a BLE key is
 * bound, the car tab waits for the vehicle SDK's BLE login, and the description typed on
 * BleLogUploadActivity goes to the key server with the phone number. The key server's received
 * logs are then searched for the one carrying a log file.
 */
package com.pelrolia.ev.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.vehicle2.VehicleRemoteManager;

/** J23: from the help centre, the user describes a BLE problem and sends the app's BLE log with the phone number. */
@RunWith(RobolectricTestRunner.class)
public class BleLogUploadJobTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void sendsTheBleLogWithThePhoneAndDescription() {
        run.login("13800000023", "abc12345");
        // a BLE key user: the car of the vehicle SDK logs the phone in to the key server, which hands it its keys
        run.server.vehicles.bind("13800000023", "LPEV0000000000023", true);
        // The car tab's fragment is opened and its hosting MainActivity kept for the later tab
        // clicks.
        MainActivity main = (MainActivity) run.carTab(VehicleMainFragment.class, f -> true).requireActivity();
        // The upload is started only after the SDK reports this phone logged in over BLE.
        AppRun.waitFor("the BLE login", () -> VehicleRemoteManager.getInstance().checkBleLogin("13800000023"));
        // Granted on the application, so the storage permissions hold for every activity opened
        // afterwards.
        shadowOf(run.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.tab_my_layout).performClick();
        main.findViewById(R.id.help_center_layout).performClick();
        HelpCenterActivity help = run.next(HelpCenterActivity.class);
        help.findViewById(R.id.bleLog).performClick();
        BleLogUploadActivity upload = run.next(BleLogUploadActivity.class);
        ((EditText) upload.findViewById(R.id.desc_edit)).setText("靠近车辆不解锁");
        upload.findViewById(R.id.send_btn).performClick();

        // Only entries with a logFile field count, so the first one with that field is taken as
        // the upload; the description is expected inside its text.
        AppRun.waitFor("the log on the server", () -> run.server.keyServer.logs.stream().anyMatch(l -> l.has("logFile")));
        JsonObject log = run.server.keyServer.logs.stream().filter(l -> l.has("logFile")).findFirst().get();
        assertEquals("13800000023", log.get("phone").getAsString());
        assertTrue(log.get("logFile").getAsString().contains("靠近车辆不解锁"));
        // Ends only once a toast has shown and the latest dialog is closed, so the upload's
        // outcome has reached the screen.
        AppRun.waitFor("the outcome on the screen", () -> ShadowToast.shownToastCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
    }
}
