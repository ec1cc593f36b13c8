/*
 * Shows one vehicle's status, a grid of control items and service menus, and sends control
 * commands over BLE or the remote channel through VehicleViewModel. Loading starts in initData,
 * which asks the view model for vehicle info and the function list. Results return through the
 * LiveData observers set up in registerViewObservable: onFuncListLoaded builds the item grid,
 * requests status and starts BLE login, and onStatusLoaded fills the status views. A control click
 * goes through handleCtrlItemClick, then an optional password check, then sendCtrlCommand, which
 * parks the item in the adapter as the pending view until a result takes it back. EventBus events
 * for switching cars and selecting this page reset BLE state and replay the mileage and image
 * animations, while onlyBleCtrl hides the parts that need the network.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.aac.BaseFragment;
import com.common.aac.R;
import com.common.aac.event.LoadingDialogProperty;
import com.lib.ut.excutor.TaskExecutor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.lib.ut.util.LogCacheUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.databinding.FragmentVehicleMainBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.NameCertBean;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleBean;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.control.location.CarLocationActivity;
import com.pelrolia.ev.ui.control.vip.CarRightsActivity;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.ble.BleKeyShareActivity;
import com.pelrolia.ev.ui.pelvivan.ble.BleSwitcherReceiver;
import com.pelrolia.ev.ui.pelvivan.service.ScheduleMaintenanceActivity;
import com.pelrolia.ev.ui.pelvivan.use.DrivingBehaviourListActivity;
import com.pelrolia.ev.ui.pelvivan.use.OTAUpgradeActivity;
import com.pelrolia.ev.ui.pelvivan.use.UseReportListActivity;
import com.pelrolia.ev.ui.pelvivan.use.VehPhysicalCheckActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemView;
import com.pelrolia.ev.ui.view.HorSpacesItemDecoration;
import com.pelrolia.ev.ui.web.WebActivity;

import java.util.List;

import app.config.dialog.ConfirmDialog;
import app.model.CounterHolder;
import app.model.CarInfoHolder;
import app.nav.MapUtils;
import app.pelvivan.ctrl.CtrlItemAdapter;
import app.pelvivan.ctrl.CtrlItemFactory;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.MenuAdapter;
import app.pelvivan.ctrl.MenuItem2;
import app.pelvivan.ctrl.NameCertDialog;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.vehicle.ctrl.ChargingOptions;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.ModelResources;
import app.vehicle.ctrl.StatusCodeMapper;
import app.vehicle2.VehicleControlApi;
import app.vehicle2.VehicleModels;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStatusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆控制页面的Fragment
 */
public class VehicleMainFragment extends BaseFragment<FragmentVehicleMainBinding, VehicleViewModel> {
    /**
     * Latest status. It is seeded from the "tbox.vehicle.status" argument, may be null until a
     * status arrives, is replaced in updateStatusViews, and is forwarded to the status, location,
     * fence and physical-check screens.
     */
    public VehicleStatusBean vehicleStatus;
    /**
     * Recomputed from isOwnerVehicle in refreshVehicleViews. It decides between remote and
     * BLE-only command paths, the column count, the "more" button and whether the network dialog
     * may show.
     */
    public boolean hasControlPermission;
    /**
     * Read from the "key.only.ble.ctrl" argument; startBleCtrlMode opens a new instance with it
     * set to true.
     */
    public boolean onlyBleCtrl;

    /**
     * Full item list built in onFuncListLoaded and null before then; onActivityResult matches the
     * codes picked on the "more" screen against it.
     */
    public List<CtrlItem> ctrlItems;
    public MenuAdapter useInfoAdapter;
    public VehServiceAdapter serviceAdapter;
    /**
     * Besides the grid data, the adapter holds the single pending item view that a command is
     * waiting on.
     */
    public CtrlItemAdapter     ctrlItemAdapter;

    public View rootView;
    /**
     * Item waiting for the password screen. onPasswordChecked stores it, and onActivityResult
     * sends it and clears it when request 997 returns 998.
     */
    public VehCtrlItemStatusView pendingItemView;
    /**
     * Created on the first non-null name-cert result and reused afterwards, so later results do
     * not change its supplement flag.
     */
    public NameCertDialog supplementDialog;
    /**
     * Value currently shown by the mileage count-up; it is reset to 0 at the start of each
     * animated run.
     */
    public float                    remainMileageValue    = .0f;
    /**
     * Allows one animated count-up per page selection; later status updates set the number
     * directly until onFragmentSelectChanged sets it again.
     */
    public boolean                  canStartMileageAnimation = true;
    /**
     * Blocks a new mileage update while a count-up is still running; stopMileageAnimation clears
     * it.
     */
    public boolean                  mileageAnimating         = false;
    /**
     * Self-reposting runnable of the count-up, kept so stopMileageAnimation can remove it from the
     * main-thread queue.
     */
    public Runnable                 remainMileageTask;
    public ValueAnimator            imageAnimator;
    public Animation                refreshAnimation;

    /**
     * Set from VehicleControlApi in onResume and from bleLockLiveData in onBleStatusChanged; it
     * chooses BLE over remote for code "00623" and decides what the BLE button does.
     */
    public boolean bleConnected = false;
    /**
     * Set from connectStateLiveData; when it is false, a fresh BLE connection also queries status
     * over BLE.
     */
    public boolean mqttConnected = false;
    // 标记在蓝牙状态回调后需要再次发起 BLE 连接
    public boolean pendingBleConnect = false;

    // 为 true 时，选中页面会加载一次实名信息
    public boolean  isVisibleToUser     = false;
    // 只有当前Fragment是选中状态时，才会加载系统弹框
    public boolean  isFragmentSelected;

    /**
     * Stays null in BLE-only mode, where no network listener is registered.
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkListener;
    /**
     * Set only from the return value of showControlDialog on the page-selection path, so that path
     * shows the network dialog at most once per instance; the network listener does not read it.
     */
    public boolean hasShownNetworkDialog = false;
    public BleSwitcherReceiver bleStateReceiver;

    public static VehicleMainFragment newInstance() {
        return new VehicleMainFragment();
    }

    @Override
    public int initContentLayoutId() {
        return R.layout.fragment_vehicle_main;
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public void bindViewClick() {
        // Each listener calls a private handler below; the "more" item's result comes back as
        // request 10001.
        mDataBinding.backBtn.setOnClickListener(this::onBackClick);
        mDataBinding.vehicleStatsBtn.setOnClickListener(this::onVehicleStatsClick);
        mDataBinding.vehLocLayout.setOnClickListener(this::onLocationClick);
        mDataBinding.statusRefresh.setOnClickListener(this::onRefreshClick);
        mDataBinding.authMgr.setOnClickListener(v -> ActivityUtils.startActivity(BleKeyShareActivity.class));
        mDataBinding.userTips.setOnClickListener(this::onUserTipsClick);
        mDataBinding.bleConnectStatusBtn.setOnClickListener(this::onBleButtonClick);
        mDataBinding.moreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到更多车控项列表中，支持选择
                ActivityUtils.startActivityForResult(VehicleMainFragment.this, VehMoreCtrlItemActivity.class, 10001);
            }
        });
    }

    @Override
    public void initData(View rootView) {
        // Starts loading vehicle info and the function list for both modes; the name-cert request
        // runs here only when the caller asked for it through "key.real.name.check".
        onFragmentVisibilityChanged(true);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("key.real.name.check", false)) {
            mViewModel.loadNameCert(getContext());
        }
    }

    @Override
    public void initParam(Bundle arguments) {
        // The status argument may be absent, leaving vehicleStatus null until the first status
        // result.
        onlyBleCtrl = arguments.getBoolean("key.only.ble.ctrl", false);
        vehicleStatus = arguments.getParcelable("tbox.vehicle.status");
    }

    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        Context context = getContext();
        // 标题栏仅在蓝牙车控模式下显示
        mDataBinding.bleCtrlModeTitleBar.setVisibility(onlyBleCtrl ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE, so the model name and location keep their space in BLE-only
        // mode.
        mDataBinding.vehModel.setVisibility(onlyBleCtrl ? View.INVISIBLE : View.VISIBLE);
        mDataBinding.vehLocLayout.setVisibility(onlyBleCtrl ? View.INVISIBLE : View.VISIBLE);

        ctrlItemAdapter = new CtrlItemAdapter(context);
        // Default items fill the grid until onFuncListLoaded replaces them with the vehicle's own
        // functions.
        ctrlItemAdapter.updateData(CtrlItemFactory.buildDefaultItem(context));
        ctrlItemAdapter.setItemClickListener(item -> onCtrlItemClick(item));

        mDataBinding.pelviVanItemList.setAdapter(ctrlItemAdapter);

        // 服务列表
        mDataBinding.vehServiceRv.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Must run after the adapter is attached, since it may set the grid's column count.
        refreshVehicleViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 同步 BLE 图标状态
        boolean realConnected = VehicleControlApi.isBluetoothConnected();
        this.bleConnected = realConnected;
        mDataBinding.bleConnectStatusBtn.setSelected(realConnected);
        mDataBinding.bleConnectStatusBtn.setText(realConnected ? R.string.btn_bluetooth_disconnect : R.string.btn_bluetooth_connect);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCar(CarInfoHolder event) {
        if (event == null || event.carData == null || !event.carData.isSdkVehicle ||
                mViewModel == null) {
            return;
        }

        // 重置 BLE 连接状态
        pendingBleConnect = false;
        // Tears down the old car's BLE state in order (clear any deferred reconnect, release lock
        // toggle, drop listeners, stop the session) before asking for a connection to the new car.
        mViewModel.toggleBleLock(false);
        mViewModel.releaseListeners();
        mViewModel.stopBleSession();
        mViewModel.requestBleConnect();

        refreshVehicleViews();
        initServiceList();
        initUseInfo();

        // The new car starts without the permission flag; showSupplementDialog sets it to true
        // once a name-cert result arrives.
        VehicleRemoteManager.getInstance().setPermission(VehicleRemoteManager.getInstance().loadVin(), false);
        // Reloads vehicle info and the function list for the new car, which rebuilds the control
        // grid.
        onFragmentVisibilityChanged(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The guard prevents a second registration if the fragment is attached again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy.
        registerBleReceiver();
        registerNetworkListener();
    }

    @Override
    public void onDestroy() {
        // Only the normal mode stops the BLE session here; in BLE-only mode the session is left
        // running when the page is destroyed.
        if (!onlyBleCtrl) {
            mViewModel.stopBleSession();
            mViewModel.toggleBleLock(false);
        }
        unregisterBleReceiver();
        unregisterNetworkListener();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the refresh spin, the mileage runnable and the image slide, all of which write to
        // views that are going away.
        cancelRefreshAnimation();
        stopMileageAnimation();
        cancelImageAnimation();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentSelectChanged(CounterHolder event) {
        if (event == null) {
            return;
        }

        int currentSelect = event.getCount();
        this.isFragmentSelected = currentSelect == 1;
        if (currentSelect == 1) {
            if (vehicleStatus != null) {
                // Replays the mileage count-up from 0 using the last known status; for example,
                // with drivMileage "320" the number climbs to 320 over about half a second.
                int drivMileage = CtrlHelper.parseIntOrZero(vehicleStatus.drivMileage);
                canStartMileageAnimation = true;
                animateRemainMileage(drivMileage);
                startImageAnimation();
            }

            // 加载一次实名信息
            if (isVisibleToUser || !onlyBleCtrl) {
                mViewModel.loadNameCert(getContext());
            }

            // Treated as offline when either the network type is NETWORK_NO or the connectivity
            // check fails.
            boolean isNetworkUnavailable = NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO || !NetworkUtils.isConnected();
            if (isNetworkUnavailable && !hasShownNetworkDialog) {
                hasShownNetworkDialog = showControlDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000:
                mViewModel.fetchVehicleStatus();
                break;
            case 997:
                if (resultCode == 998) {
                    String pwd = data.getStringExtra("pwd");
                    VehicleRemoteManager.getInstance().setCtrlPwd(new RemoteCtrlPwd(pwd));
                    // Stores the new password first, so the command sent next can use it, then
                    // sends the item parked by onPasswordChecked.
                    sendCtrlCommand(pendingItemView);
                    pendingItemView = null;
                }
                break;
            case 10001:
                if (data != null) {
                    // Rebuilds the grid from the codes chosen on the picker; the column count
                    // equals the number of matched items, for example 3 picked items give 3
                    // columns.
                    List<CtrlItem> itemList = CtrlHelper.matchCtrlItems(data.getStringArrayListExtra("key.veh.default.func"), ctrlItems);
                    mDataBinding.pelviVanItemList.setNumColumns(itemList.size());
                    ctrlItemAdapter.updateData(itemList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void registerViewObservable() {
        // Every observer is bound to the fragment's lifecycle, so callbacks stop when the fragment
        // is destroyed.
        mViewModel.connectStateLiveData.observe(this, this::onMqttStatusChanged);
        mViewModel.vehicleLiveData.observe(this, vehicleBean -> updateVehicleImageAndName(vehicleBean));
        mViewModel.funcListLiveData.observe(this, this::onFuncListLoaded);
        mViewModel.statusLiveData.observe(this, this::onStatusLoaded);
        mViewModel.bleLoginLiveData.observe(this, this::onBleAuthChanged);
        mViewModel.defaultVehicleLiveData.observe(this, this::onVehicleBleReady);
        mViewModel.bleLockLiveData.observe(this, this::onBleStatusChanged);
        mViewModel.commandResultLiveData.observe(this, this::sendRemoteResultToView);
        mViewModel.nameCertLiveData.observe(this, this::showSupplementDialog);
    }

    public final void updateBleStatusText() {
        if (!mqttConnected) {
            boolean ble = bleConnected;
        }
        String bleStatus = "蓝牙或者Mqtt已连接上 mqtt:" + mqttConnected+"  ble:"+bleConnected;
    }

    /**
     * Takes the pending view out of the adapter so a later result cannot reach it, then lets
     * RemoteCtrlResultHandler finish it; on a state change, the callback flips the item through
     * onControlItemChanged.
     */
    public void sendRemoteResultToView(RemoteCtrlCallback event) {
        if (ctrlItemAdapter == null) {
            return;
        }

        VehCtrlItemStatusView pendingView = ctrlItemAdapter.takePendingView();
        RemoteCtrlResultHandler.handleItemResult(getContext(), event, pendingView,
                (command, status) -> onControlItemChanged(command, status));
    }

    /**
     * Decides, per item, whether to open a screen, send over BLE, send remotely after a password
     * check, or only show a hint.
     */
    public final void handleCtrlItemClick(VehCtrlItemStatusView view) {
        String remoteCmdCode = view.getRemoteCmdCode();
        if (TextUtils.isEmpty(remoteCmdCode)) {
            ToastUtils.showShort("远程指令码为空！");
            return;
        }

        switch (remoteCmdCode) {
            case "00625":
                // 特定车型跳转到寻车界面
                if (VehicleModels.isSh52Model(VehicleRemoteManager.getInstance().getModelCode()) && TextUtils.equals(remoteCmdCode, "00625")) {
                    ActivityUtils.startActivity(VehFindActivity.class);
                    return;
                }
                break;
            case "00720":
                ActivityUtils.startActivity(ChargingCenterActivity.class);
                return;
            case "00723":
                // 空调控制界面
                ActivityUtils.startActivityForResult(this, VehAirConditionerActivity.class, 10000);
                return;
            default:
                break;
        }

        // 只有 00623 支持蓝牙
        boolean useBle = bleConnected && TextUtils.equals(remoteCmdCode, "00623");

        // 有权且不处于仅蓝牙模式
        if (hasControlPermission && !onlyBleCtrl) {
            // 首尝试蓝牙
            if (useBle) {
                sendCtrlCommand(view);
            }
            else { // 远程需校验密码
                CtrlHelper.checkRemoteCtrlPwd(success -> onPasswordChecked(view, success));
            }
        } else {
            // 无权或仅蓝牙模式时只能通过蓝牙操作
            if (useBle) {
                sendCtrlCommand(view);
            }
            else if (!bleConnected){
                ToastUtils.showShort(R.string.ble_ctrl_tips_bottom);
            }
        }
    }

    /**
     * Opens VehicleMainActivity in BLE-only mode, passing the current status under the same keys
     * that initParam reads; only the network dialog's confirm button calls it.
     */
    private void startBleCtrlMode(Context context, View view) {
        Intent intent = new Intent();
        intent.setClass(context, VehicleMainActivity.class);
        intent.putExtra("key.only.ble.ctrl", true);
        intent.putExtra("tbox.vehicle.status", vehicleStatus);
        ActivityUtils.startActivity(intent);
    }

    public final void updateVehicleImageAndName(VehicleBean vehicleBean) {
        if (vehicleBean == null) {
            return;
        }
        // A resource id of 0 means no image for the model, so the current image stays.
        int imgRes = ModelResources.getModelBgRes(vehicleBean != null ? vehicleBean.modelCode : "");
        if (imgRes != 0) {
            mDataBinding.vehMainImg.setImageResource(imgRes);
        }
        // The display name goes to both the normal title and the BLE-mode title.
        String name = CtrlHelper.getModelDisplayName(vehicleBean.modelCode, vehicleBean.modelName);
        mDataBinding.vehModel.setText(name);
        mDataBinding.bleCtrlModeVehModel.setText(name);
    }

    /**
     * 刷新车辆相关的状态、服务视图等
     */
    public final void refreshVehicleViews() {
        hasControlPermission = VehicleRemoteManager.getInstance().isOwnerVehicle();
        // Shows "--" as the update time until updateStatusViews writes the real time.
        mDataBinding.statusUpdateTime.setText(getString(R.string.vehicle_last_update_time, "--"));
        // 无权限或仅蓝牙模式时只显示一列
        if (!hasControlPermission || onlyBleCtrl) {
            // One column here; onFuncListLoaded widens the grid only for an owner outside BLE-only
            // mode.
            mDataBinding.pelviVanItemList.setNumColumns(1);
        }
        int imgRes = ModelResources.getModelBgRes(VehicleRemoteManager.getInstance().getModelCode());
        if (imgRes != 0) {
            mDataBinding.vehMainImg.setImageResource(imgRes);
            startImageAnimation();
        }

        if (!onlyBleCtrl) {
            initServiceList();
            initUseInfo();
        } else {
            // In BLE-only mode the service and usage sections are hidden and the BLE hint
            // placeholder is shown instead.
            mDataBinding.bleAuthAndTipsHold.setVisibility(View.VISIBLE);
            mDataBinding.bleAuthAndTipsLayout.setVisibility(View.GONE);
            mDataBinding.vehServiceLayout.setVisibility(View.GONE);
            mDataBinding.vehUseInfo.setVisibility(View.GONE);
        }
        // resetAnimation is called after every refresh, including a car switch.
        mDataBinding.vehBatteryStatus.resetAnimation();
    }

    public final void initServiceList() {
        // A new adapter on each call, because the service list depends on hasControlPermission.
        serviceAdapter = new VehServiceAdapter(getContext(), hasControlPermission);
        mDataBinding.vehServiceRv.setAdapter(serviceAdapter);

        int itemSize = serviceAdapter.dataSize();
        int decorationCount = mDataBinding.vehServiceRv.getItemDecorationCount();
        // Clears the decoration added by an earlier call so spacing does not stack when the list
        // is rebuilt.
        for (int i = 0; i < decorationCount; i++) {
            mDataBinding.vehServiceRv.removeItemDecorationAt(i);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mDataBinding.vehServiceRv.getLayoutParams();
        params.gravity = Gravity.LEFT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Layout by item count: 1 item is centered at its own width; 2 items get a 42dp left
        // margin and 83dp spacing; 3 items get 20dp for both; any other count stays full width
        // with the left margin from the previous call.
        if (itemSize == 1) {
            params.leftMargin = 0;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (itemSize == 2) {
            params.leftMargin = ConvertUtils.dp2px(42);
            mDataBinding.vehServiceRv.addItemDecoration(new HorSpacesItemDecoration(ConvertUtils.dp2px(83), 2));
        } else if (itemSize == 3) {
            params.leftMargin = ConvertUtils.dp2px(20);
            mDataBinding.vehServiceRv.addItemDecoration(new HorSpacesItemDecoration(ConvertUtils.dp2px(20), 3));
        }

        serviceAdapter.setOnItemClickListener(this::onServiceItemClick);
    }

    public final void initUseInfo() {
        // Without permission the usage menu and its shadow are hidden, and they are also hidden
        // when ChargingOptions returns no items.
        boolean hasPermissionOrHV = hasControlPermission;
        if (!hasPermissionOrHV) {
            mDataBinding.vehUseInfo.setVisibility(View.GONE);
            mDataBinding.vehUseInfoShadow.setVisibility(View.GONE);
            return;
        }

        List<MenuItem2> items = ChargingOptions.getChargeSettingItems(hasPermissionOrHV);
        if (items == null || items.isEmpty()) {
            mDataBinding.vehUseInfo.setVisibility(View.GONE);
            mDataBinding.vehUseInfoShadow.setVisibility(View.GONE);
            return;
        }

        mDataBinding.vehUseInfo.setVisibility(View.VISIBLE);
        useInfoAdapter = new MenuAdapter(getContext(), items);
        mDataBinding.vehUseInfo.setAdapter(useInfoAdapter);
        mDataBinding.vehUseInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item type picks the target screen; type 0 passes the current status (possibly
                // null) under "key.veh.model".
                switch (items.get(position).type) {
                    case 1:
                        ActivityUtils.startActivity(DrivingBehaviourListActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(UseReportListActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(OTAUpgradeActivity.class);
                        break;
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key.veh.model", vehicleStatus);
                        ActivityUtils.startActivity(bundle, VehPhysicalCheckActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stops the item's loading and takes it out of the adapter's pending slot, so no later result
     * is applied to it.
     */
    public final void showUnsupportedToast(VehCtrlItemStatusView pendingView, String commandCode) {
        ToastUtils.showShort("敬请期待!");
        pendingView.stopAnimations();
        ctrlItemAdapter.takePendingView();
    }

    private void onServiceItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Switches on the pair's first value, the service type; types without a case do nothing.
        switch (serviceAdapter.getItem(position).first) {
            case 1:
                PhoneUtils.dial("4000000000");
                break;
            case 2:
                ActivityUtils.startActivity(CarRightsActivity.class);
                break;
            case 4:
                ActivityUtils.startActivity(ScheduleMaintenanceActivity.class);
                break;
            case 3:
                Bundle bundle = new Bundle();
                // The fence screen gets a location derived by CtrlHelper from the current status.
                bundle.putParcelable("key.loc", CtrlHelper.getLatLng(getContext(), vehicleStatus));
                ActivityUtils.startActivity(bundle, VehFenceActivity.class);
                break;
            case 5:
                // The web page address carries the VIN from VehicleRemoteManager.
                String url = "http://m.pay.simbalink.cn/product?iccid_input=" +
                        "&vin_code_input=" + VehicleRemoteManager.getInstance().loadVin() +
                        "&vmodel_input=1";
                WebActivity.start(url, "流量续费", getActivity());
                break;
            default:
                break;
        }
    }

    public final void registerNetworkListener() {
        // 仅蓝牙模式不监听网络
        if (onlyBleCtrl) {
            return;
        }

        networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Reconnecting with type NETWORK_NO still counts as offline and offers BLE mode;
                // any real network type refetches status.
                if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                    showControlDialog();
                } else { // 网络恢复重新拉取车况
                    mViewModel.fetchVehicleStatus();
                }
            }

            @Override
            public void onDisconnected() {
                // 页面选中时才做弹框处理
                showControlDialog();
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
    }

    public final void unregisterNetworkListener() {
        if (onlyBleCtrl) {
            return;
        }

        // The registration check covers the case where no listener was registered.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }
        networkListener = null;
    }

    private void onBackClick(View view) {
        ActivityUtils.finishActivity(getActivity());
    }

    private void onVehicleStatsClick(View view) {
        startStatusActivity(VehicleStatusActivity.class);
    }

    public final void startStatusActivity(Class targetActivity) {
        Intent intent = new Intent(getContext(), targetActivity);
        // Uses the "tbox.vehicle.status" key that the status screen's initParam also reads.
        intent.putExtra("tbox.vehicle.status", vehicleStatus);
        ActivityUtils.startActivity(intent);
    }

    private void onLocationClick(View view) {
        // Nothing opens until a status with both coordinates has arrived.
        if (vehicleStatus == null) {
            return;
        }

        if (TextUtils.isEmpty(vehicleStatus.longitude) || TextUtils.isEmpty(vehicleStatus.latitude)) {
            return;
        }
        // GPS coordinates are converted to the map's coordinate system before being handed to the
        // location screen, along with the upload time and the address already shown.
        LatLng latLng = MapUtils.convertGpsToAmap(getContext(), NumberUtils.parseDouble(vehicleStatus.longitude), NumberUtils.parseDouble(vehicleStatus.latitude));

        Bundle bundle = new Bundle();
        bundle.putParcelable("loc", latLng);
        bundle.putLong("updateTime", vehicleStatus.uploadTime);
        bundle.putString("adds", mDataBinding.vehLoc.getText().toString());
        ActivityUtils.startActivity(bundle, CarLocationActivity.class);
    }

    private void onRefreshClick(View view) {
        // The spin and the loading dialog are both ended by onStatusLoaded when the fetched status
        // comes back.
        startRefreshAnimation();
        showLoadingDialog(new LoadingDialogProperty(true));
        mViewModel.fetchVehicleStatus();
        mViewModel.connectBleIfNeeded();
    }

    private void onSupplementClick(View view) {
        checkRealNameAuth();
    }

    private void onUserTipsClick(View view) {  // 使用说明
        Bundle bundle = new Bundle();
        bundle.putString("key.title", getString(R.string.mine_use_tips));
        bundle.putInt("key.type", 3);
        ActivityUtils.startActivity(bundle, UserTipsActivity.class);
    }

    private void onBleButtonClick(View view) {
        try {
            LogCacheUtil.getInstance().updateMsg(false,"click ble btn: page status=" +
                    bleConnected + " actual=" + VehicleControlApi.isBluetoothConnected());
        } catch (Exception e) {
        }
        // Clicks less than 2000 ms apart under the same key are rejected with a toast.
        if (!DebouncingUtils.isValid("bleConnectStatusBtn", 2000)) {
            ToastUtils.showShort(R.string.common_operation_too_fast);
            LogCacheUtil.getInstance().updateMsg(false,"ble btn: click too fast");
            return;
        }
        // Not connected means connect; connected means the button disconnects it.
        if (!bleConnected) {
            mViewModel.connectBle(getContext(),false);
        } else {
            mViewModel.toggleBleLock(true);
        }
    }

    private void onCtrlItemClick(VehCtrlItemStatusView view) {
        handleCtrlItemClick(view);
    }

    public final void startRefreshAnimation() {
        // A new Animation is loaded each time; the field keeps the latest one for
        // cancelRefreshAnimation.
        refreshAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_vehicle_refresh);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        refreshAnimation.setInterpolator(linearInterpolator);
        mDataBinding.statusRefresh.startAnimation(refreshAnimation);
    }

    public final void cancelRefreshAnimation() {
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
    }

    private void onPasswordChecked(VehCtrlItemStatusView itemStatus, Boolean success) {
        // A failed check parks the item and opens the password screen; onActivityResult sends the
        // item when request 997 returns 998.
        if (success) {
            sendCtrlCommand(itemStatus);
        } else {
            pendingItemView = itemStatus;
            ControlPasswordSetActivity.startWithTipFromFragment(2, true, this);
        }
    }

    public final void animateRemainMileage(int drivMileage) {
        // A call during a running count-up is dropped, so the display is not reset halfway.
        if (mileageAnimating) {
            return;
        }

        // Width is fixed first from the final number, so the view does not grow while counting.
        updateRemainMileageWidth(drivMileage);
        if (canStartMileageAnimation) {
            canStartMileageAnimation = false;
            mileageAnimating = true;
        } else {
            mDataBinding.remainMileage.setText(String.valueOf(drivMileage));
            return;
        }

        // 32 equal steps posted 16 ms apart. For 320: step 10, shows 0, 10, …, 310, then clamps to
        // 320 after about 500 ms; for 100 the step is 3.125 and shown values are truncated; for 0
        // the first run ends at once.
        final float step = drivMileage / 32f;
        remainMileageValue = 0f;
        remainMileageTask = new Runnable() {
            @Override
            public void run() {
                mDataBinding.remainMileage.setText(String.valueOf((int)remainMileageValue));
                remainMileageValue = remainMileageValue + step;
                if (remainMileageValue >= drivMileage) {
                    remainMileageValue = drivMileage;
                    mileageAnimating = false;
                    mDataBinding.remainMileage.setText(String.valueOf((int) remainMileageValue));
                } else {
                    TaskExecutor.getInstance().postToMainThread(this, 16);
                }
            }
        };

        TaskExecutor.getInstance().postToMainThread(remainMileageTask);
    }

    public final void stopMileageAnimation() {
        // Clears the running flag even when no task exists, so the next animateRemainMileage call
        // is not blocked; canStartMileageAnimation is left unchanged.
        mileageAnimating = false;
        if (remainMileageTask == null) {
            return;
        }
        TaskExecutor.getInstance().cancel(remainMileageTask);
        remainMileageTask = null;
    }

    public final void updateRemainMileageWidth(int drivMileage) {
        ViewGroup.LayoutParams remainMileageLayoutParams = mDataBinding.remainMileage.getLayoutParams();
        Paint paint = new Paint();
        paint.setTextSize(mDataBinding.remainMileage.getTextSize());
        // Minimum width is the measured width of the final number plus 13dp; for example, "320"
        // measured at 60px becomes 60px plus 13dp converted to px.
        int width = (int) paint.measureText(String.valueOf(drivMileage)) + ConvertUtils.dp2px(13);
        mDataBinding.remainMileage.setMinWidth(width);
        remainMileageLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void startImageAnimation() {
        // Slides the vehicle image in from 375dp to the right to its resting place in 500 ms; each
        // call creates a new animator and keeps only the latest for cancelImageAnimation.
        imageAnimator = ValueAnimator.ofFloat(ConvertUtils.dp2px(375), 0);
        imageAnimator.setDuration(500);
        imageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationX = (float) animation.getAnimatedValue();
                mDataBinding.vehMainImg.setTranslationX(translationX);
            }
        });
        imageAnimator.start();
    }

    public final void cancelImageAnimation() {
        if (imageAnimator != null) {
            imageAnimator.cancel();
        }
    }

    private void onControlItemChanged(int commandCode, String command) {
        // Commands that isSpecialCmd accepts keep their item state; others flip the adapter item
        // matching commandCode.
        if (CtrlHelper.isSpecialCmd(command)) {
            return;
        }
        ctrlItemAdapter.toggleStatus(commandCode);
    }

    /**
     * 发送车控指令：支持蓝牙和远程
     *
     * @param itemView 被点击的车控项
     */
    public void sendCtrlCommand(VehCtrlItemStatusView itemView) {
        // Without an item or an adapter nothing is sent and no loading starts.
        if (itemView == null || ctrlItemAdapter == null) {
            return;
        }

        boolean isSelected = itemView.isItemChecked();
        String remoteCmdCode = itemView.getRemoteCmdCode();
        // The item becomes the pending view and shows loading before dispatch;
        // sendRemoteResultToView, a BLE-origin status in updateStatusViews, or
        // showUnsupportedToast later take it back.
        ctrlItemAdapter.setPendingView(itemView);
        itemView.startLoading();

        // 取反
        boolean willSelected = !isSelected;
        switch (remoteCmdCode) {
            // The lock passes the current checked state rather than its negation, over BLE when
            // connected and otherwise remotely; the toggles below pass the negated state, and
            // "00633", "00634" and "00625" take no state.
            case "00623":
                if (bleConnected) {
                    mViewModel.setBleLock(isSelected);
                } else {
                    mViewModel.setDoorLock(isSelected);
                }
                break;
            case "00627":
                mViewModel.setLowBeam(willSelected);
                break;
            case "00633":
                mViewModel.sendCommand00633();
                break;
            case "00634":
                mViewModel.sendCommand00634();
                break;
            case "00625":
                mViewModel.sendCommand00625();
                break;
            case "00715":
                mViewModel.setOneKeyVentilation(willSelected);
                break;
            case "00718":
                mViewModel.sendCommand00718(willSelected);
                break;
            default:
                showUnsupportedToast(itemView, remoteCmdCode);
                break;
        }
    }

    /**
     * 弹框提示进入蓝牙车控模式，仅在页面选中且有权限时显示
     */
    public final boolean showControlDialog() {
        // Returns true only when the dialog was shown; an unselected page, missing permission, a
        // missing context or an exception while building it all return false.
        if (!isFragmentSelected || !hasControlPermission) {
            return false;
        }
        Context context = getContext();
        if (context == null) {
            return false;
        }
        try {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle(R.string.common_tips);
            dialog.setMessage(getString(R.string.vehicle_network_tips));
            dialog.setCancelText(getString(R.string.btn_cancel));
            dialog.setConfirmText(getString(R.string.vehicle_ble_ctrl_title));
            dialog.setConfirmListener(view -> startBleCtrlMode(context, view));
            dialog.show();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 实名信息
     */
    public final void checkRealNameAuth() {
        if (hasControlPermission && onlyBleCtrl) {
        }
    }

    private void showSupplementDialog(NameCertBean authResult) {
        // A non-null result grants permission for the current VIN and shows the dialog; null goes
        // to checkRealNameAuth.
        if (authResult != null) {
            if (supplementDialog == null) {
                supplementDialog = new NameCertDialog(getContext(), CtrlHelper.isFlagOn(authResult.isSupplement));
                supplementDialog.setConfirmListener(this::onSupplementClick);
            }
            VehicleRemoteManager.getInstance().setPermission(VehicleRemoteManager.getInstance().loadVin(), true);
            supplementDialog.show();
        } else {
            checkRealNameAuth();
        }
    }

    private void onMqttStatusChanged(Boolean status) {
        // status is unboxed here, so the LiveData must deliver a non-null Boolean.
        this.mqttConnected = status;
        updateBleStatusText();
    }

    private void onFuncListLoaded(VehFuncListBean funcListBean) {
        // Nothing changes until a function list arrives.
        if (funcListBean == null) {
            return;
        }
        // BLE-only mode reuses the status passed in by the opening screen instead of fetching it
        // over the network.
        if (onlyBleCtrl) {
            mViewModel.updateVehicleStatus(vehicleStatus);
        } else {
            mViewModel.fetchVehicleStatus();
        }
        // 功能项列表
        ctrlItems = CtrlItemFactory.buildFullCtrlItems(getContext(), funcListBean);
        // "More" shows only for an owner outside BLE-only mode with more than 4 functions; the
        // grid itself shows the first 4 from getOrderedCtrlItems.
        mDataBinding.moreItem.setVisibility(hasControlPermission && !onlyBleCtrl && ctrlItems.size() > 4 ? View.VISIBLE : View.GONE);
        List<CtrlItem> displayItems = CtrlHelper.getOrderedCtrlItems(4, ctrlItems);

        ctrlItemAdapter.updateData(displayItems);
        int dataSize = ctrlItemAdapter.getCount();

        // For an owner outside BLE-only mode, BLE controls depend on hasFunc00517; in every other
        // case they are shown.
        boolean hasProlongedAuth = hasControlPermission && !onlyBleCtrl ? mViewModel.hasFunc00517(funcListBean) : true;
        if (hasControlPermission && !onlyBleCtrl) {
            // Column count is clamped to 1..4; for example 0 items give 1 column and 3 items give
            // 3.
            mDataBinding.pelviVanItemList.setNumColumns(Math.min(Math.max(1, dataSize), 4));
            mViewModel.requestBleConnect();
        }

        if (hasProlongedAuth) {
            mDataBinding.bleConnectStatusBtn.setVisibility(View.VISIBLE);
            mDataBinding.bleAuthAndTipsHold.setVisibility(onlyBleCtrl ? View.VISIBLE : View.GONE);
            mDataBinding.bleAuthAndTipsLayout.setVisibility(onlyBleCtrl ? View.GONE : View.VISIBLE);
            // The tips view is re-anchored: with the auth manager shown it hangs off the divider
            // and its right constraint is cleared (-1 is UNSET); otherwise both sides attach to
            // the parent (0 is PARENT_ID), which centers it.
            ConstraintLayout.LayoutParams lineLayoutParams = (ConstraintLayout.LayoutParams) mDataBinding.userTips.getLayoutParams();
            if (hasControlPermission && !onlyBleCtrl) {
                mDataBinding.authMgr.setVisibility(View.VISIBLE);
                mDataBinding.divideLine.setVisibility(View.VISIBLE);
                lineLayoutParams.leftToLeft = R.id.divide_line;
                lineLayoutParams.rightToRight = -1; // 断开右侧约束
            } else {
                mDataBinding.authMgr.setVisibility(View.GONE);
                mDataBinding.divideLine.setVisibility(View.GONE);
                lineLayoutParams.leftToLeft = 0;
                lineLayoutParams.rightToRight = 0;
            }
            mDataBinding.userTips.setLayoutParams(lineLayoutParams);

            // 蓝牙登录
            mViewModel.startBleListener();
            mViewModel.startStatusListener();
            mViewModel.loginBle(!onlyBleCtrl);
        } else {
            mDataBinding.bleConnectStatusBtn.setVisibility(View.GONE);
            mDataBinding.bleAuthAndTipsLayout.setVisibility(View.GONE);
        }
    }

    private void onStatusLoaded(VehicleStatusBean result) {
        // The loading dialog and the spin end even when updating the views fails; exceptions are
        // only logged.
        try {
            hideLoadingDialog();
            cancelRefreshAnimation();
            updateStatusViews(result);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void onBleAuthChanged(Boolean status) {
        String log = "蓝牙登录状态=" + status;
        // Any login result, true or false, leads to setDefaultVehicle.
        mViewModel.setDefaultVehicle();
    }

    private void onVehicleBleReady(Boolean result) {
        // Nothing happens unless VehicleRemoteManager is enabled; an existing connection defers
        // the call through pendingBleConnect.
        if (VehicleRemoteManager.getInstance().isEnabled()) {
            if (!bleConnected) {
                mViewModel.connectBle(getContext(),true);
            } else {
                pendingBleConnect = true;
            }
        }
    }

    private void onBleStatusChanged(Boolean status) {
        bleConnected = status;
        mDataBinding.bleConnectStatusBtn.setSelected(status);
        mDataBinding.bleConnectStatusBtn.setText(status ? R.string.btn_bluetooth_disconnect : R.string.btn_bluetooth_connect);
        updateBleStatusText();
        if (status) {
            // After a connection, scan mode starts, and without MQTT the status is also queried
            // over BLE.
            mViewModel.startBleScanMode();
            // BLE 连接成功后，如果 MQTT 未连接，查询一次状态
            if (!mqttConnected) {
                mViewModel.queryBleStatus(false);
            }
        }
        // 之前标记的 BLE 重连，结果返回后重置标志
        if (pendingBleConnect) {
            pendingBleConnect = false;
            mViewModel.connectBle(getContext(),true);
        }
    }

    public final void registerBleReceiver() {
        // The receiver is created and registered only once per instance, and it listens for
        // Bluetooth adapter on/off changes.
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleSwitcherReceiver(status -> {
                ToastUtils.showShort(status ?
                        R.string.bluetooth_open_tips : R.string.bluetooth_close_tips);
                // 蓝牙打开后主动发起 BLE 连接
                if (status && VehicleRemoteManager.getInstance().isEnabled() && !isDetached()) {
                    mViewModel.connectBle(getContext(),true);
                }
            });
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getContext().registerReceiver(bleStateReceiver, filter);
        }
    }

    public final void unregisterBleReceiver() {
        Context context = getContext();
        // Without a context the receiver cannot be unregistered, so the method returns.
        if (context == null) {
            return;
        }
        if (bleStateReceiver != null) {
            context.unregisterReceiver(bleStateReceiver);
        }
    }

    public final void updateStatusViews(VehicleStatusBean result) {
        // A null status is logged and ignored, and the previous status and views stay.
        if (result == null) {
            LogUtils.e("veh_tbox", "车况数据为空！");
            return;
        }
        vehicleStatus = result;

        // 位置信息
        MapUtils.reverseGeocodeAsync(getContext(), result.latitude, result.longitude, address -> setLocationText(address));
        // 更新时间
        String time = TimeUtils.millis2String(result.uploadTime, "yyyy-MM-dd HH:mm");
        mDataBinding.statusUpdateTime.setText(getString(R.string.vehicle_last_update_time, time));
        boolean isEngineStarted = VehicleStatusUtils.isEnabledFlag(result.vehStatus);
        mDataBinding.engineStatus.setImageResource(isEngineStarted ?
                R.drawable.icon_quick_engine_on : R.drawable.icon_quick_engine_off);
        // 续航里程
        int drivMileage = CtrlHelper.parseIntOrZero(result.drivMileage);
        animateRemainMileage(drivMileage);
        boolean isCharging = VehicleStatusUtils.isActiveState(result.chargeStatus);
        // SOC is rounded according to the model code; the text color and battery view switch with
        // the charging state.
        int soc = CtrlHelper.parseRoundedByType(result.soc, VehicleRemoteManager.getInstance().getModelCode());
        mDataBinding.batteryQuality.setTextColor(ModelResources.getStatusColor(getActivity(),
                isCharging));
        mDataBinding.batteryQuality.setText(soc + "%");
        mDataBinding.vehBatteryStatus.setBatteryState(isCharging, false, soc);

        if (ctrlItemAdapter != null) {
            // 视图状态
            if (result.fromBle) {
                VehCtrlItemView pendingView = ctrlItemAdapter.takePendingView();
                if (pendingView != null) {
                    pendingView.stopAnimations();
                }
            }
            // Each item's checked state is set from the matching status field, keyed by the same
            // codes sendCtrlCommand dispatches on.
            ctrlItemAdapter.setStatusByCmd("00623", StatusCodeMapper.getDoorLockState(result));
            ctrlItemAdapter.setStatusByCmd("00715",
                    StatusCodeMapper.isFeatureEnabled(VehicleRemoteManager.getInstance().getModelCode(), result));
            ctrlItemAdapter.setStatusByCmd("00627", StatusCodeMapper.getHeadLightState(result));
            ctrlItemAdapter.setStatusByCmd("00718", StatusCodeMapper.getSteeringHeatState(result));
            ctrlItemAdapter.setStatusByCmd("00723", CtrlHelper.getSupportFlag(result));
        }

        VehicleStatusUtils.isStateThree(result.chargingGunStatus);
    }

    private void setLocationText(String address) {
        mDataBinding.vehLoc.setText(address);
    }

    public final void onFragmentVisibilityChanged(boolean isVisibleToUser) {
        // Requests vehicle info, then the function list; the list request's flag is true when the
        // user lacks permission or the page is in BLE-only mode, and its result arrives in
        // onFuncListLoaded.
        this.isVisibleToUser = isVisibleToUser;
        boolean onlyBle = this.onlyBleCtrl;
        mViewModel.loadVehicleInfo(onlyBle);
        mViewModel.loadFuncList(!hasControlPermission || this.onlyBleCtrl);
    }

}
