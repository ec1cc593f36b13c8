/*
 * Shows a paged list of shop orders with pull-to-refresh and load-more. It reloads from page 1
 * each time the fragment resumes and whenever the adapter reports an item refresh. pageNum and
 * noMoreData are shared between the gesture handlers and the asynchronous response in loadOrders.
 * A refresh resets both; load-more advances the page unless the server has reported the last page.
 * The response replaces the list for page 1, appends later pages, and shows the tip only when page
 * 1 is empty.
 */
package com.pelrolia.ev.ui.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.OrderListData;
import com.pelrolia.ev.ui.order.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderShopFragment extends HiBaseFragment {

    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public OrderListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_all_order;
    }

    public int pageNum = 1;
    /**
     * Set once the server's counts show the last page has arrived; only a refresh clears it.
     */
    public boolean noMoreData = false;
    @Override
    public void initData() {
        adapter = new OrderListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        adapter.setListener(new OrderListAdapter.OnItemRefreshListener() {
            @Override
            public void onItemRefresh(int postion) {
                // Any single-item change reloads the whole list from the first page.
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The only automatic load: initData installs the listeners but does not refresh, so data
        // first appears on resume.
        refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        noMoreData = false;
        loadOrders();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if(noMoreData){
            // Once the end is reached, the load-more indicator is stopped without sending a
            // request.
            refreshLayout.finishLoadMore();
            return;
        }
        pageNum += 1;
        loadOrders();
    }

    public void loadOrders(){

        // Captures the page this request is for, since pageNum may change before the callback
        // runs.
        final int requestedPage = pageNum;
        ApiClient.getShopOrders(pageNum, new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back only if no newer gesture has moved pageNum; a refresh that reset it
                // to 1 while page 3 was in flight keeps 1.
                if(requestedPage > 1 && pageNum == requestedPage){
                    pageNum = requestedPage - 1;
                }
            }

            @Override
            public void onSuccess(String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                OrderListData list = new Gson().fromJson(data, OrderListData.class);
                if(list != null && list.getResultCode() == 0){
                    OrderListData.DataBean dataBean = list.getData();
                    int pageSize = dataBean.getPageSize();
                    // This local value from the server shadows the field, so the page decisions
                    // below follow the page the server says it returned.
                    int pageNum = dataBean.getPageNum();
                    int total = dataBean.getTotal();
                    // the last page has been reached
                    if(pageNum * pageSize >= total){
                        // Example: pageNum 3 and pageSize 10 against a total of 25 gives 30 >= 25,
                        // so the flag is set; with a total of 31 it stays false.
                        noMoreData = true;
                    }
                    if(dataBean.getList().size() == 0 && pageNum == 1){
                        findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
                        adapter.replaceData(new ArrayList<>());
                        return;
                    }else if(pageNum == 1){
                        findViewById(R.id.tv_tips).setVisibility(View.INVISIBLE);
                        adapter.replaceData(list.getData().getList());
                    }else{
                        adapter.addData(list.getData().getList());
                    }
                }
            }
        });

    }
}
