/*
 * Checks two rules without a server: BoutiqueRVAdapter.formatTime turns a post's Date into a
 * relative age or a date, and ExeFormAdapter lays out a row per form element plus a submit row and
 * fills rows from a car.
 */
package com.pelrolia.ev.ui.find;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.adapter.BoutiqueRVAdapter;
import com.pelrolia.ev.ui.find.exercise.adapter.ExeFormAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the feed and the event form rest on: how old a post reads, the form's rows and what a car fills in. */
@RunWith(RobolectricTestRunner.class)
public class FindRulesTest {

    @Test
    public void aPostsAgeReadsInMinutesAndHoursThenAsADate() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", BoutiqueRVAdapter.formatTime(new Date(now - 30_000)));
        // 150,000 ms is two and a half minutes yet reads as 2 minutes, so part minutes are
        // dropped; 7,200,000 ms is exactly two hours.
        assertEquals("2分钟前", BoutiqueRVAdapter.formatTime(new Date(now - 150_000)));
        assertEquals("2小时前", BoutiqueRVAdapter.formatTime(new Date(now - 7_200_000)));
        // 400L keeps the product in long, since 400 × 86,400,000 = 34,560,000,000 overflows int;
        // 400 days back always lands in an earlier year, which reads with the year.
        Date lastYear = new Date(now - 400L * 86_400_000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(lastYear), BoutiqueRVAdapter.formatTime(lastYear));
        // January 1st of this year at the current time of day; on January 1st itself it is not
        // earlier than now, so the guard skips the check.
        Calendar thisYear = Calendar.getInstance();
        thisYear.set(Calendar.MONTH, Calendar.JANUARY);
        thisYear.set(Calendar.DAY_OF_MONTH, 1);
        if (now - thisYear.getTimeInMillis() > 5 * 3_600_000L) {
            assertEquals(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(thisYear.getTime()), BoutiqueRVAdapter.formatTime(thisYear.getTime()));
        }
    }

    @Test
    public void theFormHasARowPerElementAndASubmitRowAndACarFillsItsRows() {
        ExeFormAdapter form = new ExeFormAdapter(RuntimeEnvironment.getApplication());
        ExerciseList.DataBean.ActivityFormElementsBean[] elements = new Gson().fromJson(
                "[{id:1,name:'姓名'},{id:2,name:'车辆'},{id:4,name:'车牌号',value:'沪A00001'}]", ExerciseList.DataBean.ActivityFormElementsBean[].class);
        form.setElements(Arrays.asList(elements));
        // Three elements give four rows, the last being the submit row of type 110.
        assertEquals(4, form.getItemCount());
        assertEquals(2, form.getItemViewType(1));
        assertEquals(110, form.getItemViewType(3));

        CarList.DataBean car = new CarList.DataBean();
        car.setVin("LVIN0000000000001");
        // The car has only a VIN: the VIN takes it, the plate row (id 4) loses its value for an
        // empty one and a hint, and the name row keeps null.
        form.fillFromCar(car);
        assertEquals("LVIN0000000000001", form.getVinValue());
        assertEquals("", elements[2].getValue());
        assertEquals("暂无车牌号码", elements[2].getHint());
        assertEquals(null, elements[0].getValue());
    }
}
