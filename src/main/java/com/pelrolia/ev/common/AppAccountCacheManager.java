/*
 * Clears cached account state when an app or vehicle-service token becomes invalid, the user logs
 * out or deletes the account, or the account switches. handleTokenInvalid logs the reason and then
 * passes the same int code to handleAccountAction, which decides how much to clear and which
 * screen to open; switchAppAccount only clears. Clearing touches UserSession (login and bound
 * vehicle), VehicleStore and the VehicleRemoteManager singleton. saveLastLoginPhone has to run
 * while the session still holds the user, so it comes before logout.
 */
package com.pelrolia.ev.common;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.lib.ut.util.LogCacheUtil;
import com.blankj.utilcode.util.LogUtils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.ui.login.LoginActivity;

import app.common.ActivityStack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.nav.UserSession;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStore;

/**
 * App 账号缓存统一清理入口。
 */
public class AppAccountCacheManager {

    /**
     * Source-retention marker for the int type codes. It lists no allowed values, so the compiler
     * does not restrict which ints are passed, and unknown codes fall to the default branches.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 记录账号失效原因，并按类型清理缓存、跳转页面。
     */
    public static void handleTokenInvalid(Context context, @Type int type) {
        // The log is written first, so the reason is recorded before the account action clears the
        // session and starts another screen.
        logTokenInvalid(type);
        handleAccountAction(context, type);
    }

    /**
     * 按 App 账号切换处理，只清理缓存，不跳转登录页。
     */
    public static void switchAppAccount(Context context) {
        LogUtils.i("AppAccountCacheManager", "App 账号切换");
        clearAppAccount(context);
    }

    /**
     * 清理 App 账号相关缓存。
     */
    public static void clearAppAccount(Context context) {
        UserSession.logout(context);
        UserSession.clearVehicle(context);

        // Unlike the token-expiry branches of handleAccountAction, this path also drops the
        // default vehicle and the remote manager's control password and vehicle.
        VehicleStore.setDefaultVehicle(null);
        VehicleStore.setTspToken(null);
        VehicleStore.setLionAuthState(false);
        VehicleRemoteManager.getInstance().setCtrlPwd(null);
        VehicleRemoteManager.getInstance().setVehicle(null);
    }

    public static void handleAccountAction(Context context, @Type int type) {
        // Codes 10, 20 and 21 keep the open activities, clear the session and TSP token, and open
        // login. Code 11 also finishes every activity and restarts at the main screen. Code 12
        // does the full clearAppAccount before restarting. Code 13 and unknown codes change
        // nothing here, although logTokenInvalid still logs them.
        switch (type) {
            case 10:
            case 20:
            case 21:
                // Reads the user from UserSession, so this has to run before logout ends the
                // session.
                saveLastLoginPhone(context);
                UserSession.logout(context);
                UserSession.clearVehicle(context);
                VehicleStore.setLionAuthState(false);
                VehicleStore.setTspToken(null);
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case 11:
                saveLastLoginPhone(context);
                UserSession.logout(context);
                UserSession.clearVehicle(context);

                VehicleStore.setLionAuthState(false);
                VehicleStore.setTspToken(null);
                // The stack reset and finishAllActivities run before MainActivity is started, so
                // the main screen opens on an emptied back stack.
                ActivityStack.getInstance().reset();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(MainActivity.class);
                break;
            case 12:
                saveLastLoginPhone(context);
                clearAppAccount(context);
                ActivityStack.getInstance().reset();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when there is no user or the phone number is empty. Otherwise it hands the
     * number to the remote manager with false as the second argument.
     */
    public static void saveLastLoginPhone(Context context) {
        UserClass.DataBean.UserBean userBean = UserSession.getUser(context);
        if (userBean != null && !TextUtils.isEmpty(userBean.getPhoneNum())) {
            VehicleRemoteManager.getInstance().saveBleLogin(userBean.getPhoneNum(), false);
        }
    }

    public static void logTokenInvalid(@Type int type) {
        String message;
        switch (type) {
            case 10:
                message = "App token 过期";
                break;
            case 11:
                message = "App 退出登录";
                break;
            case 12:
                message = "App 账号注销";
                break;
            case 13:
                message = "App 账号变化";
                break;
            case 20:
                message = "TSP token 过期";
                break;
            case 21:
                message = "TSP 加解密失败";
                break;
            default:
                message = "未知来源，账号失效";
        }
        LogUtils.i("AppAccountCacheManager", message);
        // Besides the normal log, the message goes to the cached log after a fixed marker. For
        // example, type 12 yields "===Token Invalid===" followed by the account-deletion text.
        LogCacheUtil.getInstance().updateMsg(false, "===Token Invalid===" + message);
    }
}
