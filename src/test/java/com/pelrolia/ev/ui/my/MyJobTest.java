/*
 * Runs the My tab's jobs end to end against the local server: a check-in that adds points, a
 * nickname change through EditStringActivity, feedback through the help centre, a password change
 * refused for a short password, and logout, each checked on screen and in the server's stored
 * user. Two further tests stop the server mid-flow and expect the connection failure's message as
 * a toast. myTab logs in and waits for the profile so those tests start from a loaded My tab.
 */
package com.pelrolia.ev.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.all.EditStringActivity;
import com.pelrolia.ev.ui.login.LoginJobTest;
import com.pelrolia.ev.ui.shop.ShopJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;

/** J19: from the My tab, check in for points, rename oneself, send feedback, and log out. */
@RunWith(RobolectricTestRunner.class)
public class MyJobTest {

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
    public void checkInRenameFeedbackAndLogout() {
        run.login("13800000019", "abc12345");
        // The token is kept to look up the server's user record after the changes, and again after
        // logout, when it must resolve to null.
        String token = UserSession.getToken(run.app).getAccessToken();
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        View my = main.getWindow().getDecorView();
        AppRun.waitFor("the profile", () -> AppRun.texts(my).contains("用户0019"));

        main.findViewById(R.id.tv_checks).performClick();
        CheckActivity check = run.next(CheckActivity.class);
        // the screen loads its history first; while that refresh runs, a second one doesn't start
        AppRun.waitFor("the first history page", () -> !check.refreshLayout.isRefreshing());
        // A fresh account starts at 0 points; one check-in adds 5, shown on screen, stored as
        // totalPoints and listed as +5 in the history.
        assertEquals("0", check.pointsText.getText().toString());
        check.checkinBtn.performClick();
        AppRun.waitFor("the points", () -> "5".contentEquals(check.pointsText.getText()));
        assertEquals("已签到", check.checkinBtn.getText().toString());
        JsonObject user = run.server.accounts.userForToken(token);
        assertEquals(5, user.get("totalPoints").getAsInt());
        AppRun.waitFor("the history", () -> AppRun.texts(check.historyList).contains("+5"));

        main.findViewById(R.id.user_edit_layout).performClick();
        UserEditActivity edit = run.next(UserEditActivity.class);
        edit.findViewById(R.id.mUserNKNameLayout).performClick();
        EditStringActivity name = run.next(EditStringActivity.class);
        ((EditText) name.findViewById(2131296823)).setText("车友小王");
        name.findViewById(2131297754).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the test
        // passes the rename screen's result code and intent to UserEditActivity, which then shows
        // the new name.
        shadowOf(edit).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("车友小王", ((TextView) edit.findViewById(R.id.mUserNKNameText)).getText().toString());
        // Leaving the edit screen sends the profile; the wait reads the server's copy of the user.
        edit.onBackPressed();
        AppRun.waitFor("the profile stored", () -> "车友小王".equals(user.get("userName").getAsString()));

        main.findViewById(R.id.help_center_layout).performClick();
        HelpCenterActivity help = run.next(HelpCenterActivity.class);
        // Feedback is opened by its label text taken from the string resources.
        ShopJobTest.tap(help.getWindow().getDecorView(), help.getString(R.string.advice));
        AdViceActivity advice = run.next(AdViceActivity.class);
        // Typing waits until the feedback types have loaded and the first one shows.
        AppRun.waitFor("the feedback types", () -> "功能建议".contentEquals(((TextView) advice.findViewById(R.id.txt_type)).getText()));
        ((EditText) advice.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        advice.findViewById(R.id.btn_submit).performClick();
        // The wait needs both the single stored entry and the feedback screen closing.
        AppRun.waitFor("the feedback stored", () -> run.server.shop.feedback.size() == 1 && advice.isFinishing());
        assertEquals("希望增加夜间模式", run.server.shop.feedback.get(0).get("suggestion").getAsString());

        main.findViewById(R.id.setting_layout).performClick();
        SettingActivity settings = run.next(SettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.ll_updata));
        UpdataActivity change = run.next(UpdataActivity.class);
        // All three password fields must be masked.
        for (EditText field : new EditText[] {change.oldPasswordInput, change.newPasswordInput, change.confirmPasswordInput}) {
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        change.oldPasswordInput.setText("abc12345");
        // abc1 has four characters, short of the 8-20 rule ruleShownBeside expects; that helper
        // then retypes the field, which must hide the rule.
        change.newPasswordInput.setText("abc1");
        AppRun.tap(change.findViewById(R.id.btn_update_password));
        LoginJobTest.ruleShownBeside(change, change.newPasswordInput, change.findViewById(R.id.btn_update_password));
        assertFalse(change.findViewById(R.id.error_root).isShown());
        change.finish();
        settings.findViewById(R.id.btn_account).performClick();
        // Logout must drop the token on the server and in UserSession, then open MainActivity
        // again.
        AppRun.waitFor("the token dropped", () -> run.server.accounts.userForToken(token) == null);
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getToken(run.app));
        assertNotNull(run.next(MainActivity.class));
    }

    @Test
    public void aProfileUpdateThatCannotReachTheServerSaysWhy() {
        MainActivity main = myTab();
        main.findViewById(R.id.user_edit_layout).performClick();
        UserEditActivity edit = run.next(UserEditActivity.class);
        String failed = "Failed to connect to /127.0.0.1:" + run.server.port();
        run.server.stop(); // the phone loses the network
        // Going back sends the profile update, which now cannot connect.
        edit.onBackPressed();
        AppRun.waitFor("the failure's message", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackTypesThatCannotBeLoadedSayWhy() {
        MainActivity main = myTab();
        main.findViewById(R.id.help_center_layout).performClick();
        HelpCenterActivity help = run.next(HelpCenterActivity.class);
        String failed = "Failed to connect to /127.0.0.1:" + run.server.port();
        run.server.stop(); // the phone loses the network
        // The feedback screen asks for its types on opening, and that request now fails.
        ShopJobTest.tap(help.getWindow().getDecorView(), help.getString(R.string.advice));
        run.next(AdViceActivity.class);
        AppRun.waitFor("the failure's message", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs in the user of the main test, opens the My tab and waits until the profile name shows.
     */
    private MainActivity myTab() {
        run.login("13800000019", "abc12345");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        AppRun.waitFor("the profile", () -> AppRun.texts(main.getWindow().getDecorView()).contains("用户0019"));
        return main;
    }
}
