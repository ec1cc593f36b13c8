/*
 * Connects the Hyphenate chat client to JPush local notifications, the friend profile cache and an
 * in-memory contact list. login stores the context, starts the chat login and attaches
 * messageListener. When the login succeeds, ChatLoginCallback loads groups and conversations,
 * fetches a profile for each local contact into FriendCacheManager, and then calls loadContacts to
 * refill contacts from the server. Each received message can raise a local notification while the
 * app is in the background and starts a profile refresh for its sender; each batch then posts an
 * UpdataMsg on EventBus. State shared across calls is the static contacts list, appContext and the
 * notification id counter.
 */
package braderia.net.api;

import android.content.Context;

import app.config.AppConfig;
import app.friend.cache.FriendCacheManager;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.model.UserInfo;
import com.pelrolia.ev.model.UserPostBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * 聊天管理
 */
public class ChatManager {

    /**
     * Filled by the asynchronous loadContacts callbacks, so entries appear in the order responses
     * arrive and can lag behind the server list.
     */
    public static List<UserClass.DataBean.UserBean> contacts = new ArrayList<>();
    /**
     * Set by login; the message listener reads it for FriendCacheManager, so it stays null until
     * login runs.
     */
    public static Context appContext = null;

    /**
     * Seeded with the clock when the class loads; incrementAndGet gives each notification a new id
     * within the process, e.g. a seed of 5000 yields 5001, then 5002.
     */
    private static final AtomicLong notificationIdSeq = new AtomicLong(System.currentTimeMillis());


    //此监听器直接被拿来用，监听其他用户向自己发送消息
    public static EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The whole batch is logged as JSON before any message is handled.
            AppLog.json(new Gson().toJson(messages));
            //收到消息
            for (final EMMessage message : messages) {
                // A notification is built for every message, even when the foreground check below
                // means it is never added.
                JPushLocalNotification jpushLocalNotification = new JPushLocalNotification();
                jpushLocalNotification.setBuilderId(0);
                // Image messages get a fixed placeholder text that carries no sender name.
                if (message.getType().equals(EMMessage.Type.IMAGE)) {
                    jpushLocalNotification.setContent("[图片信息]");
                } else {
                    // Text bodies use their message text; other bodies use the string form with
                    // quotes dropped and keep the part after the first colon, if any.
                    String bodyText = message.getBody().toString().replace("\"", "");
                    // The sender's name is read from FriendCacheManager through appContext. A text
                    // body from a user named Ann saying "hi" gives "Ann：hi". For other bodies, a
                    // string form of txt:"ok" becomes txt:ok once quotes are dropped and then
                    // "ok"; with no colon, indexOf returns -1, so substring(0) keeps the whole
                    // string.
                    jpushLocalNotification.setContent(FriendCacheManager.loadUserInfo(message.getFrom(),appContext).getName() + "：" + (message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : bodyText.substring(bodyText.indexOf(':') + 1)));

                }
                jpushLocalNotification.setTitle("一条新消息");
                // The id comes from an increasing sequence; the broadcast is one second from now.
                jpushLocalNotification.setNotificationId(notificationIdSeq.incrementAndGet());
                jpushLocalNotification.setBroadcastTime(System.currentTimeMillis() + 1000);
                // The extras carry the sender id, a huanxin flag of 1 and the sender name, and are
                // stored on the notification as a JSON string.
                Map<String, Object> localNotificationExtras = new HashMap<>();
                localNotificationExtras.put("id", message.getFrom());
                localNotificationExtras.put("huanxin", 1);
                localNotificationExtras.put("name", FriendCacheManager.loadUserInfo(message.getFrom(),appContext).getName());
                jpushLocalNotification.setExtras(new JSONObject(localNotificationExtras).toString());

                // The notification is only handed to JPush while the app is in the background; in
                // the foreground the UpdataMsg event below is the only signal.
                if (!BradeRiaApplication.isForeground) {
                    JPushInterface.addLocalNotification(BradeRiaApplication.getInstance(), jpushLocalNotification);

                }
                //加载发消息的用户的详细信息
                ApiClient.getUserHomePage(message.getUserName(), new ApiCallbacks.ApiCallback() {


                    // A failed profile fetch leaves the cached profile for this sender unchanged.
                    @Override
                    public void onError(int resultCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String data) {
                       // The profile is cached under message.getUserName(), while the notification
                       // above looks the sender up by getFrom(). Nothing is saved when parsing
                       // yields null or the response has no user.
                       UserPostBean  userInfoData = new Gson().fromJson(data, UserPostBean.class);
                        if (userInfoData!=null) {
                            if (userInfoData.getData().getUser() == null) {
                               return;
                            }
                            FriendCacheManager.saveUserInfo(message.getUserName(),userInfoData.getData().getUser(),appContext);
                        }
                    }
                });
            }
            // Posted once per batch after the loop, so it fires before the profile requests
            // started above have answered.
            EventBus.getDefault().post(new UpdataMsg());
        }

        //收到透传消息
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages are only logged; nothing else reacts to them.
            AppLog.json(new Gson().toJson(messages));
        }

        // Read, delivered and recalled events are ignored.
        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            // A changed message is logged and triggers the same UpdataMsg refresh as a new batch.
            AppLog.json(new Gson().toJson(message));
            EventBus.getDefault().post(new UpdataMsg());
        }
    };


    /**
     * Reads all contact names from the chat server, then requests each profile through ApiClient.
     * A null or empty name list returns early and keeps the current contacts. A HyphenateException
     * is only printed, which also leaves contacts as they were.
     */
    public static void loadContacts() {
        try {
            List<String> userNames = EMClient.getInstance().contactManager().getAllContactsFromServer();
            if (userNames == null) {
                return;
            }
            if (userNames.size() == 0) {
                return;
            }
            // Cleared before any request is sent, so the list stays empty until the first profile
            // response arrives.
            contacts.clear();
            for (String s : userNames) {
                ApiClient.getUserProfileById(s, new ApiCallbacks.ApiCallback() {


                    @Override
                    public void onError(int resultCode, String msg) {
                        AppLog.error(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        UserInfo userInfo = new Gson().fromJson(data, UserInfo.class);
                        // Only responses with resultCode 0 are added; failed or unparsable
                        // responses are skipped without a retry.
                        if (userInfo != null && userInfo.getResultCode() == 0) {
                            UserClass.DataBean.UserBean userBean = userInfo.getData();
                            contacts.add(userBean);
                        }
                    }
                });
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }


    /**
     * appContext is set first so that the message listener and FriendCacheManager have a context.
     */
    public static void login(String userName, Context context) {
        appContext = context;
        EMClient.getInstance().login(userName, userName, new ChatLoginCallback(context));
        // The listener is attached right after the login call returns, without waiting for the
        // login result.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Only removes the message listener, and only while AppConfig.loggedIn. The chat login itself
     * stays, and exceptions are swallowed.
     */
    public static void logout(){
        try {
            // The listener is detached only while AppConfig.loggedIn is true; otherwise the call
            // does nothing.
            if (AppConfig.loggedIn) {
                if (messageListener != null) {
                    EMClient.getInstance().chatManager().removeMessageListener(messageListener);
                }
            }
        }catch (Exception e){

        }
    }





    /**
     * Keeps the login context so that contact profiles fetched after a successful login can be
     * saved to FriendCacheManager.
     */
    public static class ChatLoginCallback implements EMCallBack {

        private final Context context;

        public ChatLoginCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess() {

            //加载本地会话记录
            EMClient.getInstance().groupManager().loadAllGroups();
            // Groups and conversations are loaded into memory from local storage before any server
            // call.
            EMClient.getInstance().chatManager().loadAllConversations();
            try {
                // The server group fetch and the local contact read share one try block, so an
                // exception in the group fetch skips every contact profile request; loadContacts
                // below still runs.
                EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                List<String> nameList = EMClient.getInstance().contactManager().getContactsFromLocal();
                // One home-page request is sent per local contact name, each with its own callback
                // that carries that name.
                for (String s : nameList) {
                    //加载详细信息
                    ApiClient.getUserHomePage(s, new ContactInfoCallback(s));
                }

            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            //将用户好友信息进行列表
            loadContacts();
        }

        /**
         * Logs the error code and message only; nothing is retried.
         */
        @Override
        public void onError(int code, String error) {
            // The message is logged; a failed login leaves the listener attached.
            final String msg = "登录聊天服务器失败！" + code;
            AppLog.error(msg + " " + error);

        }

        /**
         * Holds the contact name so that an asynchronous response is cached under the name it was
         * requested for.
         */
        private class ContactInfoCallback extends ApiCallbacks.ApiCallback  {
            private String userName;

            public ContactInfoCallback(String userName) {
                this.userName = userName;
            }


            /**
             * A failed request leaves that contact's cached profile unchanged.
             */
            @Override
            public void onError(int resultCode, String msg) {

            }

            @Override
            public void onSuccess(String data) {

                UserPostBean  userInfoData = new Gson().fromJson(data, UserPostBean.class);
                // Uses the same parsing and null checks as the message listener; only a response
                // that contains a user is saved.
                if (userInfoData!=null) {
                    if (userInfoData.getData().getUser() == null) {
                        return;
                    }
                    FriendCacheManager.saveUserInfo(userName, userInfoData.getData().getUser(), context);
                }
            }
        }



        /**
         * Login progress reports are ignored.
         */
        @Override
        public void onProgress(int progress, String status) {
        }

    }
}
