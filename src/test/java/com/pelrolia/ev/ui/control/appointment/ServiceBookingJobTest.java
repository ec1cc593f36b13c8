package com.pelrolia.ev.ui.control.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.all.EditStringActivity;
import com.pelrolia.ev.ui.serviceui.CannalOrderActivity;
import com.pelrolia.ev.ui.serviceui.CannalServerActivity;
import com.pelrolia.ev.ui.serviceui.ServiceCommitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import stubs.server.Vehicles;

/**
 * J15: maintenance booking. AppointmentActivity has no caller in the app, so the run starts there
 * (after the app's start, with the owner's car the current one, as the car list leaves it): the form's rows
 * tapped for name, type, service centre and time, the car's mileage, submit; the history lists the order;
 * cancelling it reaches the server. Once its time has passed the order is done and is reviewed.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingJobTest {
    static final String VIN = "LPEV0000000000003";
    AppRun run;
    AppointmentActivity form;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Books a maintenance through the form and returns the history screen that follows, the order listed. */
    private AppointmentMyListActivity book() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", VIN, false);
        car.info.addProperty("saleName", "EV 标准版");
        car.info.addProperty("licenseNo", "沪A12345");
        shadowOf(run.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        run.start();
        UserSession.saveCurrentCar(run.app, new Gson().fromJson(car.info, CarList.DataBean.class));

        form = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        AppRun.waitFor("the car", () -> "EV 标准版".contentEquals(form.carNameText.getText()));
        assertEquals(VIN, form.vinText.getText().toString());

        AppRun.scrollTap(form.findViewById(R.id.appontment_name));
        Intent toName = shadowOf(run.app).getNextStartedActivity();
        EditStringActivity name = Robolectric.buildActivity(EditStringActivity.class, toName).setup().get();
        name.editText.setText("张三");
        name.findViewById(R.id.send_btn).performClick();
        shadowOf(form).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        AppRun.scrollTap(form.findViewById(R.id.appontment_select_layout));
        AppRun.settle(200);
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保养"));
        AppRun.scrollTap(form.findViewById(R.id.appontment_service_select));
        Intent toDealers = shadowOf(run.app).getNextStartedActivity();
        ServiceProviderListActivity dealers = Robolectric.buildActivity(ServiceProviderListActivity.class, toDealers).setup().get();
        AppRun.waitFor("the service centres", () -> AppRun.viewWithText(dealers.recyclerView, "上海浦东服务中心") != null);
        AppRun.tap((View) AppRun.viewWithText(dealers.recyclerView, "上海浦东服务中心").getParent());
        shadowOf(form).receiveResult(toDealers, shadowOf(dealers).getResultCode(), shadowOf(dealers).getResultIntent());

        AppRun.scrollTap(form.findViewById(R.id.appontment_date_select));
        AppRun.settle(200);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        AppRun.scrollTap(form.findViewById(R.id.km_layout)); // opens nothing: the mileage is the car's
        AppRun.waitFor("the mileage", () -> "1200km".contentEquals(form.mileageText.getText()));
        AppRun.scrollTap(form.findViewById(R.id.post_appontment));

        AppointmentMyListActivity history = run.next(AppointmentMyListActivity.class);
        AppRun.waitFor("the order", () -> AppRun.viewWithText(history.recyclerView, "待确认") != null);
        return history;
    }

    /** A user's tap on the given star (from 1) of a bar: touch events at the star's place (32 dp stars, 8 dp apart). */
    public static void tapStar(View bar, int star) {
        float dp = bar.getResources().getDisplayMetrics().density, x = bar.getPaddingLeft() + ((star - 1) * 40 + 16) * dp;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void bookAndCancelAMaintenance() {
        AppointmentMyListActivity history = book();
        JsonObject order = run.server.shop.services.get(0);
        assertEquals("张三", order.get("mtName").getAsString());
        assertEquals("ERP2001", order.get("distributorErp").getAsString());
        assertEquals(2, order.get("mtType").getAsInt());
        assertEquals(1200, order.get("mileage").getAsInt());
        assertEquals(form.dateText.getText().toString(), AppointmentActivity.hourFormat.format(order.get("mtTime").getAsLong()));
        assertTrue(AppRun.texts(history.recyclerView).contains("浦东新区世纪大道3号"));

        AppRun.viewWithText(history.recyclerView, "取消预约").performClick();
        CannalServerActivity cancel = run.next(CannalServerActivity.class);
        cancel.reasonInput.setText("行程有变");
        cancel.submitButton.performClick();
        AppRun.waitFor("the cancel", cancel::isFinishing);
        assertEquals(3, order.get("mtStatus").getAsInt());
        assertEquals("行程有变", order.get("rejectedReason").getAsString());
    }

    /** A cancel that fails says why and ends its loading, so it can be sent again: a shop order's that the server refuses
     *  (CannalOrderActivity's one opener is in no screen), and the booking's without the network. */
    @Test
    public void aFailedCancelSaysWhyAndCanBeSentAgain() {
        AppointmentMyListActivity history = book();
        CannalOrderActivity order = Robolectric.buildActivity(CannalOrderActivity.class, new Intent().putExtra("oderid", "77")).setup().get();
        order.reasonInput.setText("不想要了");
        order.submitButton.performClick();
        AppRun.waitFor("the refusal", () -> ShadowToast.showedToast("记录不存在: 77"));
        assertFalse(order.isLoading());

        AppRun.viewWithText(history.recyclerView, "取消预约").performClick();
        CannalServerActivity cancel = run.next(CannalServerActivity.class);
        cancel.reasonInput.setText("行程有变");
        String failed = "Failed to connect to /127.0.0.1:" + run.server.port();
        run.server.stop(); // the phone loses the network
        cancel.submitButton.performClick();
        AppRun.waitFor("the failure's message", () -> ShadowToast.showedToast(failed));
        assertFalse(cancel.isLoading());
    }

    @Test
    public void reviewAMaintenanceDone() {
        AppointmentMyListActivity history = book();
        JsonObject order = run.server.shop.services.get(0);
        order.addProperty("mtTime", System.currentTimeMillis()); // its time has come: the service is done
        history.refreshLayout.autoRefresh();
        AppRun.waitFor("the done order", () -> AppRun.viewWithText(history.recyclerView, "待评价") != null);
        assertTrue(AppRun.texts(history.recyclerView).contains("已完成"));

        AppRun.viewWithText(history.recyclerView, "待评价").performClick();
        ServiceCommitActivity review = run.next(ServiceCommitActivity.class);
        for (int i = 0; i < review.questions.length; i++) tapStar(review.ratingBars.get(review.questions[i]), i % 5 + 1);
        review.commentInput.setText("服务周到");
        View submit = review.findViewById(R.id.btn_commit);
        AppRun.scrollTap(submit);
        AppRun.waitFor("the review", review::isFinishing);
        assertEquals("服务周到", order.getAsJsonObject("review").get("description").getAsString());
        assertEquals(2, order.getAsJsonObject("review").get("itemTwo").getAsInt());
        assertEquals(3, order.getAsJsonObject("review").get("itemEight").getAsInt());
        history.refreshLayout.autoRefresh();
        AppRun.waitFor("the follow-up offered", () -> AppRun.viewWithText(history.recyclerView, "待追评") != null);
    }
}
