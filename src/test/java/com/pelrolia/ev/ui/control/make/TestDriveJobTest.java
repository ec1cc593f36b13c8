/*
 * Walks one account through booking a test drive from start to finish, and then reviewing it. The
 * test goes through the publish popup into CarMakeActivity, fills in car, city, dealer, time and
 * name, and reads the booking back from run.server. It then opens the records, moves the stored
 * time to now so the completed tab lists the drive, and submits star ratings with a text. The test
 * builds screens opened for a result from the captured intent and passes their result back by
 * hand, so those steps must run in this order.
 */
package com.pelrolia.ev.ui.control.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.city.CityListActivity;
import com.pelrolia.ev.ui.control.appointment.ServiceBookingJobTest;
import com.pelrolia.ev.ui.control.appointment.ServiceProviderListActivity;
import com.pelrolia.ev.ui.control.make.fragment.OrderMymakeCompletedfragment;
import com.pelrolia.ev.ui.find.FindHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: Find → publish menu → test drive: car, city, dealer, time, name; the booking is stored and listed under the records;
 *  once done it is reviewed. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveJobTest {
    /**
     * A fresh AppRun for each test, stopped in tearDown so no state carries into the next test.
     */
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
    public void bookATestDrive() {
        // Login comes before start, so the home screen opens as this account, whose number the
        // stored booking must carry.
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();
        FindHomeFragment find = (FindHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindHomeFragment).findFirst().get();
        find.publishButton.performClick();
        PopupWindow popup = shadowOf(run.app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_publish_post).performClick();
        CarMakeActivity make = run.next(CarMakeActivity.class);
        // The vehicle name is checked only once selectedCar is set, so the test waits for it
        // first.
        AppRun.waitFor("the car types", () -> make.selectedCar != null);
        assertEquals("EV 标准版", make.vehicleNameText.getText().toString());

        make.findViewById(R.id.city_holder).performClick();
        CityListActivity cities = run.next(CityListActivity.class);
        AppRun.waitFor("the cities", () -> AppRun.viewWithText(cities.recyclerView, "北京") != null);
        AppRun.viewWithText(cities.recyclerView, "北京").performClick();
        // Tapping a city must finish the list and put the city on the make screen.
        assertTrue(cities.isFinishing());
        assertEquals("北京", make.cityText.getText().toString());

        make.findViewById(R.id.distributor_holder).performClick();
        // Robolectric does not launch the dealer screen. Its intent is captured here and the
        // activity is built from it. After a row is tapped, its result code and intent are handed
        // to make through receiveResult.
        Intent toDealers = shadowOf(run.app).getNextStartedActivity();
        ServiceProviderListActivity dealers = org.robolectric.Robolectric.buildActivity(ServiceProviderListActivity.class, toDealers).setup().get();
        AppRun.waitFor("the dealers", () -> AppRun.viewWithText(dealers.recyclerView, "北京海淀体验店") != null);
        ((View) AppRun.viewWithText(dealers.recyclerView, "北京海淀体验店").getParent()).performClick();
        shadowOf(make).receiveResult(toDealers, shadowOf(dealers).getResultCode(), shadowOf(dealers).getResultIntent());
        assertEquals("北京海淀体验店", make.distributorText.getText().toString());

        make.findViewById(R.id.time_holder).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // firstNumberPicker takes the first picker in the dialog's view tree, which the test uses
        // as the year, and moves it to its highest value.
        NumberPicker year = firstNumberPicker(picker.getWindow().getDecorView());
        year.setValue(year.getMaxValue());
        AppRun.viewWithText(picker.getWindow().getDecorView(), "确认").performClick();
        make.userNameInput.setText("张三");
        make.submitButton.performClick();
        AppRun.waitFor("the booking", () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject stored = run.server.services.testDrives.get(0);
        assertEquals("ERP1002", stored.get("erp").getAsString());
        // arriveAtTime is the time the make screen derived from the picker, and the server must
        // hold exactly that value.
        assertEquals(make.arriveAtTime, stored.get("arriveAtStore").getAsLong());
        // The phone is never typed on the form. It must be the logged-in account's number.
        assertEquals("13800000001", stored.get("phone").getAsString());

        AppRun.viewWithText(make.getWindow().getDecorView(), "试驾记录").performClick();
        MakeListActivity records = run.next(MakeListActivity.class);
        AppRun.waitFor("the records", () -> AppRun.texts(records.viewPager).contains("北京海淀体验店"));
        assertTrue(AppRun.texts(records.viewPager).contains("EV 标准版"));

        // once the drive's time has come it is listed as done, and is reviewed
        stored.addProperty("arriveAtStore", System.currentTimeMillis());
        // stored is the element held in the server's list, so the time change above and the
        // reviewed checks below both act on the server's record.
        records.secondTab.performClick();
        OrderMymakeCompletedfragment done = (OrderMymakeCompletedfragment) records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderMymakeCompletedfragment).findFirst().get();
        // Waiting for the tab's own first load before autoRefresh means a second request runs, and
        // that one sees the changed time.
        AppRun.waitFor("the first load", () -> !done.refreshLayout.isRefreshing());
        done.refreshLayout.autoRefresh();
        AppRun.waitFor("the done drive", () -> AppRun.viewWithText(done.recyclerView, "评价") != null);
        AppRun.viewWithText(done.recyclerView, "评价").performClick();
        MakeCommitActivity review = run.next(MakeCommitActivity.class);
        // Question i gets 5 - i stars, so the first question gets five and the fifth gets one, as
        // the itemOne and itemFive checks expect.
        for (int i = 0; i < review.questions.length; i++) ServiceBookingJobTest.tapStar(review.ratingBars.get(review.questions[i]), 5 - i);
        review.descriptionInput.setText("顾问讲解很细致");
        View submit = review.findViewById(R.id.return_back_text);
        // scrollTap is used because the submit view may sit below the visible part of the form.
        AppRun.scrollTap(submit);
        AppRun.waitFor("the review", review::isFinishing);
        assertEquals(1, stored.get("reviewed").getAsInt());
        assertEquals(5, stored.getAsJsonObject("review").get("itemOne").getAsInt());
        assertEquals(1, stored.getAsJsonObject("review").get("itemFive").getAsInt());
        assertEquals("顾问讲解很细致", stored.getAsJsonObject("review").get("description").getAsString());
    }

    /**
     * Searches depth first in child order and returns the first NumberPicker found, or null when
     * the tree has none.
     */
    static NumberPicker firstNumberPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstNumberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
