/*
 * Shows the user's points total, a check-in button and a paged points history in a pull-to-refresh
 * list. initData sets up the list, starts the first refresh, registers for user updates on
 * EventBus and sets the check-in button from the user's check-in flag. The page field is shared by
 * refresh and load-more: a refresh resets it to 1, and each non-empty page of results moves it
 * forward by one. A successful check-in posts RefreshData, marks the button as checked in and
 * reloads the history, while UserInfoHolder events update the points text.
 */
package com.pelrolia.ev.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CheckData;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.my.adapter.CheckDataAdapter;
import com.pelrolia.ev.ui.web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import braderia.net.api.ApiClient;
import app.model.UserInfoHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class CheckActivity extends CheryBaseActivity {

    @HiView(R.id.check_history_list)
    public RecyclerView historyList;
    @HiView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public CheckDataAdapter adapter;

    /**
     * Next page to request; while it is 1 the response replaces the list instead of being
     * appended.
     */
    public int page = 1;
    @HiView(R.id.current_points)
    public TextView pointsText;

    @HiView(R.id.btn_checkin)
    public TextView checkinBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    public void initData() {
        showEmptyState(" ", null);

        adapter = new CheckDataAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The refresh listener is set before the user check, so with no user only this listener is
        // wired and the rest of the setup is skipped.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        UserClass.DataBean.UserBean user = getCurrentUser();
        if (user == null) {
            return;
        }

        pointsText.setText(user.getTotalPoints() + "");
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        historyList.setLayoutManager(linearLayoutManager);
        historyList.setAdapter(adapter);
        // autoRefresh triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();


        // The guard keeps a repeated initData from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        findViewById(R.id.btn_points_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start("https://points.example/integration_rule/", "积分规则", context);
            }
        });

        ApiClient.getPointsHistory(1, user.getUserId(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });

        // When already checked in, the label and background are set but no click listener is
        // added, so tapping does nothing.
        if (user.isCheckin()) {
            checkinBtn.setText("已签到");
            checkinBtn.setBackgroundResource(R.drawable.btn_checkin_enabled);
        } else {
            checkinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoading();
                    ApiClient.checkIn(user.getUserId(), new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String result) {
                            hideLoading();
                            BaseBean data = new Gson().fromJson(result, BaseBean.class);
                            if (data != null) {
                                // Code 0 posts RefreshData for other subscribers and reloads the
                                // history from page 1 through autoRefresh; other codes show the
                                // server message, and a network failure only hides the loading
                                // state.
                                if (data.getResultCode() == 0) {
                                    EventBus.getDefault().post(new RefreshData());
                                    checkinBtn.setText("已签到");
                                    refreshLayout.autoRefresh();
                                    checkinBtn.setBackgroundResource(R.drawable.btn_checkin_enabled);
                                } else {
                                    showToast(data.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            hideLoading();
                        }
                    });
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and enabling load-more again undoes an earlier end-of-list state before
        // the next page is asked for.
        page = 1;
        loadHistory();
        refreshLayout.setEnableLoadMore(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadHistory();
    }

    public final void loadHistory() {
        UserClass.DataBean.UserBean user = getCurrentUser();
        if (user == null) {
            return;
        }
        ApiClient.getPointsHistory(page, user.getUserId(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // Both finish calls run so that whichever action started this load stops its
                // indicator, on success and failure alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                CheckData data = new Gson().fromJson(result, CheckData.class);
                if (data != null) {
                    if (data.getResultCode() == 0) {
                        // For example, page 1 with no items shows the no-data image and clears the
                        // list, while page 3 with items appends them.
                        if (page == 1) {
                            if (data.getData().getPointsHistoryList().size() == 0) {
                                findViewById(R.id.img_nodata).setVisibility(View.VISIBLE);
                                adapter.replaceData(new ArrayList<>());
                            } else {
                                findViewById(R.id.img_nodata).setVisibility(View.INVISIBLE);
                                adapter.replaceData(data.getData().getPointsHistoryList());
                            }
                        } else {
                            adapter.addData(data.getData().getPointsHistoryList());
                        }
                        // an empty page means there is nothing more to load
                        if (data.getData().getPointsHistoryList().size() > 0) {
                            page++;
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdata(UserInfoHolder data) {
        // Runs on the main thread, so the points text can be set directly from the posted user.
        pointsText.setText(data.user.getTotalPoints() + "");
    }
}
