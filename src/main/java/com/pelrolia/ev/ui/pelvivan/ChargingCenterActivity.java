/*
 * Runs the charging screen: it shows plug state, charging animation, battery level and any booked
 * charge window, and lets the user pick a charging mode or booking times and send the matching
 * remote command. Data comes in through the view-model observers. Each charging-history result
 * goes through applyChargingInfo and then asks for a fresh vehicle status, which updateStatusViews
 * renders. User choices are first staged in appointMode, appointStartTime and appointEndTime, then
 * pass a control-password check and, when starting, a dependency check before sendRemoteCommand
 * fires. onRemoteCommandResult copies the staged values into currentMode, startDate and endDate
 * only when the command succeeds, and then clears them. S51-series models book with a full
 * date-time picker and yyMMddHHmmss strings; other models use an hour/minute picker and the
 * "000000HHmm00" form.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.aac.BaseActivity;
import com.pelrolia.ev.R;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lib.ut.util.ToastUtils;
import com.lib.widget.BottomSheet;
import com.pelrolia.ev.databinding.ActivityChargingCenterBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.ChargingDependBean;
import com.pelrolia.ev.tbox.bean.ChargingInfoBean;
import com.pelrolia.ev.tbox.bean.ChargingModeBean;
import com.pelrolia.ev.tbox.bean.ChargingTimeBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.wheelpicker.core.AbstractWheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.config.dialog.ConfirmDialog;
import app.ui.dialog.PickerDialogs;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.vehicle.ctrl.ChargingOptions;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.ModelResources;
import app.soc.SocProgressView;
import app.dialog.ConfirmBottomSheet;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStatusUtils;
import app.picker.OptionsSelectListener;
import com.wheelpicker.DatePicker;
import app.picker.ItemPickerCallback;
import app.picker.PickerOptions;

public class ChargingCenterActivity extends BaseActivity<ActivityChargingCenterBinding, VehicleViewModel> {
    public String carType;
    public VehicleStatusBean vehicleStatus; //车辆状态数据
    public Animation refreshAnimation;
    /**
     * Holds a choice that has not been confirmed yet; onRemoteCommandResult copies it into
     * currentMode only on success and resets it to null after every result, and the cancel buttons
     * of the pickers also null it.
     */
    public ChargingModeBean appointMode; //预约数据
    /**
     * updateStatusViews compares the previous value with the new one to reload history when the
     * gun is unplugged; on S51 models it also gates opening the start-date picker.
     */
    public boolean gunConnected; //是否连接充电枪
    public boolean charging; //是否正在充电

    /**
     * Staged booking times waiting to be sent: the hour/minute picker writes "000000" + HH + mm +
     * "00" (12 chars, so 23:05 becomes "000000230500"), and the S51 date picker writes
     * yyMMddHHmmss.
     */
    public String appointStartTime;
    public String appointEndTime;

    //  当前页面的充电信息
    public ChargingModeBean currentMode;
    /**
     * Used on S51 models only: set from the loaded startDate or from the start picker, then used
     * as the lower limit for the end time and as the base for the end picker's preset value.
     */
    public long appointStartMillis = 0L;
    public long appointEndMillis = 0L;
    /**
     * Confirmed times from history or from the last successful command; the defaults decode to
     * 23:00 and 08:00 through substring(6,8) and substring(8,10), and applyChargingInfo sets both
     * to null when there is no history.
     */
    public String startDate = "000000230000"; //默认充电开始时间
    public String endDate = "000000080000"; //默认充电结束时间
    /**
     * Comes from the latest charging history and is passed unchanged to the 00740 command; it is
     * null when no history was returned.
     */
    public String flowId;
    /**
     * Saved before the asynchronous password check so that onActivityResult can resume the same
     * start or stop action after a password has been set.
     */
    public boolean pendingStart;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflate(R.layout.activity_charging_center);
    }

    @Override
    public boolean supportBlackFont() {
        return false;
    }

    @Override
    public boolean transparentStatusBar() {
        return true;
    }

    @Override
    public void initParams() {
        // May be null when the extra is missing; showModePicker checks for null before reading
        // chargeStatus.
        vehicleStatus = (VehicleStatusBean) getIntent().getParcelableExtra("tbox.vehicle.status");
        // The model code picks between the S51 date-based flow and the hour/minute flow everywhere
        // below.
        carType = VehicleRemoteManager.getInstance().getModelCode();
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView(View view) {
        // The status bar is transparent, so the in-layout title bar is pushed down by the
        // status-bar height; this only happens when its parent gives it LinearLayout params.
        ViewGroup.LayoutParams layoutParams = mDataBinding.titleBar.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = getStatusBarHeight();
        }
        mDataBinding.titleBar.getLeftView().setIcon(R.drawable.ic_title_back_white);
        mDataBinding.titleBar.getTitleView().getTitleTv().setTextColor(mContext.getResources().getColor(R.color.white));
        mDataBinding.titleBar.getTitleView().setTitle(initTitle());
        mDataBinding.titleBar.getLineView().setVisibility(View.GONE);

        mDataBinding.vehBg.setImageResource(ModelResources.getModelIcon(carType));
        mDataBinding.chargingSetting.icon.setVisibility(View.GONE);
        // Only S51 models get the alternate row title, because their setting row opens the date
        // picker directly instead of the mode list.
        mDataBinding.chargingSetting.title.setText(VehicleModels.isS51Series(carType) ? R.string.charging_center_text_3 : R.string.charging_center_text);
        mDataBinding.chargingSetting.enter.setImageResource(R.mipmap.ic_menu_text);
        mDataBinding.chargingSetting.enter.setVisibility(View.VISIBLE);
        mDataBinding.chargingNoAppoint.title.setText(R.string.charging_center_charging_no_appoint);
        mDataBinding.chargingNoAppoint.icon.setVisibility(View.GONE);
        // The start and end rows display values only, so their icon and arrow are hidden; onClick
        // still opens a picker when they are tapped.
        mDataBinding.chargeStartTime.icon.setVisibility(View.GONE);
        mDataBinding.chargeStartTime.enter.setVisibility(View.GONE);
        mDataBinding.chargeStartTime.title.setText(R.string.charging_center_charge_start_time);
        mDataBinding.chargeEndTime.icon.setVisibility(View.GONE);
        mDataBinding.chargeEndTime.enter.setVisibility(View.GONE);
        mDataBinding.chargeEndTime.title.setText(R.string.charging_center_charge_end_time);
    }

    @Override
    public void initData(View view) {
        // All three calls are asynchronous; their results come back through the LiveData observers
        // set up in registerViewObservable.
        mViewModel.loadChargingHistory(true);
        mViewModel.requestBleConnect();
        mViewModel.startStatusListener();
    }

    @Override
    public boolean showTitleBar() {
        // The base title bar is turned off because the layout's own titleBar, set up in initView,
        // is used instead.
        return false;
    }

    @Override
    public String initTitle() {
        return getString(R.string.ctrl_item_00720_title);
    }

    @Override
    public View[] getClickViews() {
        // Each view listed here is routed to onClick, which tells them apart by id or by
        // reference.
        return new View[]{
                mDataBinding.titleBar.getLeftView(), mDataBinding.chargingSetting.getRoot(),
                mDataBinding.update.statusRefresh, mDataBinding.batteryChargeView,
                mDataBinding.chargeStartTime.getRoot(), mDataBinding.chargeEndTime.getRoot(),mDataBinding.cancelAppoint,
        };
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button's id comes from the base library's resources, not the app's R.
        if (id == com.common.aac.R.id.left_view) {
            finish();
        } else if (id == R.id.charging_setting) {
            // The row reacts only while its arrow is visible; updateAppointViews hides the arrow
            // while a booking exists, so the user has to cancel that booking before choosing
            // again.
            if (mDataBinding.chargingSetting.enter.getVisibility() == View.VISIBLE) {
                // S51 models skip the mode list and go straight to the date picker, but only with
                // the gun plugged in; other models open the mode list.
                if (VehicleModels.isS51Series(carType)) {
                    if (gunConnected) {
                        showDatePicker(true, getString(R.string.charging_center_text_4));
                    } else {
                        ToastUtils.showShort(R.string.charging_center_toast_4);
                    }
                } else {
                    showModePicker(); //显示充电模式
                }
            }
        } else if (view == mDataBinding.update.statusRefresh) {
            // The spinner keeps turning until onVehicleStatusChanged stops it, which happens after
            // the history load triggers a status fetch.
            startRefreshAnimation();
            mViewModel.loadChargingHistory(true);
        } else if (id == R.id.charge_end_time) {
            if (VehicleModels.isS51Series(carType)) {
                showDatePicker(false, null);
            } else {
                showTimePicker(false, null);
            }
        } else if (id == R.id.charge_start_time) {
            if (VehicleModels.isS51Series(carType)) {
                showDatePicker(true, null);
            } else {
                showTimePicker(true, null);
            }
        } else if (id == R.id.cancel_appoint) {
            // Cancelling a booking asks for confirmation first; confirming leads to
            // checkRemoteControl(false) and then the 00740 command.
            showAppointDialog();
        } else if (view == mDataBinding.batteryChargeView) {
            showBatteryDialog();
        }
    }

    public final void startRefreshAnimation() {
        // A new Animation is loaded on every refresh; the field keeps only the latest one, and
        // that is the one stopRefreshAnimation cancels.
        refreshAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_vehicle_refresh);
        LinearInterpolator lin = new LinearInterpolator();
        refreshAnimation.setInterpolator(lin);
        mDataBinding.update.statusRefresh.startAnimation(refreshAnimation);
    }

    public final void stopRefreshAnimation() {
        // The field is null if no refresh has run yet.
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
    }

    //选择充电模式，模式1和2需要设置时间段
    public final void showModePicker() {
        //是否可操作
        if (vehicleStatus != null && VehicleStatusUtils.isActiveState(vehicleStatus.chargeStatus)) {
            ToastUtils.showShort(R.string.charging_center_toast_3);
            return;
        } else if (currentMode != null && (currentMode.mode == ChargingModeBean.MODE_ONCE_RESERVATION || currentMode.mode == ChargingModeBean.MODE_CIRCULAR_RESERVATION)) {
            ToastUtils.showShort(R.string.charging_center_toast);
            return;
        }

        // The time rows are hidden while a mode is being chosen; applyMode shows them again for
        // booking modes.
        mDataBinding.chargeAppointLayout.setVisibility(View.GONE);

        List<ChargingModeBean> list = ChargingOptions.getChargingModes(mContext);
        PickerOptions.Builder builder = PickerDialogs.createPickerOptions(mContext);
        builder.setTitle(getString(R.string.charging_center_title_2));
        builder.setVisibleItemCount(3);
        PickerOptions options = builder.build();

        // The sheet cannot be dismissed by tapping outside, so the user must use its buttons. The
        // right button goes to onModeSelected, each wheel move goes to onModePickerChanged, and
        // the left button goes to onAppointCancelClick.
        BottomSheet sheet = PickerDialogs.showSingleTextPicker(mContext, null, list, options,
                (ItemPickerCallback<ChargingModeBean>) this::onModeSelected,
                this::onModePickerChanged);
        sheet.setCancelable(false);
        sheet.setLeftBtnClickListener(this::onAppointCancelClick);
    }

    private void onModeSelected(int position, String item, ChargingModeBean data) {
        applyMode(data);
    }

    private void onModePickerChanged(BottomSheet bottomSheet, AbstractWheelPicker picker, int position, Object data, boolean scrolling) {
        // Positions 1 and 2 of the list from ChargingOptions.getChargingModes get the alternate
        // confirm label and hide the cancel-booking button; every other position gets the plain
        // setting label. This depends on the order of that list.
        if (position == 1 || position == 2) {
            mDataBinding.cancelAppoint.setVisibility(View.GONE);
            bottomSheet.setRightBtnText(mContext.getString(R.string.charging_center_text_5));
        } else {
            bottomSheet.setRightBtnText(mContext.getString(R.string.setting_text));
        }
    }

    private void onAppointCancelClick(View view) {
        // Backing out of the mode list drops the staged mode, so nothing is sent.
        mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
        appointMode = null;
    }

    public final void applyMode(ChargingModeBean data) {
        // The label is set before the equality check, so it shows the picked name even when
        // nothing is going to be sent.
        mDataBinding.chargingSetting.content.setText(data.name);
        int currentValue = currentMode != null ? currentMode.mode : ChargingModeBean.MODE_UNKNOWN;
        // Picking the mode already in effect sends nothing and leaves appointMode as it was.
        if (currentValue == data.mode) {
            return;
        }
        appointMode = data;

        // MODE_NOW goes straight to the password check. The two booking modes open the start
        // picker, whose confirm opens the end picker, which then calls checkRemoteControl(true).
        // Any other mode is only staged.
        switch (data.mode) {
            case ChargingModeBean.MODE_NOW:
                mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
                checkRemoteControl(true);
                break;
            case ChargingModeBean.MODE_ONCE_RESERVATION:
            case ChargingModeBean.MODE_CIRCULAR_RESERVATION:
                mDataBinding.chargeAppointLayout.setVisibility(View.VISIBLE);
                mDataBinding.cancelAppoint.setVisibility(View.GONE);
                showTimePicker(true, getString(R.string.charging_center_text_4));
                break;
        }
    }


    // 预约开始日期和时间选择
    public final void showDatePicker(boolean isStartTime, String subTitle) {
        // The S51 path always stages a mode with value 1, so the later send dispatches on that
        // value whatever mode was in effect before.
        appointMode = new ChargingModeBean(1, mContext.getString(R.string.charging_center_appoint_mode));
        // 构建基础配置
        PickerOptions options = createSheetConfig(isStartTime, subTitle);
        // 创建与设置最小/最大时间
        long minMillis = System.currentTimeMillis() + 120000L;
        long maxMillis = minMillis + 7776000000L;
        Date selectedDate = null;
        if (!isStartTime) {
            // The end picker starts at the chosen start plus 32400000 ms (nine hours), limited to
            // the maximum. A start at 22:00 therefore presets 07:00 the next day. The start picker
            // gets a null date and uses the picker's own default.
            long selectedMillis = appointStartMillis + 32400000L;
            if (selectedMillis > maxMillis) {
                selectedMillis = maxMillis;
            }
            selectedDate = new Date(selectedMillis);
        }
        PickerDialogs.showDateTimePicker(mContext, selectedDate, 2,
                minMillis, maxMillis, options,
                (picker) -> {
                    onAppointTimeSelected(isStartTime, picker);
                })
                .setCancelable(false);
    }

    public final void showTimePicker(boolean isStartTime, String subTitle) {
        // Two wheel columns, hours then minutes, each holding ChargingTimeBean items whose val is
        // the number shown.
        List<List<ChargingTimeBean>> list = ChargingOptions.getTimeOptions(mContext);

        // 构建基础配置
        PickerOptions options = createSheetConfig(isStartTime, subTitle);

        // 初始选中位置
        String dateStr = isStartTime ? startDate : endDate;
        List<Integer> selected = new ArrayList<>();
        // An empty string falls back to 23:00 for the start and 08:00 for the end, the same as the
        // field defaults.
        if (TextUtils.isEmpty(dateStr)) {
            if (isStartTime) {
                selected.add(23);
                selected.add(0);
            } else {
                selected.add(8);
                selected.add(0);
            }
        } else {
            // 从时间串中取出时和分
            try {
                // Characters 6–7 are the hour and 8–9 the minute. "000000230000" gives indexes 23
                // and 0, which are used directly as wheel positions.
                String hour = dateStr.substring(6, 8);
                String minute = dateStr.substring(8, 10);
                int hourIndex = NumberUtils.parseInt(hour, 0);
                int minuteIndex = NumberUtils.parseInt(minute, 0);
                selected.add(hourIndex);
                selected.add(minuteIndex);

            } catch (Exception e) {
                // A string shorter than 10 characters makes substring throw, and both the start
                // and the end picker then fall back to 23:00.
                selected.add(23);
                selected.add(0);
            }
        }

        BottomSheet bottomSheet = PickerDialogs.showMultipleTextPicker(mContext, selected, list, options,
                new OptionsSelectListener<ChargingTimeBean>() {
                    @Override
                    public void onOptionsSelected(List<Integer> selectedIndex, List<String> values, List<ChargingTimeBean> list) {
                        ChargingTimeBean hour = list.get(0);
                        ChargingTimeBean minute = list.get(1);
                        int hourVal = hour.val;
                        int minuteVal = minute.val;
                        String hourStr;
                        String minuteStr;


                        // Single digits are zero-padded so the encoded string always has 12
                        // characters; an hour of 7 becomes "07".
                        if (hourVal < 10) {
                            hourStr = "0" + hourVal;
                        } else {
                            hourStr = String.valueOf(hourVal);
                        }

                        if (minuteVal < 10) {
                            minuteStr = "0" + minuteVal;
                        } else {
                            minuteStr = String.valueOf(minuteVal);
                        }

                        if (isStartTime) {
                            // Confirming the start only stages it and then opens the end picker;
                            // nothing is sent until the end is confirmed.
                            appointStartTime = "000000" + hourStr + minuteStr + "00";
                            mDataBinding.chargeStartTime.content.setText(hourStr + ":" + minuteStr);
                            showTimePicker(false, null);
                        } else {
                            appointEndTime = "000000" + hourStr + minuteStr + "00";
                            mDataBinding.chargeEndTime.content.setText(hourStr + ":" + minuteStr);
                            checkRemoteControl(true);
                        }
                    }
                });

        bottomSheet.setCancelable(false);
        // Cancelling either time sheet runs onTimeSheetCancelClick, which resets the whole staged
        // selection.
        bottomSheet.setLeftBtnClickListener(this::onTimeSheetCancelClick);
    }

    private void onTimeSheetCancelClick(View v) {
        // This only acts when something is staged. The label goes back to the current mode's name,
        // or to the no-mode text, and the time rows are hidden.
        if (appointMode != null) {
            mDataBinding.chargingSetting.content.setText(currentMode != null ? currentMode.name : mContext.getString(R.string.charging_center_text_2));
            mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
            appointMode = null;
        }
    }

    /**
     * Both pickers share this setup: the title depends on start or end, and a missing subtitle
     * falls back to the setting text.
     */
    public final PickerOptions createSheetConfig(boolean isStartTime, String subTitle) {
        PickerOptions.Builder builder = PickerDialogs.createPickerOptions(mContext);
        builder.setTitle(isStartTime ? getString(R.string.charging_center_title_3) : getString(R.string.charging_center_title));
        builder.setTextSize(62);
        builder.setSubtitle(TextUtils.isEmpty(subTitle) ? getString(R.string.setting_text) : subTitle);
        builder.setVisibleItemCount(7);
        return builder.build();
    }

    public final void showAppointDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitle(getString(R.string.charging_center_title_5));
        dialog.setConfirmText(getString(R.string.charging_center_title_5));
        dialog.setCancelText(getString(R.string.charging_center_text_6));
        dialog.setMessage(getString(R.string.charging_center_message));
        dialog.setConfirmListener(view -> {
            checkRemoteControl(false);
        });
        dialog.show();
    }

    @Override
    public void registerViewObservable() {
        //充电状态数据
        mViewModel.chargingLiveData.observe(this, ChargingCenterActivity.this::onChargingInfoChanged);
        mViewModel.statusLiveData.observe(this, ChargingCenterActivity.this::onVehicleStatusChanged);
        mViewModel.commandResultLiveData.observe(this, new Observer<RemoteCtrlCallback>() {
            @Override
            public void onChanged(RemoteCtrlCallback result) {
                onCommandResult(result);
            }
        });
        // The dependency check is the step between checkRemoteControl(true) and actually sending
        // the start command.
        mViewModel.chargingDependLiveData.observe(this, new Observer<ChargingDependBean>() {
            @Override
            public void onChanged(ChargingDependBean bean) {
                // A null result means the check itself failed, so a failure toast is shown and
                // nothing is sent.
                if (bean == null) {
                    ToastUtils.showShort("检测创建充电任务失败，请稍后重试！");
                    return;
                }

                //  检测通过，发送远程控制
                if (TextUtils.equals("1", bean.result) || TextUtils.equals("3", bean.result)) {
                    VehCtrlItemStatusView v = new VehCtrlItemStatusView(mContext);
                    v.setRemoteCmdCode("00720");
                    sendRemoteCommand(v);
                    return;
                }

                ToastUtils.showLong(R.string.charging_center_toast_2);
            }
        });
    }

    private void onChargingInfoChanged(ChargingInfoBean data) {
        applyChargingInfo(data);
        mViewModel.fetchVehicleStatus();
    }

    public final void applyChargingInfo(ChargingInfoBean data) {
        // Missing history clears every confirmed value, and the views below then show the
        // no-booking state.
        if (data != null) {
            startDate = data.startDate;
            endDate = data.endDate;
            flowId = data.flowId;
            currentMode = ChargingOptions.getChargingMode(mContext, data);
        } else {
            startDate = null;
            endDate = null;
            flowId = null;
            currentMode = null;
        }

        if (VehicleModels.isS51Series(carType)) {
            // Prefixing "20" turns yyMMddHHmmss into yyyyMMddHHmmss. A null or unparsable
            // startDate gives a non-positive result, and the current time is used instead.
            long start = TimeUtils.string2Millis("20" + startDate, "yyyyMMddHHmmss");
            appointStartMillis = start > 0 ? start : System.currentTimeMillis();
        }
        updateAppointViews(currentMode);

        // S51 models hide the time rows if either end of the window is missing, even when
        // updateAppointViews has just shown them.
        if (VehicleModels.isS51Series(carType) && (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate))) {
            mDataBinding.chargeAppointLayout.setVisibility(View.GONE); //如果空的就隐藏开始时间和结束时间
        }
    }

    public final void updateAppointViews(ChargingModeBean data) {
        // S51 models only treat MODE_ONCE_RESERVATION as a booking. They show the times and hide
        // the no-booking row; any other state shows the no-booking row and the arrow. The setting
        // text is always cleared.
        if (VehicleModels.isS51Series(carType)) {
            mDataBinding.chargingSetting.content.setText("");
            if (data != null && data.mode == ChargingModeBean.MODE_ONCE_RESERVATION) {
                mDataBinding.chargingSetting.enter.setVisibility(View.GONE);
                mDataBinding.chargingNoAppoint.getRoot().setVisibility(View.GONE);
                mDataBinding.chargeAppointLayout.setVisibility(View.VISIBLE);
                // The cancel button stays hidden while charging is active.
                mDataBinding.cancelAppoint.setVisibility(charging ? View.GONE : View.VISIBLE);
                formatTimeText(mDataBinding.chargeStartTime.content, startDate);
                formatTimeText(mDataBinding.chargeEndTime.content, endDate);
            } else {
                mDataBinding.chargingSetting.enter.setVisibility(View.VISIBLE);
                mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
                mDataBinding.chargingNoAppoint.getRoot().setVisibility(View.VISIBLE);
            }

            return;
        }

        // Without a mode, other models show the no-mode text and keep the arrow so a mode can be
        // chosen.
        if (data == null) {
            mDataBinding.chargingSetting.content.setText(R.string.charging_center_text_2);
            mDataBinding.chargingSetting.enter.setVisibility(View.VISIBLE);
            mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
            return;
        }

        mDataBinding.chargingSetting.content.setText(data.name);
        // For other models, both booking modes show the time rows and hide the arrow; any other
        // mode only shows its name.
        if (data.mode == ChargingModeBean.MODE_CIRCULAR_RESERVATION || data.mode == ChargingModeBean.MODE_ONCE_RESERVATION) {
            //模式1和2隐藏修改图标，同时显示开始时间和结束时间
            mDataBinding.chargingSetting.enter.setVisibility(View.GONE);
            mDataBinding.chargeAppointLayout.setVisibility(View.VISIBLE);
            mDataBinding.cancelAppoint.setVisibility(charging ? View.GONE : View.VISIBLE);
            formatTimeText(mDataBinding.chargeStartTime.content, startDate);
            formatTimeText(mDataBinding.chargeEndTime.content, endDate);
        } else {
            mDataBinding.chargingSetting.enter.setVisibility(View.VISIBLE);
            mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
        }
    }

    private void onVehicleStatusChanged(VehicleStatusBean data) {
        //  收到状态回调
        mViewModel.dismissLoading();
        stopRefreshAnimation();
        if (data == null) {
            return;
        }
        vehicleStatus = data;
        updateStatusViews(data);
    }

    public final void updateStatusViews(VehicleStatusBean data) {
        if (data == null) {
            return;
        }

        // 是否已连接充电枪
        boolean gunConnectedState = VehicleStatusUtils.isStateThree(data.chargingGunStatus);
        //是否正在充电
        boolean chargingState = VehicleStatusUtils.isActiveState(data.chargeStatus);
        // 插枪或充电状态结束时重新加载充电记录
        if (gunConnected && !gunConnectedState) {
            mViewModel.loadChargingHistory(false);
        }
        if (charging && !chargingState) {
            mViewModel.loadChargingHistory(false);
        }
        // The new states are stored only after the comparisons above have used the old ones.
        gunConnected = gunConnectedState;
        charging = chargingState;

        //  插枪状态
        String plugText = getString(gunConnected ? R.string.charging_center_plug_text : R.string.charging_center_plug_text_2);
        int aidRes = gunConnected ? R.mipmap.ic_charging_center_aid : R.mipmap.ic_charging_center_aid_2;
        mDataBinding.chargingPlug.setTextColor(ModelResources.getAltStatusColor(mContext, gunConnected));
        mDataBinding.chargingPlug.setText(plugText);
        mDataBinding.chargingPlug.setCompoundDrawablesWithIntrinsicBounds(getDrawable(aidRes), null, null, null);

        //  充电动画和取消预约按钮
        if (charging) {
            mDataBinding.cancelAppoint.setVisibility(View.GONE);
            mDataBinding.chargingDiffuseAnim.setVisibility(View.VISIBLE);
            mDataBinding.chargingDiffuseAnim.startAnimation();
        } else {
            mDataBinding.cancelAppoint.setVisibility(View.VISIBLE);
            mDataBinding.chargingDiffuseAnim.stopAnimation();
            mDataBinding.chargingDiffuseAnim.setVisibility(View.GONE);
        }

        //电量
        int battery = CtrlHelper.parseRoundedByType(data.soc, carType);
        mDataBinding.batteryChargeView.setQuality(battery);
        mDataBinding.batteryQuality.setText(battery + "%");

        // 数据更新时间更新
        String updateTime = TimeUtils.millis2String(data.uploadTime, "yyyy-MM-dd HH:mm");
        mDataBinding.update.statusUpdateTime.setText(getString(R.string.vehicle_status_text_2, updateTime));

        // On S51 models, a charge status that VehicleStatusUtils.isStatusFour accepts hides the
        // time rows.
        if (VehicleModels.isS51Series(carType) && VehicleStatusUtils.isStatusFour(data.chargeStatus))
            mDataBinding.chargeAppointLayout.setVisibility(View.GONE);
    }

    //检查远程控制密码后再发送远程指令
    public final void checkRemoteControl(boolean start) {
        pendingStart = start;
        // Without a password, the password setup page opens and onActivityResult resumes the
        // action later. With a password, a start goes through the dependency check and a stop
        // sends 00740 at once.
        CtrlHelper.checkRemoteCtrlPwd((isSet) -> {
            if (!isSet) {
                //跳转去设置页面
                ControlPasswordSetActivity.startWithTipFromActivity(2, true, ChargingCenterActivity.this);
            } else if (start) {
                mViewModel.loadChargingDepend();
            } else {
                VehCtrlItemStatusView v = new VehCtrlItemStatusView(mContext);
                v.setRemoteCmdCode("00740");
                sendRemoteCommand(v);
            }
        });
    }

    //发送远程控制指令
    public void sendRemoteCommand(VehCtrlItemStatusView v) {
        if (v == null) {
            return;
        }

        // If nothing is staged, the confirmed mode is reused. The booking branches fall back to
        // the confirmed times when no new ones were picked, and they write the chosen times back
        // so that a success confirms exactly what was sent.
        if (TextUtils.equals(v.getRemoteCmdCode(), "00720")) {
            mViewModel.showLoading(false, "");
            if (appointMode == null) {
                appointMode = currentMode;
            }
            int mode = appointMode != null ? appointMode.mode : ChargingModeBean.MODE_UNKNOWN;
            switch (mode) {
                case ChargingModeBean.MODE_NOW:
                    mViewModel.sendCommand00720();
                    break;
                case ChargingModeBean.MODE_CIRCULAR_RESERVATION:
                case ChargingModeBean.MODE_ONCE_RESERVATION:
                    String start = TextUtils.isEmpty(appointStartTime) ? this.startDate : appointStartTime;
                    String end = TextUtils.isEmpty(appointEndTime) ? this.endDate : appointEndTime;
                    appointStartTime = start;
                    appointEndTime = end;
                    // The time rows are shown at once, before the result comes back; a failure
                    // restores them through updateAppointViews.
                    showAppointTimes(start, end);
                    // The boolean is true for a one-off booking and false for a repeating one.
                    mViewModel.sendCommandWithArgs(mode == ChargingModeBean.MODE_ONCE_RESERVATION, start, end);
                    break;
            }
        } else if (TextUtils.equals(v.getRemoteCmdCode(), "00740")) {
            mViewModel.showLoading(false, "");
            // Cancelling sends the flowId of the latest history, which is null if there was none.
            mViewModel.sendCommand00740(flowId);
        }
    }

    //发送远程指令的结果
    public final void onRemoteCommandResult(boolean success) {
        mViewModel.dismissLoading();
        // On success the staged values become the confirmed ones; for a cancel nothing is staged,
        // so mode and times become null and the no-booking state shows until history reloads. On
        // failure the confirmed state stays. Staged values are cleared in both cases.
        currentMode = success ? appointMode : currentMode;
        startDate = success ? appointStartTime : startDate;
        endDate = success ? appointEndTime : endDate;
        updateAppointViews(currentMode);
        appointMode = null;
        appointStartTime = null;
        appointEndTime = null;
    }

    public final void showAppointTimes(String dateStart, String dateEnd) {
        mDataBinding.chargingNoAppoint.getRoot().setVisibility(View.GONE);
        mDataBinding.chargeAppointLayout.setVisibility(View.VISIBLE);
        mDataBinding.cancelAppoint.setVisibility(View.GONE);
        formatTimeText(mDataBinding.chargeStartTime.content, dateStart);
        formatTimeText(mDataBinding.chargeEndTime.content, dateEnd);
    }

    public void onCommandResult(RemoteCtrlCallback result) {
        // On success, history is reloaded as well, so the confirmed state is replaced with fresh
        // server data.
        if (result.success) {
            RemoteCtrlResultHandler.showResult(mContext, result);
            onRemoteCommandResult(true);
            mViewModel.loadChargingHistory(false);
        } else {
            RemoteCtrlResultHandler.handleResult(mContext, result);
            onRemoteCommandResult(false);
        }
    }

    public final void formatTimeText(TextView textView, String encode) {
        // Empty input shows blank. 12 characters: S51 models show "yy-MM-dd HH:mm", other models
        // show characters 6–9 as time, so "000000230500" becomes "23:05". 4 characters: "2305"
        // becomes "23:05". Anything else is shown as it is.
        if (TextUtils.isEmpty(encode)) {
            textView.setText("");
        } else if (encode.length() == 12) {
            if (VehicleModels.isS51Series(carType)) {
                long time = TimeUtils.string2Millis("20" + encode, "yyyyMMddHHmmss");
                textView.setText(TimeUtils.millis2String(time, "yy-MM-dd HH:mm"));
            } else {
                textView.setText(encode.substring(6, 8) + ":" + encode.substring(8, 10));
            }
        } else if (encode.length() == 4) {
            if (encode.length() != 4) {
                textView.setText(encode);
            } else {
                textView.setText(encode.substring(0, 2) + ":" + encode.substring(2, 4));
            }
        } else {
            textView.setText(encode);
        }
    }

    public final void showBatteryDialog() {
        // The sheet opens at 60%, and confirming only sets the target on the battery view; no
        // command is sent from here.
        ConfirmBottomSheet sheet = new ConfirmBottomSheet(mContext);
        sheet.setTitle(R.string.charging_center_title_4);
        SocProgressView socProgressView = new SocProgressView();
        sheet.setContent(socProgressView.createView(mContext));
        sheet.setOnShowListener((dialog) -> socProgressView.setSocValue(60));
        sheet.setRightBtnClickListener((dialog) -> {
            onBatteryLevelSelected(socProgressView, dialog);
        });
        sheet.show();
    }

    private void onBatteryLevelSelected(SocProgressView socProgressView, View dialog) {
        int finalValue = socProgressView.getSocValue();
        mDataBinding.batteryChargeView.setTargetSoc(finalValue);
    }

    private void onAppointTimeSelected(boolean isStart, DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so the result is a whole minute and can be compared
        // exactly with the start.
        calendar.set(picker.getSelectedYear(), picker.getSelectedMonth(), picker.getSelectedDay(),
                picker.getSelectedHour(), picker.getSelectedMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long millis = calendar.getTimeInMillis();
        // A start is stored as millis and as yyMMddHHmmss, then the end picker opens preset from
        // it. An end must be strictly later than the start, or a toast is shown and nothing is
        // staged.
        if (isStart) {
            appointStartMillis = millis;
            String start = TimeUtils.millis2String(millis, "yyMMddHHmmss");
            appointStartTime = start;
            showDatePicker(false, null);
        } else {
            if (millis <= appointStartMillis) {
                ToastUtils.showShort(R.string.charging_center_toast_5);
                return;
            }

            appointEndMillis = millis;
            String end = TimeUtils.millis2String(millis, "yyMMddHHmmss");
            appointEndTime = end;
            checkRemoteControl(true);
        }
    }

    /**
     * onActivityResult compares this request code against the one the password setup page returns
     * with.
     */
    private static final int REQ_REMOTE_CTRL_SET = 997;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_REMOTE_CTRL_SET) {
            // Result 998 carries the new password as "pwd". It is stored in VehicleRemoteManager
            // and the saved action is retried. Any other result drops the staged choice and
            // restores the views.
            if (resultCode == 998) {
                String pwd = data.getStringExtra("pwd");
                RemoteCtrlPwd ctrlPwd = new RemoteCtrlPwd(pwd);
                VehicleRemoteManager.getInstance().setCtrlPwd(ctrlPwd);
                checkRemoteControl(pendingStart);
            } else {
                onRemoteCommandResult(false);
            }
        }
    }

}
