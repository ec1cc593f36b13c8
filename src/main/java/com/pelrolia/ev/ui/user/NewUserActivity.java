/*
 * Shows another user's profile page: onCreate reads the "userid" extra, finds the views, wires the
 * click handlers, styles the status bar and then asks ApiClient for that user's home page. The
 * success callback caches the user through FriendCacheManager, fills the header (avatar, name, ID,
 * counts, vehicle-owner badge) and picks the follow-button style. If the user is in the local
 * contact list, it also turns the message button into a chat launcher. It then builds the two-page
 * ViewPager, whose scroll callback slides the tab indicator through updateIndicatorMargin using
 * the width cached in indicatorOffset.
 */
package com.pelrolia.ev.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.blankj.utilcode.util.ActivityUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.like.MyLikeuserActivity;
import com.pelrolia.ev.ui.like.MyfollowActivity;
import com.pelrolia.ev.ui.user.fragment.UserDynamicFragment;
import com.pelrolia.ev.ui.view.AppBarStateChangeListener;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class NewUserActivity extends AppCompatActivity {
    private ImageView avatarView;
    private AppCompatTextView nameView;
    private TextView idView;

    private TextView forUserTab;
    private TextView  dynamicTab;
    private ImageView indicatorView;

    private TextView postCountView;
    private TextView followCountView;
    private TextView fansCountView;
    private TextView likedCountView;

    /**
     * Replaced in onCreate by the "userid" intent extra, which is null when the extra is absent;
     * every API call, contact lookup and child fragment on this screen is keyed by it.
     */
    private String userId = "";
    /**
     * Same view as R.id.btn_sendmessage, kept as a field so initData can swap its label and click
     * listener after the contact check.
     */
    private TextView messageButton;

    private ImmersionBar immersionBar;

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    private TextView titleText;

    private TextView followButton;

    private ImageView vehicleOwnerIcon;

    private ViewPager viewPager;

    /**
     * Set to this activity in onCreate so the anonymous callbacks can hand it to
     * FriendCacheManager, ImageLoader2 and ChatActivity.
     */
    private Context activityContext;

    /**
     * Pages for viewPager in tab order: index 0 is ForUserFragment and 1 is UserDynamicFragment,
     * matching the setCurrentItem calls on the two tab texts.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * True once initData finds userId among the locally stored contacts; it decides whether the
     * message button opens a chat instead of sending a contact request.
     */
    private boolean following = false;

    /**
     * Must run after initView, because forUserTab, dynamicTab and followButton are read here and
     * would still be null before it.
     */
    private void bindClickListeners(){

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // messageButton is this same view. When the user is already a contact, initData replaces
        // this add-contact listener with one that opens the chat. addContact blocks until the
        // server answers, so it runs on a worker thread (ToastUtils posts to the UI thread). The
        // toast tells whether the request went out.
        findViewById(R.id.btn_sendmessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(() -> {
                    try {
                        EMClient.getInstance().contactManager().addContact(userId, "请求添加您为好友");
                        ToastUtils.showShort("申请已发送");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("申请发送失败：" + e.getMessage());
                    }
                }).start();
            }
        });

        // Forwards this screen's own intent extras unchanged, so the opened activity receives the
        // same "userid" entry; the two handlers below do the same.
        findViewById(R.id.for_user_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(getIntent().getExtras(), UserPostActivity.class);
            }
        });
        findViewById(R.id.follow_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(getIntent().getExtras(), MyfollowActivity.class);
            }
        });
        findViewById(R.id.like_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(getIntent().getExtras(), MyLikeuserActivity.class);
            }
        });
        forUserTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        dynamicTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });



        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply, not the tap, decides the look: data 1 gets the same bordered style
                // and label as a follow value of 1 in initData, anything else the filled style, so
                // these branches must stay in step with initData. A failed call leaves the button
                // as it was.
                ApiClient.followUser(userId, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String resonpse) {

                        BaseBean baseBean = new Gson().fromJson(resonpse, BaseBean.class);
                        if(baseBean==null) return;

                        if(baseBean.getData() == 1){
                            followButton.setBackgroundResource(R.drawable.shape_rect_border_radius4_tranferent_blue1);
                            followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                            followButton.setText("取消关注");
                        }else{
                            followButton.setBackgroundResource(R.drawable.shape_rect_border_radius99_blue);
                            followButton.setTextColor(Color.parseColor("#FFFFFF"));
                            followButton.setText("关注");
                        }

                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
            }
        });
    }

    /**
     * ImmersionBar only applies the dark status-bar text once init() runs on the configured
     * builder.
     */
    private void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        immersionBar.init();

    }

    /**
     * Moves the indicator by whole indicator widths: margin = indicatorOffset × (position +
     * positionOffset), truncated to int. With a 120px indicator, halfway from page 0 to page 1
     * (position 0, offset 0.5) gives a 60px start margin, and resting on page 1 gives 120. The
     * cast requires the indicator to sit in a LinearLayout.
     */
    private void updateIndicatorMargin(int position, float positionOffset) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        params.setMarginStart((int) (indicatorOffset * position + indicatorOffset * positionOffset));
        indicatorView.setLayoutParams(params);
    }

    /**
     * Indicator width in pixels, read lazily; 0 means not measured yet, and the scroll callback
     * keeps reading getWidth until it returns a non-zero value.
     */
    float indicatorOffset = 0;
    /**
     * All view updates happen in the callback; a null parse result, missing data or missing user
     * returns early and leaves the screen and the pager untouched.
     */
    private void initData() {
        ApiClient.getUserHomePage(userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String resonpse) {
                UserPostBean userPostBean = new Gson().fromJson(resonpse, UserPostBean.class);
                if (userPostBean != null) {
                    if (userPostBean.getData() == null || userPostBean.getData().getUser() == null) return;

                    // Stores the fetched user under userId in FriendCacheManager before any view
                    // is filled.
                    FriendCacheManager.saveUserInfo(userId, userPostBean.getData().getUser(),activityContext);
                    try {
                        // Reset before the scan so only this lookup decides; the loop does not
                        // stop at a match, which only costs extra comparisons. If the contact
                        // lookup throws, following stays false and the message button keeps the
                        // add-contact listener from bindClickListeners.
                        following = false;
                        List<String> userNames = EMClient.getInstance().contactManager().getContactsFromLocal();
                        for(String username : userNames){
                            if(username.equals(userId)){
                                following = true;
                            }
                        }

                        if(following){
                            messageButton.setText("发消息");
                            messageButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads the name from the captured response at tap time, so
                                    // the chat title uses the value from this load.
                                    ChatActivity.startChat(userId, userPostBean.getData().getUser().getName(),activityContext);
                                }
                            });
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }



                    // A follow value of 1 selects the bordered style and its label; any other
                    // value selects the filled style. The followButton handler repeats the same
                    // two branches.
                    if (userPostBean.getData().getUser().getFollow() == 1) {
                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius4_tranferent_blue1);
                        followButton.setTextColor(Color.parseColor("#ff3bbecc"));
                        followButton.setText("取消关注");
                    } else {
                        followButton.setBackgroundResource(R.drawable.shape_rect_border_radius99_blue);
                        followButton.setTextColor(Color.parseColor("#FFFFFF"));
                        followButton.setText("关注");
                    }

                    // Collects the user's image URLs for ForUserFragment; a missing image block
                    // yields an empty list rather than null.
                    ArrayList<String> imageUrls = new ArrayList<>();
                    if (userPostBean.getData().getUserImgs() != null &&
                            userPostBean.getData().getUserImgs().getImgs() != null) {
                        for (UserPostBean.DataBean.UserImgsBean.ImgsBean imgBean : userPostBean.getData().getUserImgs().getImgs()) {
                            imageUrls.add(imgBean.getUrl());
                        }
                    }

                    ImageLoader2.loadImageWithPlaceholder(activityContext,
                            userPostBean.getData().getUser().getAvatarUrl(), R.mipmap.ic_default_head, avatarView);
                    nameView.setText(userPostBean.getData().getUser().getName());
                    idView.setText("ID:" + userPostBean.getData().getUser().getUserId());
                    // Each count is turned into a String by concatenation before being passed to
                    // formatCount.
                    postCountView.setText(NumberFormatUtils.formatCount(""+userPostBean.getData().getPostCount()));
                    followCountView.setText(NumberFormatUtils.formatCount(""+userPostBean.getData().getFollowCount()));
                    fansCountView.setText(NumberFormatUtils.formatCount(""+userPostBean.getData().getFansCount()));
                    likedCountView.setText(NumberFormatUtils.formatCount(""+userPostBean.getData().getLikedCount()));

                    if(userPostBean.getData().getUser().isVehicleOwner()){
                        vehicleOwnerIcon.setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps the badge's space, so the neighbouring
                        // views do not shift.
                        vehicleOwnerIcon.setVisibility(View.INVISIBLE);
                    }

                    // ForUserFragment also receives the pager and the applied-activity count. The
                    // adapter is attached only here, so the pager stays empty until a load
                    // succeeds.
                    ForUserFragment forUserFragment = ForUserFragment.newInstance(imageUrls,userId, viewPager);
                    forUserFragment.setActivityCount(userPostBean.getData().getApplyActivityCount());
                    fragments.add(forUserFragment);
                    fragments.add(UserDynamicFragment.newInstance(userId, null));
                    DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
                        public void onPageSelected(int position) {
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

    /**
     * Reads the layout set in onCreate, so setContentView must run first or every lookup returns
     * null.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        titleText = findViewById(R.id.title_text);

        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.txt_name);
        idView = findViewById(R.id.txt_id);

        forUserTab = findViewById(R.id.tab_one_text);
        dynamicTab = findViewById(R.id.tab_two_text);
        indicatorView = findViewById(R.id.tab_indicator);

        postCountView = findViewById(R.id.for_user_tv);
        followCountView = findViewById(R.id.follow_tv);
        fansCountView = findViewById(R.id.fans_tv);
        likedCountView = findViewById(R.id.like_tv);

        followButton = findViewById(R.id.follow_user_btn);

        vehicleOwnerIcon = findViewById(R.id.vechicle_owner_icon);

        viewPager = findViewById(R.id.viewPager);

        messageButton = findViewById(R.id.btn_sendmessage);


        collapsingToolbar.setTitle("");
        // Only the collapsed state gets an opaque white toolbar (0xFFFFFFFF) and a title; expanded
        // and in-between states both use a fully transparent toolbar (0x00000000) and an empty
        // title.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 此处为展开状态
                    toolbar.setBackgroundColor(0x00000000);
                    titleText.setText("");
                } else if (state == State.COLLAPSED) {
                    // 折叠状态
                    toolbar.setBackgroundColor(0xFFFFFFFF);
                    titleText.setText("我的关注");
                } else {
                    // 中间状态
                    toolbar.setBackgroundColor(0x00000000);
                    titleText.setText("");
                }
            }
        });
    }


    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;

        userId = getIntent().getStringExtra("userid");

        // Must precede initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_newuser);



        initView();

        bindClickListeners();

        initImmersionBar();

        // Runs last: its callback replaces the message button's listener, which works because
        // bindClickListeners has already installed the default add-contact one.
        initData();


    }



    @Override
    protected void onStop() {
        super.onStop();
    }
}
