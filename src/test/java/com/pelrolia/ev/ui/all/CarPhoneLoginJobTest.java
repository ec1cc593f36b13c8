package com.pelrolia.ev.ui.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import stubs.server.Vehicles;

/** J14: the car's head unit shows a login QR code; My → scan hands the decoded link over (no camera here), the key server
 *  names it a login code, and the user's confirmation on CarPhoneLogin is what the server records for that code. */
@RunWith(RobolectricTestRunner.class)
public class CarPhoneLoginJobTest {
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
    public void headUnitLoginIsConfirmed() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        MainActivity main = run.start();
        String shown = run.server.vehicles.headUnitLogin("LPEV0000000000002");
        String code = shown.substring(shown.indexOf("msg=") + 4);

        main.findViewById(R.id.tab_my_layout).performClick();
        AppRun.settle(300);
        main.findViewById(R.id.qr_code).performClick();
        QRCodeActivity qr = run.next(QRCodeActivity.class);
        ((CaptureFragment) qr.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handleDecode(shown, null);
        CarPhoneLoginActivity login = run.next(CarPhoneLoginActivity.class);
        assertTrue(qr.isFinishing());
        assertEquals("", car.logins.get(code));

        login.loginButton.performClick();
        AppRun.waitFor("the login's confirmation", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UserSession.getUser(run.app).getUserId(), car.logins.get(code));
    }
}
