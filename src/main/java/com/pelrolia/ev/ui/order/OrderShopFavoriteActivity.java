/*
 * Lists order items that arrive as a JSON array in the "json" intent extra, one row each with
 * dividers. Paging is off, pull-to-refresh ends at once without reloading, and the screen closes
 * itself whenever it stops.
 */
package com.pelrolia.ev.ui.order;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.OrderListData;
import com.pelrolia.ev.ui.shop.adapter.OrderShopItemActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderShopFavoriteActivity extends CheryBaseActivity {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public String json;

    public OrderShopItemActivityAdapter adapter;
    public List<OrderListData.DataBean.ListBean.OrderItemsBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_shop_favorite;
    }

    @Override
    public void initData() {
        json = getIntent().getStringExtra("json");
        showEmptyState("评价",null);
        adapter = new OrderShopItemActivityAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(OrderShopFavoriteActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        HorizontalDividerItemDecoration.Builder dividerBuilder = new HorizontalDividerItemDecoration.Builder(this);
        dividerBuilder.showLastDivider();
        recyclerView.addItemDecoration(dividerBuilder.build());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // With no JSON, the adapter is never filled and the list stays empty.
        if(TextUtils.isEmpty(json)){
            json = "{}";
            items = new ArrayList<>();
        }else{
            // The extra must be a JSON array of order item objects; Gson throws on malformed or
            // mismatched JSON.
            items = new Gson().fromJson(json, new TypeToken<List<OrderListData.DataBean.ListBean.OrderItemsBean>>() {
            }.getType());
            adapter.updateItems(items);
        }
        // There is no data source to reload from, so refresh only ends the animation.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing in onStop means leaving this screen, for another activity or the home screen,
        // closes it, and going back will not return here.
        finish();
    }
}
