/*
 * Hosts the app's main screen: five tab fragments in a ViewPager, each switched by tapping one of
 * five tab layouts, plus chat login, privacy consent and a repeating vehicle wake-up timer.
 * initData builds the pages, shows the consent dialog or registers the chat contact listener
 * directly, and for a logged-in user logs into chat and starts countdownTask. countdownTask runs
 * on the main looper every two minutes and sends a wake-up command while the static timerLong is
 * positive. EventBus events (UserInfoHolder, SwitchState) reset timerLong and restart the timer,
 * and UpdataMsg events refresh the message badge. The activity registers with EventBus in onResume
 * and unregisters in onDestroy.
 */
package com.pelrolia.ev;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.BadgeView;
import chen.lion.hilib.view.bind.HiView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.common.AppAccountCacheManager;
import com.pelrolia.ev.common.UpgradeHelper;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.LoginEvent;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.control.NoCatFragment;
import com.pelrolia.ev.ui.find.FindHomeFragment;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.msg.MsgHomeFragment;
import com.pelrolia.ev.ui.my.MyFragment;
import com.pelrolia.ev.ui.shop.ShopHomeFragment;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.ui.dialog.AppHelper;
import app.ui.dialog.StartupHelper;
import app.ui.dialog.SwitchConfig;
import m.d0.a.account.AccountPrefs;
import braderia.net.api.ChatManager;
import braderia.net.api.VehicleApi;
import app.model.CounterHolder;
import app.model.StatusHolder;
import app.model.SwitchState;
import app.model.UserInfoHolder;
import app.vehicle2.VehicleHelper;
import app.friend.cache.FriendCacheManager;
import app.friend.cache.FriendRefreshEvent;
import app.dialog.PrivacyPolicyDialog;
import app.nav.PrefsUtils;
import app.nav.RegionRepository;
import app.nav.ToastUtil;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so all five tab layouts share the single onClick switch below.
 */
public class MainActivity extends CheryBaseActivity implements View.OnClickListener {

    /**
     * Page indexes 0 to 4 follow the order in which initData adds the fragments, which onClick and
     * onPageSelected rely on.
     */
    @HiView(R.id.vp_view_main)
    public ViewPager viewPager;

    @HiView(R.id.tab_find_layout)
    public LinearLayout tabFindLayout;
    @HiView(R.id.tab_find_icon)
    public ImageView tabFindIcon;
    @HiView(R.id.tab_find_text)
    public TextView tabFindText;

    @HiView(R.id.tab_msg_layout)
    public LinearLayout tabMsgLayout;
    @HiView(R.id.tab_msg_icon)
    public ImageView tabMsgIcon;
    @HiView(R.id.tab_msg_text)
    public TextView tabMsgText;

    @HiView(R.id.tab_control_layout)
    public LinearLayout tabControlLayout;
    @HiView(R.id.tab_control_icon)
    public ImageView tabControlIcon;
    @HiView(R.id.tab_control_text)
    public TextView tabControlText;

    @HiView(R.id.tab_shop_layout)
    public LinearLayout tabShopLayout;
    @HiView(R.id.tab_shop_icon)
    public ImageView tabShopIcon;
    @HiView(R.id.tab_shop_text)
    public TextView tabShopText;

    @HiView(R.id.tab_my_layout)
    public LinearLayout tabMyLayout;
    @HiView(R.id.tab_my_icon)
    public ImageView tabMyIcon;
    @HiView(R.id.tab_my_text)
    public TextView tabMyText;



    //隐私政策对话框
    public PrivacyPolicyDialog privacyDialog;
    /**
     * Set only in onPageSelected, so it stays null until the user first changes page.
     */
    public Fragment currentFragment;

    /**
     * Starting at 0 makes the first back press always count as more than one second after the
     * previous one, so it only shows the toast.
     */
    public long backTime = 0L;

    /**
     * Static, so the count is shared by every instance; 3 starts a round of attempts, 0 or -1
     * leaves countdownTask rescheduling without sending.
     */
    public static int timerLong; //剩余唤醒次数

    //唤醒定时器
    public Handler timerHandler = null;

    /**
     * Shrinks the view to 80% and back to full size over 500 ms, setting X and Y scale together.
     */
    public void anim(View view) {
        ValueAnimator bouncing = ValueAnimator.ofFloat(1.0F, 0.8F, 1.0F);
        bouncing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float)animation.getAnimatedValue();
                view.setScaleX(f);
                view.setScaleY(f);
            }
        });
        bouncing.setDuration(500L);
        // A repeat count of 0 plays the bounce exactly once.
        bouncing.setRepeatCount(0);
        bouncing.start();
    }

    /**
     * 长按远控选项卡开启悬浮日志
     */
    public final void setupFloatLogLongClick(){
        // Skips setup when the view was not bound, so the listener call below cannot fail on null.
        if(tabControlLayout == null)return;
        if (SwitchConfig.isAvailable()) {
            tabControlLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The flag is written only once; returning true consumes the long press so the
                    // normal tab click does not also fire.
                    if(!AccountPrefs.isShowDidiLog()){
                        AccountPrefs.setShowDidiLog(true);
                        ToastUtils.showShort("悬浮日志开启成功，杀掉App后重启生效！");
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 探索选项卡长按事件
     */
    public final void setupDebugLongClick(){
        if(tabFindLayout == null)return;
        if (SwitchConfig.isAvailable()) {
            tabFindLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true keeps the long press from also switching to the explore tab
                    // through onClick.
                    StartupHelper.reserved(context);
                    return true;
                }
            });
        }
    }

    public void checkUpgrade(){
        UpgradeHelper.checkNewVersion(this,false);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void initData() {
        // The add order fixes the page indexes: explore 0, messages 1, control 2, shop 3, mine 4.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FindHomeFragment());
        fragmentList.add(new MsgHomeFragment());
        fragmentList.add(new ControlHomeFragment());
        fragmentList.add(new ShopHomeFragment());
        fragmentList.add(new MyFragment());

        //初始化城市
        RegionRepository.initAreaLists(this);
        //请求城市
        RegionRepository.refreshRegions();

        //显示协议弹窗
        showPrivacyDialog();
        // Does nothing when logged out; otherwise it rebuilds the message badge from the cached
        // friend list before the pager is set up.
        refreshBadge();


        final DiscoverPagerAdapter adapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With five pages and an offscreen limit of 4, all pages can be kept loaded at once
        // instead of being rebuilt on each switch.
        viewPager.setAdapter(adapter);
        // 预加载Fragment
        viewPager.setOffscreenPageLimit(4);
        //切换选项卡
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posts CounterHolder(1) when the control page (index 2) is selected and
                // CounterHolder(2) for every other page.
                if (position == 2) {
                    EventBus.getDefault().post(new CounterHolder(1));
                } else {
                    EventBus.getDefault().post(new CounterHolder(2));
                }

                // Tab icons and colours are not touched here; they change only in onClick, so
                // swiping leaves the previous tab highlighted.
                currentFragment = adapter.getItem(position);
                if(currentFragment instanceof MyFragment){
                    ((MyFragment)currentFragment).updateQrVisibility();
                }

                if(currentFragment instanceof ControlHomeFragment){
                    // noCar is true when the control page is currently showing NoCatFragment, and
                    // it is passed through so the default-vehicle refresh knows there is no
                    // vehicle view.
                    boolean noCar = ((ControlHomeFragment)currentFragment).findVehicleFragment() instanceof NoCatFragment;
                    VehicleHelper.refreshDefaultVehicle(context,noCar);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All five tabs route through onClick, where the messages and mine tabs also check login.
        tabFindLayout.setOnClickListener(this);
        tabMsgLayout.setOnClickListener(this);
        tabControlLayout.setOnClickListener(this);
        tabShopLayout.setOnClickListener(this);
        tabMyLayout.setOnClickListener(this);


        // Chat login, group and conversation loading, and the wake-up timer happen only for a
        // logged-in user.
        if (UserSession.isLoggedIn()) {
            //登录聊天
            ChatManager.login(UserSession.getUser(this).getUserId(),context);
            // 加载所有的群组到内存
            EMClient.getInstance().groupManager().loadAllGroups();
            // 加载所有会话
            EMClient.getInstance().chatManager().loadAllConversations();


            // Three wake-up attempts per round; clearing the wake-up flag lets later userUpdata
            // events pass their first check.
            timerLong = 3;
            VehicleApi.setControlWakeUp(false);
            //如果有默认车辆信息
            if(UserSession.hasDefaultVehicle(this)){
                // startControlTimer still returns without starting if the current user's default
                // VIN is empty.
                startControlTimer();
            }
        }

        //注册选项卡长按事件
        setupDebugLongClick();
        setupFloatLogLongClick();
        // Stays true until onDestroy sets it back to false.
        AppConfig.ready = true;
        AppHelper.loadAppConfig();
    }

    /**
     * Cancels any pending run on the old handler before creating a new one, so only one two-minute
     * chain is alive; posting without delay sends the first wake-up at once instead of two minutes
     * later.
     */
    public final void startControlTimer(){
        if(TextUtils.isEmpty(getCurrentUser().getDefaultVin())){
            return;
        }

        if(timerHandler != null){
            timerHandler.removeCallbacks(countdownTask);
            timerHandler = null;
        }
        timerHandler = new Handler(Looper.getMainLooper());
        timerHandler.post(countdownTask);
    }

    /**
     * 初始化隐私弹窗
     */
    public final void showPrivacyDialog(){
        // The flag defaults to false, so the dialog appears until the user taps the agree button
        // once.
        boolean readPrivate = PrefsUtils.getBoolean(this, "isReadPrivate", false);
        if (!readPrivate) {//未同意
            privacyDialog = new PrivacyPolicyDialog(context);
            privacyDialog.setTitleText("用户隐私政策");
            // The "let me think again" button closes this activity without initialising anything.
            privacyDialog.setPositiveButton("我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            // On agreement the SDKs and push are initialised, consent is saved, and only then is
            // the contact listener registered; the already-agreed branch below skips the dialog
            // and goes straight to the upgrade check and registration.
            privacyDialog.setNegativeButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检查版本
                    checkUpgrade();
                    //初始化三方
                    BradeRiaApplication.getInstance().initSdks();
                    //初始化极光
                    JPushInterface.init(BradeRiaApplication.getInstance());

                    PrefsUtils.putBoolean(context, "isReadPrivate", true);
                    privacyDialog.dismiss();
                    registerContactListener();
                }
            });

            privacyDialog.show();
        } else {//已同意
            //检查版本
            checkUpgrade();
            registerContactListener();
        }
    }

    /**
     * Puts all five tabs back to their unselected icons and grey #C3CCD3 text; onClick then
     * highlights the chosen tab with #474747.
     */
    public void resetTabs() {
        tabFindIcon.setImageResource(R.drawable.icon_navigation);
        tabMsgIcon.setImageResource(R.drawable.icon_message);
        tabControlIcon.setImageResource(R.drawable.icon_my_car);
        tabShopIcon.setImageResource(R.drawable.icon_shop);
        tabMyIcon.setImageResource(R.drawable.icon_my);

        tabFindText.setTextColor(Color.parseColor("#C3CCD3"));
        tabMsgText.setTextColor(Color.parseColor("#C3CCD3"));
        tabControlText.setTextColor(Color.parseColor("#C3CCD3"));
        tabShopText.setTextColor(Color.parseColor("#C3CCD3"));
        tabMyText.setTextColor(Color.parseColor("#C3CCD3"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Code 2005 triggers token-invalid handling only while a user is logged in; code 2008
        // shows a timeout toast; other codes are ignored.
        if (event.code == 2005) {
            if(UserSession.isLoggedIn()){
                AppAccountCacheManager.handleTokenInvalid(context,10);
            }
        }
        if(event.code == 2008){
            this.showToast("网络请求超时，请稍后再试");
        }
    }

    /**
     * Maps contact callbacks to UpdataMsg codes (4 added, 5 deleted, 2 accepted, 3 declined), and
     * each of these makes updatamsg refresh the badge. Invitations are instead stored through
     * FriendCacheManager and post no event here.
     */
    public final void registerContactListener(){

        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactAdded(String username) {
                EventBus.getDefault().post(new UpdataMsg(4, username));

            }

            @Override
            public void onContactDeleted(String username) {
                EventBus.getDefault().post(new UpdataMsg(5, username));

            }

            @Override
            public void onContactInvited(String username, String reason) {
                AppLog.info("收到好友邀请" + username + "，" + reason);
                // 接收到加好友邀请，在好友列表增加一条邀请记录
                FriendCacheManager.addFriendRecord(new ChatFrid(username, reason),context);
            }

            @Override
            public void onFriendRequestAccepted(String username) {
                EventBus.getDefault().post(new UpdataMsg(2, username));

            }

            @Override
            public void onFriendRequestDeclined(String username) {
                EventBus.getDefault().post(new UpdataMsg(3, username));

            }
        });

        // Builds chat profiles from cached friend data; with no cached entry the returned user has
        // no nickname or avatar.
        EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser user = new EaseUser();
                UserPostBean.DataBean.UserBean userBean = FriendCacheManager.loadUserInfo(username, context);
                // The current user's avatar and name come from the session, but only when a cached
                // entry for that user already exists.
                if (userBean != null && username.equals(UserSession.getUser(context).getUserId())) {
                    userBean.setAvatarUrl(UserSession.getUser(context).getAvatar());
                    userBean.setName(UserSession.getUser(context).getUserName());
                }
                if (userBean != null) {
                    user.setNickname(userBean.getName());
                    user.setAvatar(userBean.getAvatarUrl());
                }
                return user;
            }
        });

    }

    /**
     * A missing user sets timerLong to -1, so countdownTask stops sending until a later event
     * resets the count. Replies with result code 0 record the control id for the wake-up; any
     * other code shows the server message and hides the loading view. Errors and unparsable
     * replies are ignored.
     */
    public final void sendWakeUpCommand(){
        if(getCurrentUser() == null){
            timerLong = -1;
            return;
        }

        VehicleApi.getInstance(this).sendCmd("8", "01", getCurrentUser().getPhoneNum(), getCurrentUser().getDefaultVin(), "", new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String stringResult) {
                Gson gson = new Gson();
                CMDResult cmdResult = gson.fromJson(stringResult, CMDResult.class);
                if (null != cmdResult) {
                    if (0 == cmdResult.getResultCode()) {
                        //赋值control id
                        CheryJPushMessageReceiver.addControlIdForWaup(cmdResult.getData().getControlId(),1);
                    } else {
                        MainActivity.this.showToast(cmdResult.getResultMsg());
                        hideLoading();
                    }
                }
            }
        });
    }

    /**
     * With timerLong at 3, runs at 0, 2 and 4 minutes send three commands and leave 0; after that
     * the task keeps rescheduling itself every two minutes without sending until timerLong is
     * raised again.
     */
    public Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            if (timerLong > 0) {
                timerLong--;

                //开始唤醒
                sendWakeUpCommand();
            }

            // 每两分钟执行一次
            timerHandler.postDelayed(this,  2 * 60 * 1000);
        }
    };

    /**
     * 更新消息提醒
     */
    public BadgeView badgeView;
    /**
     * Returns early when logged out; otherwise counts cached friend entries whose isRead equals 1.
     * A positive count replaces the badge on the messages tab with a new BadgeView; zero detaches
     * and hides any existing one.
     */
    public void refreshBadge() {
        //当前是否登录
        if (!UserSession.isLoggedIn()){
            return;
        }

        List<ChatFrid> contacts = FriendCacheManager.loadFriends(UserSession.getUser(context).getUserId(),context);
        int unreadContactCount = 0;
        for (ChatFrid contact : contacts) {
            if (contact.isRead == 1) {
                unreadContactCount++;
            }
        }
        // Copied into a variable that is never reassigned so the Runnable can capture it;
        // unreadContactCount changes in the loop and cannot be captured.
        int count = unreadContactCount;
        if (count > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (badgeView != null) {
                        // The old badge is hidden before a new one is created so two badges do not
                        // stack on the tab.
                        badgeView.setHideOnNull(true);
                        badgeView.setVisibility(View.GONE);
                    }
                    badgeView = new BadgeView(context);
                    badgeView.setBadgeCount(count);
                    badgeView.setBadgeMargin(0, 5, 20, 0);
                    badgeView.setTargetView(findViewById(R.id.tab_msg_layout));
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (badgeView != null) {
                        badgeView.setBadgeCount(0);
                        badgeView.setHideOnNull(true);
                        badgeView.setTargetView(null);
                        badgeView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first dismisses the loading view. Otherwise presses at 0 ms and 800 ms
        // exit, while presses at 0 ms and 1500 ms only show the toast again.
        if (isLoading()) {
            hideLoading();
        } else {
            long expiresAt = System.currentTimeMillis();
            long elapsed = expiresAt - backTime;
            if (elapsed > 1000L) {
                showToast("再按一次返回键回到桌面");
                backTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The messages and mine tabs need login; without it they open LoginActivity and leave the
        // page and highlight unchanged. Passing false to setCurrentItem switches pages without the
        // scroll animation.
        switch (v.getId()) {
            case R.id.tab_find_layout://探索
                resetTabs();
                tabFindIcon.setImageResource(R.drawable.icon_navigation_selected);
                tabFindText.setTextColor(Color.parseColor("#474747"));
                viewPager.setCurrentItem(0,false);
                break;

            case R.id.tab_msg_layout://消息
                if (UserSession.isLoggedIn()) {
                    resetTabs();
                    viewPager.setCurrentItem(1,false);
                    // Posted after switching to the messages page so the friend list reloads.
                    EventBus.getDefault().post(new FriendRefreshEvent());
                    tabMsgIcon.setImageResource(R.drawable.icon_message_selected);
                    tabMsgText.setTextColor(Color.parseColor("#474747"));
                } else {
                    openActivity(LoginActivity.class);
                }


                break;
            case R.id.tab_control_layout://远控
                resetTabs();
                viewPager.setCurrentItem(2,false);
                tabControlIcon.setImageResource(R.drawable.icon_my_car_selected);
                tabControlText.setTextColor(Color.parseColor("#474747"));
                break;

            case R.id.tab_shop_layout://商城
                resetTabs();
                viewPager.setCurrentItem(3,false);
                tabShopIcon.setImageResource(R.drawable.icon_shop_selected);
                tabShopText.setTextColor(Color.parseColor("#474747"));

                break;

            case R.id.tab_my_layout://我的
                if (UserSession.isLoggedIn()) {
                    resetTabs();
                    viewPager.setCurrentItem(4,false);
                    tabMyIcon.setImageResource(R.drawable.icon_my_selected);
                    tabMyText.setTextColor(Color.parseColor("#474747"));
                } else {
                    openActivity(LoginActivity.class);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Removing the pending callback ends the two-minute chain; without it countdownTask would keep
     * reposting itself after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.ready = false;
        ChatManager.logout();
        EventBus.getDefault().unregister(this);
        if(timerHandler != null){
            timerHandler.removeCallbacks(countdownTask);
            timerHandler = null;
        }
    }

    @Override
    public void onResume() {
        // onResume runs on every return to this screen, so the isRegistered check prevents
        // EventBus from throwing on a second registration.
        super.onResume();
        //如果尚未注册，需要注册一下
        if(!EventBus.getDefault().isRegistered(this)){
            //注册事件
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // 传递了通过 Intent 的参数来指定界面
            int page = intent.getIntExtra("page", -1);
            if (page != -1) {
                viewPager.setCurrentItem(page);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTboxMsg(ControlResult msg){
        // An empty error message is ignored; only non-empty messages are shown as a toast.
        if(TextUtils.isEmpty(msg.getErrMsg())){

        }else{
            ToastUtil.showToast(context, msg.getErrMsg(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Skips while a wake-up is in progress or attempts remain. Otherwise it starts a new round of
     * 3; for example, after three spent attempts left timerLong at 0, a user update with a default
     * VIN restarts the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userUpdata(UserInfoHolder info) {
        //唤醒进行中则跳过
        if(VehicleApi.isControlWakeUp()){
            return;
        }

        //定时器仍在运行则跳过
        if(timerLong > 0){
            return;
        }

        timerLong = 3;
        VehicleApi.setControlWakeUp(false);

        //有了默认vin就重新启动
        if (info.user != null && !TextUtils.isEmpty(info.user.getDefaultVin())) {
            startControlTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTboxConnect(SwitchState state) {
        // Only events with loading set are handled. Disconnected restarts three attempts directly,
        // without startControlTimer's VIN check; connected sets the count to 0, so the running
        // task stops sending.
        if (state.loading == false)
            return;

        //未连接时重新开始唤醒定时器
        if (state.enabled == false) {
            timerLong = 3;
            if(timerHandler != null){
                timerHandler.removeCallbacks(countdownTask);
                timerHandler = null;
            }
            timerHandler = new Handler(Looper.getMainLooper());
            timerHandler.post(countdownTask);
        }else{
            timerLong = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showmain(StatusHolder status) {
        // Code 1 shows the loading view; any other code hides it.
        if (status.code == 1)
            startLoading();
        else
            hideLoading();
    }

    /**
     * Every UpdataMsg, whatever its code, recounts the badge from the friend cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatamsg(UpdataMsg msg) {
        //更新消息状态
        refreshBadge();
    }
}
