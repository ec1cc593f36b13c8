/*
 * Calls AppAccountCacheManager.handleTokenInvalid with several codes on a logged-in session and
 * checks the next page and whether the session survives. Codes 10, 20 and 21 open LoginActivity
 * and also clear the lion authorization. Codes 11 and 12 open MainActivity, while 13 and 99 start
 * nothing and keep the user logged in. loggedIn seeds the session through UserSession.saveUser and
 * VehicleStore. The logout loops call it again before each code because the previous code ended
 * the session.
 */
package com.pelrolia.ev.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;

import app.nav.UserSession;
import app.vehicle2.VehicleStore;

/** AppAccountCacheManager.handleTokenInvalid: which codes log the user out and which page follows. */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        Utils.init(app); // blankj's provider, which would hand it each new Application, is not in the manifest
        // A minimal DataBean with token t1, userId 7 and an empty defaultVin; the assert below
        // confirms it counts as logged in.
        String json = "{\"token\":{\"accessToken\":\"t1\"},\"user\":{\"userId\":\"7\",\"phoneNum\":\"13800000001\",\"defaultVin\":\"\"}}";
        UserSession.saveUser(app, new com.google.gson.Gson().fromJson(json, UserClass.DataBean.class));
        VehicleStore.setLionAuthState(true);
        assertTrue(UserSession.isLoggedIn());
    }

    /**
     * Returns the class name of the next started activity, or null when none was started.
     * getNextStartedActivity removes the intent it returns, so each call sees only what this code
     * started.
     */
    private String pageAfter(int code) {
        AppAccountCacheManager.handleTokenInvalid(app, code);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void appAndTspTokenExpiryOpenLogin() {
        for (int code : new int[] {10, 20, 21}) {
            loggedIn();
            assertEquals(LoginActivity.class.getName(), pageAfter(code));
            assertFalse(UserSession.isLoggedIn());
            assertFalse(VehicleStore.isLionAuthorized());
        }
    }

    @Test
    public void logoutAndWriteOffRestartAtMainActivity() {
        for (int code : new int[] {11, 12}) {
            loggedIn();
            assertEquals(MainActivity.class.getName(), pageAfter(code));
            assertFalse(UserSession.isLoggedIn());
        }
    }

    @Test
    public void accountChangeAndUnknownCodesKeepTheSession() {
        // No loggedIn call is needed between these codes, since neither ends the session, as each
        // assert checks.
        for (int code : new int[] {13, 99}) {
            assertNull(pageAfter(code));
            assertTrue(UserSession.isLoggedIn());
        }
    }
}
