/*
 * Keeps the signed-in user, the encrypted token, the current car and the default VIN in
 * preferences through PrefsUtils. Readers parse the stored JSON with Gson on every call. Changes
 * to the user or car are announced through EventBus events, and logout and saveUser also sign out
 * of or update the EMClient chat account. Location requests go through MapUtils, and the last fix
 * is cached in a static field that later requests reuse. Most preference accessors are
 * synchronized on the class.
 */
package app.nav;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.lib.ut.util.LogCacheUtil;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.UserClass;

import lib.core.common.log.AppLog;

import app.config.AppConfig;
import app.ui.dialog.AppHelper;
import app.model.CarInfoHolder;
import app.model.SwitchState;
import app.model.UserInfoHolder;
import braderia.net.api.VehicleApi;
import app.vehicle2.VehicleRemoteManager;
import org.greenrobot.eventbus.EventBus;

public class UserSession {

    public static synchronized void clearCurrentCar(Context context) {
        // Only the car JSON is removed; the separate default VIN key keeps its value.
        PrefsUtils.remove(context, "CHERY_DATA_CURRENT_CAR");
    }

    public static synchronized void logout(Context context) {

        // Chat logout runs only when AppConfig.loggedIn is set. Its callbacks ignore the outcome,
        // so the preferences below are cleared whether or not it succeeds.
        if (AppConfig.loggedIn) {
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        // Blanking the user key makes getUser return null, so isLoggedIn reports false and
        // getUserId returns "" afterward.
        PrefsUtils.putString(context, "CHERY_DATA_USER", "");
        PrefsUtils.putString(context, "CHERY_DATA_TOKEN_E", AppHelper.encryptAes(""));
        PrefsUtils.putString(context, "CHERY_DATA_CURRENT_CAR", "");

        setDefaultVin(context, "");

        // A CarInfoHolder with a null car tells subscribers that no car is selected.
        EventBus.getDefault().post(new CarInfoHolder(null));


    }

    public static void clearVehicle(Context context) {
        AppLog.debug("========================= clearVehicle =====================");
        // Cleared before the user check, so the car is removed even when no user is stored or the
        // user has no default VIN.
        clearCurrentCar(context);

        UserClass.DataBean.UserBean user = getUser(context);
        if (user != null) {
            // A user without a default VIN has nothing to reset, so no event is posted.
            if (TextUtils.isEmpty(user.getDefaultVin())) {
                return;
            }
            // reset user info
            user.setDefaultVin("");
            saveUserInfo(context, user);
            EventBus.getDefault().post(new CarInfoHolder(null));
        }

    }

    public static synchronized boolean isCarAuthorized(Context context) {
        String jsonString = PrefsUtils.getString(context, "CHERY_DATA_CURRENT_CAR", "");
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        // Malformed JSON makes Gson throw here rather than return false.
        CarList.DataBean automobile = new Gson().fromJson(jsonString, CarList.DataBean.class);
        if (automobile == null) {
            return false;
        }
        return automobile.isIsOpenAuth();
    }

    public static synchronized CarList.DataBean getCurrentCar(Context context) {
        String jsonString = PrefsUtils.getString(context, "CHERY_DATA_CURRENT_CAR", "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // A new object is parsed on each call, so edits to it are not stored until setCurrentCar
        // writes the car back.
        return new Gson().fromJson(jsonString, CarList.DataBean.class);
    }

    public static synchronized UserClass.DataBean.TokenBean getToken(Context context) {
        String tokenE = PrefsUtils.getString(context, "CHERY_DATA_TOKEN_E", "");
        if (TextUtils.isEmpty(tokenE)) {
            return null;
        }

        // The token is stored as encrypted JSON and is decrypted and parsed on every call.
        String tokenJSONString = AppHelper.decryptAes(tokenE);

        return new Gson().fromJson(tokenJSONString, UserClass.DataBean.TokenBean.class);
    }

    public static synchronized UserClass.DataBean.UserBean getUser(Context context) {
        String jsonString = PrefsUtils.getString(context, "CHERY_DATA_USER", "");

        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        return new Gson().fromJson(jsonString, UserClass.DataBean.UserBean.class);
    }

    public static synchronized String getDefaultVin(Context context) {
        // Kept apart from the car JSON; setCurrentCar and logout update both keys together.
        return PrefsUtils.getString(context, "API_DEFAULT_VIN", "");
    }

    public static synchronized String getUserId(Context context) {
        String userJSON = PrefsUtils.getString(context, "CHERY_DATA_USER", "");
        if (TextUtils.isEmpty(userJSON)) {
            return "";
        }

        UserClass.DataBean.UserBean user = new Gson().fromJson(userJSON, UserClass.DataBean.UserBean.class);
        // Returns "" rather than null when no user is stored, unlike getUser.
        return user != null ? user.getUserId() : "";
    }

    public static String getCurrentDisplayName(Context context) {
        UserClass.DataBean.UserBean user = getUser(context);
        return getDisplayName(user);
    }

    public static String getDisplayName(UserClass.DataBean.UserBean user) {
        if (user == null) return null;
        String displayName = user.getNickName();
        // Falls back to the user name when the nickname is null or empty; the result can still be
        // null if both are missing.
        if (TextUtils.isEmpty(displayName)) {
            displayName = user.getUserName();
        }
        return displayName;
    }

    public static String getPhoneNum(Context context) {
        UserClass.DataBean.UserBean user = getUser(context);
        if (user == null) {
            return "";
        }
        return user.getPhoneNum();
    }

    /**
     * Needs no Context because it reads preferences through the application instance; whether a
     * token exists is not checked.
     */
    public static boolean isLoggedIn() {
        // logged in when a user is stored locally
        UserClass.DataBean.UserBean user = getUser(BradeRiaApplication.getInstance());
        return user != null;
    }

    public static synchronized boolean hasDefaultVehicle(Context context) {
        // True if a VIN is stored locally or if VehicleRemoteManager reports one.
        return !TextUtils.isEmpty(getDefaultVin(context))
                || VehicleRemoteManager.getInstance().hasVin();
    }

    /**
     * Written by the location callbacks below. While it is non-null, requestLocation and
     * getLastLocation return it instead of asking for a new fix.
     */
    public static AMapLocation lastLocation;

    public static void requestLocation(final Context context, final AMapLocationListener listener) {
        AMapLocation location = lastLocation;
        if (null == location) {
            // Without permission it asks first; a grant continues with the request, and a denial
            // or null result gives the listener null.
            if (!MapUtils.hasLocationPermission()) {
                MapUtils.requestLocationPermission(context, granted -> {
                    if (granted != null && granted) {
                        requestLocationInternal(context, listener);
                    } else {
                        if (listener != null) {
                            listener.onLocationChanged(null);
                        }
                    }
                });
            } else {
                requestLocationInternal(context, listener);
            }
        } else {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    }

    public static void requestLocationInternal(Context context, final AMapLocationListener listener) {
        // With GPS off it shows the settings dialog and gives the listener null at once instead of
        // waiting for a fix.
        if (!MapUtils.isGpsEnabled(context)) {
            MapUtils.showLocationSettingsDialog(context);
            if (listener != null) {
                listener.onLocationChanged(null);
            }
            return;
        }
        MapUtils.requestLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Cached before forwarding so later calls can reuse this fix without a new
                // request.
                lastLocation = aMapLocation;
                if (listener != null) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        });
    }

    public static AMapLocation getLastLocation(Context context) {
        AMapLocation location = lastLocation;
        if (null == location) {
            if (MapUtils.hasLocationPermission()) {
                if (MapUtils.isGpsEnabled(context)) {
                    MapUtils.requestLocation(context, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            lastLocation = aMapLocation;
                        }
                    });
                }
            }
        }
        // Returns the cache as read before any request, so it returns null whenever the cache is
        // empty; a fix requested here only fills the cache for a later call.
        return location;
    }

    public static void saveCurrentCar(Context context, CarList.DataBean automobile) {
        setCurrentCar(context, automobile, true);
    }

    public static void setCurrentCar(Context context, CarList.DataBean automobile, boolean notifyChange) {
        if (automobile == null) {
            // A null car clears both the VIN key and the car key and posts no events.
            setDefaultVin(context, "");
            PrefsUtils.putString(context, "CHERY_DATA_CURRENT_CAR", "");
            return;
        }

        setDefaultVin(context, automobile.getVin());

        PrefsUtils.putString(context, "CHERY_DATA_CURRENT_CAR", new Gson().toJson(automobile));

        if (notifyChange) {
            // Announces the switch: wake-up control is turned off, SwitchState(false) is posted,
            // then the new car.
            VehicleApi.setControlWakeUp(false);
            EventBus.getDefault().post(new SwitchState(false));
            EventBus.getDefault().post(new CarInfoHolder(automobile));
        }

        // Runs whether or not notifyChange is set, so a car whose isAwakeTbox is false posts
        // SwitchState(true) even on a silent save.
        if (!automobile.isAwakeTbox()) {
            EventBus.getDefault().post(new SwitchState(true));
        }

    }

    public static synchronized void saveUser(Context context, UserClass.DataBean dataBean) {
        // A null argument clears the user and token keys but, unlike logout, leaves the car and
        // VIN keys alone and posts no event.
        if (dataBean == null) {
            PrefsUtils.putString(context, "CHERY_DATA_USER", "");
            PrefsUtils.putString(context, "CHERY_DATA_TOKEN_E", AppHelper.encryptAes(""));
            return;
        }
        // The chat profile update is fire-and-forget. Any exception while building or sending it
        // is logged, and the preference writes below still run.
        try {
            EMUserInfo emUserInfo = new EMUserInfo();
            // The chat user id comes from the chat client's current user, not from dataBean.
            emUserInfo.setUserId(EMClient.getInstance().getCurrentUser());
            emUserInfo.setNickName(dataBean.getUser().getUserName());
            emUserInfo.setAvatarUrl(dataBean.getUser().getAvatar());
            emUserInfo.setBirth(dataBean.getUser().getBirth());

            EMClient.getInstance().userInfoManager().updateOwnInfo(emUserInfo, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
            LogCacheUtil.getInstance().updateMsg(false, "设置当前环信用户异常, " + (e != null ? e.getLocalizedMessage() : " null"));
            e.printStackTrace();
        }

        PrefsUtils.putString(context, "CHERY_DATA_USER", new Gson().toJson(dataBean.getUser()));
        PrefsUtils.putString(context, "CHERY_DATA_TOKEN_E", AppHelper.encryptAes(new Gson().toJson(dataBean.getToken())));

        EventBus.getDefault().post(new UserInfoHolder(dataBean.getUser()));
    }

    public static synchronized void setDefaultVin(Context context, String vin) {
        PrefsUtils.putString(context, "API_DEFAULT_VIN", vin);
    }

    public static synchronized void saveUserInfo(Context context, UserClass.DataBean.UserBean userBean) {
        // Passes silent as false, so the posted holder has active set to true.
        saveUserInfoWithNotify(context, false, userBean);
    }

    public static synchronized void saveUserInfoWithNotify(Context context, boolean silent, UserClass.DataBean.UserBean userBean) {
        if (userBean == null) {
            PrefsUtils.putString(context, "CHERY_DATA_USER", "");
            return;
        }
        // The event is posted before the preference write, so a subscriber that calls getUser on
        // the posting thread while handling it sees the previous user.
        UserInfoHolder holder = new UserInfoHolder(userBean);
        holder.active = !silent;
        EventBus.getDefault().post(holder);
        PrefsUtils.putString(context, "CHERY_DATA_USER", new Gson().toJson(userBean));
    }

}
