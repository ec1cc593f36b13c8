/*
 * Full-screen host for VehicleMainFragment: it reads a Bluetooth-only flag and a vehicle status
 * from its intent and passes both to the fragment under the same keys. The activity has no title
 * bar, uses a transparent status bar and does not register for network changes.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.aac.BaseVCActivity;
import com.solsalix.template.bar.TitleBar;
import com.lib.ut.R;
import com.blankj.utilcode.util.FragmentUtils;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

public class VehicleMainActivity extends BaseVCActivity {

    public VehicleStatusBean vehicleStatus;
    /**
     * Defaults to false when the extra is missing or there is no intent.
     */
    public boolean onlyBleCtrl;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(com.pelrolia.ev.R.layout.activity_vehicle_main, null);
    }

    @Override
    public void initData(View contentView) {
        Fragment fragment = VehicleMainFragment.newInstance();
        // initParams must run first, or the fragment receives the default flag and a null status.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key.only.ble.ctrl", onlyBleCtrl);
        bundle.putParcelable("tbox.vehicle.status", vehicleStatus);
        fragment.setArguments(bundle);
        // The fragment is placed in the library layout's content container.
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        // Without an intent, both fields keep their defaults.
        if(intent==null){
            return;
        }
        onlyBleCtrl = intent.getBooleanExtra("key.only.ble.ctrl", false);
        vehicleStatus = (VehicleStatusBean) intent.getParcelableExtra("tbox.vehicle.status");
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean transparentStatusBar() {
        return true;
    }

    @Override
    public boolean needRegisterNetChange() {
        return false;
    }

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        View lineView = titleBar.getLineView();
        // Hides the title bar's divider line whenever a title bar is loaded.
        lineView.setVisibility(View.GONE);
    }
}
