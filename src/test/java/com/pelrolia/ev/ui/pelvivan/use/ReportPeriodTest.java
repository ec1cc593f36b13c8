/*
 * Opens each report screen with no extras and checks the period it selects by default, plus which
 * driving block is shown. The expected period comes from a Calendar moved back the same way.
 * Months are compared one-based: the screens' month getters run 1 to 12, while Calendar's run 0 to
 * 11.
 */
package com.pelrolia.ev.ui.pelvivan.use;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pelrolia.ev.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12's rule: a report opens on the last finished period (yesterday, last month, last year), with the block of its kind. */
@RunWith(RobolectricTestRunner.class)
public class ReportPeriodTest {

    @Test
    public void theDayReportOpensOnYesterday() {
        UseReportDayActivity day = Robolectric.buildActivity(UseReportDayActivity.class).setup().get();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(yesterday.get(Calendar.YEAR), day.getSelectedYear());
        assertEquals(yesterday.get(Calendar.MONTH) + 1, day.getSelectedMonth());
        assertEquals(yesterday.get(Calendar.DAY_OF_MONTH), day.getSelectedDay());
        // The day screen shows its own day block and hides the driving block the month report
        // uses.
        assertEquals(View.VISIBLE, day.findViewById(R.id.report_day_driving_layout).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.report_driving_layout).getVisibility());
    }

    @Test
    public void theMonthAndYearReportsOpenOnTheLastFinishedOnes() {
        UseReportMonthActivity month = Robolectric.buildActivity(UseReportMonthActivity.class).setup().get();
        Calendar lastMonth = Calendar.getInstance();
        // Stepping back from the first of the month gives the previous month, and in January the
        // previous year as well.
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        assertEquals(lastMonth.get(Calendar.MONTH) + 1, month.getSelectedMonth());
        assertEquals(lastMonth.get(Calendar.YEAR), month.getSelectedYear());
        assertEquals(View.VISIBLE, month.findViewById(R.id.report_driving_layout).getVisibility());

        UseReportYearActivity year = Robolectric.buildActivity(UseReportYearActivity.class).setup().get();
        // The year report opens on last year and titles its driving block with the year string.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, year.getSelectedYear());
        assertEquals(year.getString(R.string.use_report_driving_year), ((TextView) year.findViewById(R.id.report_driving_title)).getText().toString());
    }
}
