/*
 * Builds orders and a service booking through the app's own ApiClient against the stub server,
 * then opens OrderListActivity and reads its rendered text. call() makes each asynchronous request
 * a blocking step, so the server holds the data before the list is built. States the app cannot
 * produce itself, such as a passed pay deadline or extra phone numbers, are written straight into
 * the server's records. The assertions match on-screen labels against the server's status fields.
 */
package com.pelrolia.ev.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrolia.ev.model.PostAddress;
import com.pelrolia.ev.model.PostAppointment;
import com.pelrolia.ev.model.PostPay;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.shop.ShopJobTest;

import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

/** Unpaid orders in the list: one whose time to pay has run out offers no payment; cancelling one marks it cancelled here and on the server.
 *  A service order with two phone numbers offers them in a sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough for both orders
public class OrderStatesTest {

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
    public void anExpiredOrderCannotBePaidAndACancelledOneShowsCancelled() {
        run.login("13800000022", "abc12345");
        PostAddress address = new PostAddress();
        address.setName("王五");
        address.setPhoneNumber("13800000022");
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setRegion("朝阳区");
        address.setDetailAddress("中心路1号");
        call(callback -> ApiClient.addReceiveAddress(address, callback));
        JsonObject line = new JsonObject();
        // The order line uses the first product in the stub shop.
        line.addProperty("productId", run.server.shop.products.get(0).get("productId").getAsString());
        line.addProperty("quantity", 1);
        PostPay order = new PostPay();
        order.setAddrId(-1);
        order.setPayType(10);
        order.setSettlementType(2);
        order.setProductQuantities(List.of(line));
        call(callback -> ApiClient.createOrder(order, callback));
        // The same request sent twice yields two orders, at indexes 0 and 1 of the server's list.
        call(callback -> ApiClient.createOrder(order, callback));
        // Backdates only the second order, to one second before now.
        run.server.shop.orders.get(1).addProperty("expireTime", System.currentTimeMillis() - 1000); // its half hour to pay is over

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // Splitting on a label gives one more piece than its occurrences, so three pieces mean
        // both orders show as unpaid.
        AppRun.waitFor("both orders", () -> AppRun.texts(screen).split("待付款").length == 3);
        // Two pieces mean the pay label shows once: only the order still in time offers payment.
        assertEquals(2, AppRun.texts(screen).split("去支付").length);

        ShopJobTest.tap(screen, "取消订单");
        ShopJobTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        AppRun.waitFor("the order cancelled", () -> AppRun.texts(screen).contains("已取消"));
        // The cancel taps the first order's button: the server's first order changes status, while
        // the expired second keeps its status of 1.
        assertEquals(25, run.server.shop.orders.get(0).get("status").getAsInt());
        assertEquals(1, run.server.shop.orders.get(1).get("status").getAsInt());
    }

    @Test
    public void aServiceOrderWithTwoNumbersOffersThemInASheet() {
        run.login("13800000024", "abc12345");
        PostAppointment booking = new PostAppointment();
        booking.setMtType(2);
        // 86,400,000 ms is 24 hours, so the booking lies one day ahead.
        booking.setMtTime(System.currentTimeMillis() + 86_400_000L);
        booking.setDistributorErp("ERP2001");
        call(callback -> ApiClient.createAppointment(booking, callback));
        JsonArray phones = new JsonArray();
        phones.add("021-66660001");
        phones.add("021-66660002");
        // The numbers are added to the server's record after booking and before the list opens, so
        // the list loads them.
        run.server.shop.services.get(0).add("phones", phones);

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        AppRun.tap(list.carTab);
        AppRun.waitFor("the service order", () -> AppRun.viewWithText(screen, "联系服务中心") != null);
        // Lets the pager finish sliding before the tap, so the tap reaches the service tab's view.
        AppRun.frames(screen, 1000); // the pager slides to the tab
        AppRun.tap(AppRun.viewWithText(screen, "联系服务中心"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Finding the second number in the sheet shows that both are offered, not just the first.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("021-66660002"));
    }

    private static void call(Consumer<ApiCallbacks.ApiCallback> request) {
        // A one-element array lets the anonymous callback change the flag, since it can capture
        // only effectively final locals.
        boolean[] done = new boolean[1];
        request.accept(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // Only onSuccess sets the flag and the reply body is ignored, so a request that
                // never succeeds does not let the wait below finish successfully.
                done[0] = true;
            }
        });
        AppRun.waitFor("the reply", () -> done[0]);
    }
}
