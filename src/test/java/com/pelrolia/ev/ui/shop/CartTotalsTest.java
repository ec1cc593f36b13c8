/*
 * Robolectric tests that drive the cart, product page, shop home and order settlement screens
 * against the stub server that AppRun holds, checking both what the screens show and what the
 * server stored. Each test gets a new AppRun in setUp and stops it in tearDown. Most tests log in
 * first and seed the cart through the addToCart helper before building the cart screen, so that
 * the cart loads lines that already exist. Asserts made right after a click expect the total to
 * change at once, while anything the server must receive is polled with AppRun.waitFor.
 */
package com.pelrolia.ev.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.PostAddress;
import com.pelrolia.ev.model.ShopClassList;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.my.address.AddressListActivity;
import com.pelrolia.ev.ui.shop.ui.PayOrderInfoActivity;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;
import com.pelrolia.ev.ui.shop.ui.car.ShopCarActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

/** The cart's total counts the checked lines only, follows quantity changes and hands the new quantity to the server; the shop's category tabs are rebuilt only for other categories;
 *  leaving the cart ends its quantity thread and still sends a change waiting;
 *  a product goes to the cart at least once; in points mode an address picked does not allow submitting without points. */
@RunWith(RobolectricTestRunner.class)
public class CartTotalsTest {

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
    public void theTotalFollowsTheCheckedLinesAndTheirQuantities() {
        run.login("13800000021", "abc12345");
        // Two lines are seeded: 2 of product 0 (the charger, 99.00 each) and 1 of product 2 (the
        // model car, 199.00), so with both checked the total is 2 × 99 + 199 = 397.00.
        addToCart(0, 2);
        addToCart(2, 1);
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // getText returns a CharSequence, so contentEquals compares it without building a String;
        // the wait covers the cart loading its lines from the server.
        AppRun.waitFor("both lines", () -> "¥ 397.00".contentEquals(cart.totalPriceText.getText()));

        // Lines start checked, so this tap unchecks the model car line: 397 − 199 = 198.00, and
        // the checkout count drops to one line.
        line(cart, "车模").findViewById(R.id.check_box).performClick();
        assertEquals("¥ 198.00", cart.totalPriceText.getText().toString());
        assertEquals("结算（1）", cart.checkoutButton.getText().toString());

        // Raising the charger line from 2 to 3 gives 3 × 99 = 297.00. The total counts only
        // checked lines, and this line is still checked.
        line(cart, "车载充电器").findViewById(R.id.plus_view).performClick();
        assertEquals("¥ 297.00", cart.totalPriceText.getText().toString());
        // The label changes at once, but the new quantity reaches the server later, so it is
        // polled. Cart entry 0 is the charger line because it was added first.
        AppRun.waitFor("the quantity stored", () -> run.server.shop.cart.get(0).get("quantity").getAsInt() == 3);
    }

    @Test
    public void leavingTheCartEndsItsQuantityThreadAndSendsTheWaitingChange() throws InterruptedException {
        run.login("13800000024", "abc12345");
        addToCart(0, 1);
        ActivityController<ShopCarActivity> screen = Robolectric.buildActivity(ShopCarActivity.class).setup();
        ShopCarActivity cart = screen.get();
        // The checkout button turns enabled once the cart line has loaded, so this is the sign
        // that the row exists.
        AppRun.waitFor("the cart line", () -> cart.checkoutButton.isEnabled());
        // One tap raises the quantity from 1 to 2. The change is held back rather than sent at
        // once; the adapter's timerThread sends it later.
        AppRun.tap(line(cart, "车载充电器").findViewById(R.id.plus_view));
        // The screen is torn down before the held-back change is sent. Both checks below must
        // hold: the thread ends, and quantity 2 still reaches the server.
        screen.pause().stop().destroy();
        // The join is bounded at 5 seconds, so a thread that never ends fails the assert below
        // instead of hanging the run.
        cart.cartAdapter.timerThread.join(5000);
        assertFalse("the quantity thread still runs", cart.cartAdapter.timerThread.isAlive());
        AppRun.waitFor("the quantity stored", () -> run.server.shop.cart.get(0).get("quantity").getAsInt() == 2);
    }

    @Test
    public void categoryTabsAreRebuiltOnlyForOtherCategories() {
        ShopHomeFragment home = new ShopHomeFragment();
        // Gson parses leniently by default, which is why the unquoted names and single-quoted
        // strings here are accepted.
        ShopClassList reply = new Gson().fromJson("{data:{categories:[{categoryId:1,name:'车载用品'},{categoryId:2,name:'周边'}]}}", ShopClassList.class);
        // The same two names in another order count as the same list, so the tabs are left alone.
        assertFalse(home.isCategoryListDifferent(reply, List.of("周边", "车载用品")));
        // The first case differs by a missing name, the second by a name that is not in the reply;
        // the list sizes match in the second case, so the names themselves are compared.
        assertTrue(home.isCategoryListDifferent(reply, List.of("车载用品")));
        assertTrue(home.isCategoryListDifferent(reply, List.of("车载用品", "车模")));
    }

    @Test
    public void theMinusButtonKeepsAtLeastOneOfTheProduct() {
        run.login("13800000022", "abc12345");
        ShopInfoActivity product = Robolectric.buildActivity(ShopInfoActivity.class,
                new Intent().putExtra("shopId", run.server.shop.products.get(0).get("productId").getAsString())).setup().get();
        View info = product.getWindow().getDecorView();
        View addToCart = product.findViewById(R.id.layout_add_to_cart);
        AppRun.waitFor("the product", () -> product.skuBean != null);
        // The first tap on add-to-cart only opens the spec chooser; a second tap, after a spec is
        // picked, adds to the cart.
        AppRun.tap(addToCart);
        AppRun.waitFor("the specs", () -> AppRun.viewWithText(info, "白色") != null);
        AppRun.tap(AppRun.viewWithText(info, "白色"));
        // skuId stays at 0 until a spec is chosen.
        AppRun.waitFor("the chosen SKU", () -> product.skuBean.getData().getSkuId() > 0);
        // Minus is tapped at the starting quantity. The asserts below expect it to stop at one,
        // leaving a single cart line of quantity 1.
        AppRun.tap(product.minusView);
        AppRun.tap(addToCart);
        AppRun.waitFor("the cart's answer", () -> !product.isLoading());
        assertEquals(1, run.server.shop.cart.size());
        assertEquals(1, run.server.shop.cart.get(0).get("quantity").getAsInt());
    }

    @Test
    public void anAddressPickedInPointsModeAllowsNoOrderWithoutPoints() {
        run.login("13800000023", "abc12345");
        addToCart(0, 1);
        // The address is stored straight through the API rather than through the address screens,
        // so that only the picking step is exercised.
        PostAddress home = new PostAddress();
        home.setName("赵六");
        home.setPhoneNumber("13800000023");
        home.setProvince("北京市");
        home.setCity("北京市");
        home.setRegion("东城区");
        home.setDetailAddress("中心路2号");
        // A one-element array lets the anonymous callback set a flag, since it may only capture
        // effectively final locals.
        boolean[] stored = new boolean[1];
        ApiClient.addReceiveAddress(home, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                stored[0] = true;
            }
        });
        AppRun.waitFor("the address stored", () -> stored[0]);
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        AppRun.waitFor("the cart line", () -> cart.checkoutButton.isEnabled());
        cart.checkoutButton.performClick();
        PayOrderInfoActivity order = run.next(PayOrderInfoActivity.class);
        View submit = order.findViewById(R.id.sbumitText);
        // Submit turns enabled once the settlement has loaded in its default pay mode.
        AppRun.waitFor("the settlement", () -> submit.isEnabled());

        AppRun.scrollTap(order.findViewById(R.id.pointsPay));
        // Switching to points pay with no points typed must disable submit.
        assertFalse("no points typed", submit.isEnabled());
        AppRun.scrollTap(order.findViewById(R.id.addressLayout));
        AddressListActivity addresses = run.next(AddressListActivity.class);
        AppRun.waitFor("the address listed", () -> AppRun.viewWithText(addresses.getWindow().getDecorView(), "赵六") != null);
        ShopJobTest.tap(addresses.getWindow().getDecorView(), "赵六");
        // Robolectric does not carry a result between activities by itself, so the address list's
        // result code and intent are handed to the order screen here.
        shadowOf(order).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // Receiving the picked address must not re-enable submit while points mode still has no
        // points.
        assertFalse("an address but still no points", submit.isEnabled());
    }

    /**
     * Puts quantity of the stub's product at index product into the cart with sku id 0, then
     * blocks until the server answers. Only onSuccess sets the flag, so a failed call never ends
     * the wait through it.
     */
    private void addToCart(int product, int quantity) {
        boolean[] done = new boolean[1];
        ApiClient.addToCart(run.server.shop.products.get(product).get("productId").getAsString(), quantity, 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }
        });
        AppRun.waitFor("the cart line", () -> done[0]);
    }

    /** The cart row that shows this product. */
    private static View line(ShopCarActivity cart, String name) {
        View view = AppRun.viewWithText(cart.cartRecyclerView, name);
        // The loop climbs from the matching text to the view whose parent is the recycler view,
        // which is the whole row, so buttons inside the row can be found by id.
        while (view.getParent() != cart.cartRecyclerView) {
            view = (View) view.getParent();
        }
        return view;
    }
}
