/*
 * Help-center menu made of two rows built from the same row binding. The feedback row opens
 * AdViceActivity and the BLE log row opens BleLogUploadActivity. initView fills in each row's
 * title and arrow, and shows the log row only when VehicleRemoteManager reports a VIN.
 */
package com.pelrolia.ev.ui.my;

import android.view.View;

import com.common.aac.BaseVCActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.common.aac.R;
import com.pelrolia.ev.databinding.ActivityHelpCenterBinding;

import app.vehicle2.VehicleRemoteManager;

public class HelpCenterActivity extends BaseVCActivity<ActivityHelpCenterBinding> {

    @Override
    public void bindViewClick() {
        // Click handlers are bound on both rows even when the log row is hidden. A hidden row
        // cannot be tapped, so its handler has no effect.
        mViewBinding.bleLog.getRoot().setOnClickListener(v -> ActivityUtils.startActivity(BleLogUploadActivity.class));
        mViewBinding.feedBack.getRoot().setOnClickListener(v -> ActivityUtils.startActivity(AdViceActivity.class));
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public String initTitle() {
        return getString(R.string.help_center);
    }

    @Override
    public void initView(View view) {
        mViewBinding.feedBack.title.setText(R.string.advice);
        // The content text is set INVISIBLE so it keeps its space in the row, while the leading
        // icon is GONE and takes no space.
        mViewBinding.feedBack.content.setVisibility(View.INVISIBLE);
        mViewBinding.feedBack.enter.setVisibility(View.VISIBLE);
        mViewBinding.feedBack.icon.setVisibility(View.GONE);
        mViewBinding.feedBack.enter.setImageResource(R.drawable.icon_arrow_right);

        // The BLE log entry is shown only when a VIN is present.
        if(VehicleRemoteManager.getInstance().hasVin()){
            mViewBinding.bleLog.getRoot().setVisibility(View.VISIBLE);
        }else{
            mViewBinding.bleLog.getRoot().setVisibility(View.GONE);

        }
        mViewBinding.bleLog.title.setText(R.string.ble_log_upload);
        mViewBinding.bleLog.content.setVisibility(View.INVISIBLE);
        mViewBinding.bleLog.enter.setVisibility(View.VISIBLE);
        mViewBinding.bleLog.icon.setVisibility(View.GONE);
        mViewBinding.bleLog.enter.setImageResource(R.drawable.icon_arrow_right);
    }
}
