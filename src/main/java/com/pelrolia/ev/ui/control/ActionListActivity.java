/*
 * Lets the user keep up to four shortcut car actions, chosen from the full action list fetched for
 * the current car, and sends control commands. initData attaches the same toggle listener to both
 * grids, makes this screen the CarActionManager callback, registers it on EventBus and requests
 * the action list. A command that needs a password is parked in actionCode and actionId while the
 * password page is open, then sent once onActivityResult returns a password. A rejected or failed
 * command clears the pending view, shows a message and posts ControolViewStat(false, ...); an
 * accepted one leaves the loading indicator up until a ControlResult event arrives.
 */
package com.pelrolia.ev.ui.control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.ui.control.adapter.CarActionAdapter;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.view.CarControolItemView;

import java.util.ArrayList;
import java.util.List;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import braderia.net.api.VehicleApi;
import app.model.NamePair;
import app.car.control.CarAirLauncher;
import app.config.callback.ConfigListener;
import app.nav.CarActionManager;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top grid lists every available car action; bottom grid lists the selected shortcuts. Selections
 * made through the manager callback arrive in sendControl and sendAuthorizedControl.
 */
public class ActionListActivity extends CheryBaseActivity implements ConfigListener {
    @HiView(R.id.rvContentTop)
    public RecyclerView topRecycler;
    @HiView(R.id.rvContentBottom)
    public RecyclerView bottomRecycler;
    public CarActionAdapter topAdapter, bottomAdapter;
    /**
     * Replaced by the manager's list on load and on each toggle; the bottom grid, the saved
     * selection and both grids' selection markers all use this one list.
     */
    public List<CarActionManager.ActionItem> selectedActions = new ArrayList<>();
    public CarAction carAction;
    /**
     * Hold a command that is waiting for a password; onSuccess of sendControlCommand resets both
     * to "".
     */
    public String actionId, actionCode;
    /**
     * hasAdd true means the item is already selected and gets removed; false means it gets added.
     * Removing the last remaining shortcut and adding a fifth both return early, so nothing is
     * saved or redrawn: with four selected, tapping a fifth action does nothing.
     */
    public CarActionAdapter.OnActionToggleListener itemListener = new CarActionAdapter.OnActionToggleListener() {
        @Override
        public void onActionToggled(CarActionManager.ActionItem item, boolean hasAdd) {
            AppLog.log((hasAdd ? "删除" : "添加") + item.title);
            CarActionManager manager = CarActionManager.getInstance();
            manager.setCarAction(carAction);
            selectedActions = manager.getActionItems();
            if (hasAdd) {
                if (selectedActions.size() == 1) {
                    return;
                }
                // Matches by title and removes only the first match, breaking at once so the list
                // is not modified while iteration continues.
                for (CarActionManager.ActionItem actionItem : selectedActions) {
                    if (actionItem.title.equals(item.title)) {
                        selectedActions.remove(actionItem);
                        break;
                    }
                }
            } else {
                if (selectedActions.size() >= 4) {
                    return;
                }
                selectedActions.add(item);
            }
            bottomAdapter.setActions(selectedActions);
            //先保存信息，再设置状态
            CarActionManager saveManager = CarActionManager.getInstance();
            saveManager.setCarAction(carAction);
            saveManager.saveActionItems(selectedActions);
            // Both grids get the new selection so their markers agree, then both redraw.
            topAdapter.setSelectedActions(selectedActions);
            bottomAdapter.setSelectedActions(selectedActions);
            bottomAdapter.notifyDataSetChanged();
            topAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The right title-bar button switches its label between 编辑 and 完成 and flips edit mode on
        // both grids with the current selection.
        showEmptyStateWithActions("更多功能", "编辑", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView btnRight = findViewById(R.id.layout_action_text);
                btnRight.setText(btnRight.getText().equals("编辑") ? "完成" : "编辑") ;
                topAdapter.toggleEditMode(selectedActions);
                bottomAdapter.toggleEditMode(selectedActions);
            }
        });

        // onResume sets the callback again and onDestroy clears it only while it still points
        // here.
        CarActionManager.getInstance().setCallback(this);

        topAdapter = new CarActionAdapter(this);
        GridLayoutManager topLayoutManager = new GridLayoutManager(this, 4);//可以指定列数，此处4，即一行4列
        topRecycler.setLayoutManager(topLayoutManager);
        topRecycler.setAdapter(topAdapter);
        // Both grids share itemListener, so a tap in either one toggles the same selection.
        topAdapter.setListener(itemListener);

        bottomAdapter = new CarActionAdapter(this);
        GridLayoutManager bottomLayoutManager = new GridLayoutManager(this, 4);//可以指定列数，此处4，即一行4列
        bottomAdapter.setListener(itemListener);
        bottomRecycler.setLayoutManager(bottomLayoutManager);
        bottomRecycler.setAdapter(bottomAdapter);

        // With no current car no request is made and both grids stay empty.
        CarList.DataBean car = UserSession.getCurrentCar(this);
        if (car != null) {
            VehicleApi.getInstance(this).getCarActionList(car.getVin(), new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String data) {
                    carAction = new Gson().fromJson(data, CarAction.class);
                    if (carAction != null) {
                        // Only resultCode 0 fills the grids: the top with every action built from
                        // the response, the bottom with the stored selection for it; errors are
                        // ignored and the grids stay empty.
                        if (carAction.getResultCode() == 0) {
                            CarActionManager manager = CarActionManager.getInstance();
                            manager.setCarAction(carAction);
                            topAdapter.setActions(manager.buildActionItems());
                            CarActionManager itemsManager = CarActionManager.getInstance();
                            itemsManager.setCarAction(carAction);
                            selectedActions = itemsManager.getActionItems();
                            bottomAdapter.setActions(selectedActions);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_list;
    }

    @Override
    public void sendAuthorizedControl(String code, String id) {
        //需要密码，先去密码页面
        ActionListActivity.this.actionCode = code;
        ActionListActivity.this.actionId = id;
        // The password page reports back through onActivityResult.
        ControlPasswordSetActivity.startFromActivity(2, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 998 with a non-empty "pwd" extra sends the parked command; the request
        // code is not checked.
        if (resultCode == 998 && data != null) {
            String pwd = data.getStringExtra("pwd");
            if (!TextUtils.isEmpty(pwd)) {
                // Restores the callback if it was cleared while the password page was shown.
                if (CarActionManager.getInstance().getCallback() == null) {
                    CarActionManager.getInstance().setCallback(this);
                }
                sendControlCommand(actionCode, actionId, pwd);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While loading, Back only hides the indicator; a second press leaves the screen.
        if (isLoading()) {
            hideLoading();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback only if it still points to this screen, so one set by another screen
        // is kept.
        if (CarActionManager.getInstance().getCallback() == this) {
            CarActionManager.getInstance().setCallback(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets this screen as the callback each time it returns to the front, so selections are
        // routed here again.
        CarActionManager.getInstance().setCallback(this);
    }

    @Override
    public void sendControl(String code, String id) {
        // "1000" opens the air-conditioning launcher and "1001" opens CarPwActivity; neither sends
        // a command. Every other code is sent with an empty password.
        if ("1000".equals(code)) {
            CarAirLauncher.launch(this);
            return;
        }

        if ("1001".equals(code)) {
            openActivity(CarPwActivity.class);
            return;
        }

        sendControlCommand(code, id, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultControl(ControlResult rSuccess) {
        // Ends the loading that an accepted command leaves showing.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdPush(NamePair namePair) {

    }

    public void sendControlCommand(String code, String id, String pwd) {
        // Copied because the onError callback's own parameter named code hides this one; onSuccess
        // still sees the method's code.
        final String cmdCode = code;
        VehicleApi.getInstance(this).sendCmd(code, id,
                getCurrentUser().getPhoneNum(),
                getCurrentUser().getDefaultVin(),
                pwd, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // The parked code and id are reset on every successful response, before
                        // its content is checked.
                        ActionListActivity.this.actionCode = "";
                        ActionListActivity.this.actionId = "";
                        CMDResult entity = new Gson().fromJson(data, CMDResult.class);
                        if (entity != null) {
                            if (entity.getResultCode() == 0) {
                                // On resultCode 0 the pending view is switched off and released,
                                // and the control id and online status go to
                                // CheryJPushMessageReceiver; loading stays shown.
                                if (CarControolItemView.pendingView != null) {
                                    CarControolItemView.pendingView.toggleOff();
                                    CarControolItemView.pendingView = null;
                                }
                                CheryJPushMessageReceiver.addControlId(entity.getData().getControlId(),
                                        entity.getData().getOnlineStatus());
                            } else {
                                // On a nonzero result the pending view is released without
                                // switching it off, the server message is shown, loading ends and
                                // a failure state is posted for this code.
                                if (CarControolItemView.pendingView != null) {
                                    CarControolItemView.pendingView = null;
                                }
                                showToast(entity.getResultMsg());
                                hideLoading();
                                EventBus.getDefault().post(new ControolViewStat(false, code, null));
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A request error is handled like a rejected command, but the message
                        // comes from the callback and the code from cmdCode.
                        if (CarControolItemView.pendingView != null) {
                            CarControolItemView.pendingView = null;
                        }
                        showToast(msg);
                        hideLoading();
                        EventBus.getDefault().post(new ControolViewStat(false, cmdCode, null));
                    }
                });
    }
}
