// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): starts the chat client and keeps the user profile provider.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    /** The profile the provider gives, or a bare one with the user name. */
    public EaseUser getUser(String username) {
        EaseUser user = userProvider == null ? null : userProvider.getUser(username);
        if (user == null) user = new EaseUser();
        if (user.getUsername() == null) user.setUsername(username);
        return user;
    }
}
