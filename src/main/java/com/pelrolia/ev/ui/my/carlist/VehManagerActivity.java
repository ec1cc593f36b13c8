/*
 * Entry screen for vehicle management. It shows a loading state, asks the TBox layer for the car
 * list, then finishes itself and opens the next screen. A null or empty list leads to the bind
 * screen, after a CarInfoHolder carrying null is posted on the EventBus. Otherwise the vehicles go
 * to CarListActivity under "key.veh.list", the key that activity reads.
 */
package com.pelrolia.ev.ui.my.carlist;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.ui.carbind.CarBindActivitty;

import java.util.ArrayList;
import java.util.List;

import app.vehicle2.TboxRequests;
import app.model.CarInfoHolder;

import org.greenrobot.eventbus.EventBus;

public class VehManagerActivity extends CheryBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_veh_manager;
    }

    private void onVehiclesLoaded(List<CarList.DataBean> vehicleList) {
        hideLoading();

        if (vehicleList == null || vehicleList.isEmpty()) {
            navigateTo(CarBindActivitty.class);
        } else {
            navigateWithVehicles(CarListActivity.class, vehicleList);
        }
    }

    /**
     * Finishes this screen before starting the next, so back navigation skips it. Passing 0 for
     * both animations means no transition animation.
     */
    public final void navigateTo(Class destination) {
        VehManagerActivity.this.finish();
        EventBus.getDefault().post(new CarInfoHolder(null));
        ActivityUtils.startActivity(destination, 0, 0);
    }

    public final void navigateWithVehicles(Class destination, List<CarList.DataBean> vehicles) {
        VehManagerActivity.this.finish();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList, which putParcelableArrayList requires. The
        // caller's list is then cleared, so it is empty after this returns.
        ArrayList<CarList.DataBean> dataList = new ArrayList<>();
        if (vehicles != null) {
            dataList.addAll(vehicles);
            vehicles.clear();
        }
        bundle.putParcelableArrayList("key.veh.list", dataList);
        ActivityUtils.startActivity(bundle, destination, 0, 0);
    }

    @Override
    public void initData() {
        startLoading();
        TboxRequests.queryCarList(list -> onVehiclesLoaded(list));
    }

}
