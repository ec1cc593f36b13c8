/*
 * Builds one shop category page inside a pull-to-refresh layout. initData wires the product list
 * and the banner, then starts a refresh whose listener calls loadPagerData. A successful response
 * replaces the list data, refills bannerList in place and rebuilds the indicator dots. The
 * banner's page listener then moves the selected dot as pages change. bannerList is one list
 * shared with the banner adapter, so it is cleared and refilled rather than replaced, and the
 * adapter is notified afterwards.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BannerEntity;
import com.pelrolia.ev.model.ShopPagerInfo;
import com.pelrolia.ev.model.UpdataShopHome;
import com.pelrolia.ev.ui.control.adapter.NoJetourBannerAdapter;
import com.pelrolia.ev.ui.shop.adapter.ShopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import lib.core.common.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one shop category: a banner of mall ads above a product list, both filled from one request
 * keyed by the id argument. The result code of every parsed response, or the error code, is posted
 * through EventBus as an UpdataShopHome.
 */
public class ShopPagerFragment extends HiBaseFragment {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.shop_recycler)
    public RecyclerView recyclerView;

    @HiView(R.id.banner_layout)
    public View bannerLayout;
    @HiView(R.id.banner)
    public Banner banner;
    /**
     * Created in setupBanner over bannerList; null until then.
     */
    public NoJetourBannerAdapter bannerAdapter;
    /**
     * Never reassigned, because the banner adapter holds this same instance; loadPagerData changes
     * it in place and then notifies the adapter.
     */
    public List<BannerEntity> bannerList = new ArrayList<>();
    @HiView(R.id.indicator_layout)
    public LinearLayout indicatorLayout;
    /**
     * Category id read from the arguments in initData, 0 when the argument is absent; it is sent
     * with every product request.
     */
    public int id;
    public ShopPagerAdapter shopPagerAdapter;

    /**
     * The id goes into the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment and initData reads it again.
     */
    public static ShopPagerFragment newInstance(int id) {
        ShopPagerFragment fragment = new ShopPagerFragment();
        // 在Bundle中保存参数
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_pager;
    }

    @Override
    public void initData() {
        id = getArguments().getInt("id", 0);
        shopPagerAdapter = new ShopPagerAdapter(this.getActivity());
        // 默认使用列表布局(线性布局)
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shopPagerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Must run before the first refresh, because the response handler notifies bannerAdapter,
        // which is created here.
        setupBanner();
        // Only pull-down refresh is used; the whole category arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPagerData();
            }
        });
        // Triggers the refresh listener above, so the first load goes through loadPagerData with
        // the spinner shown; there is no separate initial request.
        refreshLayout.autoRefresh();
    }

    public void loadPagerData(){
        ApiClient.getProductList(id, new ApiCallback() {
            @Override
            public void onError(int code, String e) {
                // Errors are still posted as UpdataShopHome, carrying the error code, before the
                // spinner stops.
                EventBus.getDefault().post(new UpdataShopHome(code));
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {

                // If the host activity is gone, the response is dropped before any view is
                // touched.
                if (!ActivityUtils.isActivityAlive(ShopPagerFragment.this.getActivity())) {
                    return;
                }
                refreshLayout.finishRefresh();
                ShopPagerInfo baseBean = new Gson().fromJson(result, ShopPagerInfo.class);
                if (baseBean != null) {
                    // Posted for every parsed response, including non-zero result codes, before
                    // the data is checked.
                    EventBus.getDefault().post(new UpdataShopHome(baseBean.getResultCode()));
                    if (baseBean.getResultCode() == 0) {
                        // Product children replace the adapter's list; the ads are copied into
                        // BannerEntity objects in the loop below.
                        shopPagerAdapter.setData(baseBean.getData().getChildren());
                        bannerList.clear();
                        // 处理轮播图数据
                        for (ShopPagerInfo.DataBean.MailAd ad : baseBean.getData().getMallAds()) {
                            bannerList.add(new BannerEntity(
                                    ad.getImage(),
                                    ad.getLink(),
                                    ad.getTitle(),
                                    ad.getType()
                            ));
                        }
                        // Indicators are rebuilt before the adapter is notified. The first dot is
                        // marked selected, matching the first ad shown at item 1.
                        updateIndicators();
                        bannerAdapter.notifyDataSetChanged();
                        // An empty ad list hides the whole banner block so no blank space is left;
                        // otherwise the block is shown and moved to item 1.
                        if(bannerList.size()>0){
                            bannerLayout.setVisibility(View.VISIBLE);
                            banner.setCurrentItem(1);
                        }else{
                            bannerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });
    }

    public void setupBanner() {
        bannerAdapter = new NoJetourBannerAdapter(bannerList);
        // The lifecycle observer ties autoplay to this fragment's lifecycle; once start() runs,
        // pages advance every 5000 ms.
        banner.addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        // Ignores positions with no matching dot, as when updateIndicators hid the
                        // row for a single ad and built no dots.
                        if (indicatorLayout.getChildCount() <= position) return;

                        // Example: with three ads and position 2, dots 0 and 1 get the unselected
                        // shape and dot 2 gets the selected one.
                        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
                            setIndicatorState(dot, i == position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                })
                .setAdapter(bannerAdapter)
                .setLoopTime(5000)
                .start();
    }

    public final void updateIndicators() {
        // With zero or one ad no dots are needed, so the row is hidden and its old children are
        // left as they are.
        if (bannerList.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }

        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView dot = new ImageView(this.getActivity());
            // The -1 values are MATCH_PARENT placeholders; setIndicatorState below replaces width
            // and height and keeps the 4dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    -1, -1);
            params.setMarginStart(DensityUtils.dp2px(4));
            params.setMarginEnd(DensityUtils.dp2px(4));
            dot.setLayoutParams(params);
            // Example: three ads give three dots, with only dot 0 selected at 16dp by 8dp and the
            // others at wrap content.
            setIndicatorState(dot, i == 0);
            indicatorLayout.addView(dot);
        }
    }

    /**
     * The selected branch sets the size to a(16) by a(8). The unselected branch swaps the
     * image and sets width and height back to wrap content.
     */
    public final void setIndicatorState(ImageView dot, boolean selected) {
        // The dot's existing params are edited and set back, so the dot must already have layout
        // params, which updateIndicators assigns before calling.
        ViewGroup.LayoutParams params = dot.getLayoutParams();
        int drawableRes;

        if (selected) {
            params.width = DensityUtils.dp2px(16);
            params.height = DensityUtils.dp2px(8);
            drawableRes = R.drawable.shape_banner_selected;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            drawableRes = R.drawable.shape_banner_unselected;
        }

        dot.setLayoutParams(params);
        dot.setImageResource(drawableRes);
    }
}
