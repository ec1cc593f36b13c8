/*
 * Runs the air control screen for the user's current car. initData registers with EventBus and
 * CarActionManager, loads the car's action list and fills a grid from the sub-functions of the
 * function whose id is "1". Commands come from the title tap, the grid cells and the
 * ConfigListener callbacks. When the car requires authorization, the key and action are parked in
 * pendingKey and pendingAction while a password screen runs, and onActivityResult resends them
 * with the returned password. Command results and AirPush events drive the visibility of the
 * animated indicator in acAnimView.
 */
package com.pelrolia.ev.ui.control.air;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.common.aac.R;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.AirPush;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.view.CarControolItemView;

import java.util.ArrayList;
import java.util.List;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import braderia.net.api.VehicleApi;
import app.config.callback.ConfigListener;
import app.model.NamePair;
import app.nav.CarActionManager;
import app.nav.ImageLoader2;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAirActivity extends CheryBaseActivity implements ConfigListener {

    /**
     * Set in initData from UserSession; when it is null no action list or image is loaded, yet
     * sendAction still reads it.
     */
    public CarList.DataBean carData;
    /**
     * Set only by the title tap and read when a command succeeds, to choose between hiding and
     * showing the indicator. Every server reply except an unparsable one resets it to false.
     */
    public boolean powerOffPending = false;

    @HiView(R.id.txt_title)
    public TextView titleText;

    @HiView(R.id.img_car)
    public ImageView carImage;

    @HiView(R.id.gv_car_function)
    public GridView functionGrid;

    @HiView(R.id.title_bar)
    public View titleBar;

    @HiView(R.id.item_speed_control)
    public CarControolItemView firstItemView;

    @HiView(R.id.item_auto_control)
    public CarControolItemView secondItemView;

    @HiView(R.id.ac_image)
    public ImageView acAnimView;

    /**
     * Only sets the drawable; visibility is handled separately, so the animation is attached even
     * while the view is invisible.
     */
    private void showAcAnimation() {
        ResourceStreamLoader loadingSource = new ResourceStreamLoader(this, com.pelrolia.ev.R.raw.apng_air_loading);
        APNGDrawable drawable = new APNGDrawable(loadingSource);
        acAnimView.setImageDrawable(drawable);
    }

    @Override
    public int getLayoutId() {
        return com.pelrolia.ev.R.layout.activity_car_air;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultControl(ControlResult controlResult) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdPush(NamePair control) {
        // Sends the pair's label as the key and its value as the action. The response is only
        // logged. startLoading runs as soon as the request is queued, and both callbacks hide
        // the loading state.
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

    /**
     * initData replaces this reference with the server's list, and the adapter reads the field on
     * each call, so the grid shows whatever list is current when it lays out.
     */
    public List<CarAction.DataBean.OnlineAction.SubFunctionsBean> subFunctions = new ArrayList<CarAction.DataBean.OnlineAction.SubFunctionsBean>();
    /**
     * Builds one grid cell per sub-function. getItem returns null and getItemId returns 0, so
     * callers cannot look items up through the adapter.
     */
    public BaseAdapter functionAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return subFunctions.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View view1 = LayoutInflater.from(context).inflate(com.pelrolia.ev.R.layout.adapter_car_air_grid,null);
            CarAction.DataBean.OnlineAction.SubFunctionsBean object = subFunctions.get(i);
            CarControolItemView itemView = view1.findViewById(R.id.item_grid_view);

            // Each branch matches one sub-function id and gives the cell a label, three icon
            // resources (off, default, on) and the item's own key with its open and close values.
            // An id that matches no branch returns the cell with the visibility the layout gave
            // it.
            if("102".equals(object.getId())){
                itemView.setConfig("\u5feb\u901f\u5236\u51b7",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_2,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_2,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_2);
                itemView.setControl(object.getKey(),object.getOpenValue(),object.getCloseValue());
                itemView.setVisibility(View.VISIBLE);
            }

            if("101".equals(object.getId())){
                itemView.setConfig("\u5feb\u901f\u5236\u51b7",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_2,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_2,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_2);
                itemView.setControl(object.getKey(),object.getOpenValue(),object.getCloseValue());
                itemView.setVisibility(View.VISIBLE);
            }

            if("103".equals(object.getId())){
                itemView.setConfig("\u5feb\u901f\u5236\u70ed",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_4,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_4,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_4);
                itemView.setControl(object.getKey(),object.getOpenValue(),object.getCloseValue());
                itemView.setVisibility(View.VISIBLE);
             }

            if("105".equals(object.getId())){
                itemView.setConfig("\u5feb\u901f\u9664\u971c",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_3,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_3,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_3);
                itemView.setControl(object.getKey(),object.getOpenValue(),object.getCloseValue());
                itemView.setVisibility(View.VISIBLE);
            }

            if("104".equals(object.getId())){
                itemView.setConfig("Auto\u7a7a\u8c03",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon);
                itemView.setControl(object.getKey(),object.getOpenValue(),object.getCloseValue());
                itemView.setVisibility(View.VISIBLE);
            }

            // This id ignores the item's values and always uses key "1" with "00" for both states,
            // the same command onPowerOffClick sends.
            if("100".equals(object.getId())){
                itemView.setConfig("\u5173\u95ed\u7a7a\u8c03",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_5,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_5,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_5);
                itemView.setControl("1","00","00");
                itemView.setVisibility(View.VISIBLE);
            }


            // Returns the inner item view found in the inflated layout, not view1 itself.
            return itemView;
        }
    };

    /**
     * Flags the next successful reply as a power-off so that the indicator is hidden. It goes
     * through sendAction so that authorization still applies.
     */
    private void onPowerOffClick(View v) {
        powerOffPending = true;
        sendAction("00");
    }

    /**
     * These hold the command while the password screen is open. onActivityResult reads them, and a
     * successful server reply clears them to "".
     */
    public String pendingKey;
    public String pendingAction;

    /**
     * Always uses key "1". If the car has authorization enabled, nothing is sent yet: the command
     * is stored and the password screen is started, and sending resumes in onActivityResult.
     */
    public final void sendAction(String action) {
        //鉴权
        if (carData.isIsOpenAuth()){
            pendingKey = "1";
            pendingAction = action;
            ControlPasswordSetActivity.startFromActivity(2,this);
        }else{
            sendControlCommand("1", action, "");
        }
    }

    /**
     * The isLoading guard drops a command while another request is in progress. This method does
     * not start the loading state itself.
     */
    public final void sendControlCommand(String key, String action, String qsyPwd) {
        if (isLoading()) return;
        VehicleApi.getInstance(this).sendCmd(key, action, getCurrentUser()
                .getPhoneNum(), getCurrentUser().getDefaultVin(),
                qsyPwd,
                new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        pendingKey = "";
                        pendingAction = "";
                        // Gson returns null for an empty body; in that case nothing happens, so
                        // neither the flags nor the loading state are reset.
                        CMDResult cmdResult = new Gson().fromJson(result, CMDResult.class);
                        if (cmdResult != null) {
                            if (cmdResult.getResultCode() == 0) {
                                // Example: a title tap sets powerOffPending, so success hides the
                                // indicator. A grid command leaves it false, so success shows the
                                // indicator.
                                if (cmdResult.getResultCode() == 0 && !powerOffPending)
                                    acAnimView.setVisibility(View.VISIBLE);
                                if (cmdResult.getResultCode() == 0 && powerOffPending)
                                    acAnimView.setVisibility(View.INVISIBLE);
                                powerOffPending = false;

                                // pendingView is a static field on CarControolItemView shared by
                                // every screen. After success it is toggled off and the reference
                                // is dropped, so a later reply cannot act on the same view.
                                if (CarControolItemView.pendingView != null) {
                                    CarControolItemView.pendingView.toggleOff();
                                    CarControolItemView.pendingView = null;
                                }
                                // Hands the returned control id and online status to the push
                                // message receiver's addControlId.
                                CheryJPushMessageReceiver.addControlId(cmdResult.getData().getControlId(), cmdResult
                                        .getData()
                                        .getOnlineStatus());
                            } else {
                                // On failure the flag is reset and the loading state is hidden.
                                // ControolViewStat(false, key, null) is posted so that subscribers
                                // learn this key's command failed.
                                powerOffPending = false;
                                showToast(cmdResult.getResultMsg());
                                hideLoading();
                                EventBus.getDefault()
                                        .post(new ControolViewStat(false,key,null));
                            }
                        }
                    }

                    @Override
                    public void onError(int ret_code, String ret_msg) {
                        powerOffPending = false;
                        showToast(ret_msg);
                        hideLoading();
                        EventBus.getDefault()
                                .post(new ControolViewStat(false,key,null));
                    }
                });
    }

    /**
     * Sets the title bar background, then calls the base class showEmptyState with no action.
     */
    public final void resetTitleBar() {
        titleBar.setBackgroundResource(com.pelrolia.ev.R.mipmap.ic_car_air_new_text);
        showEmptyState("", null);
    }

    /**
     * Registration is guarded by isRegistered because EventBus throws when the same subscriber
     * registers twice.
     */
    @Override
    public void initData() {
        resetTitleBar();
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        titleText.setOnClickListener(this::onPowerOffClick);
        // Resets a static flag on CarControolItemView that is shared across screens each time this
        // screen initializes.
        CarControolItemView.acAutoFlag = false;
        // Makes this activity the ConfigListener that receives sendControl and
        // sendAuthorizedControl. onDestroy removes it only while it is still the registered
        // callback.
        CarActionManager.getInstance()
                .setCallback(this);
        carData = UserSession.getCurrentCar(this);
        if (carData != null) {
            VehicleApi.getInstance(this).getCarActionList(carData.getVin(), new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    CarAction bean = new Gson().fromJson(result, CarAction.class);
                    if (bean != null && bean.getResultCode() == 0) {
                        // Every function in the response is scanned, and only the one with id "1"
                        // feeds the grid.
                        for (CarAction.DataBean.OnlineAction cur : bean.getData().getFunctions()) {
                            if ("1".equals(cur.getId())) {
                                // Clears the previous list object before the field takes the
                                // server's list, so anything else holding the old list sees it
                                // empty.
                                subFunctions.clear();
                                subFunctions = cur.getSubFunctions();
                                functionGrid.setAdapter(functionAdapter);
                                // If the second item view is not shown, the first one becomes the
                                // fixed control with key "1" and "00" values.
                                if (secondItemView.getVisibility() != View.VISIBLE){
                                    firstItemView.setConfig("\u5173\u95ed\u7a7a\u8c03",com.pelrolia.ev.R.mipmap.ic_car_function_off_icon_5,com.pelrolia.ev.R.mipmap.ic_car_function_default_icon_5,com.pelrolia.ev.R.mipmap.ic_car_function_on_icon_5);
                                    firstItemView.setControl("1","00","00");
                                    firstItemView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int ret_code, String ret_msg) {
                }
            });
        }
        // The car image is loaded only when a current car exists.
        if (carData != null)
            ImageLoader2.loadImage(this, carData.getImgAc(), carImage);

        // The indicator starts hidden. Only a successful command or an AirPush event shows it.
        acAnimView.setVisibility(View.INVISIBLE);
        showAcAnimation();
    }

    /**
     * ConfigListener path for controls that need authorization: the key and action are stored,
     * then the password screen is opened.
     */
    @Override
    public void sendAuthorizedControl(String key, String action) {
        pendingKey = key;
        pendingAction = action;
        ControlPasswordSetActivity.startFromActivity(2, this);
    }

    /**
     * ConfigListener path without authorization; it sends immediately with an empty password.
     */
    @Override
    public void sendControl(String key, String action) {
        sendControlCommand(key, action, "");
    }

    /**
     * Only result code 998 with a non-empty "pwd" extra resends the stored command; requestCode is
     * not checked. An empty password returns early and leaves the pending values in place.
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
     * While loading, a back press only hides the loading state; the next press leaves the screen.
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
     * The callback is cleared only if it still points here, so a screen that registered later
     * keeps its own callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (CarActionManager.getInstance()
                .getCallback() == this)
            CarActionManager.getInstance()
                    .setCallback(null);
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Delivered on the main thread. It sets the indicator straight from the pushed state, whatever
     * powerOffPending holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatChange(AirPush push) {
        if (push.isOpen) {
            acAnimView.setVisibility(View.VISIBLE);
        } else {
            acAnimView.setVisibility(View.INVISIBLE);
        }
    }
}
