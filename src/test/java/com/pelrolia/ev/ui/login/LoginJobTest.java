package com.pelrolia.ev.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.UserSession;

import java.time.Duration;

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
        loginFromTheMyTab("13800000002");
        AppRun.waitFor("the login", UserSession::isLoggedIn);
        run.next(MainActivity.class);
        String token = UserSession.getToken(run.app).getAccessToken();
        assertEquals("13800000002", run.server.accounts.userForToken(token).get("phoneNum").getAsString());

        run.server.accounts.expire(token);
        run.start(); // the app opened again later: its first requests carry the lapsed token
        run.next(LoginActivity.class);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void anAccountWithNoDefaultCarInTheReplyLogsIn() {
        JsonObject user = run.server.accounts.addAccount("13800000002", "abc12345");
        user.remove("defaultVin"); // a user with no car: the login reply has no default VIN
        loginFromTheMyTab("13800000002");
        run.next(MainActivity.class);
        assertTrue(UserSession.isLoggedIn());
    }

    private void loginFromTheMyTab(String phone) {
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        LoginActivity login = run.next(LoginActivity.class);
        login.phoneInput.setText(phone);
        login.passwordInput.setText("abc12345");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
    }

    @Test
    public void aTooShortPasswordOnRegisterShowsTheRuleWithTheFormInSight() {
        RegActivity reg = openRegister();
        reg.codeInput.setText("1234");
        reg.passwordInput.setText("abc1");
        AppRun.tap(reg.registerButton);
        ruleShownBeside(reg, reg.passwordInput, reg.registerButton);
        assertFalse(reg.findViewById(R.id.error_root).isShown());
    }

    @Test
    public void theCodeButtonsWordReadsOnItsPillWhileCountingAndAfter() {
        RegActivity reg = openRegister();
        AppRun.tap(reg.codeTimer);
        AppRun.waitFor("the countdown", () -> "60秒".contentEquals(reg.codeTimer.getText()));
        assertReads(reg.codeTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", reg.codeTimer.getText().toString());
        assertReads(reg.codeTimer);
    }

    @Test
    public void aSecondCodeTapDuringTheCountdownLeavesTheResetScreenFree() {
        AppRun.tap(run.start().findViewById(R.id.tab_my_layout));
        AppRun.tap(run.next(LoginActivity.class).findViewById(R.id.btnForgetPassword));
        ForgerPasswordActivity reset = run.next(ForgerPasswordActivity.class);
        reset.phoneEdit.setText("13800000002");
        AppRun.tap(reset.codeTimer);
        AppRun.waitFor("the countdown", () -> "60秒".contentEquals(reset.codeTimer.getText()));
        AppRun.tap(reset.codeTimer);
        AppRun.settle(200);
        assertFalse("the reset screen shows loading", reset.isLoading());
    }

    /** From the My tab, logged out: login, then 注册; the phone number typed. */
    private RegActivity openRegister() {
        AppRun.tap(run.start().findViewById(R.id.tab_my_layout));
        AppRun.tap(run.next(LoginActivity.class).findViewById(R.id.btnSignUp));
        RegActivity reg = run.next(RegActivity.class);
        reg.phoneInput.setText("13800000003");
        return reg;
    }

    /** The word's colour against its plain pill's fill: a contrast of at least 4.5:1. */
    private static void assertReads(TextView word) {
        int text = word.getCurrentTextColor();
        int fill = ((GradientDrawable) word.getBackground()).getColor().getDefaultColor();
        double a = Color.luminance(text) + 0.05, b = Color.luminance(fill) + 0.05;
        double ratio = Math.max(a, b) / Math.min(a, b);
        assertTrue(String.format("\"%s\" #%06X on #%06X: %.2f:1", word.getText(), text & 0xFFFFFF, fill & 0xFFFFFF, ratio), ratio >= 4.5);
    }

    /** The password rule shows, covering none of the form; the user taps the field and types again, which hides it. */
    public static void ruleShownBeside(Activity screen, EditText password, View button) {
        AppRun.settle(100);
        View error = screen.findViewById(R.id.error_root);
        assertTrue(AppRun.texts(error), AppRun.texts(error).contains("8-20位字母和数字"));
        for (View field : new View[] {password, button}) {
            assertFalse("the rule covers " + field, Rect.intersects(box(error), box(field)));
        }
        AppRun.tap(password);
        password.setText("abc12");
    }

    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
