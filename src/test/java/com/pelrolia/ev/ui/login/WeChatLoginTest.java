package com.pelrolia.ev.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.nav.UserSession;

/** WeChat login: WeChat's answer reaches WXEntryActivity, which hands its code to the login screen; an unbound WeChat (2101) asks for a phone to bind, and binding logs in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        Utils.init(run.app); // blankj's provider, which would hand it each new Application, is not in the manifest
        BradeRiaApplication.initialized = false; // once per process; each test has a new Application, whose WeChat api initSdks makes
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void anUnboundWeChatAsksForAPhoneThenLogsIn() {
        run.start();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().agreeCheckBox.setChecked(true);
        weChatAnswers(login, "wx-once-1");

        AddUserActivity bind = run.next(AddUserActivity.class);
        assertEquals("wx-once-1", bind.thirdUserEntity.code);
        bind.phoneEdit.setText("13800000007");
        bind.codeTimer.performClick();
        AppRun.waitFor("the SMS code", () -> run.server.accounts.lastCode("13800000007") != null);
        bind.codeEdit.setText(run.server.accounts.lastCode("13800000007"));
        bind.findViewById(R.id.tv_register).performClick();
        AppRun.waitFor("the login", UserSession::isLoggedIn);
        run.next(MainActivity.class);
        assertEquals("13800000007", UserSession.getPhoneNum(run.app));
    }

    /** The user taps WeChat on the login screen and WeChat answers with a one-time code. */
    private void weChatAnswers(ActivityController<LoginActivity> login, String code) {
        login.get().findViewById(R.id.tvWeChat).performClick();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup();
        login.newIntent(shadowOf(run.app).getNextStartedActivity()); // LoginActivity is singleTask: the one open gets it
    }

    /** The user leaves the bind screen an unbound WeChat opened and logs in with phone and password instead. */
    @Test
    public void backFromBindingThePasswordStillLogsIn() {
        run.start();
        run.server.accounts.addAccount("13800000002", "abc12345");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().agreeCheckBox.setChecked(true);
        weChatAnswers(login, "wx-once-2");
        run.next(AddUserActivity.class).finish();
        AppRun.waitFor("the WeChat attempt over", () -> !login.get().isLoading());

        login.get().phoneInput.setText("13800000002");
        login.get().passwordInput.setText("abc12345");
        login.get().loginButton.performClick();
        AppRun.waitFor("the login", UserSession::isLoggedIn);
        assertEquals("13800000002", UserSession.getPhoneNum(run.app));
    }
}
