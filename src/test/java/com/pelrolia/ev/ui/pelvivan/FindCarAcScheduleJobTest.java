package com.pelrolia.ev.ui.pelvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrolia.ev.R;
import com.pelrolia.ev.tbox.bean.ACAppointTimer;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.ac.VehACAppointEditFragment;
import com.pelrolia.ev.ui.pelvivan.ac.VehACAppointListFragment;
import com.pelrolia.ev.ui.pelvivan.ac.VehAirConditionerAppointActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Vehicles;

/** J09 on a car with an air conditioner (an SH52 model): from the vehicle home the owner sees the car's status, finds the car
 *  (the find screen sends the command with the control PIN) and adds an AC schedule, which the car stores and the schedule list
 *  then shows; switched off from its row and saved again from its editor, it stays one task. */
@RunWith(RobolectricTestRunner.class)
public class FindCarAcScheduleJobTest {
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
    public void statusFindCarAndAcSchedule() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.info.addProperty("modelCode", "SH52EV");
        VehicleMainFragment home = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 1);
        run.carPush(car);
        home.mDataBinding.vehicleStatsBtn.performClick();
        VehicleStatusActivity status = run.next(VehicleStatusActivity.class);
        AppRun.waitFor("the status", () -> status.mDataBinding.totalMileage.getText().toString().startsWith("1200"));

        home.mDataBinding.moreItem.performClick();
        VehMoreCtrlItemActivity more = run.next(VehMoreCtrlItemActivity.class);
        AppRun.waitFor("all controls", () -> more.mDataBinding.allCtlItemList.getChildCount() > 4);
        assertEquals(4, more.mDataBinding.defaultCtlItemList.getChildCount()); // the four chosen controls all show
        VehicleServicesJobTest.item(more.mDataBinding.allCtlItemList, "00625").performClick();
        VehFindActivity find = run.next(VehFindActivity.class);
        find.mDataBinding.findVeh.performClick();
        run.enterPin(find, "135790");
        AppRun.waitFor("the find command", () -> !car.commands.isEmpty() && car.commands.get(0).has("pcode"));
        assertEquals("FindCar", car.commands.get(0).get("cmdCode").getAsString());
        assertEquals("135790", car.commands.get(0).get("pcode").getAsString());
        AppRun.waitFor("the car's answer on the find screen", () -> find.pendingCtrlView == null);
        // the screen has no title bar: its own back shows a picture and closes it
        assertNotNull(find.mDataBinding.backImg.getDrawable());
        int[] at = new int[2];
        find.mDataBinding.backImg.getLocationInWindow(at);
        assertTrue("the back lies below the see-through status bar", at[1] >= find.getStatusBarHeight());
        AppRun.tap(find.mDataBinding.backImg);
        assertTrue(find.isFinishing());

        VehicleServicesJobTest.item(home.mDataBinding.pelviVanItemList, "00723").performClick();
        VehAirConditionerActivity ac = run.next(VehAirConditionerActivity.class);
        ac.findViewById(R.id.appoint_air).performClick();
        VehAirConditionerAppointActivity schedule = run.next(VehAirConditionerAppointActivity.class);
        AppRun.waitFor("the schedule editor", () -> schedule.findViewById(R.id.add_appoint) != null
                && schedule.findViewById(R.id.add_appoint).performClick() && schedule.currentFragment instanceof VehACAppointEditFragment);
        View[] finish = new View[1];
        AppRun.waitFor("the editor's views", () -> (finish[0] = schedule.findViewById(R.id.finish_appoint)) != null);
        // the new schedule at 08:00; the PIN given above still holds
        finish[0].performClick();
        AppRun.waitFor("the schedule", () -> car.timers.size() == 1);
        assertEquals(8, car.timers.get(0).get("hourTime").getAsInt());
        assertEquals("AUTOAIR_TIMELY", car.commands.get(0).get("cmdCode").getAsString());
        // the car's answer closes the editor (each open screen hears every answer, so the next command waits for it)
        AppRun.waitFor("the car's answer on the editor", () -> schedule.currentFragment instanceof VehACAppointListFragment);
        // the schedule screen opened again lists what the car stored
        ac.findViewById(R.id.appoint_air).performClick();
        VehAirConditionerAppointActivity again = run.next(VehAirConditionerAppointActivity.class);
        RecyclerView list = again.findViewById(R.id.ac_appoint_list);
        AppRun.waitFor("the schedule list", () -> list.getChildCount() == 1 && AppRun.viewWithText(list, "08:00") != null);
        // switched off from the list: the car keeps the task, disabled (2)
        list.findViewById(R.id.ac_appoint_switcher).performClick();
        AppRun.waitFor("the switched schedule", () -> car.timers.size() == 1 && car.timers.get(0).get("enabled").getAsInt() == 2);
        int task = car.timers.get(0).get("taskIdAir").getAsInt();
        AppRun.waitFor("the car's answer on the list", () -> !ShadowDialog.getLatestDialog().isShowing());
        // the list is queried again on success; its row takes taps once the new list is laid out
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        AppRun.waitFor("the list queried again", () -> ((ACAppointTimer) rows.getItem(0)).getEnabled() == 2 && !list.isLayoutRequested()
                && list.getChildViewHolder(list.getChildAt(0)).getBindingAdapterPosition() == 0);
        // opened from its row and saved: the same task, enabled again
        list.getChildAt(0).performClick();
        AppRun.waitFor("the editor's views", () -> (finish[0] = again.findViewById(R.id.finish_appoint)) != null);
        finish[0].performClick();
        AppRun.waitFor("the saved schedule", () -> car.timers.size() == 1 && car.timers.get(0).get("enabled").getAsInt() == 1);
        assertEquals(task, car.timers.get(0).get("taskIdAir").getAsInt());
        again.finish();
        // the AC screen shows one bar: its title and a single ‹, which closes it
        AppRun.settle(300);
        assertEquals(1, shownBacks(ac.getWindow().getDecorView()).size());
        assertFalse(ac.mDataBinding.titleBar.isShown());
        assertNotNull(AppRun.viewWithText(ac.getWindow().getDecorView(), ac.getString(2131887276)));
        View back = shownBacks(ac.getWindow().getDecorView()).get(0);
        while (!back.isClickable()) { // a touch on the ‹ goes to the bar item holding it
            back = (View) back.getParent();
        }
        AppRun.tap(back);
        assertTrue(ac.isFinishing());
    }

    /** The shown views that read ‹ under root. */
    static List<View> shownBacks(View root) {
        List<View> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && "‹".contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shownBacks(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
