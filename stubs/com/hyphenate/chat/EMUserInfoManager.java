// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): user profiles in memory; updateOwnInfo stores the logged-in user's.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<String, EMUserInfo> infos = new HashMap<>();

    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        info.setUserId(user);
        synchronized (this) {
            infos.put(user, info);
        }
        callback.onSuccess(user);
    }

    /** The profiles known for these users; users with none are left out. */
    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> result = new HashMap<>();
        synchronized (this) {
            for (String id : userIds) if (infos.containsKey(id)) result.put(id, infos.get(id));
        }
        callback.onSuccess(result);
    }
}
