/*
 * Runs LoginActivity's checks in a fresh activity for each case and reads the toast a failed check
 * shows, asserting no request starts. The cases fix the order: missing phone, then missing
 * password or code, then the phone format, then the agreement box.
 */
package com.pelrolia.ev.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks LoginActivity makes before it sends a login: phone present, password or code present, phone format, agreement ticked. */
@RunWith(RobolectricTestRunner.class)
public class LoginFieldChecksTest {

    private String tap(String phone, String password, boolean agreed) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        login.agreeCheckBox.setChecked(agreed);
        login.loginButton.performClick();
        assertFalse("no request while a field is wrong", login.isLoading());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyPhone() {
        assertEquals("请输入手机号", tap("", "abc12345", true));
    }

    @Test
    public void emptyPasswordComesBeforeTheFormat() {
        // 12345 is also a malformed phone, yet the empty password is reported first.
        assertEquals("请输入密码", tap("12345", "", true));
    }

    @Test
    public void badPhone() {
        assertEquals("请输入正确的手机号", tap("12345", "abc12345", true));
    }

    @Test
    public void agreementNotTicked() {
        assertEquals("请勾选用户协议！", tap("13800000001", "abc12345", false));
    }

    @Test
    public void codeModeAsksForTheCodeNotThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The switch puts the screen in code mode; the phone is valid and the box ticked, leaving
        // only the empty code to fail.
        login.switchModeText.performClick();
        login.phoneInput.setText("13800000001");
        login.agreeCheckBox.setChecked(true);
        login.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
