package com.pelrolia.ev.ui.pelvivan.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;
import com.pelrolia.ev.ui.web.WebActivity;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vehicle2.VehicleRemoteManager;
import stubs.server.Vehicles;

/** J12: the owner of a car of the vehicle SDK opens the car's reports from the vehicle home; what they show the server computed from the car's trips. */
@RunWith(RobolectricTestRunner.class)
public class VehicleReportsJobTest {
    AppRun run;
    Vehicles.Car car;
    VehicleMainFragment home;

    @Before
    public void setUp() throws Exception {
        // as a new process has them (a run before this one in the same JVM left the last server's TSP token, and its
        // Application with its Activities in the utility library's Activity list)
        VehicleRemoteManager.getInstance().tokenResponse = null;
        Utils.init(RuntimeEnvironment.getApplication());
        run = new AppRun();
        run.login("13800000001", "abc12345");
        car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        trip(1, 8, 30, 15.0, 3);
        trip(1, 18, 20, 7.5, 0);
        trip(3, 10, 40, 10.0, 0);
        car.status.addProperty("onlineStatus", 1);
        home = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.vehUseInfo.getChildCount() > 1);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theDayReportShowsYesterdaysTrips() {
        ListView menu = home.mDataBinding.vehUseInfo;
        assertTrue(AppRun.viewWithText(menu.getChildAt(1), "用车报告") != null);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        UseReportListActivity list = run.next(UseReportListActivity.class);
        list.findViewById(R.id.report_day).performClick();
        UseReportDayActivity day = run.next(UseReportDayActivity.class);
        // yesterday's two trips, not the one of three days ago
        AppRun.waitFor("the day report", () -> AppRun.texts(day.getWindow().getDecorView()).contains("22.5"));
        String shown = AppRun.texts(day.getWindow().getDecorView());
        assertTrue(shown, shown.contains("急加速"));

        day.findViewById(R.id.driving_rank_layout).performClick();
        UseReportRankActivity rank = run.next(UseReportRankActivity.class);
        assertEquals("1", ((TextView) rank.findViewById(R.id.rank_num)).getText().toString());
        assertTrue(AppRun.texts(rank.findViewById(R.id.rank_lv)).contains("13800000001"));
    }

    @Test
    public void aTripOfTheDrivingBehaviourList() {
        ListView menu = home.mDataBinding.vehUseInfo;
        assertTrue(AppRun.viewWithText(menu.getChildAt(0), "驾驶行为分析") != null);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        DrivingBehaviourListActivity list = run.next(DrivingBehaviourListActivity.class);
        RecyclerView trips = list.findViewById(R.id.recyclerView);
        // the rank header (the owner's score rank and driving tags), then the three trips, newest first
        AppRun.waitFor("the trips", () -> trips.getAdapter().getItemCount() == 4);
        trips.scrollToPosition(0);
        AppRun.waitFor("the rank header", () -> trips.findViewById(R.id.score_rank) != null);
        String header = AppRun.texts((View) trips.findViewById(R.id.score_rank).getParent());
        assertTrue(header, header.contains("急加速") && header.contains("100"));
        trips.findViewHolderForAdapterPosition(1).itemView.performClick();

        DrivingBehaviourActivity trip = run.next(DrivingBehaviourActivity.class);
        assertEquals("T1", trip.tripId);
        AppRun.waitFor("the trip's track", () -> trip.traceOverlay != null);
        assertEquals("0", ((TextView) trip.findViewById(R.id.rapid_acc).findViewById(R.id.content)).getText().toString());
        AppRun.tap(trip.findViewById(R.id.backImg));
        assertTrue(trip.isFinishing());
    }

    /** The health check and OTA have no entry in the vehicle home's menu: they open as its switch would open them. */
    @Test
    public void theHealthCheckAndTheOtaVersions() {
        car.status.addProperty("tpmsFaultStatus", "0");
        AppRun.waitFor("the car's status", () -> home.vehicleStatus != null);
        Intent intent = new Intent(run.app, VehPhysicalCheckActivity.class).putExtra("key.veh.model", home.vehicleStatus);
        VehPhysicalCheckActivity check = Robolectric.buildActivity(VehPhysicalCheckActivity.class, intent).setup().get();
        View items = check.findViewById(R.id.check_status_container);
        // each system's header, then the items the car reports faulty: only the tyre pressure
        AppRun.waitFor("the check's items", () -> AppRun.texts(items).contains("无线通讯系统"));
        String shown = AppRun.texts(items);
        assertTrue(shown, shown.contains("胎压\n异常: 0") && !shown.contains("安全气囊故障灯"));

        OTAUpgradeActivity ota = Robolectric.buildActivity(OTAUpgradeActivity.class).setup().get();
        ListView versions = ota.findViewById(R.id.upgradeListView);
        AppRun.waitFor("the OTA versions", () -> AppRun.texts(versions).contains("T-Box2.1.0"));
        // the list alone: none of the upgrade's progress views
        int[] progress = {R.id.upgradingTitle, R.id.upgradeProgressTitle, R.id.upgradeProgress, R.id.upgradeProgressBar, R.id.upgradeHelp};
        for (int id : progress) {
            assertFalse(ota.findViewById(id).isShown());
        }
        // upgrade: the disclaimer accepted, then the control PIN
        versions.getChildAt(0).findViewById(R.id.upgrade_btn).performClick();
        AppRun.settle(100);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).contains("我已阅读并同意\n免责声明\n"));
        AppRun.tap(dialog.findViewById(R.id.checkbox));
        AppRun.tap(AppRun.viewWithText(dialog, "免责声明"));
        assertTrue(run.next(WebActivity.class).getIntent().getStringExtra("url").endsWith("/ota/disclaimer"));
        AppRun.tap(dialog.findViewById(R.id.confirm_btn));
        run.enterPin(ota, "135790");
        AppRun.waitFor("the upgrade command", () -> !car.commands.isEmpty() && car.commands.get(0).has("pcode"));
        // the command's answer reaches its callback, which sets the command's timeout
        AppRun.waitFor("the command's answer", () -> !ota.mViewModel.pendingMessageIds.isEmpty());
        assertEquals("2.1.0", car.status.get("otaVersion").getAsString());
        assertEquals("135790", car.commands.get(0).get("pcode").getAsString());
        // the car reports success: the result alone, and 我知道了 closes the page
        TextView result = ota.findViewById(R.id.statusTitle);
        AppRun.waitFor("the upgrade's result", () -> "升级成功".contentEquals(result.getText()));
        assertTrue(result.isShown());
        for (int id : progress) {
            assertFalse(ota.findViewById(id).isShown());
        }
        AppRun.tap(AppRun.viewWithText(ota.getWindow().getDecorView(), "我知道了"));
        assertTrue(ota.isFinishing());
    }

    /** A trip the car drove daysAgo at hour, minutes long, km long, with hard accelerations. */
    void trip(int daysAgo, int hour, int minutes, double km, int hardAccelerations) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -daysAgo);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        long t = start.getTimeInMillis();
        car.trips.add(JsonParser.parseString(String.format(Locale.ROOT, "{id:'T%d', tripStartTime:%d, tripEndTime:%d, tripMileage:%s, maxSpeed:90,"
                + " tripScore:%d, rapidAcceleraSum:%d, startLatitude:'39.90', startLongitude:'116.39', endLatitude:'39.95', endLongitude:'116.45'}",
                car.trips.size(), t, t + minutes * 60_000L, km, 90 - hardAccelerations * 5, hardAccelerations)).getAsJsonObject());
    }
}
