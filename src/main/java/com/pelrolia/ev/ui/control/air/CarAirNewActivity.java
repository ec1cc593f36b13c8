/*
 * Runs the air control screen, with grid rendering and per-item state handed to a
 * CarFunctionAdapter held in controller. initData shows the car image, creates the adapter with
 * handleControlAction as its listener, loads the car's status and fills the adapter with the
 * sub-functions of the function whose id is "1". Status is reused from CarAirLauncher if it was
 * fetched less than 20 s earlier. The indicator in acAnimView is always derived from
 * controller.isAirOn() through updateAnimVisibility: after stats arrive, after a successful
 * command and on each CarStats event. onDestroy writes the adapter's stats and request time back
 * to CarAirLauncher so the next launch can reuse them.
 */
package com.pelrolia.ev.ui.control.air;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.common.aac.R;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import braderia.net.api.VehicleApi;
import app.config.callback.ConfigListener;
import app.model.NamePair;
import app.model.StatusHolder;
import app.car.control.CarAirLauncher;
import app.car.control.CarFunctionAdapter;
import app.nav.CarActionManager;
import app.nav.ImageLoader2;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAirNewActivity extends CheryBaseActivity implements ConfigListener {

    public CarList.DataBean carData;

    @HiView(R.id.img_car)
    public ImageView carImage;

    @HiView(R.id.gv_car_function)
    public GridView functionGrid;

    @HiView(R.id.title_bar)
    public View titleBar;

    @HiView(R.id.ac_image)
    public ImageView acAnimView;

    /**
     * Last known status. It comes from the CarAirLauncher cache, the network or a CarStats event.
     */
    public CarStats carStats;
    /**
     * Set to null in onDestroy. Network callbacks check it because replies can arrive after the
     * screen is gone.
     */
    public CarFunctionAdapter controller;

    /**
     * Freshness window, in milliseconds, for the cached status.
     */
    private static final long REQUEST_INTERVAL_MS = 20000L;

    @Override
    public int getLayoutId() {
        return com.pelrolia.ev.R.layout.activity_car_new_air;
    }

    /**
     * Sends the pair's label as the key and its value as the action, and only logs the reply.
     * startLoading runs once the request is queued, and both callbacks hide the loading state
     * again.
     */
    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdPush(NamePair control) {
        VehicleApi.getInstance(this).sendCmd(control.label, control.value, getCurrentUser()
                .getPhoneNum(), getCurrentUser().getDefaultVin(),
                "",
                new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        AppLog.error(result);
                        hideLoading();
                    }

                    @Override
                    public void onError(int ret_code, String ret_msg) {
                        hideLoading();
                    }
                });
        startLoading();
    }

    public final void showAcAnimation() {
        ResourceStreamLoader loadingSource = new ResourceStreamLoader(this, com.pelrolia.ev.R.raw.apng_air_loading);
        APNGDrawable drawable = new APNGDrawable(loadingSource);
        acAnimView.setImageDrawable(drawable);
    }

    /**
     * Uses elapsedRealtime, so the stored time must come from the same clock. Example: stored
     * 100000 and now 115000 gives 15000 < 20000, so the cache is used; at 125000 a request is
     * made. The cache also needs non-null stats and an existing controller; otherwise the method
     * falls through to the network.
     */
    public final void loadCarStats() {
        long lastTime = CarAirLauncher.getLastTime();

        //启动时，距离上次刷新的时间，小于20s，直接使用之前的值，避免多次重复刷新状态
        if (SystemClock.elapsedRealtime() - lastTime < REQUEST_INTERVAL_MS) {
            carStats = CarAirLauncher.getStats();
            if (carStats != null && controller != null) {
                controller.updateStats(carStats);
                controller.setLastRequestTime(lastTime);
                updateAnimVisibility();
                return;
            }
        }

        // Relies on initData having assigned carData before calling this method.
        String phone = UserSession.getUser(context)
                .getPhoneNum();
        String vin = carData.getVin();
        VehicleApi.getInstance(context)
                .getCarInfo(phone, vin, "", 0, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onError(int errorCode, String errorString) {
                        // StatusHolder(2) is posted in both outcomes; on success it is posted
                        // before the parse.
                        EventBus.getDefault()
                                .post(new StatusHolder(2));
                    }

                    @Override
                    public void onSuccess(String result) {
                        EventBus.getDefault()
                                .post(new StatusHolder(2));
                        // If the screen has been destroyed, the stats are still stored in the
                        // field, but the adapter and indicator are not touched.
                        carStats = new Gson().fromJson(result, CarStats.class);
                        if (controller != null) {
                            controller.updateStats(carStats);
                            updateAnimVisibility();
                        }
                    }
                });
    }

    /**
     * Reads the current car from UserSession itself, because it runs before initData assigns
     * carData.
     */
    public final void bindCarView() {
        ImageLoader2.loadImage(this, UserSession.getCurrentCar(this)
                .getImgAc(), carImage);
        showAcAnimation();
    }

    public final void sendControlCommand(String key, String action, String qsyPwd) {
        String content = "==========key=" + key + " action:" + action + " pwd:" + qsyPwd;
        // A command is dropped while another request is loading.
        if (isLoading()) return;
        VehicleApi.getInstance(this).sendCmd(key, action, getCurrentUser()
                .getPhoneNum(), getCurrentUser().getDefaultVin(),
                qsyPwd,
                new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        pendingKey = "";
                        pendingAction = "";
                        CMDResult cmdResult = new Gson().fromJson(result, CMDResult.class);
                        if (cmdResult != null) {
                            // On success the pending values are cleared and the indicator is
                            // refreshed from the adapter's state. On a non-zero code the message
                            // is shown, loading is hidden and a failure ControolViewStat is posted
                            // for this key.
                            if (cmdResult.getResultCode() == 0) {
                                updateAnimVisibility();
                            } else {
                                showToast(cmdResult.getResultMsg());
                                hideLoading();
                                EventBus.getDefault()
                                        .post(new ControolViewStat(false,key,null));
                            }
                        }
                    }

                    @Override
                    public void onError(int ret_code, String ret_msg) {
                        pendingKey = "";
                        pendingAction = "";
                        showToast(ret_msg);
                        hideLoading();
                        EventBus.getDefault()
                                .post(new ControolViewStat(false,key,null));
                    }
                });
    }

    /**
     * Listener for the adapter's cells. When authorization is on, the command waits for the
     * password screen; otherwise it is sent with an empty password.
     */
    public final void handleControlAction(String key, String action) {
         //鉴权
        if (carData.isIsOpenAuth()){
            sendAuthorizedControl(key,action);
        }else{
            sendControlCommand(key,action,"");
        }
    }

    public final void resetTitleBar() {
        titleBar.setBackgroundResource(com.pelrolia.ev.R.mipmap.ic_car_air_new_text);
        showEmptyState("", null);
    }

    /**
     * A missing controller counts as off, so the indicator is hidden after destroy or before
     * setup.
     */
    public final void updateAnimVisibility() {
        if (controller != null && controller.isAirOn()) {
            acAnimView.setVisibility(View.VISIBLE);
        } else {
            acAnimView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The controller must exist before loadCarStats so that the cached-stats path can apply.
     */
    @Override
    public void initData() {
        resetTitleBar();
        bindCarView();
        controller = new CarFunctionAdapter(context);
        controller.setListener(this::handleControlAction);
        carData = UserSession.getCurrentCar(this);

        loadCarStats();
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        if (carData != null) {
            VehicleApi.getInstance(this).getCarActionList(carData.getVin(), new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    CarAction bean = new Gson().fromJson(result, CarAction.class);
                    if (bean != null && bean.getResultCode() == 0) {
                        for (CarAction.DataBean.OnlineAction cur : bean.getData().getFunctions()) {
                            // The null check covers a reply that arrives after onDestroy has
                            // cleared the controller.
                            if ("1".equals(cur.getId()) && controller != null) {
                                controller.setItems(cur.getSubFunctions());
                                functionGrid.setAdapter(controller);
                            }
                        }
                    }
                }

                @Override
                public void onError(int ret_code, String ret_msg) {
                }
            });

        }
    }

    public String pendingKey;
    public String pendingAction;

    /**
     * Stores the command so that onActivityResult can resend it with the password from
     * ControlPasswordSetActivity.
     */
    @Override
    public void sendAuthorizedControl(String key, String action) {
        pendingKey = key;
        pendingAction = action;
        ControlPasswordSetActivity.startFromActivity(2, this);
    }

    @Override
    public void sendControl(String key, String action) {
    }

    /**
     * Resends only for result code 998 with a non-empty "pwd" extra; requestCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 998 && data != null) {
            String pwd = data.getStringExtra("pwd");
            if (TextUtils.isEmpty(pwd)) return;
            sendControlCommand(pendingKey, pendingAction, pwd);
        }
    }

    /**
     * While loading, the first back press only hides the loading state.
     */
    @Override
    public void onBackPressed() {
        if (isLoading()) {
            hideLoading();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The stats and time are saved before controller is nulled; the reverse order would lose them.
     * The CarActionManager callback is cleared only if it still points here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            CarAirLauncher.setStats(controller.getStats());
            CarAirLauncher.setLastTime(controller.getLastRequestTime());
        }
        this.controller = null;
        if (CarActionManager.getInstance()
                .getCallback() == this)
            CarActionManager.getInstance()
                    .setCallback(null);
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Stores the event's stats in the field. It then calls controller.checkConnection and
     * refreshes the indicator from the controller's own state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatChange(CarStats carStats) {
        if (carStats != null) {
            this.carStats = carStats;
            if (controller != null) {
                controller.checkConnection();
                updateAnimVisibility();
            }
        }
    }
}
