// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the chat client. login takes any non-empty user name (there is no server to check the
// password); all state is kept in memory by the managers.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    public static final int USER_NOT_LOGIN = 201;
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public boolean isSdkInited() {
        return context != null;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Calls back at once on the caller's thread, whereas the SDK logs in asynchronously.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Only a login made in this process counts; the SDK also reports one remembered from an
     * earlier run.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    void checkLogin() throws HyphenateException {
        if (currentUser == null) throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
    }
}
