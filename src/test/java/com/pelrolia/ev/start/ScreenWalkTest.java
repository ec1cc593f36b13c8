/*
 * Drives the app through AppRun from launch, across the tab bar, through sign-in and on to the
 * screens it opens, and audits the whole window after each arrival. usable lets the window lay
 * out, then check walks the view tree depth first and gathers one line per faulty control into a
 * single buffer, so one assertion reports every fault on a screen at once. Tab switches reuse the
 * same MainActivity and wait after each tap. Each new screen is fetched with run.next right after
 * the tap that opens it.
 */
package com.pelrolia.ev.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.all.EditStringActivity;
import com.pelrolia.ev.ui.login.ForgerPasswordActivity;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.my.UserEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** At a phone's 360 by 740 dp, each way in from the start (the tabs, sign-in and its forgotten password, then the My tab with its
 *  name editor, and the Messages tab) shows its controls and lists with a size, inside the window, where a user's taps reach them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Created anew before each test and stopped after it, so each test starts from its own run.
     */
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
    public void eachWayInFromTheStartShowsItsControlsInTheWindow() {
        // The account has to exist on the stub server before the sign-in form below submits these
        // same credentials.
        run.server.accounts.addAccount("13800000002", "abc12345");
        // The run starts signed out, which is why the tap on the My tab below leads to
        // LoginActivity.
        MainActivity main = run.start();
        usable(main, "探索");
        usable(tab(main, R.id.tab_control_layout), "爱车");
        usable(tab(main, R.id.tab_shop_layout), "商城");
        AppRun.tap(main.findViewById(R.id.tab_my_layout));
        LoginActivity login = run.next(LoginActivity.class);
        usable(login, "登录");
        // The forgotten-password screen is checked and then left open; the sign-in form is still
        // filled through the login reference.
        AppRun.tap(login.findViewById(R.id.btnForgetPassword));
        usable(run.next(ForgerPasswordActivity.class), "忘记密码");
        // Each field is tapped before its text is set, as a user focusing it would; the terms box
        // is ticked before the login button is tapped.
        AppRun.tap(login.phoneInput);
        login.phoneInput.setText("13800000002");
        AppRun.tap(login.passwordInput);
        login.passwordInput.setText("abc12345");
        AppRun.tap(login.agreeCheckBox);
        AppRun.tap(login.loginButton);
        // Signing in comes back to a MainActivity, and this reference replaces the earlier one for
        // the remaining tab checks.
        main = run.next(MainActivity.class);
        usable(tab(main, R.id.tab_my_layout), "我的");
        AppRun.tap(main.findViewById(R.id.user_edit_layout));
        UserEditActivity edit = run.next(UserEditActivity.class);
        usable(edit, "编辑资料");
        AppRun.tap(edit.findViewById(R.id.mUserNKNameLayout));
        usable(run.next(EditStringActivity.class), "昵称");
        // Ends on the Messages tab of main, tapped through the same reference even though the edit
        // screens were opened over it.
        usable(tab(main, R.id.tab_msg_layout), "消息");
    }

    /**
     * Waits 1500 ms through AppRun.settle so the tab's content can load, then returns the same
     * activity so the call can sit inside usable.
     */
    private static MainActivity tab(MainActivity main, int id) {
        AppRun.tap(main.findViewById(id));
        AppRun.settle(1500);
        return main;
    }

    /** Fails on each control (a view that takes a tap, a text or a list with rows) that shows with 0 px, or lies outside the window where no list, pager or scroll brings it in. */
    private static void usable(Activity screen, String name) {
        // The decor view is both the root of the walk and the frame that inside measures against.
        View window = screen.getWindow().getDecorView();
        // Layout has to happen before measuring: an unlaid view has width and height 0 and would
        // fail sized.
        AppRun.frames(window, 300);
        StringBuilder faults = new StringBuilder();
        check(window, window, false, faults);
        assertTrue(name + ":\n" + faults, faults.length() == 0);
    }

    /**
     * Recursive step: scrolled becomes true once any ancestor scrolls, and from then on only a
     * zero size counts as a fault.
     */
    private static void check(View window, View view, boolean scrolled, StringBuilder faults) {
        // A view that isn't VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView, or a RecyclerView without an adapter, isn't a control, so a blank 0x0
        // label passes.
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0
                || view instanceof AbsListView && ((AbsListView) view).getCount() > 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean sized = view.getWidth() > 0 && view.getHeight() > 0;
        // getGlobalVisibleRect is false when ancestors clip the view away entirely.
        boolean seen = sized && view.getGlobalVisibleRect(new Rect());
        // With a window 720 px wide, a view at x 700 and 40 px wide ends at 740 and counts as
        // outside.
        boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
        // Outside a scroller a control needs a size, visibility and full containment; inside one
        // it needs only a size, so a list row at y 2000 passes but a 0x0 row fails anywhere.
        if (control && (!sized || !scrolled && !(seen && inside))) {
            faults.append(view).append(' ').append(view instanceof TextView ? ((TextView) view).getText() : "")
                    .append(": ").append(view.getWidth()).append('x').append(view.getHeight()).append(" at ").append(at[0]).append(',').append(at[1]).append('\n');
        }
        // Only groups that are seen are descended into, so nothing under a clipped or zero-size
        // group is checked.
        if (view instanceof ViewGroup && seen) {
            // Once true, the flag reaches every descendant; a ViewPager counts because its other
            // pages lie beside the window.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(window, ((ViewGroup) view).getChildAt(i), scrolls, faults);
            }
        }
    }
}
