/*
 * Caches the contact list and per-user profiles as JSON strings in preferences, so chat screens
 * can render without waiting on the network. Contact lists are stored under
 * "USER_FRIAD_DATA_SAVEA_" plus the owner's user id, and profiles under "USER_CHAT_DATA_SAVE_"
 * plus that user's id. Methods that change the list post an UpdataMsg on the default EventBus so
 * listeners reload, but removeFriend writes without posting. addFriendRecord fetches the friend's
 * home page, stores that profile through saveUserInfo, then merges the contact into the cached
 * list.
 */
package app.friend.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;

import java.util.ArrayList;
import java.util.List;

import app.nav.PrefsUtils;
import app.nav.UserSession;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地缓存管理类 用于尽可能缩短聊天界面更新时间
 *
 */
public class FriendCacheManager {

    /**
     * 联系人操作
     * <p>
     * 读取联系人
     */
    public static List<ChatFrid> loadFriends(String ownerId, Context context) {
        // The "[]" default makes a missing key parse to an empty list; the ArrayList branch is
        // reached only when the stored value itself is empty.
        String saveStr = PrefsUtils.getString(context, "USER_FRIAD_DATA_SAVEA_" + ownerId, "[]");
        if (!TextUtils.isEmpty(saveStr)) {
            return new Gson().fromJson(saveStr, new TypeToken<List<ChatFrid>>() {}.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 保存联系人列表
     */
    public static void saveFriends(List<ChatFrid> friends, Context context) {
        // The key always uses the session user's id, so this writes the logged-in user's list,
        // while loadFriends reads the list of whatever ownerId it is given.
        String storageKey = "USER_FRIAD_DATA_SAVEA_" + UserSession.getUser(context).getUserId();
        PrefsUtils.putString(context, storageKey, new Gson().toJson(friends));
        EventBus.getDefault().post(new UpdataMsg());
    }

    /**
     * 添加a到b的好友记录
     */
    public static void addFriendRecord(ChatFrid chatFrid, Context context) {
        // 当前用户的好友列表缓存
        String userSelfKey = "USER_FRIAD_DATA_SAVEA_" + UserSession.getUser(context).getUserId();
        // The stored list is captured here, before the request starts; the callback merges into
        // this snapshot and writes the whole list back.
        String friendListJsonOfB = PrefsUtils.getString(context, userSelfKey, "[]");

        ApiClient.getUserHomePage(chatFrid.userName, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                UserPostBean userPostBean = new Gson().fromJson(response, UserPostBean.class);
                // A response without a user ends the callback with no cache change and no second
                // event.
                if (userPostBean == null || userPostBean.getData().getUser() == null) return;

                saveUserInfo(chatFrid.userName, userPostBean.getData().getUser(), context);
                // 获取当前登录用户的联系人列表
                List<ChatFrid> chatFridList = new Gson().fromJson(friendListJsonOfB, new TypeToken<List<ChatFrid>>() {}.getType());

                if (chatFridList == null) chatFridList = new ArrayList<>();

                // 先判断好友是否已存在
                boolean isNeedAdd = true;
                for (ChatFrid frid : chatFridList) {
                    // An entry counts as existing only if its userName equals the fetched user id
                    // and its type is 1; an entry with the same name but another type does not
                    // block the insert.
                    if (frid.userName.equals(userPostBean.getData().getUser().getUserId()) && frid.type == 1) {
                        isNeedAdd = false;
                    }
                }
                if (isNeedAdd) {
                    // New contacts are inserted at index 0, so the most recently added one comes
                    // first.
                    chatFridList.add(0, chatFrid);
                }
                String userSelfKeyRepeat = "USER_FRIAD_DATA_SAVEA_" + UserSession.getUser(context).getUserId();
                PrefsUtils.putString(context, userSelfKeyRepeat, new Gson().toJson(chatFridList));
                EventBus.getDefault().post(new UpdataMsg());
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // This post fires right away, before the request returns, so listeners refresh once now
        // and again after a successful merge.
        EventBus.getDefault().post(new UpdataMsg());
    }

    /**
     * 标记全部已读
     */
    public static void markAllRead(Context context) {
        // The list is loaded and saved under the same session-user key, and every entry gets
        // isRead set to 2.
        List<ChatFrid> chatFridList = loadFriends(UserSession.getUser(context).getUserId(), context);
        for (ChatFrid chatFrid : chatFridList) {
            chatFrid.isRead = 2;
        }
        String userSelfKeyRepeat = "USER_FRIAD_DATA_SAVEA_" + UserSession.getUser(context).getUserId();
        PrefsUtils.putString(context, userSelfKeyRepeat, new Gson().toJson(chatFridList));
        EventBus.getDefault().post(new UpdataMsg());
    }

    /**
     * 除掉B的好友A
     */
    public static boolean removeFriend(String userName, String meName, Context context) {
        // The key is built from meName directly, so it must be a user id for it to match the keys
        // used by the other methods.
        String userSelfKey = "USER_FRIAD_DATA_SAVEA_" + meName;
        String stringlist = PrefsUtils.getString(context, userSelfKey, "[]");
        if (!TextUtils.isEmpty(stringlist)) {
            List<ChatFrid> chatFridList = new Gson().fromJson(stringlist, new TypeToken<List<ChatFrid>>() {}.getType());
            for (ChatFrid frid : chatFridList) {
                if (frid.userName.equals(userName)) {
                    // Removing inside the for-each is followed at once by a return, so iteration
                    // never continues after the list changes; only the first matching entry is
                    // removed, and false means no match or an empty stored string.
                    chatFridList.remove(frid);
                    PrefsUtils.putString(context, userSelfKey, new Gson().toJson(chatFridList));
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 用户信息操作
     * 保存用户信息
     */
    public static void saveUserInfo(String userid, UserPostBean.DataBean.UserBean userBean, Context context) {
        // The sort index is computed from the display name before serializing, so the cached
        // profile carries its letter.
        userBean.setIndex(PinyinIndexer.firstLetterIndex(userBean.getName()));
        String cacheKey = "USER_CHAT_DATA_SAVE_" + userid;
        PrefsUtils.putString(context, cacheKey, new Gson().toJson(userBean));

        // Only the logged-in user's own profile goes to the chat server as their own info.
        if (userid != null && userid.equals(EMClient.getInstance().getCurrentUser())) {
            // Phone and email are sent empty and gender is fixed at 1; only the name and avatar
            // come from the profile.
            EMUserInfo emUserInfo = new EMUserInfo();
            emUserInfo.setUserId(EMClient.getInstance().getCurrentUser());
            emUserInfo.setNickName(userBean.getName());
            emUserInfo.setAvatarUrl(userBean.getAvatarUrl());

            //手机号码
            emUserInfo.setPhoneNumber("");

            //电子邮件地址
            emUserInfo.setEmail("");

            //设置性别
            emUserInfo.setGender(1);

            // Both callbacks are empty, so the result of the server update is not observed; the
            // local cache was already written above.
            EMClient.getInstance().userInfoManager().updateOwnInfo(emUserInfo, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void onError(int error, String errorMsg) {
                }
            });
        }
        // This is posted on every save, including saves of other users' profiles.
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    /**
     * 获取用户信息
     */
    public static UserPostBean.DataBean.UserBean loadUserInfo(String userid, Context context) {
        String cacheKey = "USER_CHAT_DATA_SAVE_" + userid;
        // A missing profile yields a new empty UserBean rather than null, so callers get an object
        // either way.
        String str = PrefsUtils.getString(context, cacheKey, "");
        if (!TextUtils.isEmpty(str)) {
            UserPostBean.DataBean.UserBean user = new Gson().fromJson(str, UserPostBean.DataBean.UserBean.class);
            return user;
        } else return new UserPostBean.DataBean.UserBean();
    }

    public static class PinyinIndexer {

        /**
         * Gives a one-letter uppercase sort index: "#" for null or empty input, the first pinyin
         * letter for a character above 128 that pinyin4j knows, the letter itself for an ASCII
         * letter, and "*" otherwise; for example "zhang" gives "Z" and "123" gives "*".
         */
        public static String firstLetterIndex(String input) {
            if (TextUtils.isEmpty(input)) return "#";

            StringBuffer buf = new StringBuffer();
            char cap = input.charAt(0);

            if (cap > 128) {
                String[] ps = PinyinHelper.toHanyuPinyinStringArray(cap);
                if (ps != null) {
                    // For a character with several readings, the first one listed decides the
                    // letter.
                    buf.append(ps[0].charAt(0)); // 使用第一个读音首字母
                } else {
                    buf.append("*");
                }
            } else if (Character.isLetter(cap)) {
                buf.append(cap);
            } else {
                buf.append("*");
            }

            return buf.toString().toUpperCase();
        }
    }
}
