/*
 * Shows the remote-control items of a vehicle in two lists: a default list of chosen shortcuts and
 * a full list of every item. A function-list update rebuilds both lists, and a status update
 * writes each command's state into both. A click goes through dispatchItemClick, which records the
 * clicked list as currentAdapter. In normal mode the click runs or opens the command; in edit mode
 * it changes the chosen codes. A sent command parks its view as pending in currentAdapter. The
 * command result takes that pending view back and mirrors the new state into the other list. The
 * title bar's right button enters edit mode and saves the selection, and it only saves when
 * exactly four codes are chosen.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.aac.BaseActivity;
import com.solsalix.template.bar.TitleBar;
import com.solsalix.template.bar.TitleBarItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityVehMoreRemoteItemBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.vehicle2.VehicleControlApi;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStore;
import app.pelvivan.ctrl.CtrlItemAdapter;
import app.pelvivan.ctrl.CtrlItemFactory;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.StatusCodeMapper;

/**
 * 更多远程控制项
 */
public class VehMoreCtrlItemActivity extends BaseActivity<ActivityVehMoreRemoteItemBinding, VehicleViewModel> {

    /**
     * 编辑模式
     */
    public int editMode = 0;
    /**
     * 等待设置控制密码后执行的项目
     */
    public VehCtrlItemStatusView pendingView;
    /**
     * Command codes of the default list. Edits never remove the last code and never add a fifth,
     * and saving requires exactly four.
     */
    public List<String> selectedCodes;
    /**
     * Set from the "key.veh.fun" extra; when present, initData posts it instead of loading the
     * function list.
     */
    public VehFuncListBean vehFunc;
    public CtrlItemAdapter defaultAdapter;
    public CtrlItemAdapter allAdapter;
    /**
     * The list that was clicked last. It holds the pending view of a sent command and is the list
     * whose state a command result toggles first.
     */
    public CtrlItemAdapter currentAdapter;
    /**
     * The full item list, which toggleSelection uses to turn the chosen codes back into items.
     */
    public List<CtrlItem> ctrlItems;

    /**
     * 验证和执行
     */
    private void verifyAndExecute(VehCtrlItemStatusView itemView, Boolean isSet) {
        // isSet comes from the CtrlHelper.checkRemoteCtrlPwd callback. When it is false, the view
        // is parked and the password setup screen opens; onActivityResult sends the parked view
        // once request 997 returns result 998.
        if (isSet) {
            sendRemoteCommand(itemView);
        } else {
            this.pendingView = itemView;
            ControlPasswordSetActivity.startWithTipFromActivity(2, true, this);
        }
    }

    /**
     * 默认项目点击
     */
    private void onDefaultItemClick(VehCtrlItemStatusView itemView) {
        dispatchItemClick(itemView, defaultAdapter);
    }

    /**
     * 全项目点击
     */
    private void onAllItemClick(VehCtrlItemStatusView itemView) {
        dispatchItemClick(itemView, allAdapter);
    }

    /**
     * 同步项目状态
     */
    private void syncItemState(int state, String cmdCode) {
        // Special commands leave both lists unchanged.
        if (CtrlHelper.isSpecialCmd(cmdCode)) {
            return;
        }

        // The state is toggled in the clicked list and then read back from it, so the value copied
        // to the other list is the one the clicked list ends up with, not the incoming one.
        currentAdapter.toggleStatus(state);
        state = currentAdapter.getItemStatus(state);

        CtrlItemAdapter other = currentAdapter == allAdapter ? defaultAdapter : allAdapter;
        other.setStatusByCmd(cmdCode, state);
    }

    /**
     * 刷新项目
     */
    private void refreshItems(VehFuncListBean bean) {
        // A null bean leaves both lists with their previous contents.
        if (bean == null) {
            return;
        }
        List<CtrlItem> allList = CtrlItemFactory.buildFullCtrlItems(mContext, bean);
        this.ctrlItems = allList;
        // The 4 matches the limit toggleSelection enforces and the count the title bar requires
        // before saving.
        this.selectedCodes = CtrlHelper.loadCtrlCodes(4, allList);
        List<CtrlItem> selectedItems = CtrlHelper.matchCtrlItems(this.selectedCodes, this.ctrlItems);
        // The default list gets only the items whose codes are among selectedCodes; the full list
        // gets all of them.
        defaultAdapter.updateData(selectedItems);
        allAdapter.updateData(this.ctrlItems);
    }

    /**
     * 更新状态
     */
    private void updateStatus(VehicleStatusBean bean) {
        // An exception in the default list is logged and also skips the full list, so the two
        // lists can disagree until the next status arrives.
        try {
            applyStatus(this.defaultAdapter, bean);
            applyStatus(this.allAdapter, bean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 指令返回
     */
    private void onCommandReceived(RemoteCtrlCallback callback) {
        showCommandPopup(callback);
    }

    /**
     * 处理项点击
     */
    public final void handleItemClick(VehCtrlItemStatusView itemView, CtrlItemAdapter adapter) {
        // Without a command code nothing can be routed, so the user gets a toast and nothing is
        // sent.
        String cmdCode = itemView.getRemoteCmdCode();
        if (TextUtils.isEmpty(cmdCode)) {
            ToastUtils.showShort("远程指令码为空！");
            return;
        }

        switch (cmdCode) {
            case "00625": {
                // On models where isSh52Model is true, find-vehicle opens VehFindActivity instead
                // of sending a command; otherwise it goes through the password check.
                String typeCode = VehicleRemoteManager.getInstance().getModelCode();
                boolean isSh52 = VehicleModels.isSh52Model(typeCode);
                if (isSh52) {
                    ActivityUtils.startActivity(VehFindActivity.class);
                    return;
                }
                CtrlHelper.checkRemoteCtrlPwd(setv -> verifyAndExecute(itemView, setv));
                break;
            }

            case "00723": {
                // Request 10000 makes onActivityResult fetch the vehicle status again when the
                // air-conditioner screen closes.
                ActivityUtils.startActivityForResult(this, VehAirConditionerActivity.class, 10000);
                break;
            }
            case "00720": {
                ActivityUtils.startActivity(ChargingCenterActivity.class);
                break;
            }

            default: {
                // The lock command 00623 with Bluetooth connected is sent straight away and skips
                // the remote password check; every other command in this branch passes that check
                // first.
                boolean isBleSafety = VehicleControlApi.isBluetoothConnected() && TextUtils.equals(cmdCode, "00623");
                /**
                 * 是否使用蓝牙安全,仅支持`00623`指令
                 */
                if (isBleSafety) {
                    sendRemoteCommand(itemView);
                } else {
                    CtrlHelper.checkRemoteCtrlPwd(setv -> verifyAndExecute(itemView, setv));
                }
            }
        }
    }

    /**
     * 处理远程指令结果
     */
    public void showCommandPopup(RemoteCtrlCallback callback) {
        if (currentAdapter == null) {
            return;
        }
        // takePendingView hands back the view recorded by sendRemoteCommand and clears it, so each
        // result settles one pending item. syncItemState then receives the new state and the
        // command code.
        VehCtrlItemStatusView pending = currentAdapter.takePendingView();
        RemoteCtrlResultHandler.handleItemResult(
                mContext,
                callback,
                pending,
                this::syncItemState);
    }

    public final void dispatchItemClick(VehCtrlItemStatusView itemView, CtrlItemAdapter adapter) {
        // currentAdapter is set before either branch, so a later result, showComingSoon or
        // toggleSelection acts on the list that was actually clicked.
        currentAdapter = adapter;
        if (editMode == 0) {
            handleItemClick(itemView, adapter);
        } else {
            toggleSelection(itemView, adapter);
        }
    }

    /**
     * 远程控制发送流程，项点击，检查密码，send
     */
    public void sendRemoteCommand(VehCtrlItemStatusView itemView) {
        // This also covers the case where onActivityResult passes a null pendingView.
        if (itemView == null || currentAdapter == null) {
            return;
        }
        /**
         * 当前状态
         */
        boolean checked = itemView.isItemChecked();
        String cmdCode = itemView.getRemoteCmdCode();
        /**
         * 表示项目在等待 (控件)
         */
        currentAdapter.setPendingView(itemView);
        itemView.startLoading();

        /**
         * 目标状态
         */
        boolean targetChecked = !checked;

        // The lock command receives the current checked state; the ventilation, low-beam and
        // steering-heat toggles receive its inverse. For example, an unchecked ventilation item
        // sends true.
        switch (cmdCode) {
            case "00623": {
                // 根据指令码调用相应的接口
                if (VehicleControlApi.isBluetoothConnected()) {
                    mViewModel.setBleLock(checked);
                } else {
                    mViewModel.setDoorLock(checked);
                }
                break;
            }
            case "00715": // 一键通风
                mViewModel.setOneKeyVentilation(targetChecked);
                break;
            case "00627": // 近灯
                mViewModel.setLowBeam(targetChecked);
                break;
            case "00718": // 方向盘加热
                mViewModel.sendCommand00718(targetChecked);
                break;
            case "00625": // 车辆寻车
                // Find-vehicle, 00633 and 00634 carry no state.
                mViewModel.sendCommand00625();
                break;
            case "00633":
                mViewModel.sendCommand00633();
                break;
            case "00634":
                mViewModel.sendCommand00634();
                break;
            default:
                // For an unrecognised code, loading stops at once instead of waiting for a result
                // that will not arrive.
                showComingSoon(itemView, cmdCode);
                break;
        }
    }

    public final void showComingSoon(VehCtrlItemStatusView itemView, String cmdCode) {
        if (currentAdapter == null) {
            return;
        }
        // Besides the toast, this stops the animation and drops the pending view so the item is
        // not left loading.
        ToastUtils.showShort("敬请期待!");
        itemView.stopAnimations();
        currentAdapter.takePendingView();
    }

    public final void toggleSelection(VehCtrlItemStatusView itemView, CtrlItemAdapter adapter) {
        if (selectedCodes == null) {
            selectedCodes = new ArrayList<>();
        }

        String cmdCode = itemView.getRemoteCmdCode();

        // A click in the default list removes its code unless it is the last one. In the full
        // list, a click removes a present code while more than one remains, or adds an absent code
        // while fewer than four are chosen. For example, with four chosen, clicking an unchosen
        // item in the full list changes nothing.
        if (adapter == defaultAdapter) {
            if (selectedCodes.size() > 1) {
                selectedCodes.remove(cmdCode);
            }
        } else if (adapter == allAdapter) {
            if (selectedCodes.contains(cmdCode)) {
                if (selectedCodes.size() > 1) {
                    selectedCodes.remove(cmdCode);
                }
            } else {
                if (selectedCodes.size() < 4) {
                    selectedCodes.add(itemView.getRemoteCmdCode());
                }
            }
        }
        // The default list is rebuilt, and both lists re-enter edit mode so their selection marks
        // show the new codes.
        List<CtrlItem> selectedItems = CtrlHelper.matchCtrlItems(selectedCodes, ctrlItems);
        defaultAdapter.updateData(selectedItems);
        defaultAdapter.enterEditMode(selectedCodes);
        allAdapter.enterEditMode(selectedCodes);
    }

    public final void applyStatus(CtrlItemAdapter adapter, VehicleStatusBean bean) {
        if (bean == null) {
            return;
        }
        if (adapter != null) {
            // A status that came over Bluetooth ends the pending command: its view is taken and
            // its animation stopped, because no command result is waited for.
            if (bean.fromBle) {
                VehCtrlItemView pending = adapter.takePendingView();
                if (pending != null) {
                    pending.stopAnimations();
                }
            }

            // Each known command gets its state from the status bean. The air-conditioner item
            // gets a support flag from CtrlHelper instead.
            adapter.setStatusByCmd("00623", StatusCodeMapper.getDoorLockState(bean));
            adapter.setStatusByCmd("00715", StatusCodeMapper.isFeatureEnabled(VehicleRemoteManager.getInstance().getModelCode(), bean)); // 一键通风
            adapter.setStatusByCmd("00627", StatusCodeMapper.getHeadLightState(bean)); // 近灯
            adapter.setStatusByCmd("00718", StatusCodeMapper.getSteeringHeatState(bean)); // 方向盘加热

            // 设置空调状态
            adapter.setStatusByCmd("00723", CtrlHelper.getSupportFlag(bean)); // 空调设置状态
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_veh_more_remote_item, null);
    }

    @Override
    public void handTitleBarLeftViewClick(View view) {
        // In edit mode the left button goes to the base class instead of going back, so no result
        // is returned mid-edit.
        if (editMode == 0) {
            onBackPressed();
        } else {
            super.handTitleBarLeftViewClick(view);
        }
    }

    @Override
    public void handTitleBarRightViewClick(View view) {
        if (view instanceof TitleBarItem) {
            TitleBarItem add = (TitleBarItem) view;
            // The first click enters edit mode and relabels the button to "complete". A later
            // click saves only with exactly four codes, stored under the current TSP token; with
            // any other count it shows a toast and edit mode stays on.
            if (editMode == 0) {
                editMode = 1;
                add.setTitle(R.string.title_complete);
                defaultAdapter.enterEditMode(selectedCodes);
                allAdapter.enterEditMode(selectedCodes);
            } else {
                if (selectedCodes == null || selectedCodes.size() != 4) {
                    ToastUtils.showShort("请配置四个自定义选项");
                } else {
                    editMode = 0;
                    add.setTitle(R.string.title_edit);
                    defaultAdapter.exitEditMode();
                    allAdapter.exitEditMode();
                    String tspToken = VehicleRemoteManager.getInstance().getTspToken();
                    VehicleStore.setDefaultCtrlItems(tspToken, selectedCodes);
                }
            }
        }
    }

    @Override
    public void initData(View contentView) {
        // A function list passed in through the intent is reused instead of being loaded again.
        // Then status is fetched, a Bluetooth connection is requested and status listening starts.
        if (vehFunc != null) {
            mViewModel.funcListLiveData.postValue(vehFunc);
        } else {
            mViewModel.loadFuncList(false);
        }
        mViewModel.fetchVehicleStatus();
        mViewModel.requestBleConnect();
        mViewModel.startStatusListener();
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        Serializable obj = intent.getSerializableExtra("key.veh.fun");
        if (obj instanceof VehFuncListBean) {
            vehFunc = (VehFuncListBean) obj;
        }
    }

    @Override
    public String initTitle() {
        return getString(R.string.title_remote_ctrl_detail_more);
    }

    @Override
    public void initView(View contentView) {
        defaultAdapter = new CtrlItemAdapter(mContext);
        defaultAdapter.setItemClickListener(this::onDefaultItemClick);
        mDataBinding.defaultCtlItemList.setAdapter(defaultAdapter);

        allAdapter = new CtrlItemAdapter(mContext);
        allAdapter.setItemClickListener(this::onAllItemClick);
        mDataBinding.allCtlItemList.setAdapter(allAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 997) {
            if (resultCode == 998) {
                // The returned password is stored in VehicleRemoteManager before the parked view
                // is sent, so the send can use it. The parked view is cleared afterwards.
                String pwdstr = data.getStringExtra("pwd");
                RemoteCtrlPwd pwd = new RemoteCtrlPwd(pwdstr);
                VehicleRemoteManager.getInstance().setCtrlPwd(pwd);
                sendRemoteCommand(this.pendingView);
                this.pendingView = null;
            }
        } else if (requestCode == 10000) {
            // The air-conditioner screen may have changed state, so status is fetched whatever its
            // result code.
            mViewModel.fetchVehicleStatus();
        }
    }

    @Override
    public void onBackPressed() {
        // The codes are copied before the field is cleared, so the caller receives them under
        // "key.veh.default.func" with result 1000. With no chosen codes, no result is set.
        if (selectedCodes != null && !selectedCodes.isEmpty()) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.addAll(selectedCodes);
            selectedCodes.clear();
            Intent intent = getIntent();
            intent.putStringArrayListExtra("key.veh.default.func", arrayList);
            setResult(1000, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        TitleBarItem right = titleBar.getRightView();
        // The button starts as "edit"; handTitleBarRightViewClick switches its label between edit
        // and complete.
        right.setTitle(R.string.title_edit);
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public void registerViewObservable() {
        // Function-list updates rebuild the lists, status updates refresh item states, and command
        // results settle the pending item.
        mViewModel.funcListLiveData.observe(this, this::refreshItems);
        mViewModel.statusLiveData.observe(this, this::updateStatus);
        mViewModel.commandResultLiveData.observe(this, this::onCommandReceived);
    }
}
