/*
 * Deprecated profile screen built on CheryBaseActivity, which takes its layout from getLayoutId;
 * fields marked @HiView name the view ids they stand for. initData hides the bottom actions when
 * the profile is the current user's own, hooks up scrolling and the tabs, then loads the home page
 * from ApiClient and fills the header, follow button and a two-page pager. Scrolling fades a
 * background view in over scrollRange pixels, and past that point moves the tab bar from the
 * header into a pinned container. Page scrolls slide the tab indicator, and page selection
 * restyles the tab labels.
 */
package com.pelrolia.ev.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.user.fragment.SystemDynamicFragment;
import com.pelrolia.ev.ui.user.fragment.SystemExerciseFragment;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.pelrolia.ev.ui.view.HoldTabScrollView;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import lib.core.common.log.AppLog;

import app.nav.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the scroll view's listener in initData, so onScrollChanged receives
 * HoldTabScrollView's offsets.
 */
@Deprecated
public class SystemUserActivity extends CheryBaseActivity implements HoldTabScrollView.OnScrollChangedListener {
    @HiView(R.id.iv_avatar)
    ImageView avatarView;
    @HiView(R.id.txt_name)
    TextView nameView;
    @HiView(R.id.txt_id)
    TextView idView;
    @HiView(R.id.for_user_tv)
    TextView postCountView;
    @HiView(R.id.fans_tv) 
    TextView fansCountView;
    @HiView(R.id.like_tv)
    TextView likedCountView;
    @HiView(R.id.follow_user_btn)
    TextView followButton;

    /**
     * Receives two pages in tab order, SystemDynamicFragment then SystemExerciseFragment; each
     * fragment is also given this pager.
     */
    @HiView(R.id.scroll_view_pager)
    CustomScrollViewPager viewPager;
    @HiView(R.id.tab_one_text)
    TextView tabOneText;
    @HiView(R.id.tab_two_text)
    TextView tabTwoText;
    // <editor-fold defaultstate="collapsed" desc="添加滑动监听">
    @HiView(R.id.scrollView)
    HoldTabScrollView scrollView;
    /**
     * tabBarContainer has exactly one of these two as its parent at a time; onScrollChanged moves
     * it between them.
     */
    @HiView(R.id.header_container)
    LinearLayout headerContainer;
    @HiView(R.id.pinned_container)
    LinearLayout pinnedContainer;
    @HiView(R.id.tab_bar_container)
    LinearLayout tabBarContainer;

    /**
     * Scroll distance in pixels over which the background fades in; it stays 0 until the window
     * first gains focus.
     */
    private int scrollRange = 0;

    /**
     * Measured on focus because view heights are only known after layout; a 600px banner under a
     * 150px title bar gives 450. It is recomputed each time focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            scrollRange = findViewById(R.id.banner).getHeight() - findViewById(R.id.titleBar).getHeight();
        }
    }

    /**
     * t is the vertical scroll offset. With scrollRange 450, t = 225 gives alpha 0.5; from t = 450
     * on, the tab bar is pinned and alpha is held at 1.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        float alpha = t / (float)scrollRange;
        findViewById(R.id.bg_color).setAlpha(alpha);

        if (t >= scrollRange) {
            // 移动到固定容器
            if (tabBarContainer.getParent() != pinnedContainer) {
                headerContainer.removeView(tabBarContainer);
                pinnedContainer.addView(tabBarContainer);
            }
            findViewById(R.id.bg_color).setAlpha(1f);
        } else {
            // 移回原位置
            if (tabBarContainer.getParent() != headerContainer) {
                pinnedContainer.removeView(tabBarContainer);
                headerContainer.addView(tabBarContainer);
            }
            findViewById(R.id.bg_color).setAlpha(alpha);
        }


    }

    // </editor-fold>


    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Gives the anonymous API callback the base class's context field without going through the
     * outer instance.
     */
    private static Context getActivityContext(SystemUserActivity activity) {
        return activity.context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_userdetail;
    }

    /**
     * Resets both labels to grey at 15dp, then darkens only the selected one and enlarges it to
     * 18dp; positions other than 0 and 1 leave both unselected. It runs only from onPageSelected,
     * so the first look comes from the layout.
     */
    public void updateTabStyles(int position) {
        // 重置所有样式
        tabOneText.setTextColor(Color.parseColor("#8B8B8B"));
        tabTwoText.setTextColor(Color.parseColor("#8B8B8B"));

        tabOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        tabTwoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);

        // 根据位置设置选中状态
        switch (position) {
            case 0:
                tabOneText.setTextColor(Color.parseColor("#333333"));
                tabOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                break;
            case 1:
                tabTwoText.setTextColor(Color.parseColor("#333333"));
                tabTwoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                break;
        }
    }

    @HiView(R.id.tab_indicator)
    ImageView indicatorView;
    /**
     * Indicator width in pixels, read on the first page scroll; while it is 0 the margin stays 0
     * and the read is retried.
     */
    float indicatorOffset = 0;
    /**
     * Start margin = indicatorOffset × (position + positionOffset), truncated to int; a 100px
     * indicator at position 1 with offset 0.25 lands at 125px. Each call also logs the offset.
     */
    public void updateIndicatorMargin(int position, float positionOffset) {
        AppLog.log(""+positionOffset);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        params.setMarginStart((int) (indicatorOffset * position + indicatorOffset * positionOffset));
        indicatorView.setLayoutParams(params);
    }

    @Override
    public void initData() {


        // Everything below, including the own-profile check and both fragments, is keyed by this
        // id from the caller's "userid" extra.
        String userId = getIntent().getStringExtra("userid");

        showEmptyState("", null);

        // When the profile is the current user's own, the bottom action bar is removed from the
        // layout entirely.
        if(userId.equals(getCurrentUser().getUserId())){
            findViewById(R.id.ll_bottom_action).setVisibility(View.GONE);
        }

        // From here on, each scroll of scrollView reaches onScrollChanged.
        scrollView.setOnObservableScrollViewScrollChanged(this);

        tabOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tabTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });


        // Nothing below runs until the reply arrives; a null parse, missing data or missing user
        // leaves the views untouched and the pager without an adapter.
        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String resonpse) {

                UserPostBean userPostBean = new Gson().fromJson(resonpse, UserPostBean.class);
                if (userPostBean != null) {
                    if (userPostBean.getData() == null || userPostBean.getData().getUser() == null) return;

                    if (userPostBean.getData().getUser().getFollow() == 1) {
                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius4_tranferent_blue1);
                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                        followButton.setText("已关注");
                    } else {
                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius99_blue);
                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                        followButton.setText("关注");
                    }

                    // The handler is attached only after a successful load, so this code installs
                    // nothing for taps before then. Both callbacks call hideLoading first, so the
                    // loading view from startLoading is dismissed on success and on failure.
                    followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startLoading();
                            ApiClient.followUser(userId, new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onSuccess(String resonpse) {
                                    hideLoading();

                                    BaseBean baseBean = new Gson().fromJson(resonpse, BaseBean.class);
                                    if(baseBean==null) return;

                                    // Data 1 shows the followed style; any other value shows the
                                    // plain one, matching the initial choice above.
                                    if(baseBean.getData() == 1){
                                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius4_tranferent_blue1);
                                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                                        followButton.setText("已关注");
                                    }else{
                                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius99_blue);
                                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                                        followButton.setText("关注");
                                    }

                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    hideLoading();
                                }
                            });
                        }
                    });



                    ImageLoader2.loadImage(getActivityContext(SystemUserActivity.this),
                            userPostBean.getData().getUser().getAvatarUrl(), avatarView);

                    nameView.setText(userPostBean.getData().getUser().getName());
                    idView.setText("ID:" + userPostBean.getData().getUser().getUserId());

                    ArrayList<String> imageUrls = new ArrayList<>();
                    if (userPostBean.getData().getUserImgs() != null &&
                            userPostBean.getData().getUserImgs().getImgs() != null) {
                        for (UserPostBean.DataBean.UserImgsBean.ImgsBean imgBean : userPostBean.getData().getUserImgs().getImgs()) {
                            imageUrls.add(imgBean.getUrl());
                        }
                    }


                    // Counts are shown as raw numbers here, without the formatting the other
                    // profile screen applies.
                    postCountView.setText("" + userPostBean.getData().getPostCount());
                    fansCountView.setText("" + userPostBean.getData().getFansCount());
                    likedCountView.setText("" + userPostBean.getData().getLikedCount());

                    fragments.add(SystemDynamicFragment.newInstance(userId,viewPager));
                    fragments.add(SystemExerciseFragment.newInstance(userId,viewPager));
                    DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // 更新tab状态（文字颜色/大小）
                            updateTabStyles(position);
                            // Tells the custom pager which page is current, alongside the tab
                            // restyle.
                            viewPager.updateCurrentPage(position);
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // 获取单个tab宽度（需等待布局完成后计算）
                            if (indicatorOffset == 0) {
                                indicatorOffset = indicatorView.getWidth();
                            }
                            // 移动背景块（核心逻辑）
                            updateIndicatorMargin(position, positionOffset);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }
}
