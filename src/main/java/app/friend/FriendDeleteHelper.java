/*
 * Reacts to an update message with action code 5 by telling the user that a friend removed them
 * and then closing the given Activity, if one was passed. When the message carries a user name,
 * that user's profile is fetched through the API so the toast can show the fetched name. It falls
 * back to the raw name on a nonzero result code or a request error. Without a name, a generic
 * toast is shown at once.
 */
package app.friend;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.model.UserInfo;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

/**
 * 工具类 用于处理被好友删除的操作
 *
 */
public class FriendDeleteHelper {

    /**
     * 处理好友删除逻辑
     *
     * @param updataMsg 删除好友消息
     * @param activity 当前 Activity（用于 finish 操作）
     */
    public static void handleFriendRemoval(UpdataMsg updataMsg, Activity activity) {
        // A null message or any action other than 5 is ignored, with no toast and no finish.
        if (updataMsg == null || updataMsg.action != 5) return;

        String friendUserName = updataMsg.userName;

        if (TextUtils.isEmpty(friendUserName)) {
            ToastUtils.showShort("你被其他好友删除");
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        // 调用接口获取用户详细信息
        ApiClient.getUserProfileById(friendUserName, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Starting from the raw name means a nonzero result code still gives a readable
                // toast.
                String displayName = updataMsg.userName;
                UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                if (userInfo != null && userInfo.getResultCode() == 0) {
                    displayName = userInfo.getData().getUserName();
                }

                ToastUtils.showShort(displayName + "把你从好友中删除");
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                // On request failure the raw user name from the message is shown instead of the
                // fetched name.
                ToastUtils.showShort(updataMsg.userName + "把你从好友中删除");
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

}
