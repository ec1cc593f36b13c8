package com.pelrolia.ev.ui.pelvivan.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;

import app.vehicle2.VehicleRemoteManager;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        MainActivity main = run.start();
        main.findViewById(R.id.tab_control_layout).performClick();
        ControlHomeFragment control = (ControlHomeFragment) main.getCurrentFragment();
        AppRun.waitFor("the vehicle home's menu", () -> control.findVehicleFragment() instanceof VehicleMainFragment
                && (home = (VehicleMainFragment) control.findVehicleFragment()).mDataBinding.vehUseInfo.getChildCount() > 1);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theDayReportShowsYesterdaysTrips() {
        ListView menu = home.mDataBinding.vehUseInfo;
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
