package com.pelrolia.ev.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.UserSession;

/** J02: logged out, the My tab opens the login screen; a password login reaches the server, stores its token and opens MainActivity; when the server lets the token lapse, the app goes back to login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        Utils.init(run.app); // blankj's provider, which would hand it each new Application, is not in the manifest
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void passwordLoginFromTheMyTabThenTokenExpiryLeadsBackToLogin() {
        run.server.accounts.addAccount("13800000002", "abc12345");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        LoginActivity login = run.next(LoginActivity.class);

        login.phoneInput.setText("13800000002");
        login.passwordInput.setText("abc12345");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        AppRun.waitFor("the login", UserSession::isLoggedIn);
        run.next(MainActivity.class);
        String token = UserSession.getToken(run.app).getAccessToken();
        assertEquals("13800000002", run.server.accounts.userForToken(token).get("phoneNum").getAsString());

        run.server.accounts.expire(token);
        run.start(); // the app opened again later: its first requests carry the lapsed token
        run.next(LoginActivity.class);
        assertFalse(UserSession.isLoggedIn());
    }
}
