/*
 * Shows a vehicle status screen that fills every value with "--" placeholders and slides the top
 * car image down into place. It then asks the view model to fetch status, connect over BLE and
 * start listening. Each VehicleStatusBean emitted on statusLiveData goes through updateStatus,
 * which repaints doors, windows, upload time, engine icon, energy use, mileage, tyre pressures and
 * hand brake. The refresh button shows a loading dialog and spins until the next emission reaches
 * updateStatus. Both animations are cancelled in onDestroy before the base class tears down.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.common.aac.BaseActivity;
import com.blankj.utilcode.util.ConvertUtils;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityVehStatusBinding;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;

import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStatusUtils;
import app.nav.SpanTextBuilder;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.ModelResources;

public class VehicleStatusActivity extends BaseActivity<ActivityVehStatusBinding, VehicleViewModel> {

    /**
     * Set in initParams to the manager's model code and read in initView to pick the car image.
     */
    public String vin;
    /**
     * Created by startTopAnimation; kept so onDestroy can cancel it.
     */
    public ValueAnimator topAnimator;
    /**
     * Replaced by each startRefreshAnimation call, so cancelRefreshAnimation stops only the most
     * recent spin.
     */
    public Animation refreshAnimation;

    @Override
    public void initParams() {
        VehicleStatusBean statusBean = getIntent().getParcelableExtra("tbox.vehicle.status");
        // Must run before initView, which passes this value to ModelResources.
        vin = VehicleRemoteManager.getInstance().getModelCode();
    }

    @Override
    public boolean supportRootBgColorSet() {
        return true;
    }

    @Override
    public void setRootBgColor(View rootView) {
        rootView.setBackgroundResource(R.drawable.veh_status_bg);
    }

    @Override
    public void initView(View rootView) {
        // The update time reads "--" until the first status arrives.
        mDataBinding.statusUpdateTime.setText(getString(R.string.vehicle_status_text_2, "--"));
        mDataBinding.leftFrontDoor.title.setText(R.string.vehicle_status_left_front_door);
        mDataBinding.rightFrontDoor.title.setText(R.string.vehicle_status_right_front_door);
        mDataBinding.backTrunk.title.setText(R.string.vehicle_status_back_trunk);
        mDataBinding.leftFrontWindow.title.setText(R.string.vehicle_status_left_front_window);
        mDataBinding.rightFrontWindow.title.setText(R.string.vehicle_status_right_front_window);

        // Only the hand brake value gets this larger size; updateStatus replaces the "-- " text
        // later.
        mDataBinding.handBrackLayout.titleVal.setTextSize(23);
        mDataBinding.handBrackLayout.titleVal.setText("-- ");
        mDataBinding.handBrackLayout.descText.setText(R.string.vehicle_status_hand_brack_layout);
        mDataBinding.leftFrontPsiLayout.descText.setText(R.string.vehhome_tire_lf);
        mDataBinding.leftBackPsiLayout.descText.setText(R.string.vehhome_tire_lb);
        mDataBinding.rightFrontPsiLayout.descText.setText(R.string.vehhome_tire_rf);
        mDataBinding.rightBackPsiLayout.descText.setText(R.string.vehhome_tire_rb);

        int resId = ModelResources.getModelCarRes(vin);
        // A zero id leaves the layout's own image in place.
        if (resId != 0) {
            mDataBinding.vehTopBg.setImageResource(resId);
        }
        startTopAnimation();
        // Tyre values go through setPsiValue like real readings, so the placeholders also get the
        // "bar" unit and a colour.
        updatePsi("--", "--", "--", "--");
    }

    @Override
    public void registerViewObservable() {
        mViewModel.connectStateLiveData.observe(this, aBoolean -> aBoolean.booleanValue());
        // Every emission, including null, ends the loading state in updateStatus.
        mViewModel.statusLiveData.observe(this, this::updateStatus);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops the top animator's listener from setting translation on views
        // that are being torn down.
        cancelTopAnimation();
        cancelRefreshAnimation();
        super.onDestroy();
    }

    @Override
    public void bindViewClick() {
        mDataBinding.statusRefresh.setOnClickListener(this::onRefreshClick);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflate(R.layout.activity_veh_status);
    }

    @Override
    public void initData(View rootView) {
        // Status from the fetch and the listener both arrive through statusLiveData.
        mViewModel.fetchVehicleStatus();
        mViewModel.requestBleConnect();
        mViewModel.startStatusListener();
    }

    /**
     * The dialog and the spin stay until updateStatus runs; nothing here stops them if no status
     * is emitted.
     */
    private void onRefreshClick(View v) {
        showLoadingDialog(null);
        startRefreshAnimation();
        mViewModel.fetchVehicleStatus();
    }

    private void updateStatus(VehicleStatusBean statusBean) {
        // This runs before the null check, so a null emission still ends a pending refresh.
        hideLoadingDialog();
        cancelRefreshAnimation();
        if (statusBean == null) {
            return;
        }

        updateDoorsAndWindows(statusBean);

        // uploadTime is in milliseconds and is shown to the minute.
        String timeStr = TimeUtils.millis2String(statusBean.uploadTime, "yyyy-MM-dd HH:mm");
        mDataBinding.statusUpdateTime.setText(getString(R.string.vehicle_status_text_2, timeStr));

        int engineRes;
        // The engine icon is the only view that depends on vehStatus.
        if (VehicleStatusUtils.isEnabledFlag(statusBean.vehStatus)) {
            engineRes = R.mipmap.ic_vehicle_status_engine;
        } else {
            engineRes = R.mipmap.ic_vehicle_status_engine_2;
        }
        mDataBinding.engineStatus.setImageResource(engineRes);

        String energyUnit = getString(R.string.vehicle_status_energy_unit);
        String mileageUnit = getString(R.string.vehicle_status_mileage_unit);
        // powerCons is a string. It is parsed to a float and reformatted by NumberUtils before the
        // energy unit is attached.
        String fuelConsCons = NumberUtils.format(NumberUtils.parseFloat(statusBean.powerCons), 1, false);

        SpannableStringBuilder batteryBuilder = SpanTextBuilder.buildSizedText(fuelConsCons, 15, energyUnit, 11);
        mDataBinding.fuelConsumption.setText(batteryBuilder);

        // Mileage is shown as a whole number. String.valueOf of the int result drops any fraction.
        String mileageStr = String.valueOf(CtrlHelper.parseIntOrZero(statusBean.mileage));
        SpannableStringBuilder mileageBuilder = SpanTextBuilder.buildSizedText(mileageStr, 15, mileageUnit, 11);
        mDataBinding.totalMileage.setText(mileageBuilder);

        String lfbfVal = VehicleStatusUtils.displayValue(statusBean.lfbfPsi);
        String lfatVal = VehicleStatusUtils.displayValue(statusBean.lfatPsi);
        String rhbfVal = VehicleStatusUtils.displayValue(statusBean.rhbfPsi);
        String rhatVal = VehicleStatusUtils.displayValue(statusBean.rhatPsi);
        // Argument order maps lfbf to left front, lfat to left back, rhbf to right front and rhat
        // to right back, following updatePsi.
        updatePsi(lfbfVal, lfatVal, rhbfVal, rhatVal);

        String handBrakeText = VehicleStatusUtils.getHandBrakeText(statusBean);
        mDataBinding.handBrackLayout.titleVal.setText(handBrakeText);
    }

    public final void startRefreshAnimation() {
        // A fresh Animation is loaded on each refresh. A linear interpolator gives a steady spin.
        refreshAnimation = AnimationUtils.loadAnimation(mContext, com.pelrolia.ev.R.anim.anim_vehicle_refresh);
        LinearInterpolator interpolator = new LinearInterpolator();
        refreshAnimation.setInterpolator(interpolator);
        mDataBinding.statusRefresh.startAnimation(refreshAnimation);
    }

    public void startTopAnimation() {
        // The image starts 400dp above its place and reaches 0 in 500 ms. At a density of 3 that
        // is -1200px to 0.
        float height = ConvertUtils.dp2px(400);
        topAnimator = ValueAnimator.ofFloat(-height, 0f);
        topAnimator.setDuration(500);
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mDataBinding.vehTopBg.setTranslationY(value);
            }
        });
        topAnimator.start();
    }

    public final void cancelRefreshAnimation() {
        // The null check covers a destroy that happens before any refresh.
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
    }

    public final void cancelTopAnimation() {
        if (topAnimator != null) {
            topAnimator.cancel();
        }
    }

    @Override
    public boolean transparentStatusBar() {
        return true;
    }

    @Override
    public int getTitleBarColorResId() {
        return R.color.veh_status_title_bar_bg;
    }

    @Override
    public int initVariableId() {
        return 10;
    }

    @Override
    public String initTitle() {
        return getString(R.string.vehicle_status_text_4);
    }

    /**
     * Each pair of one title view and one desc view gets the same colour, chosen from that tyre's
     * value.
     */
    public final void updatePsi(String lfbfVal, String lfatVal, String rhbfVal, String rhatVal) {

        setPsiValue(mDataBinding.leftFrontPsiLayout.titleVal, mDataBinding.leftFrontPsiLayout.descText, lfbfVal);
        setPsiValue(mDataBinding.leftBackPsiLayout.titleVal, mDataBinding.leftBackPsiLayout.descText, lfatVal);

        setPsiValue(mDataBinding.rightFrontPsiLayout.titleVal, mDataBinding.rightFrontPsiLayout.descText, rhbfVal);
        setPsiValue(mDataBinding.rightBackPsiLayout.titleVal, mDataBinding.rightBackPsiLayout.descText, rhatVal);

    }

    /**
     * Each door or window gets a detail row that is visible only while it is flagged. Each summary
     * line shows its closed text when nothing is flagged. When something is flagged, it shows an
     * empty text with a right arrow instead. For example, with only the trunk open, anyDoorOpen is
     * true and the door summary shows just the arrow. Only backTrunk is visible, showing the
     * open-door text in the open colour.
     */
    public final void updateDoorsAndWindows(VehicleStatusBean statusBean) {

        boolean leftFrontDoorOpen = VehicleStatusUtils.isOn(statusBean.lfbfDoor);
        boolean rightFrontDoorOpen = VehicleStatusUtils.isOn(statusBean.rhbfDoor);
        boolean backDoorOpen = VehicleStatusUtils.isOn(statusBean.trunkDoor);

        // A non-zero wind value makes that window's row show the open-window text.
        boolean leftFrontWindowClose = VehicleStatusUtils.isNonZero(statusBean.lfbfWind);
        boolean rightFrontWindowClose = VehicleStatusUtils.isNonZero(statusBean.rhbfWind);

        boolean anyDoorOpen = leftFrontDoorOpen | rightFrontDoorOpen | backDoorOpen;
        boolean anyWindowClose = leftFrontWindowClose | rightFrontWindowClose;
        // The placeholder spacers appear only when at least one detail row is visible.
        boolean showCarView = anyDoorOpen | anyWindowClose;

        int rightArrow = R.mipmap.ic_vehicle_status_right_arrow;
        mDataBinding.vehicleDoorCloseTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, anyDoorOpen ? rightArrow : 0, 0);
        // An empty string leaves only the arrow drawable in the summary line.
        mDataBinding.vehicleDoorCloseTv.setText(anyDoorOpen ? "" : getString(R.string.vehicle_status_text));

        mDataBinding.vehicleWindowCloseTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, anyWindowClose ? rightArrow : 0, 0);
        mDataBinding.vehicleWindowCloseTv.setText(anyWindowClose ? "" : getString(R.string.vehicle_status_text_3));

        mDataBinding.placeHolder.setVisibility(showCarView ? View.VISIBLE : View.GONE);
        mDataBinding.bottomPlaceHolder.setVisibility(showCarView ? View.VISIBLE : View.GONE);

        mDataBinding.leftFrontDoor.getRoot().setVisibility(leftFrontDoorOpen ? View.VISIBLE : View.GONE);
        mDataBinding.rightFrontDoor.getRoot().setVisibility(rightFrontDoorOpen ? View.VISIBLE : View.GONE);
        mDataBinding.backTrunk.getRoot().setVisibility(backDoorOpen ? View.VISIBLE : View.GONE);

        mDataBinding.leftFrontWindow.getRoot().setVisibility(leftFrontWindowClose ? View.VISIBLE : View.GONE);
        mDataBinding.rightFrontWindow.getRoot().setVisibility(rightFrontWindowClose ? View.VISIBLE : View.GONE);

        // Rows for closed doors are GONE at this point, so the closed branch of each ternary only
        // ever styles hidden rows.
        if (anyDoorOpen) {
            String openDoor = getString(R.string.vehicle_status_open_door);
            String closeDoor = getString(R.string.vehicle_status_text);
            int openColorId = getResources().getColor(R.color.veh_status_open);
            int closeColor = getResources().getColor(R.color.veh_status_closed);

            mDataBinding.leftFrontDoor.content.setText(leftFrontDoorOpen ? openDoor : closeDoor);
            mDataBinding.leftFrontDoor.content.setTextColor(leftFrontDoorOpen ? openColorId : closeColor);

            mDataBinding.rightFrontDoor.content.setText(rightFrontDoorOpen ? openDoor : closeDoor);
            mDataBinding.rightFrontDoor.content.setTextColor(rightFrontDoorOpen ? openColorId : closeColor);

            mDataBinding.backTrunk.content.setText(backDoorOpen ? openDoor : closeDoor);
            mDataBinding.backTrunk.content.setTextColor(backDoorOpen ? openColorId : closeColor);
        }

        // This follows the same pattern as the doors. Text is set only when at least one window
        // row is visible.
        if (anyWindowClose) {
            String openWindow = getString(R.string.vehicle_status_open_window);
            String closeWindow = getString(R.string.vehicle_status_text_3);
            int openColorId = getResources().getColor(R.color.veh_status_open);
            int closeColor = getResources().getColor(R.color.veh_status_closed);

            mDataBinding.leftFrontWindow.content.setText(leftFrontWindowClose ? openWindow : closeWindow);
            mDataBinding.leftFrontWindow.content.setTextColor(leftFrontWindowClose ? openColorId : closeColor);

            mDataBinding.rightFrontWindow.content.setText(rightFrontWindowClose ? openWindow : closeWindow);
            mDataBinding.rightFrontWindow.content.setTextColor(rightFrontWindowClose ? openColorId : closeColor);
        }
    }

    public final void setPsiValue(TextView textView, TextView descView, String val) {
        // The unit "bar" is always appended, even to a "--" placeholder.
        SpannableStringBuilder displayBuilder = SpanTextBuilder.buildSizedText(val, 29, "bar", 14);
        textView.setText(displayBuilder);
        float fVal = NumberUtils.parseFloat(val, Integer.MAX_VALUE);
        // Values at or below 1.8 take veh_status_open and anything above takes veh_value_warning.
        // For example, "2.4" gets veh_value_warning and "1.5" gets veh_status_open.
        int colorId = fVal <= 1.8 ? R.color.veh_status_open : R.color.veh_value_warning;
        textView.setTextColor(getResources().getColor(colorId));
        descView.setTextColor(getResources().getColor(colorId));
    }
}
