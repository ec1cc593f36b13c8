/*
 * Shows a user's space screen: a header with avatar, name, ID, counts and a follow toggle, over a
 * two-page pager of dynamics and activities. initData wires the tab clicks, the back button and
 * the app bar listener, then requests the home page. The pager's adapter and page-change listener
 * are set only inside that request's success callback, so the tab clicks have nothing to switch
 * until it arrives. While the user swipes, onPageScrolled moves the indicator by its measured
 * width and onPageSelected restyles the tab labels. The follow button starts from the home page's
 * follow flag and is redrawn from the value each follow request returns.
 */
package com.pelrolia.ev.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;

import chen.lion.hilib.view.bind.HiView;

import braderia.net.api.ApiClient;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.user.fragment.SystemDynamicFragment;
import com.pelrolia.ev.ui.user.fragment.SystemExerciseFragment;
import com.pelrolia.ev.ui.view.AppBarStateChangeListener;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户空间
 */
public class NewSystemUserActivity extends CheryBaseActivity {

    @HiView(R.id.userId)
    public TextView userIdView;
    @HiView(R.id.postCount)
    public TextView postCountView;
    @HiView(R.id.fansCount)
    public TextView fansCountView;
    @HiView(R.id.likedCount)
    public TextView likedCountView;
    @HiView(R.id.viewpager)
    public ViewPager viewPager;

    @HiView(R.id.avatar)
    public ImageView avatarView;

    @HiView(R.id.tvName)
    public TextView nameView;

    @HiView(R.id.dynamicTab)
    public TextView dynamicTab;

    @HiView(R.id.exerciseTab)
    public TextView exerciseTab;

    @HiView(R.id.tvFollow)
    public TextView followButton;

    @HiView(R.id.app_bar)
    public AppBarLayout appBarLayout;

    @HiView(R.id.toolbar)
    public Toolbar toolbar;

    @HiView(R.id.collapsedTitle)
    public TextView collapsedTitle;

    @HiView(R.id.mTabIndicator)
    public ImageView tabIndicator;

    /**
     * Puts the id under "userid", the same key initData reads back.
     */
    public static void launch(String userId, Context context){
        Intent intent = new Intent(context,NewSystemUserActivity.class);
        intent.putExtra("userid",userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_system_user;
    }

    /**
     * Filled once in the home-page success callback and handed to the pager adapter; its order
     * gives the page indexes.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * First resets both tabs to grey 15 dp, then enlarges and darkens only the selected one to 18
     * dp. A position other than 0 or 1 leaves both tabs in the reset style.
     */
    public void updateTabStyle(int position) {
        // 先恢复默认样式
        dynamicTab.setTextColor(Color.parseColor("#8B8B8B"));
        exerciseTab.setTextColor(Color.parseColor("#8B8B8B"));
        // 重置字体样式
        dynamicTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        exerciseTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (position == 0) {
            dynamicTab.setTextColor(Color.parseColor("#333333"));
            dynamicTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (position == 1) {
            exerciseTab.setTextColor(Color.parseColor("#333333"));
            exerciseTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

    }

    /**
     * Stays 0 until the first onPageScrolled measures tabIndicator. Each page moves the indicator
     * by one of these widths.
     */
    public float indicatorWidth = 0;

    /**
     * The start margin is (position + offset) times the width. With a width of 120 px, position 0
     * at offset 0.5 gives 60 px, and position 1 at offset 0 gives 120 px.
     */
    public void updateIndicator(int position, float positionOffset) {
        AppLog.log("" + positionOffset);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
        params.setMarginStart((int) (positionOffset * indicatorWidth + position * indicatorWidth));
        tabIndicator.setLayoutParams(params);
    }

    /**
     * 修改标题动画过程
     */
    public final void setupAppBarListener() {
        collapsedTitle.setText("");
        // The toolbar turns white only when the bar is fully collapsed. Expanded and in-between
        // states both stay transparent, so the header shows through while scrolling.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    toolbar.setBackgroundColor(Color.TRANSPARENT);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setBackgroundColor(Color.WHITE);
                } else {
                    //中间状态
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

    }


    @Override
    public void initData() {
        // equals is called on this value below, so the "userid" extra must be present.
        String userId = getIntent().getStringExtra("userid");

        showEmptyState("",null);

        // 隐藏自己
        if (userId.equals(getCurrentUser().getUserId())) {
            // Hides the follow row when the profile belongs to the signed-in user.
            findViewById(R.id.llFollow).setVisibility(View.GONE);
        }

        // 选择动态
        dynamicTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has a visible effect only after the home-page callback has set the adapter.
                viewPager.setCurrentItem(0);
            }
        });

        exerciseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // 返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupAppBarListener();

        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                UserPostBean postBean = new Gson().fromJson(response, UserPostBean.class);
                if (postBean != null) {
                    // An early return leaves the header, the follow button and the pager all
                    // unset.
                    if (postBean.getData() == null || postBean.getData().getUser() == null) {
                        return;
                    }

                    // 查询用户主页信息
                    if (postBean.getData().getUser().getFollow() == 1) {
                        // A follow value of 1 gets the followed style; any other value gets the
                        // follow-prompt style.
                        followButton.setBackgroundResource(R.drawable.bg_round_rect_fffffff);
                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                        followButton.setText("已关注");
                    } else {
                        followButton.setBackgroundResource(R.drawable.bg_round_rect_00cccb);
                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                        followButton.setText("关注");
                    }


                    // Attached only after the home page loads, so taps before then do nothing.
                    followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every startLoading is matched by hideLoading, on both success and
                            // error.
                            startLoading();
                            ApiClient.followUser(userId, new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    hideLoading();
                                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                    if (baseBean == null) {
                                        return;
                                    }

                                    // The button is redrawn from the value the server returns,
                                    // with 1 meaning followed, rather than flipped locally. A null
                                    // parse leaves the button as it was.
                                    if (baseBean.getData() == 1) {
                                        followButton.setBackgroundResource(R.drawable.bg_round_rect_fffffff);
                                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                                        followButton.setText("已关注");
                                    } else {
                                        followButton.setBackgroundResource(R.drawable.bg_round_rect_00cccb);
                                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                                        followButton.setText("关注");
                                    }
                                }

                                @Override
                                public void onError(int code, String response) {
                                    hideLoading();
                                }
                            });

                        }
                    });

                    ImageLoader2.loadImage(context, postBean.getData().getUser().getAvatarUrl(), avatarView);
                    nameView.setText(postBean.getData().getUser().getName());
                    userIdView.setText("ID:" + postBean.getData().getUser().getUserId());
                    // Guards against null at both userImgs and imgs before collecting the URLs.
                    List<String> images = new ArrayList<>();
                    if (postBean.getData().getUserImgs() != null) {
                        if (postBean.getData().getUserImgs().getImgs() != null) {
                            for (UserPostBean.DataBean.UserImgsBean.ImgsBean imgsBean : postBean.getData().getUserImgs().getImgs()) {
                                images.add(imgsBean.getUrl());
                            }
                        }
                    }

                    // Each count becomes a string and then goes through formatCount before
                    // display.
                    postCountView.setText(NumberFormatUtils.formatCount("" + postBean.getData().getPostCount()));
                    fansCountView.setText(NumberFormatUtils.formatCount("" + postBean.getData().getFansCount()));
                    likedCountView.setText(NumberFormatUtils.formatCount("" + postBean.getData().getLikedCount()));

                    // 数据加载完成后直接加载
                    fragments.add(SystemDynamicFragment.newInstance(userId, null));
                    // Page 0 is dynamics and page 1 is activities, matching the indexes used by
                    // the tab clicks and by updateTabStyle.
                    fragments.add(SystemExerciseFragment.newInstance(userId, null));
                    DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);

                    viewPager.setAdapter(pagerAdapter);

                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // The width is read lazily because a view measures 0 before layout;
                            // while it is still 0, each scroll event reads it again.
                            if (indicatorWidth == 0){
                                indicatorWidth = tabIndicator.getWidth();
                            }
                            updateIndicator(position,positionOffset);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Only the label styles change here. The indicator position is handled
                            // by onPageScrolled.
                            updateTabStyle(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String response) {
            }
        });
    }
}
