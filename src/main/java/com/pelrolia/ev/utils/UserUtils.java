/*
 * Keeps the signed-in user's profile, token and chosen vehicle as Gson JSON strings in shared
 * preferences under three keys. The getters parse those strings back and treat an empty string as
 * nothing stored. Writers also post EventBus events (UserEvent, CarEvent, TboxConnectEvent) so
 * listeners learn of changes, and setUser pushes the nickname, avatar and birth date to the
 * Hyphenate chat profile. The last map location lives only in a static field, and login and
 * ownership checks are derived from the stored user.
 */
package com.pelrolia.ev.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.http.TboxApi;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.model.event.CarEvent;
import com.pelrolia.ev.model.event.TboxConnectEvent;
import com.pelrolia.ev.model.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

public class UserUtils {

    /**
     * Shared process-wide and never written to preferences, so it is null again after a process
     * restart until setLocation is called.
     */
    public static AMapLocation mAMapLocation;

    /**
     * A logged-out state (getUser returns null) or a user with an empty default VIN both give
     * false.
     */
    public static boolean isOwner(Context mContext){
        boolean isOwner = false;
        UserClass.DataBean.UserBean mUserBean = getUser(mContext);

        if(mUserBean != null && !TextUtils.isEmpty(mUserBean.getDefaultVin())) {
            isOwner = true;
        }
        return isOwner;
    }

    /**
     * A null argument blanks user and token only, leaving the stored car and the chat session as
     * they are; a non-null one must carry a non-null user, since its fields are read below.
     */
    public static void setUser(Context mContext, UserClass.DataBean userBean){
        if(userBean==null){
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_USER", "");
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_TOKEN", "");
        }else {
            //更新环信用户资料
            EMUserInfo info = new EMUserInfo();
            info.setUserId(EMClient.getInstance().getCurrentUser());
            info.setNickName(userBean.getUser().getUserName());
            info.setAvatarUrl(userBean.getUser().getAvatar());
            info.setBirth(userBean.getUser().getBirth());
            // Both callbacks are empty, so a failed chat profile update does not stop the local
            // save that follows.
            EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {

                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
            // Posted before the preferences are written, so a subscriber delivered on the posting
            // thread that calls getUser may still read the previous user.
            EventBus.getDefault().post(new UserEvent(userBean.getUser()));
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_USER", new Gson().toJson(userBean.getUser()));
            // The token is serialized separately so getToken can parse it without the profile.
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_TOKEN", new Gson().toJson(userBean.getToken()));
        }
    }

    public static void claerUser(Context mContext){
        // Logout runs through a callback whose handlers are empty, and the local data below is
        // cleared right away whether or not it succeeds.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        SharedPreferencesUtil.putString(mContext, "CHERY_DATA_USER", "");
        SharedPreferencesUtil.putString(mContext, "CHERY_DATA_TOKEN", "");
        SharedPreferencesUtil.putString(mContext, "CHERY_DATA_CurrentCar", "");

        // A null vehicle tells listeners that no car is selected any more.
        EventBus.getDefault().post(new CarEvent(null));
    }

    /**
     * Replaces only the profile and keeps the stored token; nothing is sent to the chat profile
     * here.
     */
    public static void updataUser(Context mContext, UserClass.DataBean.UserBean userBean){
        if(userBean==null){
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_USER", "");
        }else {
            EventBus.getDefault().post(new UserEvent(userBean));
            SharedPreferencesUtil.putString(mContext, "CHERY_DATA_USER", new Gson().toJson(userBean));
        }
    }


    public static UserClass.DataBean.UserBean getUser(Context context){
        UserClass.DataBean.UserBean userBean = null;
        String json=SharedPreferencesUtil.getString(context, "CHERY_DATA_USER","");
        if(!TextUtils.isEmpty(json)){
            userBean = new Gson().fromJson(json, UserClass.DataBean.UserBean.class);
        }
        return userBean;
    }

    public static UserClass.DataBean.TokenBean getToken(Context context){
        UserClass.DataBean.TokenBean tokenBean = null;
        String json=SharedPreferencesUtil.getString(context, "CHERY_DATA_TOKEN","");
        if(!TextUtils.isEmpty(json)){
            tokenBean = new Gson().fromJson(json, UserClass.DataBean.TokenBean.class);
        }
        return tokenBean;
    }

    public static void setCurrentVehicle(Context context, CarList.DataBean vehicle){
        setCurrentVehicle(context, vehicle, true);
    }

    /**
     * A null vehicle clears the stored car and returns without posting any event.
     */
    public static void setCurrentVehicle(Context context, CarList.DataBean vehicle, boolean isSend){
        if(vehicle==null){
            SharedPreferencesUtil.putString(context, "CHERY_DATA_CurrentCar","");
            return;
        }

        // With isSend true, TboxApi is marked disconnected and listeners get a disconnected event
        // plus the new car.
        if(isSend) {
            TboxApi.setConnect(false);
            EventBus.getDefault().post(new TboxConnectEvent(false));
            EventBus.getDefault().post(new CarEvent(vehicle));
        }

        // Runs even when isSend is false, so for a vehicle that is not awake-tbox listeners may
        // see disconnected then connected in one call.
        if(!vehicle.isAwakeTbox()){
            EventBus.getDefault().post(new TboxConnectEvent(true));
        }

        SharedPreferencesUtil.putString(context, "CHERY_DATA_CurrentCar",new Gson().toJson(vehicle));
    }

    public static String getUserDefaultVin(Context context){
        UserClass.DataBean.UserBean userBean = getUser(context);
        // Null when logged out, and possibly empty when the user has no default VIN.
        return userBean == null ? null : userBean.getDefaultVin();
    }

    public static CarList.DataBean getCurrentVehicle(Context context){
        CarList.DataBean vehicle=null;
        String json=SharedPreferencesUtil.getString(context, "CHERY_DATA_CurrentCar","");
        if(!TextUtils.isEmpty(json)){
            vehicle = new Gson().fromJson(json, CarList.DataBean.class);
        }
        return vehicle;
    }

    public static void setLocation(Context context, AMapLocation aMapLocation){
        mAMapLocation = aMapLocation;
    }

    public static AMapLocation getLocation(Context context){
        return mAMapLocation;
    }


    public static boolean isLogin;

    /**
     * Uses the application context, so it needs no caller Context; a stored profile counts as
     * logged in even if no token is stored.
     */
    public static boolean isLogin(){
        return getUser(BradeRiaApplication.getApp())!=null;
    }

}
