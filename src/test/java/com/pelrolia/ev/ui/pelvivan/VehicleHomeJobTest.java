package com.pelrolia.ev.ui.pelvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.my.ControlPhoneActivity;
import com.pelrolia.ev.ui.my.carlist.CarListActivity;
import com.pelrolia.ev.ui.my.carlist.VehManagerActivity;
import com.pelrolia.ev.ui.pelvivan.use.OTAUpgradeActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.vehicle2.VehicleRemoteManager;
import m.r0.a.push.PushManager;
import stubs.server.Vehicles;

/** J09: the owner of a car of the vehicle SDK sets the control PIN from My, opens the car tab and locks the car from the
 *  vehicle home with that PIN (a wrong one is refused), then airs it (the car's answers reach the screen over MQTT, J22's part, so this test checks the car). */
@RunWith(RobolectricTestRunner.class)
public class VehicleHomeJobTest {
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
    public void lockFromTheVehicleHome() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        car.status.addProperty("defenseMode", 0);
        car.info.addProperty("isOpenAuth", true);
        VehicleMainFragment home = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        run.carPush(car);
        // the owner sets the PIN from My, with the SMS code the key server sends
        home.requireActivity().findViewById(R.id.tab_my_layout).performClick();
        home.requireActivity().findViewById(R.id.control_phone_layout).performClick();
        ControlPhoneActivity phone = run.next(ControlPhoneActivity.class);
        phone.countdownView.performClick();
        AppRun.waitFor("the SMS code", () -> run.server.accounts.lastCode("13800000001") != null);
        AppRun.waitFor("the toast", () -> "短信已下发".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.edit_code)).setText(run.server.accounts.lastCode("13800000001"));
        phone.findViewById(R.id.bt_submit).performClick();
        ControlPasswordSetActivity set = run.next(ControlPasswordSetActivity.class);
        EditText field = set.findViewById(R.id.et_pwd);
        TextView prompt = set.findViewById(R.id.content_tv);
        View submit = set.findViewById(R.id.bt_submit);
        assertEquals("请输入控制密码", prompt.getText().toString());
        AppRun.tap(field);
        field.setText("135");
        // a dot per digit; the submit is active only at six
        assertEquals(View.VISIBLE, set.findViewById(R.id.v_pwd_hide2).getVisibility());
        assertEquals(View.INVISIBLE, set.findViewById(R.id.v_pwd_hide3).getVisibility());
        assertFalse(submit.isEnabled());
        // a second entry unlike the first is refused and the PIN asked for anew
        String[] prompts = {"请再次输入控制密码", "请输入控制密码", "请再次输入控制密码"};
        String[] pins = {"135790", "135791", "135790", "135790"};
        for (int i = 0; i < pins.length; i++) {
            AppRun.tap(field);
            field.setText(pins[i]);
            assertTrue(submit.isEnabled());
            AppRun.tap(submit);
            if (i < prompts.length) {
                assertEquals(prompts[i], prompt.getText().toString());
            }
            if (i == 1) {
                assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
            }
        }
        AppRun.waitFor("the PIN stored", () -> "135790".equals(car.secretKey));
        home.requireActivity().findViewById(R.id.tab_control_layout).performClick();
        VehCtrlItemStatusView lock = (VehCtrlItemStatusView) home.mDataBinding.pelviVanItemList.getChildAt(0);
        assertEquals("00623", lock.getRemoteCmdCode());
        // a PIN other than the owner's is refused, and the app asks for it again
        lock.performClick();
        run.enterPin(home.requireActivity(), "111111");
        AppRun.waitFor("the refusal", () -> VehicleRemoteManager.getInstance().ctrlPwd == null);
        assertTrue(car.commands.isEmpty());
        lock.performClick();
        run.enterPin(home.requireActivity(), "135790");
        AppRun.waitFor("the lock command", () -> !car.commands.isEmpty());

        JsonObject cmd = car.commands.get(0);
        assertEquals("Fortification", cmd.get("cmdCode").getAsString());
        assertEquals("135790", cmd.get("pcode").getAsString());
        assertEquals("1", cmd.get("value").getAsString());
        assertEquals(1, car.status.get("defenseMode").getAsInt());
        // ventilation opens the windows
        AppRun.waitFor("the car's answer", () -> !home.ctrlItemAdapter.hasPendingView());
        VehicleServicesJobTest.item(home.mDataBinding.pelviVanItemList, "00715").performClick();
        AppRun.waitFor("the windows open", () -> car.commands.size() == 2 && car.status.get("glassRR").getAsInt() == 1);
        assertEquals("WINDOW_ALL", car.commands.get(0).get("cmdCode").getAsString());
    }

    /** J13 → J09: with two SDK cars, the second made the default on My's car list; the vehicle home then locks it, and still
     *  does once the OTA page (no menu item opens it) has been left. */
    @Test
    public void lockTheNewDefaultCar() {
        run.login("13800000001", "abc12345");
        Vehicles.Car p = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        Vehicles.Car q = run.server.vehicles.bind("13800000001", "LPEV0000000000005", true);
        VehicleMainFragment home = run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        run.carPush(p);
        lock(home, p, true);

        AppRun.tap(home.requireActivity().findViewById(R.id.tab_my_layout));
        AppRun.scrollTap(home.requireActivity().findViewById(R.id.vehicle_manager_layout));
        run.next(VehManagerActivity.class);
        CarListActivity list = run.next(CarListActivity.class);
        list.viewPager.setCurrentItem(list.vehicleList.get(0).getVin().equals(q.vin()) ? 0 : 1, false);
        AppRun.settle(200);
        AppRun.tap(list.actionButton);
        AppRun.waitFor("the new default", () -> "默认车辆".contentEquals(list.actionButton.getText()));
        list.onBackPressed();
        AppRun.tap(home.requireActivity().findViewById(R.id.tab_control_layout));
        ControlHomeFragment tab = (ControlHomeFragment) ((MainActivity) home.requireActivity()).getCurrentFragment();
        AppRun.waitFor("the home of Q", () -> tab.findVehicleFragment() instanceof VehicleMainFragment
                && ((VehicleMainFragment) tab.findVehicleFragment()).mDataBinding.pelviVanItemList.getChildCount() > 0);
        VehicleMainFragment homeQ = (VehicleMainFragment) tab.findVehicleFragment();
        run.carPush(q);
        lock(homeQ, q, false);

        // leaving the OTA page ends its own session only
        ActivityController<OTAUpgradeActivity> ota = Robolectric.buildActivity(OTAUpgradeActivity.class).setup();
        AppRun.waitFor("the OTA page's push session", PushManager.getInstance()::isPushConnected);
        ota.get().onBackPressed();
        ota.pause().stop().destroy();
        lock(homeQ, q, false);
    }

    /** J09: the car's update, confirmed on the OTA page with the control PIN and reported installed by the car, leaves the
     *  list, and the list is told so (it kept a row its data no longer held). */
    @Test
    public void otaUpdateLeavesTheList() {
        run.login("13800000001", "abc12345");
        Vehicles.Car car = run.server.vehicles.bind("13800000001", "LPEV0000000000002", true);
        run.carTab(VehicleMainFragment.class, f -> f.mDataBinding.pelviVanItemList.getChildCount() > 0);
        run.carPush(car);
        OTAUpgradeActivity ota = Robolectric.buildActivity(OTAUpgradeActivity.class).setup().get();
        ListView list = ota.mDataBinding.upgradeListView;
        AppRun.waitFor("the update", () -> list.getChildCount() == 1
                && run.server.mqtt.subscribed("down/single/phone/" + car.vin() + "/otaResult"));
        AppRun.tap(list.getChildAt(0).findViewById(R.id.upgrade_btn));
        AppRun.settle(100);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.findViewById(R.id.checkbox));
        AppRun.tap(confirm.findViewById(R.id.confirm_btn));
        run.enterPin(ota, "135790");
        AppRun.waitFor("the success", () -> ota.mDataBinding.upgradeStatusLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getCount());
    }

    /** Taps the home's lock (with a control PIN when asked) and waits for the toast of the car's answer. */
    void lock(VehicleMainFragment home, Vehicles.Car car, boolean pin) {
        AppRun.waitFor("no command pending", () -> !home.ctrlItemAdapter.hasPendingView());
        int sent = car.commands.size();
        ShadowToast.reset();
        AppRun.tap(home.mDataBinding.pelviVanItemList.getChildAt(0));
        if (pin) {
            run.enterPin(home.requireActivity(), "135790");
        }
        AppRun.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(sent + 1, car.commands.size());
        assertEquals("执行成功", ShadowToast.getTextOfLatestToast());
    }
}
