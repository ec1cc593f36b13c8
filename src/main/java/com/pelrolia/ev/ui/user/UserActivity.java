/*
 * Builds a user profile screen from one home-page request keyed by the "userid" intent extra.
 * initData wires the click handlers first. The request's success callback then fills the header,
 * caches the user, decides whether the message button sends a friend request or opens chat, styles
 * the follow button and installs a two-page ViewPager. onWindowFocusChanged measures the scroll
 * threshold that onScrollChanged uses to fade the app bar and move the tab bar between the header
 * and a sticky container. Page scrolls slide the tab indicator through moveIndicator.
 */
package com.pelrolia.ev.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.like.MyLikeuserActivity;
import com.pelrolia.ev.ui.like.MyfollowActivity;
import com.pelrolia.ev.ui.user.fragment.UserDynamicFragment;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.pelrolia.ev.ui.view.HoldTabScrollView;

import java.util.ArrayList;
import java.util.List;

import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;
import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import ui.shimmer.ShimmerHolder;

@Deprecated
public class UserActivity extends CheryBaseActivity implements HoldTabScrollView.OnScrollChangedListener {

    @HiView(R.id.avatarImage)
    public ImageView avatarImage;
    @HiView(R.id.name)
    public AppCompatTextView nameText;
    @HiView(R.id.userId)
    public TextView userIdText;
    @HiView(R.id.postCount)
    public TextView postCountText;
    @HiView(R.id.followCount)
    public TextView followCountText;
    @HiView(R.id.fansCount)
    public TextView fansCountText;
    @HiView(R.id.likedCount)
    public TextView likedCountText;
    @HiView(R.id.followButton)
    public TextView followButton;
    @HiView(R.id.messageButton)
    public TextView messageButton;
    @HiView(R.id.scrollView)
    public HoldTabScrollView tabScrollView;
    @HiView(R.id.viewPager)
    public CustomScrollViewPager viewPager;
    @HiView(R.id.vehicleOwnerIcon)
    public ImageView vehicleOwnerIcon;

    @HiView(R.id.header_container)
    public LinearLayout headerContainer;
    @HiView(R.id.sticky_container)
    public LinearLayout stickyContainer;
    @HiView(R.id.tabLayout)
    public LinearLayout tabLayout;

    @HiView(R.id.indicator)
    public ImageView indicator;
    @HiView(R.id.firstTab)
    public TextView firstTab;
    @HiView(R.id.secondTab)
    public TextView secondTab;
    /**
     * Pages behind the ViewPager, added in the home-page success callback: ForUserFragment first
     * and UserDynamicFragment second, so indexes 0 and 1 match firstTab and secondTab.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Scroll offset in pixels at which the tab bar becomes sticky and the app bar is fully opaque;
     * it stays 0 until the window first gains focus.
     */
    public int scrollThreshold = 0;
    public boolean isContact = false; // 我们是否为好友
    /**
     * Placeholder animation stopped by the home-page callbacks, on error and once a response with
     * a user arrives.
     */
    public ShimmerHolder shimmerHolder = new ShimmerHolder();
    /**
     * Width of the tab indicator, used as the distance of one page step; 0 means it has not been
     * read yet.
     */
    public float indicatorWidth = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initData() {

        // Starts NewUserActivity with the same "userid" extra as soon as setup begins; the rest of
        // this method still runs and builds this screen.
        Bundle bundle = new Bundle();
        bundle.putString("userid", getIntent().getStringExtra("userid"));
        openActivityWithBundle(NewUserActivity.class, bundle);


        String userId = getIntent().getStringExtra("userid");

        showEmptyState("", null);

        // userId must be non-null here because equals is called on it; the top bar is hidden when
        // the profile is the signed-in user's own.
        if (userId.equals(getCurrentUser().getUserId())) {
            findViewById(R.id.top).setVisibility(View.GONE);
        }
        // Routes scroll events of the scroll view to onScrollChanged below.
        tabScrollView.setOnObservableScrollViewScrollChanged(this);

        // Until the contact check below finds this user in the local contact list, this button
        // sends a friend request. The toast is shown only when the request call did not throw.
        // addContact blocks until the server answers, so it runs on a worker thread.
        findViewById(R.id.messageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(() -> {
                    try {
                        final String noteText = "请求添加您为好友";
                        EMClient.getInstance().contactManager().addContact(userId, noteText);
                        runOnUiThread(() -> showToast("申请已发送"));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
        // Tab clicks select pages by index, which relies on the order in which fragments are
        // added.
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        // The whole extras bundle is forwarded, so the opened screen reads the same "userid" key.
        findViewById(R.id.issuedDynamicHispre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithBundle(UserPostActivity.class, getIntent().getExtras());
            }
        });
        findViewById(R.id.follow_other_for_hispre_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithBundle(MyfollowActivity.class, getIntent().getExtras());

            }
        });
        findViewById(R.id.liked_for_hispre_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityWithBundle(MyLikeuserActivity.class, getIntent().getExtras());

            }
        });
        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // One request supplies every value shown on this screen; until it returns, the views keep
        // their layout defaults.
        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String t) {
                UserPostBean bean = new Gson().fromJson(t, UserPostBean.class);
                if (bean != null) {
                    // A response without data or user returns here, before any view, cache or
                    // listener is touched.
                    if (bean.getData() == null || bean.getData().getUser() == null) {
                        return;
                    }
                    shimmerHolder.stop();
                    FriendCacheManager.saveUserInfo(userId, bean.getData().getUser(), context);
                    try {
                        isContact = false; // 我们是否为好友
                        // Friendship is read from the locally stored contact list, not from the
                        // server; a match replaces the friend-request click handler with one that
                        // opens chat and relabels the button.
                        List<String> contacts = EMClient.getInstance().contactManager().getContactsFromLocal();
                        for (String contact : contacts) {
                            if (contact.equals(userId)) {
                                isContact = true;
                            }
                        }

                        if (isContact) {
                            messageButton.setText("发消息");
                            messageButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChatActivity.startChat(userId, bean.getData().getUser().getName(), context);
                                }
                            });

                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // A follow value of 1 means the viewer already follows this user, so the
                    // button offers unfollow in the outlined style; any other value shows the
                    // filled follow style.
                    if (bean.getData().getUser().getFollow() == 1) {
                        //取消关注状态
                        followButton.setBackgroundResource(R.drawable.blue_stroke_bg);
                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                        followButton.setText("取消关注");
                    } else {
                        //关注状态
                        followButton.setBackgroundResource(R.drawable.rec_apr_gradient_bg);
                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                        followButton.setText("关注");
                    }
                    followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // followUser is called whatever the current label is; the response's
                            // data field then sets the style: 1 gives the followed style, any
                            // other value the follow style, and an unparsable body leaves the
                            // button as it was.
                            startLoading();
                            ApiClient.followUser(userId, new ApiCallbacks.ApiCallback() {
                                @Override
                                public void onSuccess(String t) {
                                    hideLoading();
                                    // This bean is a new local that hides the outer UserPostBean
                                    // within the callback.
                                    BaseBean bean = new Gson().fromJson(t, BaseBean.class);
                                    if (bean == null) {

                                    } else if (1 == bean.getData()) {
                                        //已关注状态
                                        followButton.setBackgroundResource(R.drawable.blue_stroke_bg);
                                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                                        followButton.setText("取消关注");
                                    } else {
                                        //关注状态
                                        followButton.setBackgroundResource(R.drawable.rec_apr_gradient_bg);
                                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                                        followButton.setText("关注");
                                    }
                                }

                                @Override
                                public void onError(int errorcode, String message) {
                                    hideLoading();
                                }
                            });
                        }
                    });
                    ImageLoader2.loadImageWithPlaceholder(context, bean.getData().getUser().getAvatarUrl(), R.mipmap.voluation_head, avatarImage);
                    nameText.setText(bean.getData().getUser().getName());
                    userIdText.setText("ID:" + bean.getData().getUser().getUserId());
                    // Image URLs for ForUserFragment; if userImgs or its image list is missing,
                    // the list stays empty.
                    ArrayList<String> strings = new ArrayList<>();
                    if (bean.getData().getUserImgs() != null) {
                        if (bean.getData().getUserImgs().getImgs() != null) {
                            for (UserPostBean.DataBean.UserImgsBean.ImgsBean imgsBean : bean.getData().getUserImgs().getImgs()) {
                                strings.add(imgsBean.getUrl());
                            }
                        }
                    }

                    // Concatenating with "" turns each int count into a string; an int passed
                    // straight to setText would be taken as a string resource id.
                    postCountText.setText("" + bean.getData().getPostCount());
                    followCountText.setText("" + bean.getData().getFollowCount());
                    fansCountText.setText("" + bean.getData().getFansCount());
                    likedCountText.setText("" + bean.getData().getLikedCount());
                    // INVISIBLE keeps the icon's space, so the header layout does not shift for
                    // users without the badge.
                    if (bean.getData().getUser().isVehicleOwner()) {
                        vehicleOwnerIcon.setVisibility(View.VISIBLE);
                    } else {
                        vehicleOwnerIcon.setVisibility(View.INVISIBLE);
                    }

                    // The local name refers to the activity field, so the pages added here are the
                    // same list the adapter receives.
                    List<Fragment> fragments = UserActivity.this.fragments;
                    ForUserFragment newInstance = ForUserFragment.newInstance(strings, userId, viewPager);
                    newInstance.setActivityCount(bean.getData().getApplyActivityCount());
                    fragments.add(newInstance);
                    fragments.add(UserDynamicFragment.newInstance(userId, viewPager));
                    DiscoverPagerAdapter bannerPagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(bannerPagerAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // The indicator's width is 0 until it has been laid out, so it is read
                            // again on each scroll callback until it is nonzero.
                            if (indicatorWidth == 0) {
                                indicatorWidth = indicator.getWidth();
                            }
                            moveIndicator(position, positionOffset);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            viewPager.selectPage(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }

            }

            @Override
            public void onError(int errorcode, String message) {
                shimmerHolder.stop();
                showToast(message);
            }
        });
    }

    /**
     * Slides the indicator by setting its start margin to (position + offset) × width. Example:
     * width 120, position 0, offset 0.25 gives 30; position 1, offset 0 gives 120. The indicator's
     * parent must be a LinearLayout for the cast to work.
     */
    public void moveIndicator(int position, float positionOffset) {
        AppLog.debug("" + positionOffset);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        params.setMarginStart((int) (position * indicatorWidth + indicatorWidth * positionOffset));
        indicator.setLayoutParams(params);

    }

    /**
     * Example: threshold 450 and t 225 give alpha 0.5 with the tabs left in the header; at t 450
     * or more the tabs move to the sticky container and alpha is 1. The parent check stops the
     * tabs from being removed and re-added on every scroll event, and removal must come first
     * because a view can have only one parent.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 随滚动淡入标题栏，越过头部后将标签栏固定在顶部
        float alpha = (float) t / scrollThreshold;
        findViewById(R.id.appBar).setAlpha(alpha);
        if (t >= scrollThreshold) {
            if (tabLayout.getParent() != stickyContainer) {
                headerContainer.removeView(tabLayout);
                stickyContainer.addView(tabLayout);
            }
            findViewById(R.id.appBar).setAlpha(1);
        } else {
            if (tabLayout.getParent() != headerContainer) {
                stickyContainer.removeView(tabLayout);
                headerContainer.addView(tabLayout);
            }
            findViewById(R.id.appBar).setAlpha(alpha);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // View heights are known only after layout, so they are read when focus is gained.
            // Example: header 600 and toolbar 150 give 450, the point where the header has
            // scrolled up behind the toolbar.
            scrollThreshold = findViewById(R.id.user_header).getHeight() - findViewById(R.id.toolbar).getHeight();
        }
    }
}
