/*
 * Hosts a single child fragment, kept in containerLayout under the tag "veh_ctrl_fragment", and
 * swaps it to match the user's car situation. initData picks the first child from the login state
 * and the default vehicle, then registers for CarInfoHolder events. onSwitchCar makes the same
 * choice again whenever such an event arrives. NoCatFragment is shown without a car,
 * VehicleMainFragment when VehicleRemoteManager holds a VIN, and ControlMainFragment otherwise.
 */
package com.pelrolia.ev.ui.control;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.blankj.utilcode.util.FragmentUtils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleMainFragment;

import app.model.CarInfoHolder;
import app.nav.UserSession;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleRemoteManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class ControlHomeFragment extends HiBaseFragment {
    public final void setupRefresh() {
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);
        // Pull to refresh is switched off here, so the listener below runs only if refresh is
        // later enabled or started in code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                TboxRequests.queryCarList(vinList -> {
                    // An empty or missing VIN list posts a CarInfoHolder with no car, which
                    // onSwitchCar turns into NoCatFragment; the refresh indicator stops in either
                    // case.
                    if (vinList == null || vinList.isEmpty()) {
                        EventBus.getDefault().post(new CarInfoHolder(null));
                    }
                    refreshLayout.finishRefresh();
                });
            }
        });
    }

    @HiView(R.id.frameLayout)
    public FrameLayout containerLayout;

    @Override
    public void initData() {
        setupRefresh();
        Fragment targetFragment;
        if (!UserSession.isLoggedIn() || !UserSession.hasDefaultVehicle(getActivity())) {
            targetFragment = new NoCatFragment();
        } else {
            if (isVehicleModeEnabled()) {
                targetFragment = new VehicleMainFragment();
            } else {
                targetFragment = new ControlMainFragment();
            }
        }
        switchFragment(targetFragment);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    }

    /**
     * True only while the host is MainActivity and its current fragment is this one; onSwitchCar
     * passes the result to the new child under "key.real.name.check".
     */
    public final boolean isMainTabActive() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            Fragment f = ((MainActivity) activity).getCurrentFragment();
            return f == this;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCar(CarInfoHolder carInfoHolder) {
        Fragment targetFragment;
        // A null car always yields NoCatFragment, and that fragment gets no arguments bundle.
        if (carInfoHolder.carData == null) {
            targetFragment = new NoCatFragment();
        } else {
            if (isVehicleModeEnabled())
                targetFragment = new VehicleMainFragment();
            else
                targetFragment = new ControlMainFragment();

            Bundle bundle = new Bundle();
            bundle.putBoolean("key.real.name.check", isMainTabActive());
            targetFragment.setArguments(bundle);
        }

        switchFragment(targetFragment);
    }

    public Fragment findVehicleFragment() {
        // Returns null once detached, before touching the child fragment manager.
        if (isDetached()) return null;
        FragmentManager fm = getChildFragmentManager();
        return FragmentUtils.findFragment(fm, "veh_ctrl_fragment");
    }

    public final void switchFragment(Fragment targetFragment) {
        FragmentManager fm = getChildFragmentManager();
        //找到已经存在的
        Fragment fragment = FragmentUtils.findFragment(fm, "veh_ctrl_fragment");
        // With no child yet, the target is added. With a child of the same class nothing happens,
        // so the new instance and any arguments set on it are dropped. For example, requesting
        // ControlMainFragment while one is already shown leaves the shown one in place.
        if (fragment == null) {
            FragmentUtils.add(fm, targetFragment, containerLayout.getId(),
                    "veh_ctrl_fragment",
                    false);
        } else if (fragment.getClass() != targetFragment.getClass()) {
            String msg = "不同来源的车辆切换: " + fragment;
            FragmentUtils.replace(fragment, targetFragment, "veh_ctrl_fragment", false);
        }
    }

    public final boolean isVehicleModeEnabled() {
        return VehicleRemoteManager.getInstance().hasVin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_control_home;
    }
}
