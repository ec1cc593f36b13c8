/*
 * Application entry point that sets up third-party SDKs, the HTTP layer and app-wide state when
 * the process starts. onCreate stores the instance in a static field and calls initLibraries.
 * initLibraries configures crash handling, the HTTP client and the loading dialog, and calls
 * initSdks only when a stored privacy-consent flag is true. initSdks is guarded by the static
 * initialized flag, which is set before any work, so repeat calls return at once. Activity
 * lifecycle callbacks keep activityCount and isForeground in step, and a foreground monitor
 * reloads app config when the app returns. registerWeChat creates the WeChat handle that
 * shareWebpage later uses.
 */
package com.pelrolia.ev;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import app.config.AppConfig;
import m.d0.a.account.AccountLoginListener;
import braderia.net.api.ApiClient;
import braderia.net.api.VehicleApi;
import app.ui.dialog.AppHelper;
import app.ui.dialog.ConfigHolder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.StartupHelper;
import app.ui.dialog.SwitchConfig;
import app.model.SwitchState;
import app.config.remote.AuthHeaderInterceptor;
import app.config.remote.ConfigRepository;
import app.config.remote.ResultParser;
import app.ev.core.util.AppForegroundMonitor;
import app.nav.PrefsUtils;
import app.nav.UserSession;
import app.vehicle2.VehicleRemoteManager;
import app.sdk.third.init.SdkInitializer;

import com.arialyy.aria.core.Aria;
import com.common.aac.loading.ILoadingDialog;
import com.common.aac.loading.IPageDialogProvider;
import com.common.aac.loading.PageDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.lib.netcore.listenter.HttpGlobalListener;
import com.lib.network.HttpConfig;
import com.lib.ut.util.CrashExceptionHandler;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.common.AppAccountCacheManager;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.ui.control.ControlMainFragment;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import init.app.activity.ActivityInitializer;

import java.util.HashMap;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.EventBus;

public class BradeRiaApplication extends Application {
    /**
     * Set in onCreate before initLibraries, so getApp and getInstance return null only before the
     * application has been created.
     */
    public static BradeRiaApplication instance;
    public IWXAPI wxApi;
    /**
     * Started activities minus stopped ones. Zero means no activity is visible.
     */
    public int activityCount = 0;
    /**
     * Starts true and is cleared only when activityCount drops back to zero.
     */
    public static boolean isForeground = true;

    public static boolean initialized;
    public static BradeRiaApplication getApp() {
        return instance;
    }


    public static BradeRiaApplication getInstance() {
        return instance;
    }

    /**
     * Static so it can run with any context. It reads the same switch that initCrashHandler
     * checks.
     */
    public static void initCrashReport(Context context) {
        // initialize Bugly crash reporting, uploading only from the main process
        boolean crash_handler = SwitchConfig.isAvailable();
        boolean is_main_process = true;
        // Bugly is set up only when the switch is off, while initCrashHandler installs
        // CrashExceptionHandler only when it is on, so at most one of the two is active.
        if (!crash_handler) {
            String application_id = context.getPackageName();
            String process_name = ProcessUtils.getCurrentProcessName();
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // A null process name counts as the main process. A process named like the package
            // plus a suffix (for example "pkg:push") disables uploads from that process.
            if (process_name != null && !process_name.equals(application_id)) {
                is_main_process = false;
            }
            strategy.setUploadProcess(is_main_process);
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        }
    }

    private void cacheAccountState(boolean logged_in) {
        // Maps the login state to reason 20 (logged in) or 21 (not logged in) for the shared
        // token-invalid handler.
        int reason = logged_in ? 20 : 21;
        AppAccountCacheManager.handleTokenInvalid(this, reason);
    }

    public IWXAPI getWxApi() {
        return this.wxApi;
    }

    public final void initLionSdk() {
        // Exceptions are caught here so a failure in this SDK does not stop the rest of initSdks
        // from running.
        try {
            VehicleRemoteManager.getInstance().initSdk(this, true);
            // Every login-state change reported by the SDK is forwarded to cacheAccountState.
            VehicleRemoteManager.getInstance().setStateListener((logged_in) -> {
                cacheAccountState(logged_in);
            });
        } catch (Exception e) {
            e.printStackTrace();
            String errmsg = "lion init error:" + e;
            if (errmsg != null) {
                errmsg = e.getLocalizedMessage();
            }
        }

    }

    public final void initCrashHandler(Application context) {
        if (SwitchConfig.isAvailable()) {
            CrashExceptionHandler.getInstance().init(context);
        }
    }

    public final void initLogging() {
        ConfigRepository.fetchObsConfig(null);
    }
    
    public void initSdks() {
        if (this.initialized) {
            return;
        }
        // The flag is set before any SDK work, so a second call made while this call is still
        // running also returns early.
        this.initialized = true;
        // This SDK starts only in the main process, while the SDKs below are set up in whichever
        // process reaches this method.
        if (ProcessUtils.isMainProcess()) {
            this.initLionSdk();
        }
        QbSdk.PreInitCallback qb_web_cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The same switch turns on debug mode for both JPush and the IM client.
        boolean is_avaliable = SwitchConfig.isAvailable();
        JPushInterface.setDebugMode(is_avaliable);
        JPushInterface.init(this);
        SdkInitializer.init(this);
        QbSdk.initX5Environment(this.getApplicationContext(), qb_web_cb);
        // Extra TBS settings are applied after initX5Environment has been started with the
        // callback above.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // wxApi is assigned only here, so shareWebpage and the refresh receiver depend on initSdks
        // having run.
        this.registerWeChat();
        Aria.init(this);
        EMPushConfig.Builder push_builder = new EMPushConfig.Builder(this);
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setPushConfig(push_builder.build());
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        // Auto-login is off, and AppConfig.loggedIn is reset to false first, so it becomes true
        // only when EaseIM initialisation returns true.
        options.setAutoLogin(false);
        AppConfig.loggedIn = false;
        if (EaseIM.getInstance().init(this, options)) {
            AppConfig.loggedIn = true;
            EMClient.getInstance().setDebugMode(is_avaliable);
        }
        EMPushHelper.getInstance().setPushListener(new PushListener() {
            @Override
            public void onError(EMPushType emPushType, long errorCode) {
                EMLog.e("PushClient", "Push client occur a error: " + emPushType + " - " + errorCode);
            }

            @Override
            public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                return super.isSupportPush(pushType, pushConfig);
            }
        });
        initCrashReport(this.getApplicationContext());
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "AppStore", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Counts visible activities to detect app-level foreground and background changes,
        // separately from AppForegroundMonitor.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String log = activity + "onActivityCreated";
            }

            public void onActivityStarted(Activity activity) {
                String log = activity + "onActivityStarted";
                // A count of zero here means this is the first activity to start after the app was
                // in the background or had just launched.
                if (activityCount == 0) {
                    if (UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(BradeRiaApplication.getApp())) {
                        CarStats carStats = ControlMainFragment.carStats;
                        // carStats stays null until ControlMainFragment has set it. If online
                        // status is 0 and MainActivity.timerLong has run out, wake-up control
                        // is switched off and SwitchState(false) is posted.
                        if (carStats != null && carStats.getData().getOnlineStatus() == 0 && MainActivity.timerLong <= 0) {
                            VehicleApi.setControlWakeUp(false);
                            EventBus.getDefault().post(new SwitchState(false));
                        }
                    }
                    isForeground = true;
                }
                // Incremented after the check, so the check above sees zero only once per return
                // to the foreground.
                activityCount += 1;
            }

            public void onActivityResumed(Activity activity) {
                String log = activity + "onActivityResumed";
            }

            public void onActivityPaused(Activity activity) {
                String log = activity + "onActivityPaused";
            }

            public void onActivityStopped(Activity activity) {
                String log = activity + "onActivityStopped";
                // For example, A starts (1), B starts (2), A stops (1), B stops (0), and only that
                // last stop marks the app as background.
                --activityCount;
                if (activityCount == 0) {
                    isForeground = false;
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                String log = activity + "onActivitySaveInstanceState";
            }

            public void onActivityDestroyed(Activity activity) {
                String log = activity + "onActivityDestroyed";
            }
        });
    }

    public void registerForegroundListener() {
        AppForegroundMonitor.getInstance().register(this, new AppForegroundMonitor.ForegroundCallback() {
            @Override
            public void onBackstage() {

            }

            @Override
            public void onForeground() {
                // Reloads app config on each return to the foreground, but only once
                // AppConfig.ready is true.
                if (AppConfig.ready) {
                    LogUtils.w("BradeRia", new Object[]{"App back foreground"});
                    AppHelper.initAppConfig();
                }
            }

            @Override
            public void onBackAppTip() {

            }

            @Override
            public void onHomeKeyPressed() {

            }
        });
    }
    public void initLibraries() {
        // The crash handler is installed first so that failures in the setup steps below are
        // caught.
        initCrashHandler(this);
        StartupHelper.initSwitches(this);
        ActivityInitializer.init(this);
        ToastUtils.LONG_STRING_THRESHOLD = 10;
        // configure the http client
        HttpConfig.Options opts = new HttpConfig.Options()
                .setModelParser(new ResultParser())
                .setConvertFactory(GsonConverterFactory.create())
                .setDebug(SwitchConfig.isEnabled())
                .setInterceptor(new AuthHeaderInterceptor())
                .setGlobalListener(new HttpGlobalListener() {
                    @Override
                    public void onAccountAuthFail(int type, String msg) {
                        // An auth failure from any HTTP call goes to the same token-invalid
                        // handler with reason 10, alongside the 20 and 21 used by
                        // cacheAccountState.
                        AppAccountCacheManager.handleTokenInvalid(BradeRiaApplication.this, 10);
                    }

                    @Override
                    public void requestFail(Context context, String url, int what, String message, Map map) {

                    }
                });
        HttpConfig.init(this, ApiClient.apiRootUrl, opts);

        // set the loading dialog
        PageDialogFactory.getsInstance().setPageDialogProvider(new IPageDialogProvider() {
            @Override
            public ILoadingDialog buildLoadingDialog(Context context) {
                return new LoadingDialog(context);
            }
        });
        //判断是否同意隐私协议
        boolean isReadPrivate = PrefsUtils.getBoolean(this, "isReadPrivate", false);
        if (isReadPrivate) {
            initSdks();
        }

        // Runs after HttpConfig.init so the API client is built on the configuration set above.
        ApiClient.initHttpClient();
        // Wake-up control starts switched off on every process start.
        VehicleApi.setControlWakeUp(false);
        // set customized config items via ConfigHolder
        ConfigHolder.getInstance().setConfig(new AccountLoginListener());
        initLogging();
        registerForegroundListener();
    }


    /**
     * Registers the app with WeChat and keeps the handle in wxApi for sharing.
     */
    public final void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // re-register the app whenever WeChat asks for a refresh
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getWxApi().registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The receiver is registered on the application itself, so it stays active for the life of
        // the process.
        registerReceiver(receiver, filter);
    }

    /**
     * Sends a webpage link with a fixed thumbnail to WeChat. It requires wxApi to have been
     * created by registerWeChat.
     */
    public void shareWebpage(String url, String title, String description, int position) {
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpageObj);
        message.title = title;
        message.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_thumb);
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request so WeChat's response can be matched to
        // it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // A position of 1 (the Moments entry of the share menus) posts to the timeline. Any other value sends to a chat session.
        req.scene = position == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initLibraries because callbacks registered there call getApp(), for example
        // the activity start check.
        BradeRiaApplication.instance = this;
        initLibraries();
    }
}
