/*
 * Shows the review state of a vehicle binding that has not been approved. newInstance stores the
 * vehicle bean in carInfo. initData copies its VIN, motor number, binding time and license-photo
 * state into the views, and adds the audit result, remark and time when the binding status is 2.
 * The bean is saved with the instance state and put back in onViewCreated, so a fragment the
 * system recreates still has data to show.
 */
package com.pelrolia.ev.ui.my.carlist;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CarList;

import java.util.Date;

public class AuthItemFragment extends HiBaseFragment {

    @HiView(R.id.tv_motor_no)
    public TextView motorNoText;
    @HiView(R.id.tv_vin)
    public TextView vinText;
    @HiView(R.id.tv_binding_time)
    public TextView bindingTimeText;
    @HiView(R.id.tv_binding_time_two)
    public TextView bindingTimeTwoText;
    @HiView(R.id.tv_binding_status)
    public TextView auditStatusText;
    @HiView(R.id.tv_audit_remark)
    public TextView auditRemarkText;
    @HiView(R.id.tv_audit_time)
    public TextView auditTimeText;
    @HiView(R.id.tv_license_status)
    public TextView licenseStatusText;
    /**
     * Set only by newInstance or by state restore. initData dereferences it without a null check,
     * so one of the two must have run first.
     */
    public CarList.DataBean carInfo;

    public static AuthItemFragment newInstance(CarList.DataBean deviceInfoBean) {
        AuthItemFragment fragment = new AuthItemFragment();
        fragment.carInfo = deviceInfoBean;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_item_info;
    }

    @Override
    public void initData() {
        // Both the front and the back image must be non-empty to count as uploaded. One side alone
        // still shows the not-uploaded text.
        if (!TextUtils.isEmpty(carInfo.getDrvLicenseBack()) && !TextUtils.isEmpty(carInfo.getDrvLicenseFront())) {
            licenseStatusText.setText("行驶证照片已上传");
        }else {
            licenseStatusText.setText("行驶证照片未上传");
        }

        vinText.setText(carInfo.getVin());
        motorNoText.setText(carInfo.getMotorNo());
        // The same binding timestamp is formatted into two separate views. A timestamp of 0
        // formats as the epoch, not as an empty string.
        bindingTimeText.setText(CheryBaseActivity.dateTimeFormat.format(new Date(carInfo.getBindingTimestamp())));
        bindingTimeTwoText.setText(CheryBaseActivity.dateTimeFormat.format(new Date(carInfo.getBindingTimestamp())));

        // Only status 2 fills the failed-audit text, colour, remark and audit time. For any other
        // status these views keep their layout defaults.
        if (carInfo.getBindingStatus() == 2) {
            auditStatusText.setText("审核不通过");
            auditStatusText.setTextColor(Color.parseColor("#CE5656"));
            auditRemarkText.setText(carInfo.getAuditRemark());//审核备注
            auditTimeText.setText(CheryBaseActivity.dateTimeFormat.format(new Date(carInfo.getAuditTimestamp())));
        }

    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable under the same key that onViewCreated reads back.
        outState.putSerializable("Key-CarInfo", carInfo);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A recreated fragment comes from the no-argument constructor, so carInfo is null until
        // this restore. It is replaced before the superclass call so that call sees the restored
        // bean.
        if (savedInstanceState != null) {
            CarList.DataBean retDeviceInfoBean = (CarList.DataBean)
                    savedInstanceState.getSerializable("Key-CarInfo");
            if (null != retDeviceInfoBean) {
                carInfo = retDeviceInfoBean;
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
