/*
 * Edits or creates an air-conditioning appointment, made up of time, repeat days and air mode, and
 * can delete an existing one. bindAppointment loads an existing timer into the fields, initView
 * builds the mode grid, and initData draws the fields. Finishing calls queryAppointDepend;
 * onCheckResult then runs a password check, which goes to sendControl or to the password screen
 * and back through onActivityResult. sendControl records in "to" whether it adds, edits or
 * deletes. onOperationResult turns that into a message and returns the parent to its list on
 * success. Deletion reuses the same password path with the delting flag set.
 */
package com.pelrolia.ev.ui.pelvivan.ac;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.aac.BaseVCFragment;
import com.common.aac.event.LoadingDialogProperty;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.FragmentAcAppointEditBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.ACAppointTimer;
import com.pelrolia.ev.tbox.bean.AppointmentDependBean;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.CtrlItem;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import java.util.Arrays;
import java.util.List;

import app.vehicle2.VehicleRemoteManager;
import app.config.dialog.ConfirmDialog;
import app.pelvivan.ctrl.CtrlItemAdapter;
import app.pelvivan.ctrl.CtrlItemFactory;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.view.picker.RepeatPicker;
import app.vehicle.ctrl.CtrlHelper;
import app.picker.OptionsSelectListener;

public class VehACAppointEditFragment extends BaseVCFragment<FragmentAcAppointEditBinding> {

    public VehCtrlItemStatusView selectedItemView;
    public ACAppointTimer appointment;
    public VehACAppointViewModel viewModel;
    /**
     * This is read for the delete button only in initView, so bindAppointment has to run before
     * the view is built for the button to match.
     */
    public boolean hasAppointment = false;

    /**
     * These defaults remain for a new appointment, or when bindAppointment receives null before
     * any earlier call.
     */
    public int hour = 8;
    public int minute = 0;
    /**
     * The default 3 selects grid position 2 in applyAirMode.
     */
    public int airMode = 3;

    public CtrlItemAdapter ctrlAdapter;
    /**
     * Arrays.asList gives a fixed-size list that showPeriod or bindAppointment replace rather than
     * modify.
     */
    public List<Integer> repeatDays = Arrays.asList(0);
    /**
     * When set, sendControl deletes instead of adding or editing, then clears it.
     */
    public boolean delting = false;

    /**
     * 1 means edit, 2 means add, 3 means delete and 0 means none. getOperationMessage reads it and
     * resets it to 0.
     */
    public int to = 0; // 请求标记

    public VehACAppointEditFragment(VehACAppointViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void initData(View rootView) {

        showTime(hour, minute);
        showPeriod(repeatDays);
        // This uses ctrlAdapter, so initView must have run first.
        applyAirMode(airMode);
    }

    @Override
    public void initView(View rootView) {
        mViewBinding.timeSetting.icon.setVisibility(View.GONE);
        mViewBinding.timeSetting.title.setText(R.string.veh_ac_appoint_edit_time_setting);
        mViewBinding.timeSetting.enter.setImageResource(R.mipmap.ic_menu_text);


        mViewBinding.periodSetting.icon.setVisibility(View.GONE);
        mViewBinding.periodSetting.title.setText(R.string.veh_ac_appoint_edit_period_setting);
        mViewBinding.periodSetting.enter.setImageResource(R.mipmap.ic_menu_text);
        mViewBinding.periodSetting.content.setMaxLines(2);

        ctrlAdapter = new CtrlItemAdapter(getContext());
        ctrlAdapter.setItemClickListener(this::onAirModeClicked);

        VehFuncListBean funcList = VehicleRemoteManager.getInstance().loadFuncList();
        // The grid is built from the function list cached in VehicleRemoteManager.
        List<CtrlItem> ctrlItems = CtrlItemFactory.buildHomeItems(getContext(), funcList);
        ctrlAdapter.updateData(ctrlItems);
        mViewBinding.vehCtrlItemGv.setAdapter(ctrlAdapter);

        mViewBinding.delAppoint.setVisibility(hasAppointment ? View.VISIBLE : View.GONE);
    }

    private void onAirModeClicked(VehCtrlItemStatusView itemView) {
        selectAirMode(itemView);
    }

    public void onCheckResult(AppointmentDependBean result) {
        if (result == null) {
            return;
        }

        // Only a checkRes of exactly "0" stops the flow. A null checkRes also passes on to
        // checkPassword, because TextUtils.equals(null, "0") is false.
        if (TextUtils.equals(result.checkRes, String.valueOf(0))) {
            // 校验失败
            ToastUtils.showShort(result.failedReason);
        } else {
            checkPassword();
        }
    }

    public void onOperationResult(RemoteCtrlCallback callback) {
        // The message is taken before hiding the dialog, and taking it resets "to". A second
        // callback for the same request therefore gets a null message.
        RemoteCtrlResultHandler.handleResultWithSend(getContext(), getOperationMessage(), callback);
        hideLoadingDialog();
        if (callback.success) {
            refreshParentActivity();
        }
    }

    @Override
    public View[] getClickViews() {
        return new View[]{
                mViewBinding.timeSetting.getRoot(),
                mViewBinding.periodSetting.getRoot(),
                mViewBinding.delAppoint,
                mViewBinding.finishAppoint,
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_setting:
                pickTime();
                break;
            case R.id.period_setting:
                pickPeriod();
                break;
            case R.id.del_appoint:
                showDeleteDialog();
                break;
            case R.id.finish_appoint:
                onFinishClicked();
                break;
        }
    }

    public final void onFinishClicked() {
        submitAppointment();
    }

    private void onPeriodPicked(List<Integer> weekDays) {
        showPeriod(weekDays);
    }

    private void onPasswordChecked(Boolean aBoolean) {
        if (aBoolean) {
            // selectedItemView is whatever the grid last selected, which may be null.
            sendControl(selectedItemView);
        } else {
            ControlPasswordSetActivity.startWithTipFromFragment(2, true, this);
        }
    }

    private void onDeleteConfirmed(View v) {
        // Without a loaded appointment there is no task id to delete.
        if (appointment == null) {
            ToastUtils.showLong("删除任务失败，请重试！");
            return;
        }
        showLoadingDialog(new LoadingDialogProperty(true, ""));
        // The flag makes the shared password path end in deleteAppoint.
        this.delting = true;
        checkPassword();
    }

    public final void selectAirMode(VehCtrlItemStatusView selectedItemView) {

        this.selectedItemView = selectedItemView;
        int position = selectedItemView.getPosition();
        // airMode comes from the adapter's item at the view's position, not from the view.
        CtrlItem item = ctrlAdapter.getItem(position);
        airMode = item.airMode;

        // All statuses are cleared first, so only the tapped item stays marked 1.
        ctrlAdapter.setAllStatus(0);
        ctrlAdapter.setStatus(position, 1);
    }

    public final void applyAirMode(int airMode) {

        this.airMode = airMode;
        this.ctrlAdapter.setAllStatus(0);

        int position;
        // This maps mode to grid position: 1 to 1, 2 to 0, 3 to 2, and any other mode to 0.
        switch (airMode) {
            case 1:
                position = 1;
                break;
            case 2:
                position = 0;
                break;
            case 3:
                position = 2;
                break;
            default:
                position = 0;
                break;
        }
        this.ctrlAdapter.setStatus(position, 1);
    }

    public final void showTime(int hour, int minute) {
        // For example, hour 8 and minute 5 become "08:05".
        String hourText = String.format("%02d", hour);
        String minuteText = String.format("%02d", minute);
        mViewBinding.timeSetting.content.setText(hourText + ":" + minuteText);
    }

    public final void showTimeText(String hourText, String minuteText) {
        mViewBinding.timeSetting.content.setText(hourText + ":" + minuteText);
    }

    public final void showPeriod(List<Integer> weekDays) {
        // Null or empty picks are ignored and keep the previous repeatDays.
        if (weekDays == null || weekDays.isEmpty()) {
            return;
        }
        this.repeatDays = weekDays;
        mViewBinding.periodSetting.content.setText(RepeatPicker.describeRepeat(getContext(), weekDays));
    }

    public final void pickPeriod() {
        RepeatPicker.showRepeatOptions(getContext(), this::onPeriodPicked);
    }

    public final void pickTime() {

        RepeatPicker.showTimeSheet(getContext(), new OptionsSelectListener<Object>() {
            @Override
            public void onOptionsSelected(List<Integer> options1Items, List<String> options2Items, List<Object> options3Items) {

                // options3Items holds the hour item at index 0 and the minute item at index 1. The
                // shown text comes from the items rather than from showTime formatting.
                RepeatPicker.HourItem hourItem = (RepeatPicker.HourItem) options3Items.get(0);
                hour = hourItem.getHour();
                RepeatPicker.MinuteItem minuteItem = (RepeatPicker.MinuteItem) options3Items.get(1);
                minute = minuteItem.getMinute();
                showTimeText(hourItem.getText(), minuteItem.getText());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 997 with result 998 carries a "pwd" extra. That password is stored in the
        // manager before sending, and the selected view is cleared afterwards.
        if (requestCode == 997) {
            if (resultCode == 998) {
                String pwd = data.getStringExtra("pwd");
                RemoteCtrlPwd ctrlPwd = new RemoteCtrlPwd(pwd);
                VehicleRemoteManager.getInstance().setCtrlPwd(ctrlPwd);
                sendControl(selectedItemView);
                selectedItemView = null;
            } else {
                // Any other result abandons a pending delete and closes the dialog opened for it.
                delting = false;
                hideLoadingDialog();
            }
        }
    }

    public final void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitle(getString(R.string.veh_ac_appoint_edit_title));
        confirmDialog.setMessage(getString(R.string.veh_ac_appoint_edit_message));
        confirmDialog.setConfirmListener(this::onDeleteConfirmed);
        confirmDialog.show();
    }

    public final void refreshParentActivity() {
        FragmentActivity activity = getActivity();
        // The list is shown again only when the host is VehAirConditionerAppointActivity; other
        // hosts are left as they are.
        if (activity instanceof VehAirConditionerAppointActivity) {
            VehAirConditionerAppointActivity acParent = (VehAirConditionerAppointActivity) activity;
            acParent.showListFragment();
        }
    }

    public final void submitAppointment() {
        // A new appointment is checked with task id 0.
        int taskId = 0;
        if (appointment != null) {
            taskId = appointment.getTaskIdAir();
        }
        viewModel.queryAppointDepend(taskId, hour, minute, airMode, repeatDays);
    }

    public final void checkPassword() {
        CtrlHelper.checkRemoteCtrlPwd(this::onPasswordChecked);
    }

    public void sendControl(VehCtrlItemStatusView itemView) {
        showLoadingDialog(new LoadingDialogProperty(true, ""));

        // Delete takes priority over add or edit. It needs a non-null appointment, which
        // onDeleteConfirmed ensures.
        if (delting) {
            to = 3;
            delting = false;
            viewModel.deleteAppoint(appointment.getTaskIdAir());
        } else {
            // hasAppointment, set by bindAppointment, decides between editing the existing task
            // and adding a new one.
            if (hasAppointment) {
                to = 1;
                viewModel.editAppoint(appointment.getTaskIdAir(), hour, minute, airMode, true, repeatDays);
            } else {
                to = 2;
                viewModel.addAppoint(hour, minute, airMode, repeatDays);
            }
        }
    }

    public final String getOperationMessage() {
        // Reads and clears in one step. For example, with "to" at 2 this returns the add message
        // and leaves "to" at 0.
        int cur = to;
        to = 0;
        switch (cur) {
            case 1:
                return getString(R.string.veh_ac_appoint_edit_text_3);
            case 2:
                return getString(R.string.veh_ac_appoint_edit_text);
            case 3:
                return getString(R.string.veh_ac_appoint_edit_text_2);
        }
        return null;
    }

    public void bindAppointment(ACAppointTimer appointment) {
        this.appointment = appointment;
        // A null appointment only clears hasAppointment. Hour, minute, mode and repeat days keep
        // any earlier values.
        if (appointment != null) {
            this.hasAppointment = true;
            this.hour = appointment.getHourTime();
            this.minute = appointment.getMinuteTime();
            this.airMode = appointment.getMode();
            this.repeatDays = RepeatPicker.parseWeekDays(appointment.getRepeatType());
        } else {
            this.hasAppointment = false;
        }
    }
}
