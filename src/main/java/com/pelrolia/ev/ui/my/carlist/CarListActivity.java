/*
 * Shows the user's vehicles as pages in a ViewPager and drives a single action button from the
 * page that is selected. The list arrives in the intent under "key.veh.list". setupPager builds
 * one fragment per vehicle in the same order, so a page position is also an index into
 * vehicleList. updateActionButton chooses the button's text and click action from the binding
 * status and the default-vehicle check. An UnBindCar event on the EventBus closes the screen.
 */
package com.pelrolia.ev.ui.my.carlist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.UnBindCar;
import com.pelrolia.ev.ui.carbind.CarBindActivitty;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ValueCallback2;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleHelper;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarListActivity extends CheryBaseActivity {
    @HiView(R.id.vp_card)
    public ViewPager viewPager;
    @HiView(R.id.btn_action)
    public TextView actionButton;
    /**
     * Kept in parallel with vehicleList. Entry i is the page for vehicle i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public HiFragmentPagerAdapter pagerAdapter;
    public List<CarList.DataBean> vehicleList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_list;
    }

    /**
     * Acts on the vehicle of the current page. If currentUser is unset it is reloaded from the
     * session, and nothing happens if that also returns null.
     */
    private void setDefaultCar(View v) {
        CarList.DataBean vehicle = vehicleList.get(viewPager.getCurrentItem());
        if (currentUser == null) {
            currentUser = UserSession.getUser(context);
            if (currentUser == null) return;
        }

        VehicleHelper.applyDefaultVehicle(context, currentUser, vehicle, new ValueCallback2<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                // Only a true result restyles the button as the default vehicle. A false result
                // leaves it as it was.
                boolean success = value;
                if (success) {
                    actionButton.setBackgroundResource(R.drawable.bg_default_vehicle);
                    actionButton.setText("默认车辆");
                }
            }
        });
    }

    /**
     * An empty or null list opens the bind screen and returns before any adapter is set, so
     * vehicleList stays null or empty and no page exists.
     */
    public final void setupPager(List<CarList.DataBean> vehicles) {
        vehicleList = vehicles;

        if (vehicleList == null || vehicleList.isEmpty()) {
            openActivity(CarBindActivitty.class);
            return;
        }

        for (CarList.DataBean vehicle : vehicleList) {
            // Example: status 1 gets the normal card. Status 2 on a non-SDK vehicle gets the audit
            // card. An SDK vehicle always gets the normal card, whatever its status.
            if (vehicle.getBindingStatus() != 1 && !vehicle.isSdkVehicle) {
                fragments.add(AuthItemFragment.newInstance(vehicle));
            } else {
                // The total count is handed to the card, which forwards it to the uninstall
                // screen.
                fragments.add(CarListItemFragment.newInstance(vehicle, vehicleList.size()));
            }
        }

        pagerAdapter = new HiFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Page margin is in pixels.
        viewPager.setPageMargin(50);

        if (vehicleList != null && !vehicleList.isEmpty()) {
            // The initial button state is set here because onPageSelected does not fire for the
            // first page shown.
            updateActionButton(vehicleList.get(0));
        }
    }

    /**
     * An SDK vehicle is the default when its VIN matches the VIN loaded by the remote manager. A
     * non-SDK vehicle never counts as default while the remote manager holds a VIN. Otherwise it
     * is compared with the session's default VIN.
     */
    public final boolean isDefaultVehicle(CarList.DataBean vehicle) {
        if (vehicle.isSdkVehicle) {
            return TextUtils.equals(vehicle.getVin(), VehicleRemoteManager.getInstance().loadVin());
        } else {
            if (VehicleRemoteManager.getInstance().hasVin()) {
                return false;
            }

            String defaultVin = UserSession.getDefaultVin(context);
            return defaultVin.equals(vehicle.getVin());
        }
    }

    public void updateActionButton(CarList.DataBean vehicle) {
        // Status 1 shows the button. Its style says whether this vehicle is already the default,
        // and a click tries to make the current page's vehicle the default.
        if (vehicle.getBindingStatus() == 1) {
            actionButton.setVisibility(View.VISIBLE);

            if (isDefaultVehicle(vehicle)) {
                actionButton.setBackgroundResource(R.drawable.bg_default_vehicle);
                actionButton.setText("默认车辆");
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                actionButton.setBackgroundResource(R.drawable.bg_edit_info);
                actionButton.setText("设为默认车辆");
            }

            actionButton.setOnClickListener(this::setDefaultCar);

        } else if (vehicle.getBindingStatus() == 2) {
            actionButton.setBackgroundResource(R.drawable.bg_edit_info);
            actionButton.setText("再次提交");
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(CarBindActivitty.class);
                }
            });
            actionButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the button keeps its space and the layout does not
            // shift between pages.
            actionButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        showEmptyStateWithActions("车辆管理", "添加车辆", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CarBindActivitty.class);
            }
        });

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        // May be null when the extra is missing. setupPager treats that like an empty list.
        List<CarList.DataBean> vehicles = intent.getParcelableArrayListExtra("key.veh.list");
        setupPager(vehicles);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes vehicleList directly, relying on the parallel order built in
                // setupPager.
                updateActionButton(vehicleList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(CarListActivity.this);
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbind(UnBindCar unBindCar) {
        finish();
    }
}
