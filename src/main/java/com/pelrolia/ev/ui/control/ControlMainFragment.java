/*
 * Shows the selected car on the remote-control screen: its image, name, reverse-geocoded address,
 * battery level, range, last update time and the list of remote actions. It also sends control
 * commands for that car. initData wires the click handlers and finds the car, either from the
 * session or by fetching the default VIN. It then calls showCurrentCar, which starts a 10-second
 * polling loop on a main-looper Handler, loads the actions and calls loadCarInfo. Each poll runs
 * fetchCarStats, which stores the response in the static carStats, posts EventBus events and calls
 * loadCarInfo again, which ends in updateCarStats. The fields command and commandParam, the static
 * carStats and CarControolItemView.pendingView carry state across these asynchronous callbacks.
 * Navigation to other pages goes through runAfterSlideOut, which moves the car image off-screen
 * before opening the page.
 */
package com.pelrolia.ev.ui.control;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarLocBean;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.model.UpTimeTvBean;
import com.pelrolia.ev.model.UpdataCarStats;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.model.VehicleInfo;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.tbox.bean.NameCertBean;
import com.pelrolia.ev.ui.control.adapter.CarActionAdapter;
import com.pelrolia.ev.ui.control.appointment.ServiceProviderListActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.control.location.CarLocationActivity;
import com.pelrolia.ev.ui.control.make.CarMakeActivity;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.view.CarControolItemView;
import com.pelrolia.ev.ui.view.UpDateTv;
import com.pelrolia.ev.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import braderia.net.api.ApiClient;
import braderia.net.api.VehicleApi;
import app.config.callback.ConfigListener;
import app.model.CarInfoHolder;
import app.model.CounterHolder;
import app.model.StatusHolder;
import app.model.SwitchState;
import app.car.control.CarAirLauncher;
import app.pelvivan.ctrl.NameCertDialog;
import app.vehicle.ctrl.CtrlHelper;
import app.nav.CarActionManager;
import app.nav.ImageLoader2;
import app.nav.ToastUtil;
import app.nav.UserSession;
import app.vehicle2.TboxRequests;
import app.vehicle2.VehicleRemoteManager;
import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlMainFragment extends HiBaseFragment implements ConfigListener {

    /**
     * With fewer entries than this in the action response, the fl_left entry is hidden; for
     * example 4 functions hide it and 5 show it.
     */
    private static final int ACTION_LIST_LIMIT = 5;
    /**
     * INVISIBLE rather than GONE, so the hidden entry keeps its space in the layout.
     */
    private static final int VIEW_STATE_HIDDEN = View.INVISIBLE;
    private static final int VIEW_STATE_VISIBLE = View.VISIBLE;
    /**
     * Distance the car image travels in both slide animations; it is converted to pixels on each
     * run, so at density 3 it is 1125 px.
     */
    private static final int CAR_PANEL_WIDTH_DP = 375;
    /**
     * Delay before a control command is resent with the password returned from the password page.
     */
    private static final long ANIM_DURATION_REENTER_MS = 200;
    private static final long ANIM_DURATION_TRANSITION_MS = 500;

    /**
     * VIN used for real-name checks. It is set in initData and onSwitchCar, not by showCurrentCar.
     */
    public String vin = null;

    /**
     * Replaced by loadCarActions with the manager's items. Its size also becomes the grid span
     * count.
     */
    public List<CarActionManager.ActionItem> actionList = new ArrayList<>();
    /**
     * Polling loop. While a user is logged in, it refreshes the stats of whatever currentCar is at
     * that moment and then reposts itself 10000 ms later. After logout it drops the handler, so
     * the loop ends and a later showCurrentCar can start a new one.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (UserSession.isLoggedIn()) {
                if (currentCar != null) {
                    refreshCarStats(currentCar);
                }
                // initData and onDestroy null the handler, so this check is what ends the loop
                // instead of reposting forever.
                if (refreshHandler != null) {
                    refreshHandler.postDelayed(this, 10000);
                }
            } else {
                refreshHandler = null;
            }
        }
    };


    @HiView(R.id.car_iv)
    public ImageView carImageView;
    @HiView(R.id.sale_name_tv)
    public TextView saleNameText;
    @HiView(R.id.tv_city)
    public TextView addressText;

    @HiView(R.id.tv_kilometres)
    public TextView mileageText;
    @HiView(R.id.tv_last_update_timer)
    public UpDateTv updateTimeView;

    /**
     * Null until loadCarActions first succeeds. updateCarStats skips the driving flag while it is
     * null.
     */
    public CarActionAdapter actionAdapter;
    /**
     * This view and the next get complementary layout weights from updateBatteryBars, so they
     * split one row by the charge percentage.
     */
    @HiView(R.id.vin_pb)
    public View chargedFillView;
    @HiView(R.id.vin_pb2)
    public View emptyFillView;

    @HiView(R.id.num_tv)
    public TextView socText;

    @HiView(R.id.v_1)
    public View chargedSideView;
    @HiView(R.id.v_2)
    public View emptySideView;
    @HiView(R.id.tv_battery_percentage)
    public TextView percentText;

    @HiView(R.id.rv_car_actions)
    public RecyclerView actionRecyclerView;

    @HiView(R.id.carActionScrollView)
    public HorizontalScrollView actionScrollView;
    public CarAction carAction;
    /**
     * A non-null value means a polling loop has been started; showCurrentCar only creates and
     * posts one when this is null.
     */
    public Handler refreshHandler;
    /**
     * Command and parameter of the last control request. They are kept so onActivityResult can
     * resend them with a password, and they are cleared when sendControl gets any successful
     * response.
     */
    public String command;
    public String commandParam;

    /**
     * Static, so it is shared by every instance. It is written by fetchCarStats and loadCarInfo,
     * and read by updateCarStats, onTboxConnect and the car-manage click.
     */
    public static CarStats carStats;

    /**
     * Car currently displayed. Action loading, polling, location and command sending are all
     * skipped while it is null.
     */
    public CarList.DataBean currentCar;

    private void openCarPwPage() {
        openActivity(CarPwActivity.class);
    }

    /**
     * Unlike onConnectedCarPwClick, this opens the password page without checking the control
     * wake-up flag.
     */
    private void onCarPwViewClick(View v) {
        runAfterSlideOut(() -> openCarPwPage());
    }

    private void openCarPwPageDirect() {
        openActivity(CarPwActivity.class);
    }

    /**
     * Opens the page only when VehicleApi reports the control link awake; otherwise it shows a
     * short toast and nothing animates.
     */
    private void onConnectedCarPwClick(View v) {
        if (VehicleApi.isControlWakeUp()) {
            runAfterSlideOut(() -> openCarPwPageDirect());
        } else {
            ToastUtil.showToast(getActivity(), "车辆未连接", Toast.LENGTH_SHORT).show();
        }

    }

    private void openLocationPage() {
        // Passes the car's angle image and the address currently on screen, so the location page
        // shows whatever geocoding last wrote there.
        if (currentCar == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("url", currentCar.getImgAngle());
        bundle.putString("adds", addressText.getText().toString());
        openActivity(CarLocationActivity.class, bundle);
    }

    private void onLocationClick(View v) {
        runAfterSlideOut(() -> openLocationPage());
    }

    // === Field access helpers ===

    public static List getActionList(ControlMainFragment ctrl) {
        return ctrl.actionList;
    }

    /**
     * Returns the assigned value, so a call can also be used as an expression.
     */
    public static List setActionList(ControlMainFragment ctrl, List list) {
        return ctrl.actionList = list;
    }

    public static CarActionAdapter getActionAdapter(ControlMainFragment ctrl) {
        return ctrl.actionAdapter;
    }

    public static CarActionAdapter setActionAdapter(ControlMainFragment ctrl, CarActionAdapter adapter) {
        return ctrl.actionAdapter = adapter;
    }

    public static Handler getRefreshHandler(ControlMainFragment ctrl) {
        return ctrl.refreshHandler;
    }

    public static Handler setRefreshHandler(ControlMainFragment ctrl, Handler handler) {
        return ctrl.refreshHandler = handler;
    }

    /**
     * The json argument is only logged: updateCarStats draws from the static carStats, which the
     * caller must have assigned first.
     */
    public static void applyCarStats(ControlMainFragment ctrl, String json) {
        ctrl.updateCarStats(json);
    }

    // === Real-name verification ===

    /**
     * Checks real-name certification for this VIN unless it is already permitted.
     */
    public final void checkRealName(final String vin) {
        VehicleRemoteManager mgr = VehicleRemoteManager.getInstance();
        if (mgr.isPermitted(vin)) return;
        // Runs the request only for a VIN not yet permitted; the result is handed to
        // showRealNameDialog, which ignores a null certificate.
        TboxRequests.checkRealNameAuth(getContext(), vin, cert -> {
            showRealNameDialog(vin, cert);
        });
    }

    /**
     * Marks this VIN as permitted and shows the real-name dialog.
     */
    private void showRealNameDialog(String vin, NameCertBean cert) {
        if (cert == null) return;
        // The VIN is marked permitted before the dialog shows, so later checkRealName calls for
        // it, for example on reselecting this tab, return at once. onSwitchCar clears the mark for
        // the new VIN.
        VehicleRemoteManager.getInstance().setPermission(vin, true);
        // The dialog is created once and reused, so its supplement flag comes from the first
        // certificate seen.
        if (realNameDialog == null) {
            realNameDialog = new NameCertDialog(getContext(), CtrlHelper.isFlagOn(cert.isSupplement));
        }
        realNameDialog.show();
    }

    public NameCertDialog realNameDialog;

    public void loadCarInfo(final CarList.DataBean dataBean, final CarStats stats) {
        // Two independent steps follow: a location request whose coordinates are reverse-geocoded
        // into addressText, and a stats step that either fetches stats or redraws the stored ones.
        VehicleApi.getInstance(getActivity()).getCarLocation(dataBean.getVin(), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                CarLocBean carLocBean = new Gson().fromJson(response, CarLocBean.class);
                if (carLocBean != null) {
                    // Only a zero result code is geocoded. Any other code, or a body that parses
                    // to null, shows the placeholder text instead.
                    if (carLocBean.getResultCode() == 0) {
                        LatLng latLng = new LatLng(
                                carLocBean.getData().getLatitude(),
                                carLocBean.getData().getLongitude());
                        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                        geocodeSearch.setOnGeocodeSearchListener(
                                new GeocodeSearch.OnGeocodeSearchListener() {
                                    @Override
                                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                                    }

                                    @Override
                                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                        // The address is replaced only when the search succeeds
                                        // with an address; on any other result the previous text
                                        // stays.
                                        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null
                                                && result.getRegeocodeAddress() != null) {
                                            addressText.setText(result.getRegeocodeAddress().getFormatAddress());
                                        }
                                    }
                                });
                        // Reverse-geocoding query at the car's coordinates with a search radius of
                        // 200.
                        RegeocodeQuery query = new RegeocodeQuery(
                                new LatLonPoint(latLng.latitude, latLng.longitude),
                                200.0f, "autonavi");
                        // Asynchronous: the listener set above receives the result and writes the
                        // address.
                        geocodeSearch.getFromLocationAsyn(query);
                    } else {
                        addressText.setText("- -");
                    }
                } else {
                    addressText.setText("- -");
                }
                // The raw response is logged on every success path, including the placeholder
                // paths.
                AppLog.e(response);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
        UserClass.DataBean.UserBean userData = UserSession.getUser(getActivity());
        // Without a user the stats step is skipped, but the location request above has already
        // been sent.
        if (userData == null) {
            LogUtils.e("controlMainFragment", "user is null");
            return;
        }
        // A null stats means nobody has fetched stats yet, so they are fetched here. Otherwise
        // fetchCarStats has already stored them in the static carStats.
        if (stats == null) {
            // Fetched with the user's phone number and the car's VIN; the result is drawn through
            // applyCarStats.
            VehicleApi.getInstance(getActivity()).getCarInfo(
                    userData.getPhoneNum(), dataBean.getVin(), "", 0,
                    new ApiCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // This must be assigned before applyCarStats, which reads the static
                            // field and ignores response.
                            carStats = new Gson().fromJson(response, CarStats.class);
                            applyCarStats(ControlMainFragment.this, response);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            AppLog.e(msg);
                            // On failure the spinner stops and StatusHolder(2) is posted, the same
                            // first steps updateCarStats takes, so the refresh indicator ends
                            // either way.
                            ControlMainFragment.this.updateTimeView.stopRotation();
                            EventBus.getDefault().post(new StatusHolder(2));
                        }
                    });
            return;
        }
        // Stats were passed in, which happens only from fetchCarStats after it stored them, so
        // this redraws the static carStats with nothing to log.
        updateCarStats(null);
    }

    public void showCurrentCar(CarList.DataBean dataBean, boolean hasPendingUpdate) {
        // The activity check guards against late network callbacks, such as the default-VIN
        // lookup, arriving after the fragment is detached.
        if (getActivity() == null || dataBean == null) return;
        currentCar = dataBean;

        // Only the first call starts polling. A later call with a different car keeps the existing
        // loop, which picks up the new currentCar because refreshTask reads the field on each run.
        if (refreshHandler == null) {
            refreshHandler = new Handler(Looper.getMainLooper());
            // When true, the first poll waits 10 s, because loadCarInfo below already fetches
            // stats; when false, the first poll runs at once.
            if (hasPendingUpdate) {
                refreshHandler.postDelayed(refreshTask, 10000L);
            } else {
                refreshHandler.post(refreshTask);
            }
        }
        // Stores this car as the session's current car, which initData reads back on the next
        // start.
        UserSession.setCurrentCar(getActivity(), dataBean, false);
        ImageLoader2.loadImage(getActivity(), dataBean.getImgAngle(), carImageView);
        saleNameText.setText(dataBean.getSaleName());
        loadCarActions();
        // Swaps the empty-state view for the car content once a car is known.
        findViewById(R.id.no_car_view).setVisibility(View.GONE);
        findViewById(R.id.car_content).setVisibility(View.VISIBLE);
        // Null stats makes loadCarInfo fetch the stats itself.
        loadCarInfo(dataBean, null);
    }

    /**
     * Process received car stats and update the UI.
     */
    public final void updateCarStats(String json) {
        // The spinner stops and the status event is posted before any check, so they happen even
        // when stats are missing or carry an error code.
        updateTimeView.stopRotation();
        EventBus.getDefault().post(new StatusHolder(2));
        if (carStats != null) {
            if (carStats.getResultCode() == 0) {
                // Cleared on every successful stats update.
                CarControolItemView.acAutoFlag = false;
                if (CarControolItemView.carStats != null
                        && CarControolItemView.carStats.getData() != null
                        && carStats.getData().getInUse()
                        != CarControolItemView.carStats.getData().getInUse()) {
                    long timeDiff =
                            System.currentTimeMillis() - CarControolItemView.lastStatsFetchTime;
                }
                // Range is shown only for a car whose shouldDisplayEndurance flag is set; with no
                // car it is hidden.
                if (currentCar == null || !currentCar.shouldDisplayEndurance) {
                    showEndurance(false);
                } else {
                    showEndurance(true);
                }
                // Same background rule as onTboxConnect when stats exist: the manage button style
                // follows the wake-up flag.
                if (!VehicleApi.isControlWakeUp()) {
                    findViewById(R.id.btn_car_manage_1)
                            .setBackgroundResource(R.drawable.car_control_bg_btn_selector);
                } else {
                    findViewById(R.id.btn_car_manage_1)
                            .setBackgroundResource(R.drawable.car_control_btn_manage_bg_res_png_selector);
                }
                if (actionAdapter != null) {
                    // Any nonzero inUse value counts as driving for the action adapter.
                    if (carStats.getData().getInUse() != 0) {
                        actionAdapter.setVehicleDriving(true);
                    } else {
                        actionAdapter.setVehicleDriving(false);
                    }
                }
                // SOC is a fraction, truncated to a whole percent: 0.876 gives 87.6 and displays
                // 87.
                socText.setText((int) (carStats.getData().getSoc() * 100.0d) + "");
                percentText.setText((int) (carStats.getData().getSoc() * 100.0d) + "");
                updateBatteryBars(carStats.getData().getSoc());
                // The remaining-mileage value is displayed divided by ten.
                mileageText.setText(carStats.getData().getRemainMileage() / 10 + "");
                // updateTime is used as epoch milliseconds.
                Date date = new Date(carStats.getData().getUpdateTime());
                updateTimeView.setText(CheryBaseActivity.dateTimeFormat.format(date));
                // Posts the formatted time as read back from the view, so subscribers show the
                // same text.
                EventBus.getDefault().post(new UpTimeTvBean(updateTimeView.timeView.getText().toString()));
            }
            // json is null when called from loadCarInfo with stats already present.
            AppLog.e(json);
        }
    }

    public void sendControlCommand(String cmd, String param) {
        // The command is stored before sending so a later password step can resend it; an empty
        // value means no password is attached.
        if (VehicleApi.isControlWakeUp()) {
            command = cmd;
            commandParam = param;
            sendControl(cmd, param, "");
        } else {
            ToastUtil.showToast(getActivity(), "车辆未连接", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendControl(final String cmd, String param, String value) {
        // Without a current car nothing is sent and no event is posted. The third argument is the
        // password from onActivityResult, or an empty string.
        if (currentCar == null) return;
        VehicleApi.getInstance(getActivity()).sendCmd(cmd, param,
                UserSession.getUser(getActivity()).getPhoneNum(),
                currentCar.getVin(), value, new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Cleared on any successful response, before the result code is checked.
                        command = "";
                        commandParam = "";
                        CMDResult cmdResult = new Gson().fromJson(response, CMDResult.class);
                        if (cmdResult != null) {
                            // On result code zero, the pending control view is toggled off and
                            // cleared. The returned control id and online status are then handed
                            // to the push receiver's addControlId.
                            if (cmdResult.getResultCode() == 0) {
                                CarControolItemView pendingView = CarControolItemView.pendingView;
                                if (pendingView != null) {
                                    pendingView.toggleOff();
                                    CarControolItemView.pendingView = null;
                                }
                                CheryJPushMessageReceiver.addControlId(cmdResult.getData().getControlId(), cmdResult.getData().getOnlineStatus());
                            } else {
                                // On an error code, the pending view is dropped without toggling,
                                // the server message is shown, and a ControolViewStat carrying
                                // false and the command is posted.
                                CarControolItemView.pendingView = null;
                                ToastUtil.showToast(getActivity(), cmdResult.getResultMsg(), Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ControolViewStat(false, cmd, null));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // A network failure only posts the status event; the pending view and the
                        // stored command stay as they were.
                        EventBus.getDefault().post(new StatusHolder(2));
                    }
                });
    }

    /**
     * false hides the range value, title and unit and shows tvNoSpeedVerTitle; true does the
     * opposite.
     */
    public void showEndurance(boolean show) {
        if (!show) {
            mileageText.setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_kilometres_title).setVisibility(View.INVISIBLE);
            findViewById(R.id.tvNoSpeedVerTitle).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_kilometres_unit).setVisibility(View.INVISIBLE);
        } else {
            mileageText.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_kilometres_title).setVisibility(View.VISIBLE);
            findViewById(R.id.tvNoSpeedVerTitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_kilometres_unit).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the remote actions available for the current car.
     */
    public void loadCarActions() {
        if (currentCar == null || getActivity() == null) return;

        // Registers this fragment with the shared manager as its ConfigListener, so the manager's
        // action callbacks reach sendControl and sendAuthorizedControl.
        CarActionManager sharedManager = CarActionManager.getInstance(); //工具类
        sharedManager.setCallback(this); //设置客户端真正执行功能的回调
        VehicleApi.getInstance(getActivity()).getCarActionList(currentCar.getVin(),
                new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        ControlMainFragment.this.carAction = new Gson().fromJson(response, CarAction.class);
                        if (ControlMainFragment.this.carAction != null && ControlMainFragment.this.carAction.getResultCode() == 0) {
                            // The list entry is shown only when the car has at least
                            // ACTION_LIST_LIMIT functions.
                            if (ControlMainFragment.this.carAction.getData().getFunctions().size() < ACTION_LIST_LIMIT) {
                                ControlMainFragment.this.findViewById(R.id.fl_left).setVisibility(VIEW_STATE_HIDDEN);
                            } else {
                                ControlMainFragment.this.findViewById(R.id.fl_left).setVisibility(VIEW_STATE_VISIBLE);
                            }
                            CarActionManager actionManager = CarActionManager.getInstance();
                            // The manager builds the action items from the parsed response. The
                            // list and a new adapter replace the previous ones on every successful
                            // load.
                            actionManager.setCarAction(ControlMainFragment.this.carAction);
                            setActionList(ControlMainFragment.this, actionManager.getActionItems());
                            setActionAdapter(ControlMainFragment.this, new CarActionAdapter(ControlMainFragment.this.getActivity()));
                            // Span count equals the number of items, so all actions sit in one
                            // row; for example 6 items give 6 columns.
                            GridLayoutManager layoutManager = new GridLayoutManager(ControlMainFragment.this.getActivity(), getActionList(ControlMainFragment.this).size());
                            ControlMainFragment.this.actionRecyclerView.setLayoutManager(layoutManager);
                            ControlMainFragment.this.actionRecyclerView.setAdapter(getActionAdapter(ControlMainFragment.this));
                            getActionAdapter(ControlMainFragment.this).setActions(getActionList(ControlMainFragment.this));
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
    }

    public void updateBatteryBars(double soc) {
        // One percent value sets all four weights. SOC 0.35 gives 35 to the charged views and 65
        // to the empty views, so each pair fills its row in proportion.
        int percent = (int) (soc * 100.0d);
        LinearLayout.LayoutParams chargedParams = (LinearLayout.LayoutParams) this.chargedFillView.getLayoutParams();
        float fPercent = (float) percent;
        // Each weight change is applied by setting the layout params back on the view.
        chargedParams.weight = fPercent;
        this.chargedFillView.setLayoutParams(chargedParams);
        LinearLayout.LayoutParams emptyParams = (LinearLayout.LayoutParams) this.emptyFillView.getLayoutParams();
        float fEmpty = (float) (100 - percent);
        emptyParams.weight = fEmpty;
        this.emptyFillView.setLayoutParams(emptyParams);
        LinearLayout.LayoutParams leftSideParams = (LinearLayout.LayoutParams) this.chargedSideView.getLayoutParams();
        leftSideParams.weight = fPercent;
        this.chargedSideView.setLayoutParams(leftSideParams);
        LinearLayout.LayoutParams rightSideParams = (LinearLayout.LayoutParams) this.emptySideView.getLayoutParams();
        rightSideParams.weight = fEmpty;
        this.emptySideView.setLayoutParams(rightSideParams);
    }

    /**
     * Needs API 23 because View.setOnScrollChangeListener, used below, exists only from that
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        // The full action list opens only when the control link is awake; otherwise a toast is
        // shown.
        findViewById(R.id.fl_left).setOnClickListener(new View.OnClickListener() {
            private void openActionList() {
                ControlMainFragment.this.openActivity(ActionListActivity.class);
            }

            @Override
            public void onClick(View v) {
                if (VehicleApi.isControlWakeUp()) {
                    runAfterSlideOut(() -> openActionList());
                } else {
                    ToastUtil.showToast(getActivity(), "车辆未连接", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Clears any existing polling loop, so the showCurrentCar call later in this method starts
        // a single fresh one.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        refreshHandler = null;

        // This password entry has no connection check; the set_car_password button below has one.
        findViewById(R.id.lyCarPasswsord)
                .setOnClickListener(v -> onCarPwViewClick(v));

        // Recharge opens the service provider list, and daily service opens the service page, both
        // without a connection check.
        findViewById(R.id.btn_for_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceProviderListActivity.launch(getActivity());
            }
        });

        findViewById(R.id.btn_daily_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlMainFragment.this.openActivity(CarMakeActivity.class);
            }
        });
        // Opens the enclosure page with the car's charge image; it does nothing without a current
        // car.
        findViewById(R.id.btn_car_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentCar == null) return;
                final Bundle bundle = new Bundle();
                bundle.putString("url", currentCar.getImgCharge());
                openActivity(CarEnclosureActivity.class, bundle);
            }
        });
        // Air control and car manage below open only when the control link is awake.
        findViewById(R.id.set_car_password).setOnClickListener(v -> onConnectedCarPwClick(v));
        findViewById(R.id.im_air_control).setOnClickListener(new View.OnClickListener() {
            private void openCarAir() {
                CarAirLauncher.launch(getActivity());
            }

            @Override
            public void onClick(View v) {
                if (VehicleApi.isControlWakeUp()) {
                    runAfterSlideOut(() -> openCarAir());
                } else {
                    ToastUtil.showToast(getActivity(), "车辆未连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_car_manage_1).setOnClickListener(new View.OnClickListener() {
            private void openCarManage() {
                openActivity(CarmanageAcitivity.class);
            }

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (carStats != null) {
                        carStats.getData();
                    }
                }
                if (VehicleApi.isControlWakeUp()) {
                    runAfterSlideOut(() -> openCarManage());
                } else {
                    ToastUtil.showToast(getActivity(), "车辆未连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.tv_go_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page address is built from the current car's ICCID and VIN as query
                // parameters.
                if (currentCar == null) return;
                WebActivity.start("https://m.pay.simbalink.cn/product?iccid_input=" + currentCar.getIccid() + "&vin_code_input=" + currentCar.getVin() + "&vmodel_input=1", "流量续费", getActivity());

            }
        });

        // Moves a two-part indicator under the horizontal action bar to follow the scroll
        // position.
        actionScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View view,
                                       int scrollX,
                                       int scrollY,
                                       int oldScrollX,
                                       int oldScrollY) {
                AppLog.debug("scrollX=" + scrollX + ",scrollY=" + scrollY + "，oldScrollX=" + oldScrollX);
                View child = findViewById(R.id.tv_make_calls);
                AppLog.debug("item1=" + child.getWidth());
                // The scroll offset over the width of action_ui_layout2 gives the indicator split:
                // scrolling 150 px across a 600 px layout gives 0.25.
                float rWeight = scrollX * 1.0f / findViewById(R.id.action_ui_layout2).getWidth();
                LinearLayout.LayoutParams view1Params = (LinearLayout.LayoutParams) findViewById(
                        R.id.v_view1).getLayoutParams();
                LinearLayout.LayoutParams view2Params = (LinearLayout.LayoutParams) findViewById(
                        R.id.v_view2).getLayoutParams();
                view1Params.weight = rWeight;
                // The two weights always sum to 1, so 0.25 gives the second view 0.75.
                view2Params.weight = 1f - rWeight;
                findViewById(R.id.v_view1).setLayoutParams(view1Params);
                findViewById(R.id.v_view2).setLayoutParams(view2Params);
            }
        });
        findViewById(R.id.tv_make_calls).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAfterSlideOut(() -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "4000000000");
                    intent.setData(data);
                    getActivity().startActivity(intent);
                });
            }
        });

        findViewById(R.id.tv_city).setOnClickListener(v -> onLocationClick(v));

        // The isRegistered check keeps a repeated initData from registering twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The session's current car comes first. Otherwise the default VIN is looked up on the
        // server. With neither, no car is shown and polling never starts.
        CarList.DataBean dataBean = UserSession.getCurrentCar(getActivity());
        if (dataBean != null) {
            vin = dataBean.getVin();
            showCurrentCar(dataBean, true);
        } else {
            // vin is set before the lookup returns, so the real-name check at the end of this
            // method can already use it.
            String defaultVin = UserSession.getDefaultVin(getActivity());
            if (!TextUtils.isEmpty(defaultVin)) {
                vin = defaultVin;
                ApiClient.getVehicleInfo(defaultVin, new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        VehicleInfo vehicleInfo = new Gson().fromJson(response, VehicleInfo.class);
                        // Only a zero result code shows the car; other results and failures leave
                        // the screen unchanged.
                        if (vehicleInfo.getResultCode() == 0) {
                            showCurrentCar(vehicleInfo.getData(), true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }
                });
            }
        }
        // The update view's start callback triggers a manual refresh. With no car it only stops
        // the spinner.
        this.updateTimeView.setOnUpdate(new UpDateTv.UpdateListener() {
            @Override
            public void start() {
                if (ControlMainFragment.this.currentCar != null) {
                    EventBus.getDefault().post(new StatusHolder(1));
                    // warmBoot false makes an offline result post a normal SwitchState instead of
                    // one marked withoutLoading.
                    fetchCarStats(ControlMainFragment.this.currentCar, false);
                } else {
                    ControlMainFragment.this.updateTimeView.stopRotation();
                }
            }
        });

        // 实名认证核验
        Bundle realNameArgs = getArguments();
        // The real-name check runs only when the fragment arguments ask for it and a VIN is known.
        if (realNameArgs != null && realNameArgs.getBoolean("key.real.name.check", false)
                && !TextUtils.isEmpty(vin)) {
            checkRealName(vin);
        }
    }

    @Override
    public void sendAuthorizedControl(String command, String commandParam) {
        // The command is stored before the password page opens, so onActivityResult can send it
        // once the password returns.
        this.command = command;
        this.commandParam = commandParam;
        // Opens the password page with code 2; its result comes back through onActivityResult.
        ControlPasswordSetActivity.startFromFragment(2, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on result code 998 with data present.
        if (resultCode == 998 && null != data) {
            final String pwd = data.getStringExtra("pwd");
            // An empty password, or no pending control view, drops the request without sending
            // anything.
            if (!TextUtils.isEmpty(pwd) && CarControolItemView.pendingView != null) {
                AppLog.info(" CarControolItemView.mPassWordViewBack.animView();");
                // 直接发送控车指令
                Handler tempHandler = new Handler(Looper.getMainLooper());
                // After the 200 ms delay on the main looper, the stored command and parameter are
                // sent with the password as the value.
                tempHandler.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        ControlMainFragment controlMainFragment = ControlMainFragment.this;
                        controlMainFragment.sendControl(controlMainFragment.command, ControlMainFragment.this.commandParam, pwd);
                    }
                }), ANIM_DURATION_REENTER_MS);

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_control_layout_main;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops the polling loop, so no further callbacks reach this
        // fragment.
        EventBus.getDefault().unregister(this);
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        refreshHandler = null;
    }

    /**
     * Slides the car image back in when the count is 1 and checks real-name
     * certification; otherwise slides it out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentSelected(CounterHolder event) {
        if (event == null) return;
        // A count of 1 slides the car image back in and rechecks real-name certification.
        if (event.getCount() == 1) {
            slideBackIn();
            if (!TextUtils.isEmpty(vin)) {
                checkRealName(vin);
            }
        } else {
            // Any other count only slides the image out, with nothing to run afterwards.
            runAfterSlideOut(() -> { });
        }
    }

    /**
     * Set in onPause and cleared at the end of onResume, so only a resume after a pause triggers
     * the reload.
     */
    public boolean wasPaused = false;

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts the image back in place, since runAfterSlideOut leaves it off-screen when another
        // page opens.
        carImageView.setTranslationX(0);

        // Takes the manager callback back if it points elsewhere.
        if (CarActionManager.getInstance().getCallback() != this) {
            CarActionManager.getInstance().setCallback(this);
        }

        // After a pause, with no control pending, the screen reloads. showCurrentCar with false
        // reuses the running loop but reloads the actions and info.
        if (CarControolItemView.pendingView == null && wasPaused) {
            CarList.DataBean carData = this.currentCar;
            if (carData != null) {
                showCurrentCar(carData, false);
            } else {
                loadCarActions();
            }
        }
        wasPaused = false;
    }

    /**
     * 监听车辆切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCar(CarInfoHolder event) {
        // Ignored for null events, SDK vehicles, or while no car has been shown yet.
        if (event != null && event.carData != null && !event.carData.isSdkVehicle && currentCar != null) {
            vin = event.carData.getVin();
            // The new VIN is marked not permitted, so its real-name check runs again on the next
            // check.
            VehicleRemoteManager.getInstance().setPermission(vin, false);
            showCurrentCar(event.carData, false);
        }
    }

    /**
     * TBox 连接状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTboxConnect(SwitchState switchState) {
        // Once stats exist, the button style follows the wake-up flag and ignores the event's own
        // state.
        if (carStats != null) {
            if (!VehicleApi.isControlWakeUp()) {
                findViewById(R.id.btn_car_manage_1).setBackgroundResource(R.drawable.car_control_bg_btn_selector);
            } else {
                findViewById(R.id.btn_car_manage_1).setBackgroundResource(R.drawable.car_control_btn_manage_bg_res_png_selector);
            }
            return;
        }
        // Before any stats arrive, the event's enabled value decides the style.
        if (!switchState.enabled) {
            findViewById(R.id.btn_car_manage_1).setBackgroundResource(R.drawable.car_control_bg_btn_selector);
        } else {
            findViewById(R.id.btn_car_manage_1).setBackgroundResource(R.drawable.car_control_btn_manage_bg_res_png_selector);
        }
    }

    /**
     * Called by the handler every 10s to refresh car status.
     */
    public void refreshCarStats(CarList.DataBean carData) {
        // Polling passes warmBoot true, so an offline result is posted without loading.
        fetchCarStats(carData, true);
    }

    /**
     * Fetches the car status, broadcasts the connection state and then
     * reloads the car info.
     */
    public void fetchCarStats(CarList.DataBean carData, boolean warmBoot) {
        // Final copy of the car for the callback, which redraws this car even if currentCar
        // changes before the response.
        final CarList.DataBean carRef = carData;
        VehicleApi.getInstance(getActivity()).getCarInfo(UserSession.getUser(getActivity()).getPhoneNum(),
                carData.getVin(), "", 0, new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner stops and the status event is posted before parsing, so even
                        // an unusable body ends the refresh indicator.
                        EventBus.getDefault().post(new StatusHolder(2));
                        updateTimeView.stopRotation();
                        carStats = new Gson().fromJson(response, CarStats.class);
                        // carStats is overwritten first, possibly with null. On a missing body or
                        // data, no events are posted and nothing is redrawn.
                        if (carStats == null || carStats.getData() == null) {
                            return;
                        }
                        // Any nonzero online status marks the control link awake and broadcasts
                        // SwitchState(true).
                        if (carStats.getData().getOnlineStatus() != 0) {
                            VehicleApi.setControlWakeUp(true);
                            EventBus.getDefault().post(new SwitchState(true));
                        } else {
                            // An offline status clears the wake-up flag only when
                            // MainActivity.timerLong has run out. Otherwise the previous state
                            // is kept.
                            if (MainActivity.timerLong <= 0) {
                                VehicleApi.setControlWakeUp(false);
                                // Polling posts the offline state marked withoutLoading; a manual
                                // refresh posts it plainly.
                                if (warmBoot) {
                                    SwitchState offline = new SwitchState(false);
                                    offline.withoutLoading();
                                    EventBus.getDefault().post(offline);
                                } else {
                                    EventBus.getDefault().post(new SwitchState(false));
                                }
                            }
                        }
                        // Both the wrapped and the raw stats are posted before the redraw.
                        EventBus.getDefault().post(new UpdataCarStats(carStats));
                        EventBus.getDefault().post(carStats);
                        // Non-null stats make loadCarInfo skip its own stats fetch; it redraws and
                        // repeats the location lookup.
                        loadCarInfo(carRef, carStats);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        updateTimeView.stopRotation();
                        EventBus.getDefault().post(new StatusHolder(2));
                    }
                });
    }

    /**
     * Slide-out animation for the car image. Runs the callback after the
     * animation completes.
     */
    public void runAfterSlideOut(Runnable callback) {
        // The slide distance is 375 dp in pixels, animated from 0 to minus that value over 500 ms,
        // so the image leaves to the left.
        int screenWidth = DensityUtils.dp2px(getActivity(), CAR_PANEL_WIDTH_DP);
        ValueAnimator anim = ValueAnimator.ofFloat(0, -(float) screenWidth);
        anim.setDuration(ANIM_DURATION_TRANSITION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                carImageView.setTranslationX(x);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback, usually a navigation, runs only if the hosting activity is still
                // alive when the animation ends.
                if (ActivityUtils.isActivityAlive(getContext())) {
                    callback.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    /**
     * Slide-in animation: car image moves from off-screen back to center.
     */
    public void slideBackIn() {
        int screenWidth = DensityUtils.dp2px(getActivity(), CAR_PANEL_WIDTH_DP);
        // Starts one panel width to the right and ends at 0, so the image comes back in from the
        // right rather than from the left side where it left.
        ValueAnimator anim = ValueAnimator.ofFloat(screenWidth, 0);
        anim.setDuration(ANIM_DURATION_TRANSITION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                carImageView.setTranslationX(x);
            }
        });
        anim.start();
    }

    /**
     * Action code 1000 opens the air control, 1001 opens the car password page;
     * any other code is sent as a control command.
     */
    @Override
    public void sendControl(String deviceId, String cmd) {
        // Codes 1000 and 1001 skip the wake-up check that the matching buttons apply; every other
        // code goes through sendControlCommand, which checks it.
        if ("1000".equals(deviceId)) {
            CarAirLauncher.launch(getActivity());
        } else if ("1001".equals(deviceId)) {
            openActivity(CarPwActivity.class);
        } else {
            sendControlCommand(deviceId, cmd);
        }
    }

}
