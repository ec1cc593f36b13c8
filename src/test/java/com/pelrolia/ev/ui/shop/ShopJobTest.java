/*
 * End-to-end shop tests on the AppRun stub server: taps drive the app, run.next picks up each
 * screen it opens, and the server's cart, addresses and orders lists are read to check what each
 * step stored. The main flow also writes fields into a stored order JSON so that later screens see
 * the order paid and shipped. One test runs in landscape to check that a recycled cart row keeps
 * its line's checked state. Another switches wallet while an Alipay request is pending. The public
 * static tap helper is shared with CartTotalsTest.
 */
package com.pelrolia.ev.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.my.MyFragment;
import com.pelrolia.ev.ui.my.address.AddAddressActivity;
import com.pelrolia.ev.ui.my.address.AddressListActivity;
import com.pelrolia.ev.ui.order.OrderListActivity;
import com.pelrolia.ev.ui.order.fragment.OrderShopFragment;
import com.pelrolia.ev.ui.shop.pay.PayActivity;
import com.pelrolia.ev.ui.shop.pay.PayFauledActivity;
import com.pelrolia.ev.ui.shop.pay.PayReslutActivity;
import com.pelrolia.ev.ui.shop.ui.EmsInfoActivity;
import com.pelrolia.ev.ui.shop.ui.ShopPagerFragment;
import com.pelrolia.ev.ui.shop.ui.PayOrderInfoActivity;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;
import com.pelrolia.ev.ui.shop.ui.car.ShopCarActivity;
import com.pelrolia.ev.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import braderia.net.api.ApiClient;
import braderia.net.api.TokenProvider;
import lib.core.common.callback.ApiCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J18: a product with its spec into the cart, the cart checked out to a new address, paid by Alipay (which answers unpaid), then by WeChat
 *  (whose answer the test hands in), the order listed unpaid; once paid and its shipping day come, it is listed shipped and its receipt confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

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
    public void aCartOrderPaidByAlipayStaysUnpaid() {
        run.login("13800000018", "abc12345");
        // run.start returns the main screen. The shop tab is opened from it, and the same instance
        // is used again later for the 我的 tab.
        MainActivity main = run.start();
        main.findViewById(R.id.tab_shop_layout).performClick();
        View home = main.getWindow().getDecorView();
        AppRun.waitFor("the products", () -> AppRun.viewWithText(home, "脚垫") != null);
        // The first child fragment of the shop home is the category page shown. The product tap
        // waits until its ad banner has pages too, not only the product list.
        ShopPagerFragment category = (ShopPagerFragment) ((ShopHomeFragment) main.getCurrentFragment()).getChildFragmentManager().getFragments().get(0);
        AppRun.waitFor("the ad pages", () -> category.banner.getRealCount() > 0);
        tap(home, "脚垫");

        ShopInfoActivity product = run.next(ShopInfoActivity.class);
        View info = product.getWindow().getDecorView();
        // The product page's picture banner must hold exactly one picture.
        AppRun.waitFor("the product's pictures", () -> product.banner.getRealCount() == 1);
        View addToCart = product.findViewById(R.id.layout_add_to_cart);
        // The first tap opens the spec chooser; skuId becomes positive only after 加厚 is picked.
        AppRun.tap(addToCart);
        AppRun.waitFor("the specs", () -> AppRun.viewWithText(info, "加厚") != null);
        AppRun.tap(AppRun.viewWithText(info, "加厚"));
        AppRun.waitFor("the chosen SKU", () -> product.skuBean.getData().getSkuId() > 0);
        // Window coordinates are compared: the mask's top plus its height, which is its bottom,
        // must not pass the add-to-cart bar's top, so the open chooser never covers the buy bar.
        int[] mask = new int[2], bar = new int[2];
        product.findViewById(R.id.mask_view).getLocationInWindow(mask);
        addToCart.getLocationInWindow(bar);
        assertTrue("the grey mask ends above the buy bar", mask[1] + product.findViewById(R.id.mask_view).getHeight() <= bar[1]);
        // The second tap adds the chosen SKU. The wait needs both the server line and the page's
        // loading to end, so that later taps are not made mid-request.
        AppRun.tap(addToCart);
        AppRun.waitFor("the cart line", () -> run.server.shop.cart.size() == 1 && !product.isLoading());
        // The stored line's first spec key-value must be the chosen 加厚, proving the SKU and not
        // just the product went to the cart.
        assertEquals("加厚", run.server.shop.cart.get(0).getAsJsonObject("sku").getAsJsonArray("skuKeyValues").get(0).getAsJsonObject().get("value").getAsString());
        // Buy-now must open a settlement that shows the product and its spec. It is then finished
        // to come back to the product page.
        AppRun.tap(product.buyButton);
        PayOrderInfoActivity buyNow = run.next(PayOrderInfoActivity.class);
        AppRun.waitFor("the bought item", () -> AppRun.texts(buyNow.getWindow().getDecorView()).contains("规格:加厚"));
        assertTrue(AppRun.texts(buyNow.getWindow().getDecorView()).contains("脚垫"));
        buyNow.finish();

        AppRun.tap(product.cartIcon);
        ShopCarActivity cart = run.next(ShopCarActivity.class);
        // One line, checked by default, so the total is that line's 309.00.
        AppRun.waitFor("the cart total", () -> "¥ 309.00".contentEquals(cart.totalPriceText.getText()));
        assertTrue(AppRun.texts(cart.getWindow().getDecorView()).contains("已选：规格:加厚"));
        cart.checkoutButton.performClick();

        PayOrderInfoActivity order = run.next(PayOrderInfoActivity.class);
        // The add-address block is visible only while the user has no address, which holds for
        // this fresh account.
        AppRun.waitFor("the settlement", () -> order.findViewById(R.id.addAddressLayout).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.addAddressLayout).performClick();
        AddressListActivity addresses = run.next(AddressListActivity.class);
        addresses.findViewById(R.id.btn_add).performClick();
        AddAddressActivity add = run.next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.nameInput)).setText("王五");
        ((EditText) add.findViewById(R.id.phoneInput)).setText("13800000018");
        ((EditText) add.findViewById(R.id.detailInput)).setText("中心路1号");
        // The city picker is confirmed with its right button without choosing anything, so its
        // default is kept; the assert below expects that default province to be 北京市.
        add.findViewById(R.id.citySelect).performClick();
        AppRun.waitFor("the city picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(com.lib.widget.R.id.right_btn).performClick();
        add.findViewById(R.id.saveButton).performClick();
        AppRun.waitFor("the address stored", () -> run.server.shop.addresses.size() == 1 && add.isFinishing());
        JsonObject stored = run.server.shop.addresses.get(0);
        assertEquals("北京市", stored.get("province").getAsString());
        // The user's first address must be stored as the default.
        assertTrue(stored.get("defaultStatus").getAsBoolean());

        // The address list was opened before the address was added, so it is refreshed to show it.
        addresses.refreshLayout.autoRefresh();
        AppRun.waitFor("the address listed", () -> AppRun.viewWithText(addresses.getWindow().getDecorView(), "王五") != null);
        tap(addresses.getWindow().getDecorView(), "王五");
        // The picked address's result is handed back to the settlement by hand, as Robolectric
        // does not pass it on.
        shadowOf(order).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("王五", order.<android.widget.TextView>findViewById(R.id.name).getText().toString());
        View online = order.findViewById(R.id.thirdPartyPay);
        // scrollTap is used because the pay options may lie below the visible part of the
        // settlement.
        AppRun.scrollTap(online);
        assertTrue(order.findViewById(R.id.thirdPartyPay).isSelected() && !order.findViewById(R.id.creditPay).isSelected());
        order.findViewById(R.id.sbumitText).performClick();

        PayActivity pay = run.next(PayActivity.class);
        // The first payment uses the default wallet, Alipay, whose stub answers unpaid, so the
        // failure screen must open.
        pay.findViewById(R.id.btn_pay).performClick();
        PayFauledActivity failed = run.next(PayFauledActivity.class);
        assertTrue(AppRun.texts(failed.getWindow().getDecorView()).contains("支付失败"));
        AppRun.tap(pay.wechatCheck);
        assertTrue(pay.wechatCheck.isSelected() && !pay.alipayCheck.isSelected());
        pay.findViewById(R.id.btn_pay).performClick();
        // sentRequests records what was passed to the WeChat API. The wait ends once a PayReq is
        // among them.
        AppRun.waitFor("the WeChat pay request", () -> WXAPIFactory.sentRequests.stream().anyMatch(q -> q instanceof PayReq));
        // A success answer (errCode 0) is packed into extras and delivered through
        // WXPayEntryActivity, the way the WeChat app would return it.
        PayResp answer = new PayResp();
        answer.errCode = 0;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(extras)).setup();
        PayReslutActivity paid = run.next(PayReslutActivity.class);
        // The client shows its result screen, but the server order below is still status 1 and not
        // paid, because the client's answer does not pay it. Placing the order has emptied the
        // cart.
        assertTrue(AppRun.texts(paid.getWindow().getDecorView()).contains("¥ 309.0"));
        assertEquals(1, run.server.shop.orders.size());
        JsonObject placed = run.server.shop.orders.get(0);
        assertEquals(1, placed.get("status").getAsInt());
        assertEquals(309.0, placed.get("payCash").getAsDouble(), 0.001);
        assertFalse(placed.get("paid").getAsBoolean());
        assertTrue(run.server.shop.cart.isEmpty());

        main.findViewById(R.id.tab_my_layout).performClick();
        // The 我的 tab needs time to lay out before its all-orders entry can be clicked.
        AppRun.settle(300);
        main.findViewById(R.id.ll_all_order).performClick();
        OrderListActivity list = run.next(OrderListActivity.class);
        View orders = list.getWindow().getDecorView();
        AppRun.waitFor("the order listed", () -> AppRun.viewWithText(orders, placed.get("orderId").getAsString()) != null);
        String shown = AppRun.texts(orders);
        // The order is listed under 待付款 with its product name; the text dump is the failure
        // message.
        assertTrue(shown, shown.contains("待付款") && shown.contains("脚垫"));

        // the payment provider's notice, which the stub can't have: the order paid, and its shipping time come
        placed.addProperty("status", 5);
        placed.addProperty("paid", true);
        placed.addProperty("shipTime", System.currentTimeMillis());
        // The shop orders list is the OrderShopFragment among the order screen's fragments; its
        // refresh picks up the edited order.
        OrderShopFragment shopOrders = (OrderShopFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderShopFragment).findFirst().get();
        shopOrders.refreshLayout.autoRefresh();
        // Once the order reads paid and shipped, the listing must show a tracking number made of
        // SF and the order id, under 待收货.
        AppRun.waitFor("the order shipped", () -> AppRun.texts(orders).contains("SF" + placed.get("orderId").getAsString()));
        assertTrue(AppRun.texts(orders).contains("待收货"));
        AppRun.tap(AppRun.viewWithText(orders, "物流信息"));
        EmsInfoActivity tracking = run.next(EmsInfoActivity.class);
        // The stub's tracking has two entries. The second one's time view must end above its
        // address text, so the two do not overlap.
        AppRun.waitFor("the tracking entries", () -> tracking.tracesRecyclerView.getChildCount() == 2);
        View entry = tracking.tracesRecyclerView.getChildAt(1);
        assertTrue("the entry's time stands above its text", entry.findViewById(R.id.accept_time_view).getBottom() <= entry.findViewById(R.id.accept_address_view).getTop());
        tracking.finish();
        // Confirming receipt goes through a dialog, whose 确定 button is tapped. The order must then
        // show 待评价, and the server status must become 15.
        AppRun.viewWithText(orders, "确认收货").performClick();
        AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.waitFor("the order received", () -> AppRun.texts(orders).contains("待评价"));
        assertEquals(15, placed.get("status").getAsInt());
    }

    /** A phone held sideways shows two cart lines of six, so scrolling down binds the first line's row to a later line. */
    @Test
    @Config(qualifiers = "land")
    public void aCartLineUncheckedStaysUncheckedWhenItsRowIsReused() {
        run.login("13800000018", "abc12345");
        // One cart line is added per SKU of every product; the wait for six lines relies on the
        // stub holding six SKUs in all.
        for (JsonObject product : run.server.shop.products) {
            for (JsonElement sku : product.getAsJsonArray("skus")) {
                ApiClient.addToCart(product.get("productId").getAsString(), 1, sku.getAsJsonObject().get("skuId").getAsInt(), new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                    }
                });
            }
        }
        AppRun.waitFor("the cart lines", () -> run.server.shop.cart.size() == 6);
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        AppRun.waitFor("the cart listed", () -> cart.cartAdapter.getItemCount() == 6 && cart.cartRecyclerView.getChildCount() > 0);
        // Lines start checked, so this tap unchecks the first line. The total taken next is the
        // one that later scrolling must leave as it is.
        AppRun.tap(cart.cartRecyclerView.getChildAt(0).findViewById(R.id.check_box));
        String total = cart.totalPriceText.getText().toString();
        // the user scrolls down the list: the row of the first line is used again for a later line
        for (int step = 0; step < 20; step++) {
            // Twenty steps of 40 px scroll 800 px, with time between steps so rows are recycled as
            // they would be for a user.
            cart.cartRecyclerView.scrollBy(0, 40);
            AppRun.settle(50);
        }
        // Rebinding the first line's row to a later line must not write a checked state back into
        // the first line's item or change the total.
        assertFalse(cart.cartAdapter.getItems().get(0).isCheck());
        assertEquals(total, cart.totalPriceText.getText().toString());
    }

    @Test
    public void aPaymentGoesToTheWalletChosenWhenItWasAsked() {
        run.login("13800000018", "abc12345");
        // an unpaid order of the user's, as placing one stores it
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "900001");
        // The order belongs to the logged-in user, whose id the stub looks up from the current
        // access token.
        order.addProperty("userId", run.server.accounts.userForToken(TokenProvider.getAccessToken()).get("userId").getAsString());
        order.addProperty("status", 1);
        order.addProperty("payType", 1);
        order.addProperty("payCash", 99.0);
        order.addProperty("payCredit", 0);
        run.server.shop.orders.add(order);
        // PayActivity reads the order as JSON from the json extra.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("json", order.toString())).setup().get();
        // WeChat requests sent earlier are counted, so only the ones this test adds are compared.
        long wechatRequests = WXAPIFactory.sentRequests.stream().filter(q -> q instanceof PayReq).count();
        // Pay starts with Alipay; the WeChat tap below comes while that request is still pending.
        pay.findViewById(R.id.btn_pay).performClick();
        // the user picks WeChat while the Alipay order is still being asked for
        AppRun.tap(pay.wechatCheck);
        PayFauledActivity failed = run.next(PayFauledActivity.class);
        assertTrue(AppRun.texts(failed.getWindow().getDecorView()).contains("支付失败"));
        // The Alipay answer still ends on the failure screen, and no WeChat pay request was added:
        // the wallet in use is the one chosen when pay was tapped.
        assertEquals(wechatRequests, WXAPIFactory.sentRequests.stream().filter(q -> q instanceof PayReq).count());
    }

    /** Taps the view the user sees with this text: the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View view = AppRun.viewWithText(root, text);
        // The loop climbs from the text to its nearest clickable ancestor. The settle afterwards
        // gives the click's effects time to run.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.settle(100);
    }
}
