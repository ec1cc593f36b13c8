/*
 * Shows the air-conditioning appointment timers in a list and lets the user switch each one on or
 * off or open it for editing. It shares the VehACAppointViewModel passed in by the host activity.
 * It asks that view model for the list in initData, and the activity hands replies back through
 * showTimerList and onRemoteResult. A tap on a row's switcher stores that timer in selectedTimer
 * and checks the remote control password before toggleAppoint runs. If the check fails, the flow
 * goes through the password setup screen and resumes in onActivityResult, and a successful command
 * reloads the list.
 */
package com.pelrolia.ev.ui.pelvivan.ac;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.common.aac.BaseVCFragment;
import com.common.aac.event.LoadingDialogProperty;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.FragmentAcAppointListBinding;
import com.pelrolia.ev.databinding.ItemAcAppointBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.ACAppointListTimer;
import com.pelrolia.ev.tbox.bean.ACAppointTimer;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.view.VerSpacesItemDecoration;

import app.ui.dialog.AppHelper;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle2.VehicleRemoteManager;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.view.picker.RepeatPicker;

public class VehACAppointListFragment extends BaseVCFragment<FragmentAcAppointListBinding> {

    /**
     * This is the same instance the host activity observes, so replies to requests made here reach
     * this fragment only through the activity's dispatch methods.
     */
    public VehACAppointViewModel viewModel;
    public AppointAdapter appointAdapter;

    /**
     * Holds the timer whose switcher was tapped last; toggleAppoint reads only this field, so it
     * must be set before the password check completes.
     */
    public ACAppointTimer selectedTimer;

    public VehACAppointListFragment(VehACAppointViewModel vViewModel) {
        viewModel = vViewModel;
    }

    /**
     * A valid password goes straight to the toggle. Otherwise the password setup screen is started
     * from this fragment, so its result returns to onActivityResult here rather than to the
     * activity.
     */
    private void onPasswordChecked(Boolean isValid) {
        if (isValid) {
            toggleAppoint(null);
        } else {
            ControlPasswordSetActivity.startWithTipFromFragment(2, true, VehACAppointListFragment.this);
        }
    }

    /**
     * Only taps on the switcher react here. The timer is captured now because the password check
     * is asynchronous and toggleAppoint has no index to look it up later.
     */
    private void onAppointChildClick(BaseQuickAdapter adapter, View view, int index) {
        if (view.getId() == R.id.ac_appoint_switcher) {
            selectedTimer = (ACAppointTimer) adapter.getItem(index);
            requestControlPassword();
        }
    }

    /**
     * A tap anywhere else on the row opens that timer in the editor.
     */
    private void onAppointItemClick(BaseQuickAdapter adapter, View view, int index) {
        ACAppointTimer timer = (ACAppointTimer) adapter.getItem(index);
        openAppointEditor(timer);
    }

    @Override
    public View[] getClickViews() {
        return new View[]{mViewBinding.addAppoint};
    }

    @Override
    public void initData(View view) {
        viewModel.queryAppointList();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initList();
    }

    public final void requestControlPassword() {
        CtrlHelper.checkRemoteCtrlPwd(isValid -> {
            onPasswordChecked(isValid);
        });
    }

    /**
     * Editing is delegated to the host activity, which adds the edit fragment on top of this list.
     * The add button passes null instead of a timer, and with any other host activity the call
     * does nothing.
     */
    public final void openAppointEditor(ACAppointTimer out) {
        FragmentActivity activity = getActivity();
        if (activity instanceof VehAirConditionerAppointActivity) {
            VehAirConditionerAppointActivity targetActivity = (VehAirConditionerAppointActivity) activity;
            targetActivity.showEditFragment(out);
        }
    }

    /**
     * Registering the switcher id is what routes its taps to the child-click listener instead of
     * the row click listener.
     */
    public class AppointAdapter extends BaseBinderAdapter {

        public AppointAdapter() {
            addItemBinder(ACAppointTimer.class, new AppointItemBinder());

            addChildClickViewIds(R.id.ac_appoint_switcher);
        }

    }

    public class AppointItemBinder extends QuickViewBindingItemBinder<ACAppointTimer, ItemAcAppointBinding> {

        @Override
        public void convert(
                @NonNull BinderVBHolder<ItemAcAppointBinding> holder, ACAppointTimer data) {

            ItemAcAppointBinding binding = holder.getViewBinding();
            Context context = getContext();

            binding.time.setText(RepeatPicker.formatTime(data.getHourTime(), data.getMinuteTime()));
            binding.airMode.setText(RepeatPicker.describeCycle(context, data.getMode()));
            binding.weekDays.setText(
                    RepeatPicker.describeRepeatText(context, data.getRepeatType()));
            // An enabled value of exactly 1 selects the _2 image; 0 or any other value selects the
            // other image.
            if (data.getEnabled() == 1) {
                binding.acAppointSwitcher.setImageResource(R.mipmap.ic_veh_ac_appoint_list_text_2);
            } else {
                binding.acAppointSwitcher.setImageResource(R.mipmap.ic_veh_ac_appoint_list_text);
            }
        }

        @NonNull
        @Override
        public ItemAcAppointBinding onCreateViewBinding(
                @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
            return ItemAcAppointBinding.inflate(layoutInflater, viewGroup, false);
        }
    }

    /**
     * Builds a vertical list with a 10 dp gap between rows and 3 dp side padding from
     * VerSpacesItemDecoration. The adapter is created first, so its listeners and empty view exist
     * before it is attached.
     */
    public final void initList() {
        Context context = getContext();
        appointAdapter = createAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mViewBinding.acAppointList.setAdapter(appointAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        mViewBinding.acAppointList.setLayoutManager(linearLayoutManager);
        int verticalSpaces = ConvertUtils.dp2px(10);
        VerSpacesItemDecoration spacesItemDecoration = new VerSpacesItemDecoration(verticalSpaces);
        spacesItemDecoration.setSidePadding(ConvertUtils.dp2px(3));
        mViewBinding.acAppointList.addItemDecoration(spacesItemDecoration);

        mViewBinding.acAppointList.setAdapter(appointAdapter);
    }

    /**
     * Connects both row listeners to the private handlers and supplies an empty view built from a
     * string resource, so the screen has content when no timers exist.
     */
    public final AppointAdapter createAdapter() {
        AppointAdapter adapter = new AppointAdapter();

        adapter.setOnItemChildClickListener(
                (baseQuickAdapter, view, index) -> {
                    onAppointChildClick(baseQuickAdapter, view, index);
                });
        adapter.setEmptyView(
                AppHelper.createEmptyView(getContext(), 0, getString(R.string.veh_ac_appoint_list_text)));

        adapter.setOnItemClickListener(
                (baseQuickAdapter, view, index) -> {
                    onAppointItemClick(baseQuickAdapter, view, index);
                });

        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A control password was just set: store it and retry the pending toggle
        if (requestCode == 997) {
            // Only result code 998 continues; any other result leaves selectedTimer unchanged and
            // sends nothing.
            if (resultCode == 998) {
                // The new password is wrapped and stored in VehicleRemoteManager before the retry.
                String pwd = data.getStringExtra("pwd");
                RemoteCtrlPwd remoteCtrlPwd = new RemoteCtrlPwd(pwd);
                VehicleRemoteManager.getInstance().setCtrlPwd(remoteCtrlPwd);
                toggleAppoint(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_appoint) {
            openAppointEditor(null);
        }
    }

    /**
     * The activity calls this for each command result while this fragment is current. It reports
     * the outcome and closes the loading dialog opened in toggleAppoint, and on success it reloads
     * the list so the switcher images reflect the change.
     */
    public void onRemoteResult(RemoteCtrlCallback result) {
        RemoteCtrlResultHandler.handleResult(getContext(), result);
        hideLoadingDialog();
        if (result.success) {
            viewModel.queryAppointList();
        }
    }

    /**
     * A null argument is what the view model posts when the query fails, and it clears the rows.
     * Calls made before initList has built the adapter are ignored.
     */
    public void showTimerList(ACAppointListTimer out) {
        if (appointAdapter != null) {
            if (out != null) {
                appointAdapter.setList(out.getTimerTaskLists());
            } else {
                appointAdapter.setList(null);
            }
        }
    }

    /**
     * Opens a loading dialog that stays up until onRemoteResult hides it. Example: a timer with
     * enabled 1 is resent with state false, and one with enabled 0 (or any other value) with true.
     * The timer's id, hour, minute and mode are sent unchanged, and its repeat type is turned into
     * a weekday list by RepeatPicker.parseWeekDays.
     */
    public void toggleAppoint(VehCtrlItemStatusView vergoView) {
        showLoadingDialog(new LoadingDialogProperty(true, ""));
        ACAppointTimer timer = selectedTimer;
        boolean isOpen;
        if (timer.getEnabled() == 1) {
            isOpen = true;
        } else {
            isOpen = false;
        }
        // Re-submit the same appointment with its enabled state flipped
        viewModel.editAppoint(timer.getTaskIdAir(), timer.getHourTime(), timer.getMinuteTime(),
                timer.getMode(), !isOpen, RepeatPicker.parseWeekDays(timer.getRepeatType()));

    }

}
