/*
 * Shows one paged list of cards for the type passed to newInstance and stored in the fragment
 * arguments. A refresh loads page 1; one is started when the fragment is created. Loading more
 * increments pageIndex and fetches the next page. Page 1 results replace the adapter's cards and
 * later pages are appended. An empty later page turns load-more off until the next refresh, and
 * the type also sets how grayFrame is drawn.
 */
package com.pelrolia.ev.ui.my.coupon.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import braderia.net.api.ApiClient;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CouponbyStatus;
import com.pelrolia.ev.ui.my.coupon.adapter.CradListAdapter;
import com.pelrolia.ev.ui.view.GrayFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CardListFragment extends HiBaseFragment {

    @HiView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @HiView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.gray_frame)
    public GrayFrameLayout grayFrame;

    public CradListAdapter adapter;
    public int cardType = 1;

    /**
     * Stores the type in the arguments bundle, which the system restores when it recreates the
     * fragment. If the value is missing, initData reads it as 1.
     */
    public static CardListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        cardType = getArguments().getInt("type", 1);
        adapter = new CradListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Type 10 calls setOpen(true) on the gray frame and type 5 sets the frame to half opacity.
        // Type 1 leaves the frame as laid out.
        if (cardType == 10) {
            grayFrame.setOpen(true);
        }

        if (cardType == 5) {
            grayFrame.setAlpha(0.5f);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadCoupons();
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshLayout.setEnableLoadMore(true);
                loadCoupons();
            }
        });

        // Triggers onRefresh, so the first page loads without any user action.
        refreshLayout.autoRefresh();
    }

    /**
     * The page most recently requested, where 1 is the first page. It is shared by both listener
     * paths and by the callbacks in loadCoupons.
     */
    public int pageIndex = 1;

    public void loadCoupons() {
        ApiClient.getCouponsByStatus(cardType + "", pageIndex, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String info) {
                // Rolls back a failed load-more so that the next attempt requests the same page.
                // For example, load-more moves the page from 3 to 4, and an error returns it to 3.
                // Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String t) {
                // Both finish calls run because this one callback serves both refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CouponbyStatus couponbyStatus = new Gson().fromJson(t, CouponbyStatus.class);
                // A nonzero result code leaves the list and the empty state unchanged.
                if (couponbyStatus != null && couponbyStatus.getResultCode() == 0) {
                    if (pageIndex == 1) {
                        adapter.replaceData(couponbyStatus.getData().getList());
                    } else {
                        adapter.addData(couponbyStatus.getData().getList());
                    }
                    // A nonempty page hides the empty state, and an empty first page shows it. An
                    // empty later page means there is no more data, so load-more is disabled until
                    // onRefresh enables it again.
                    if (couponbyStatus.getData().getList().size() > 0) {
                        findViewById(R.id.empty_state).setVisibility(View.GONE);
                    } else if (pageIndex == 1) {
                        findViewById(R.id.empty_state).setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_card_list;
    }
}
