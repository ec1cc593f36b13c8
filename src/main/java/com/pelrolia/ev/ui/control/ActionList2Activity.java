/*
 * Shows two four-column grids of vehicle control actions: the lower one lists every action the
 * current vehicle offers, and the upper one lists up to four saved shortcuts. Both grids are
 * filled from one TboxApi response and the shortcut set is kept in CarActionUtil. A header button
 * toggles edit mode in both adapters, and the shared imp callback adds or removes shortcuts, saves
 * the new set and redraws both grids. A tapped action reaches onCarAction, which opens a screen,
 * asks for a control password first, or sends the command at once. Loading stays visible until a
 * ControlResult event or an error clears it.
 */
package com.pelrolia.ev.ui.control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.http.HiCallback;
import com.blankj.utilcode.util.LogUtils;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.action.IAction;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.http.TboxApi;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarAction;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.event.CMDEvent;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.ui.control.adapter.CarAction2Adapter;
import com.pelrolia.ev.ui.control.air.CarAirActivity;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.utils.CarActionUtil;
import com.pelrolia.ev.utils.UserUtils;

import app.nav.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed to CarActionUtil as the action view while it is alive, and receives its callbacks through
 * the IAction methods below.
 */
public class ActionList2Activity extends CheryBaseActivity implements  IAction {

    public ActionList2Activity() {
        super();
    }

    @HiView(R.id.all_action_recycler2)
    public RecyclerView mAllActionViewTop;

    @HiView(R.id.all_action_recycler)
    public RecyclerView mAllActionView;





    /**
     * Last parsed action-list response; it stays null until getCarActionList returns result code
     * 0, and imp hands it back to CarActionUtil on every edit.
     */
    CarAction action;
    private CarAction2Adapter mTopAdapter;

    /**
     * Shortcuts shown in the top grid; it is reassigned from getSaveActions on load and on every
     * edit, and this same list is passed to both adapters as their selection list.
     */
    private List<CarActionUtil.ActionItem> mTopActions= new ArrayList<>();














    @Override
    public int getLayoutId() {
        return R.layout.activity_action_list;
    }

    @Override
    public void initData() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        // The header text doubles as the edit-mode state: each tap swaps the edit and done labels
        // while showSelect flips each adapter's own flag, so label and adapters stay in step as
        // long as only this button toggles them.
        showEmptyStateWithActions("自定义", "编辑", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView right_tv = findViewById(R.id.right_tv);
                right_tv.setText(right_tv.getText().equals("编辑") ? "完成" : "编辑");

                mAdapter.showSelect(mTopActions);
                mTopAdapter.showSelect(mTopActions);
            }
        });
        // Adapters must exist before the response callback writes into them.
        initRecycleView();
        CarActionUtil.getInstance().setActionView(this);

    }

    private void initRecycleView() {

        this.mAdapter = new CarAction2Adapter(this);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,4);
        this.mAllActionView.setLayoutManager(layoutManager2);
        this.mAllActionView.setAdapter(this.mAdapter);


        // Both grids share imp, so an add or delete tapped in either grid updates both.
        this.mAdapter.setAction(imp);


        this.mTopAdapter = new CarAction2Adapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        mTopAdapter.setAction(imp);
        this.mAllActionViewTop.setLayoutManager(layoutManager);
        this.mAllActionViewTop.setAdapter(this.mTopAdapter);

        // With no current vehicle nothing is requested and both grids stay empty; a failed request
        // is ignored the same way.
        CarList.DataBean currentVehicle = UserUtils.getCurrentVehicle(this);
        if (currentVehicle != null) {
            TboxApi.getInstance(this).getCarActionList(currentVehicle.getVin(), new HiCallback.ToString() {
                @Override
                public void onResponse(String response) {
                    action = new Gson().fromJson(response,CarAction.class);

                    // A null parse or a non-zero result code leaves the grids unchanged.
                    if (action != null && action.getResultCode() == 0) {
                        mAdapter.setDataList(CarActionUtil.getInstance().setCarAction(action).listActions());

                        // Read from the same CarActionUtil state as listActions, so the top grid
                        // matches the loaded vehicle.
                        mTopActions = CarActionUtil.getInstance().setCarAction(action).getSaveActions();
                        mTopAdapter.setDataList(mTopActions);

                    }

                }

                @Override
                public void onFailure(int errorCode, String message) {

                }
            });
        }



    }



    /**
     * While loading, the first back press only hides the indicator and a second press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isLoading()) {
            hideLoading();
        } else {
            super.onBackPressed();
        }
    }

    private CarAction2Adapter mAdapter;
    /**
     * Single edit handler for both adapters: it rebuilds the shortcut list, applies the add or
     * delete within the one-to-four limits, saves it and refreshes both grids.
     */
    CarAction2Adapter.ActionImpl imp =new CarAction2Adapter.ActionImpl() {
        @Override
        public void dataChange(CarActionUtil.ActionItem item,boolean delete) {

            LogUtils.e((delete ? "删除" : "添加") + item.title);

                // Each edit starts from the stored shortcut set, so the size checks below count
                // what CarActionUtil holds.
                mTopActions = CarActionUtil.getInstance().setCarAction(action).getSaveActions();

                if (delete) {
                    // With exactly one shortcut stored, a delete returns here and nothing is saved
                    // or redrawn.
                    if (mTopActions.size() == 1) { // 至少要有 1 个
                        return;
                    }
                    // Matches by title and removes only the first match; breaking right after
                    // remove also stops iterating over a list that was just modified.
                    for (CarActionUtil.ActionItem a :mTopActions) {
                        if (a.title.equals(item.title)) {
                            mTopActions.remove(a);
                            break;
                        }
                    }
                } else {
                    // With four shortcuts stored, an add returns here and the grids stay as they
                    // were.
                    if (mTopActions.size() >= 4) { // 最多只能有 4 个
                        return;
                    }
                    mTopActions.add(item);
                }
            mTopAdapter.setDataList(mTopActions);
            // Saves the edited list so the next edit starts from it; setSelect then refreshes the
            // add and delete badges in both grids.
            CarActionUtil.getInstance().setCarAction(action).setSaveActions(mTopActions);
            mAdapter.setSelect(mTopActions);
            mTopAdapter.setSelect(mTopActions);
            mTopAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onLike(int position, String value) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        CarActionUtil.getInstance().setActionView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (CarActionUtil.getInstance().getActionView() == this) {
            CarActionUtil.getInstance().setActionView(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any control result clears loading, whichever command it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultControl(ControlResult event) {
        hideLoading();
    }


    @Override
    public void onCarAction(String key, String value) {
        // These two keys open their own screens and never reach sendCmd or the password step.
        if ("1000".equals(key)) {

            openActivity(CarAirActivity.class);

            return;
        }
        if ("1001".equals(key)) {
            openActivity(CarPwActivity.class);
            return;
        }

        // When the vehicle requires authorization, key and value are held in fields until the
        // password screen answers in onActivityResult; otherwise the command goes out with an
        // empty password.
        if (UserUtils.getCurrentVehicle(this).isIsOpenAuth()) {
            mCmdKey = key;
            mCmdValue = value;
            ControlPasswordSetActivity.startFromActivity(2, this);

        } else {
            sendCmd(key, value, "");
        }
    }


    /**
     * Command waiting on the password screen; sendCmd sets both to empty strings once a response
     * arrives.
     */
    public String mCmdKey;
    public String mCmdValue;

    @Override
    public void toPassword(String key, String value) {
    }


    /**
     * Sends one command for the default vehicle and stored phone number, then starts loading. Only
     * the error paths hide loading here; success registers the control id and online status with
     * CheryJPushMessageReceiver and waits for a ControlResult event.
     */
    public void sendCmd(String key, String value, String pwdMd5) {

        TboxApi.getInstance(ActionList2Activity.this).sendCmd(key, value, UserSession.getPhoneNum(this), UserSession.getDefaultVin(this), pwdMd5, new HiCallback.ToString() {
            @Override
            public void onResponse(String response) {
                mCmdKey = "";
                mCmdValue = "";

                CMDResult cmdResult = new Gson().fromJson(response, CMDResult.class);
                if (cmdResult != null) {
                    if (cmdResult.getResultCode() == 0) {
                        CheryJPushMessageReceiver.addControlId(cmdResult.getData().getControlId(),cmdResult.getData().getOnlineStatus());
                    } else {
                        showToast(cmdResult.getResultMsg());
                        hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
                hideLoading();
            }
        });
        startLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 998 with a non-empty pwd extra resends the held command, passing the
        // extra unchanged as the pwdMd5 argument.
        if (resultCode == 998 && data != null) {
            String pwd = data.getStringExtra("pwd");
            if (!TextUtils.isEmpty(pwd)) {
                sendCmd(mCmdKey, mCmdValue, pwd);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdPush(CMDEvent event) {

    }
}
