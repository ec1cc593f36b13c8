/*
 * Shows the air conditioner items in a grid and sends a tap on any item as a remote command
 * through the view model. The function list builds the items, the vehicle status sets the manual
 * AC item's state, and each command result finishes the item held in the adapter's pending slot. A
 * tap first checks the remote control password. When none is set, the item waits in pendingView
 * while the password screen is open, and onActivityResult stores the new password and sends it.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.aac.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityAirConditionerBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.ac.VehAirConditionerAppointActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

import java.util.List;

import app.pelvivan.ctrl.CtrlItemAdapter;
import app.pelvivan.ctrl.CtrlItemFactory;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle2.VehicleRemoteManager;

/**
 * 空调控制: the air conditioner items the vehicle reports (fast cool, fast heat, manual AC, smart
 * defrost, auto mode), each sent as a remote command after the control password check. The
 * appointment entry opens the AC schedule. Started for result (10000) from the vehicle home and
 * the more-items screen, which fetch the status again when it closes.
 */
public class VehAirConditionerActivity extends BaseActivity<ActivityAirConditionerBinding, VehicleViewModel> {

    /**
     * Holds the item that is waiting for a command result, between sendRemoteCommand and
     * onCommandReceived.
     */
    public CtrlItemAdapter ctrlAdapter;
    /**
     * 等待设置控制密码后执行的项目
     */
    public VehCtrlItemStatusView pendingView;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_air_conditioner, null);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public String initTitle() {
        return getString(R.string.ctrl_item_00723_title);
    }

    @Override
    public void initView(View contentView) {
        ctrlAdapter = new CtrlItemAdapter(mContext);
        ctrlAdapter.setItemClickListener(this::onItemClick);
        mDataBinding.vehCtrlItemGv.setAdapter(ctrlAdapter);
    }

    @Override
    public View[] getClickViews() {
        return new View[]{mDataBinding.appointAir};
    }

    @Override
    public void onClick(View view) {
        if (view == mDataBinding.appointAir) {
            // The schedule screen is started without a request code, so closing it sends nothing
            // back here.
            ActivityUtils.startActivity(VehAirConditionerAppointActivity.class);
        }
    }

    @Override
    public void initData(View contentView) {
        // The function list, the status and the command results reach this screen only through the
        // LiveData that registerViewObservable observes.
        mViewModel.loadFuncList(false);
        mViewModel.fetchVehicleStatus();
        mViewModel.requestBleConnect();
        mViewModel.startStatusListener();
    }

    @Override
    public void registerViewObservable() {
        mViewModel.funcListLiveData.observe(this, this::refreshItems);
        mViewModel.statusLiveData.observe(this, this::updateStatus);
        mViewModel.commandResultLiveData.observe(this, this::onCommandReceived);
    }

    private void refreshItems(VehFuncListBean bean) {
        List<CtrlItem> items = CtrlItemFactory.buildCtrlItems(mContext, bean);
        // A missing function list leaves the grid as it was.
        if (items != null) {
            ctrlAdapter.updateData(items);
        }
    }

    private void updateStatus(VehicleStatusBean bean) {
        if (bean == null) {
            return;
        }
        // Only the manual AC item ("00723") takes its state from the status. The other items keep
        // the state the adapter already holds.
        ctrlAdapter.setStatusByCmd("00723", CtrlHelper.getSupportFlag(bean)); // 空调设置状态
    }

    private void onCommandReceived(RemoteCtrlCallback callback) {
        // The item that sendRemoteCommand put in the pending slot is taken here, so the result
        // applies to the item that sent it. The handler can call back with that item's position,
        // which flips the item's shown state.
        VehCtrlItemStatusView pending = ctrlAdapter.takePendingView();
        RemoteCtrlResultHandler.handleItemResult(mContext, callback, pending,
                (position, cmdCode) -> ctrlAdapter.toggleStatus(position));
    }

    private void onItemClick(VehCtrlItemStatusView itemView) {
        // Both a null code and an empty code stop here, before the password check.
        if (TextUtils.isEmpty(itemView.getRemoteCmdCode())) {
            ToastUtils.showShort("远程指令码为空！");
            return;
        }
        // The password check answers through the callback, which then sends the item or asks for a
        // password.
        CtrlHelper.checkRemoteCtrlPwd(isSet -> verifyAndExecute(itemView, isSet));
    }

    /**
     * 验证和执行
     */
    private void verifyAndExecute(VehCtrlItemStatusView itemView, Boolean isSet) {
        if (isSet) {
            sendRemoteCommand(itemView);
        } else {
            this.pendingView = itemView;
            // The password screen is started from this activity, so its result comes back to
            // onActivityResult.
            ControlPasswordSetActivity.startWithTipFromActivity(2, true, this);
        }
    }

    public void sendRemoteCommand(VehCtrlItemStatusView itemView) {
        if (itemView == null) {
            return;
        }
        // Each item sends the opposite of the state it shows.
        boolean targetChecked = !itemView.isItemChecked();
        String cmdCode = itemView.getRemoteCmdCode();
        // The item goes into the pending slot and starts loading before the command goes out, so
        // that a result for it finds it.
        ctrlAdapter.setPendingView(itemView);
        itemView.startLoading();
        switch (cmdCode) {
            case "00631": // 快速制冷
                mViewModel.setFastCool(targetChecked);
                break;
            case "00630": // 快速制热
                mViewModel.setFastHeat(targetChecked);
                break;
            case "00723": // 空调
                mViewModel.setManualAirCondition(targetChecked, 1);
                break;
            case "00657": // 智能除霜
                mViewModel.setSmartDefrost(targetChecked);
                break;
            case "00691": // 自动空调
                mViewModel.setAutoAirMode(targetChecked);
                break;
            default:
                ToastUtils.showShort("敬请期待!");
                // An unknown code undoes the two steps above: the animation stops and the item
                // leaves the pending slot.
                itemView.stopAnimations();
                ctrlAdapter.takePendingView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 997 with result 998 brings the new control password: it is stored and the held
        // item is sent.
        if (requestCode == 997 && resultCode == 998) {
            VehicleRemoteManager.getInstance().setCtrlPwd(new RemoteCtrlPwd(data.getStringExtra("pwd")));
            // When no item was held, sendRemoteCommand returns at once because pendingView is
            // null.
            sendRemoteCommand(this.pendingView);
            this.pendingView = null;
        }
    }
}
