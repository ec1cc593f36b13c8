/*
 * Shows a list of geofence trigger records with pull-to-refresh and load-more, fetched from one of
 * two sources chosen by the boolean intent extra "key.veh.from.sdk". The default source, in
 * requestGeoFences, pages with a cursor holding the last record id. The SDK source, in
 * requestFenceAlerts, pages by page number and converts each FenceAlertBean into a
 * GeoFnsList.DataBean, so one adapter serves both. onResume calls autoRefresh, which
 * SmartRefreshLayout turns into a refresh callback, so every resume ends in reloadFirstPage;
 * scrolling to the end ends in loadNextPage. Each success or failure callback of either request
 * closes both loading indicators.
 */
package com.pelrolia.ev.ui.control.enclosure;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lib.ut.thdpool.Future;
import com.lib.ut.thdpool.FutureListener;
import com.lib.ut.thdpool.ThreadPool;
import com.lib.ut.util.NumberUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.GeoFnsList;
import com.pelrolia.ev.tbox.bean.FenceAlertBean;
import com.pelrolia.ev.tbox.bean.FenceAlertListBean;
import com.pelrolia.ev.ui.control.adapter.GeoFensListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import braderia.net.api.ApiClient;
import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;
import app.nav.MapUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.SwitchConfig;

/**
 * 围栏记录
 * */
public class CarEnclosureListActivity extends CheryBaseActivity {
    @HiView(R.id.rv_layout_enclosure)
    public RecyclerView recyclerView;

    @HiView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public GeoFensListAdapter adapter;

    /**
     * Picks the data source; read from the intent in initData and checked by both paging methods.
     */
    public boolean fromSdk = false;

    /**
     * Cursor for the default source: "-1" means the first page is wanted, and after each non-empty
     * response it holds the last record's id.
     */
    public String lastRecordId = "-1";

    public String userId;

    /**
     * Paging state for the SDK source, taken from the server's page info, or 1 when the response
     * has none.
     */
    public int pageIndex = 1;

    public int pageCount = 1;

    /**
     * Looked up in initData; requestGeoFences finds the same view by id on its own.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_enclosure_list;
    }

    /**
     * Vertical list backed by GeoFensListAdapter; must run before any response arrives, since both
     * callbacks write to the adapter.
     */
    public final void initRecyclerView(){
        adapter = new GeoFensListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void requestGeoFences() {
        ApiClient.getGeoFenceAlerts(getCurrentUser().getDefaultVin(), lastRecordId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailure(int status, String msg) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                GeoFnsList alarmList = new Gson().fromJson(response, GeoFnsList.class);
                // An unparsable body or a non-zero result code leaves the list and cursor
                // unchanged; only the indicators were closed above.
                if (alarmList != null && alarmList.getResultCode() == 0) {
                    // The "-1" cursor marks a first-page load, which replaces the list and sets
                    // the empty view; any other cursor appends.
                    if ("-1".equals(lastRecordId)) {
                        if (alarmList.getData().size() == 0) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            adapter.setBeans(new ArrayList<>());
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.INVISIBLE);
                            adapter.setBeans(alarmList.getData());
                        }
                    } else {
                        adapter.addData(alarmList.getData());
                    }

                    // Example: if the last record has id 512, the next load-more sends "512". An
                    // empty page turns load-more off until reloadFirstPage turns it back on.
                    if (alarmList.getData().size() > 0) {
                        GeoFnsList.DataBean bean = alarmList.getData().get(alarmList.getData().size() - 1);
                        lastRecordId = bean.getRecordId() + "";
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                AppLog.e(response);
            }
        });
    }

    /**
     * The SDK source asks for the page after the last one the server reported, e.g. pageIndex 2
     * leads to page 3; the default source reuses the stored cursor.
     */
    public final void loadNextPage() {
        if (fromSdk) {
            requestFenceAlerts(pageIndex + 1);
        } else {
            requestGeoFences();
        }
    }

    /**
     * Page 1 replaces the list and any higher page appends to it.
     */
    public final void requestFenceAlerts(int pageNum) {
        TboxRequests.queryFenceAlerts(pageNum, new ResultListener<FenceAlertListBean>() {
            @Override
            public void onSuccess(FenceAlertListBean result, String msg) {
                finishLoading();
                // A null result clears the list even when a later page was asked for.
                if (result == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.setBeans(new ArrayList<>());
                    return;
                }
                // Missing page info gives pageIndex 1 and pageCount 1, which turns load-more off
                // further down.
                pageCount = result.page != null ? result.page.pageCount : 1;
                pageIndex = result.page != null ? result.page.pageIndex : 1;
                // A null or empty first page clears the adapter and shows the empty view; a later
                // empty page keeps the list. It returns early, so the load-more state is left as
                // it was.
                if (result.fenceAlerts == null || result.fenceAlerts.isEmpty()) {
                    if (pageNum > 1) {
                        return;
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.setBeans(new ArrayList<>());
                    return;
                }

                // Direction, latitude and longitude come as strings and are parsed with
                // NumberUtils; each item is marked as an SDK record and keeps the alert time
                // unchanged.
                List<GeoFnsList.DataBean> data = new ArrayList<>();
                for (int i = 0; i < result.fenceAlerts.size(); i++) {
                    FenceAlertBean bean = result.fenceAlerts.get(i);
                    GeoFnsList.DataBean one = new GeoFnsList.DataBean();
                    one.setDirection(NumberUtils.parseInt(bean.direction));
                    one.setSdkVeh(true);
                    one.setLat(NumberUtils.parseDouble(bean.latitude));
                    one.setLng(NumberUtils.parseDouble(bean.longitude));
                    one.setTime(bean.alertTime);
                    data.add(one);
                }
                emptyView.setVisibility(View.INVISIBLE);
                // The requested pageNum, not the page index the server returned, decides between
                // append and replace.
                if (pageNum > 1) {
                    adapter.addData(data);
                } else {
                    adapter.setBeans(data);
                }
                // Example: page 2 of 3 leaves load-more on; page 3 of 3 turns it off.
                refreshLayout.setEnableLoadMore(pageIndex < pageCount);

                if (SwitchConfig.isAvailable()) {
                    ThreadPool.getInstance().execute(new ThreadPool.Job<List<GeoFnsList.DataBean>> () {

                        @Override
                        public List<GeoFnsList.DataBean> run(ThreadPool.JobContext jc) {
                            for (FenceAlertBean bean : result.fenceAlerts) {
                                LatLng latLng = MapUtils.convertGpsToAmap(context, NumberUtils.parseDouble(bean.longitude),
                                        NumberUtils.parseDouble(bean.latitude));
                                String log = "fence gps:" + bean.longitude + "," + bean.latitude + " gaode:" + latLng.longitude + ","
                                        + latLng.latitude;
                            }
                            return null;
                        }
                    }, new FutureListener<List<GeoFnsList.DataBean>>() {
                        @Override
                        public void onFutureDone(Future<List<GeoFnsList.DataBean>> future) {
                        }
                    });
                }
            }

            @Override
            public void onError(int status, String msg) {
                // An error only stops the indicators; the list, paging state and load-more flag
                // stay as they were.
                finishLoading();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * 加载更多
     */
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * Resets paging for the active source, page 1 or cursor "-1", and turns load-more back on
     * after an earlier empty or final page turned it off.
     */
    public final void reloadFirstPage() {
        if (fromSdk) {
            requestFenceAlerts(1);
            refreshLayout.setEnableLoadMore(true);
        } else {
            lastRecordId = "-1";
            requestGeoFences();
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public final void finishLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back to the foreground.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        // The empty view and the source flag are set before the listeners are attached, because
        // both request callbacks rely on them.
        emptyView = findViewById(R.id.empty_view);
        showEmptyState("触发记录",null);

        fromSdk = getIntent().getBooleanExtra("key.veh.from.sdk", false);

        userId = getIntent().getStringExtra("userid");
        // Falls back to the signed-in user's id when the extra is missing or empty.
        if (TextUtils.isEmpty(userId)) {
            userId = getCurrentUser().getUserId();
        }

        initRecyclerView();

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
    }
}
