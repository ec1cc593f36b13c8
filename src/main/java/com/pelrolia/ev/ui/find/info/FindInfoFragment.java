/*
 * Shows one tab of a feed of posts, with an ad banner on top for type 1, chosen by the "type"
 * argument that newInstance stores and initData reads. Posts are paged by a cursor made of
 * lastPostId and lastUpdateTime: loadPosts sends the cursor, and its callback either replaces or
 * appends the list and then advances the cursor from the last post. Pull-to-refresh, the
 * MarkerBean event and, for type 5, the ReserveBean event all reset the cursor to "-1"/0 before
 * reloading. loadAds fills bannerList, then rebuilds the dot indicators that the banner's page
 * listener restyles on each page change.
 */
package com.pelrolia.ev.ui.find.info;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ADBean;
import com.pelrolia.ev.model.BannerEntity;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.control.adapter.NoJetourBannerAdapter;
import com.pelrolia.ev.ui.find.adapter.BoutiqueRVAdapter;
import com.pelrolia.ev.ui.find.exercise.ExerciseActivity;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.web.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.model.MarkerBean;
import app.model.ReserveBean;
import app.nav.UserSession;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindInfoFragment extends HiBaseFragment {

    @HiView(R.id.rv_find_boutique)
    public RecyclerView recyclerView;
    @HiView(R.id.smart_post_refresh)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.banner)
    public Banner banner;
    /**
     * Created in initData and filled by loadPosts callbacks, which replace its data on the first
     * page and append on later pages.
     */
    public BoutiqueRVAdapter boutiqueAdapter;
    @HiView(R.id.indicator_container)
    public LinearLayout indicatorLayout;
    /**
     * Ad entries shown by the banner. loadAds refills this list in place rather than replacing it,
     * then notifies bannerAdapter, and the page listener reads titles from it by position.
     */
    public List<BannerEntity> bannerList = new ArrayList<>();


    @HiView(R.id.emptyView)
    public View adContainer;
    public int type = 1; // 1: "预约试驾"，2: "活动报名"
    public NoJetourBannerAdapter bannerAdapter;
    @HiView(R.id.cl_ad)
    public LinearLayout entryLayout;
    @HiView(R.id.iv_entry)
    public ImageView entryIcon;
    @HiView(R.id.tv_entry)
    public Button entryButton;
    @HiView(R.id.tv_banner_title)
    public TextView bannerTitle;
    public String refreshCursor;
    /**
     * Cursor of the last loaded post. The value "-1" marks "no page loaded yet", which makes
     * loadPosts replace the list instead of appending to it.
     */
    public String lastPostId = "-1";
    public long lastUpdateTime = 0;  //作为游标便于上拉加载

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_info;
    }

    @Override
    public void initData() {
        // Falls back to 1, the ad/test-drive layout, when the argument has no "type".
        type = getArguments().getInt("type", 1);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshCursor = "-1";
                if (type == 1) {
                    //预约试驾，请求广告
                    loadAds();
                }
                // The cursor reset and re-enabling load-more are both needed, because an empty
                // page in loadPosts turns load-more off and only this path turns it back on.
                lastPostId = "-1";
                layout.setEnableLoadMore(true);
                lastUpdateTime = 0;
                loadPosts();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadPosts();
            }
        });

        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadPosts();
            }
        });
        // Every type other than 1 hides the ad area. Types 3 and 5 hide the entry row, and type 2
        // points the entry at the enrolment screen, which requires a logged-in session. The entry
        // row ends hidden in both branches, even though its icon, text and click handler are still
        // set up here.
        if (type != 1) {
            adContainer.setVisibility(View.GONE);
            if (type == 3 || type == 5) {
                entryLayout.setVisibility(View.GONE);
            }
            if (type == 2) {
                entryIcon.setImageResource(R.mipmap.icon_enroll);
                entryButton.setText("活动报名");
                entryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserSession.isLoggedIn()) {
                            openActivity(ExerciseActivity.class);
                        } else {
                            openActivity(LoginActivity.class);
                        }
                    }
                });
            }

            entryLayout.setVisibility(View.GONE);
        } else {

            entryLayout.setVisibility(View.GONE);
            entryIcon.setImageResource(R.mipmap.icon_test_cars);
            entryButton.setText("预约试驾");
            entryButton.setOnClickListener(view -> onTestDriveClick(view));

            //预约试驾，请求广告
            loadAds();
        }
        // The initial load goes through the same reset as a refresh, so its result replaces the
        // list.
        lastPostId = "-1";
        lastUpdateTime = 0;
        loadPosts();
        boutiqueAdapter = new BoutiqueRVAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(boutiqueAdapter);

        // Lets the list scroll together with its enclosing scroll container instead of handling
        // nested scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false); // 禁用嵌套滑动

        initBanner();
    }

    /**
     * The type is stored in the arguments bundle so initData can read it back; any int is
     * accepted, and only 1, 2, 3 and 5 get special handling there.
     */
    public static FindInfoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FindInfoFragment fragment = new FindInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public void initBanner() {

        //轮播图
        bannerAdapter = new NoJetourBannerAdapter(bannerList);
        // The lifecycle observer ties autoplay to this fragment. Pages rotate every 5000 ms.
        banner.addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() { // 添加页面切换监听
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // 滚动到当前图片时，更新指示器
                        if (indicatorLayout.getChildCount() <= position) return;
                        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
                            updateIndicator(indicator, i == position);
                        }
                        bannerTitle.setText(bannerList.get(position).title);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setAdapter(bannerAdapter)
                .setLoopTime(5000)
                .start();
    }

    //初始化指示器
    public final void initIndicator() {
        // Ad responses arrive asynchronously, so creating views is skipped if the host activity is
        // already gone.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return;
        }
        // A single ad needs no dots. For three ads, three dots are built and only dot 0 starts as
        // the capsule.
        if (bannerList.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();

        for (int i = 0; i < bannerList.size(); i++) {
            // 创建指示器圆点
            ImageView indicator = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.setMarginStart(DensityUtils.dp2px(4));
            params.setMarginEnd(DensityUtils.dp2px(4));
            indicator.setLayoutParams(params);
            // The first ad's dot starts in the selected style, as item 1 shows that ad.
            updateIndicator(indicator, i == 0);

            indicatorLayout.addView(indicator);
        }
    }

    //指示器状态变化
    public final void updateIndicator(ImageView indicator, boolean isCurrent) {
        int resid = 0;
        // Changes the existing params object in place, so the 4 dp margins set in initIndicator
        // are kept when only width and height are switched.
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (isCurrent) {
            resid = R.drawable.indicator_capsule;
            // The selected dot becomes a 16x8 dp capsule, and unselected dots fall back to the
            // drawable's own size.
            params.width = (DensityUtils.dp2px(16));
            params.height = (DensityUtils.dp2px(8));
        } else {
            resid = R.drawable.indicator_circle;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        indicator.setLayoutParams(params);
        indicator.setImageResource(resid);
    }


    //点击预约试驾
    private void onTestDriveClick(View view) {
        WebActivity.start("https://portal.example/h5/", "预约试驾", getActivity());
    }


    public void loadAds() {
        ApiClient.getAds(2, 1, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {

                // A response that cannot be parsed leaves the current banner untouched.
                try {
                    ADBean result = new Gson().fromJson(data, ADBean.class);
                } catch (Exception e) {
                    return;
                }
                ADBean result = new Gson().fromJson(data, ADBean.class);
                // Only result code 0 rebuilds the banner, and any other code leaves the previous
                // ads on screen.
                if (result != null && result.getResultCode() == 0) {
                    bannerList.clear();
                    for (ADBean.DataBean.ListBean item : result.getData().getList()) {
                        bannerList.add(new BannerEntity(item.getImage(), item.getLink(), item.getTitle(), item.getType()));
                    }
                    if (bannerList.isEmpty()) {
                        adContainer.setVisibility(View.GONE);
                    } else {
                        adContainer.setVisibility(View.VISIBLE);
                        // The dots are rebuilt before the adapter is notified, so the page
                        // listener finds one dot per entry when pages start changing.
                        initIndicator();
                        bannerAdapter.notifyDataSetChanged();
                        if (bannerList.size()>0) {

                            banner.setCurrentItem(1);
                            bannerTitle.setText(bannerList.get(0).title);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed request hides the whole ad area instead of showing stale or empty ads.
                adContainer.setVisibility(View.GONE);
            }
        });
    }

    public void loadPosts() {
        ApiClient.getPostList(lastPostId, lastUpdateTime, type, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // Both spinners are stopped on every response, since the same call serves refresh
                // and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                FindList result = new Gson().fromJson(data, FindList.class);
                if (result != null) {
                    if (result.getData() != null) {
                        // The first page replaces the list. Later pages append to it.
                        if ("-1".equals(lastPostId)) {
                            if (result.getData().size() == 0) {
                                boutiqueAdapter.replaceData(new ArrayList<>());
                            } else {
                                boutiqueAdapter.replaceData(result.getData());
                            }
                        } else {
                            boutiqueAdapter.appendData(result.getData());
                        }
                        // The next request starts after the last post received. For example, if
                        // the page ends with a post whose id is "88" and whose update time is
                        // 12345, the next call sends ("88", 12345). An empty page instead turns
                        // load-more off until the next refresh.
                        if (result.getData().size() > 0) {
                            lastPostId = result.getData().get(result.getData().size() - 1).getPostId();
                            lastUpdateTime = result.getData().get(result.getData().size() - 1).getUpdateTime();
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                AppLog.e(errorMsg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * CreatePostActivity posts a ReserveBean after a successful publish. Only the type 5 tab
     * reloads its list from the first page, without running the refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ReserveBean success) {
        if (type == 5) {
            lastPostId = "-1";
            lastUpdateTime = 0;
            loadPosts();
        }
    }


    /**
     * autoRefresh runs the refresh listener set in initData, which resets the cursor again and
     * reloads ads for type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUser(MarkerBean userEvent) {
        lastPostId = "-1";
        lastUpdateTime = 0;
        refreshLayout.autoRefresh();

    }
}
