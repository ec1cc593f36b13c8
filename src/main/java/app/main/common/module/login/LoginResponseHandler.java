package app.main.common.module.login;

import android.content.Context;

import com.google.gson.Gson;
import com.lib.netcore.listenter.RequestListener;
import com.pelrolia.ev.model.UserClass;

import java.util.HashSet;
import java.util.Set;

import app.nav.UserSession;
import app.ui.dialog.ConfigHolder;
import braderia.net.api.ApiClient;
import cn.jpush.android.api.JPushInterface;
import lib.core.common.callback.ApiCallbacks;

/**
 * Turns a login response (UserClass) into the listener's calls. Result code 0 with data stores the
 * login state and the user, tags the push id and uploads it, then calls onSuccess with the body;
 * any other result calls onFailure with the server's code and message. onLoadComplete follows
 * either way.
 */
public class LoginResponseHandler {

    public static ApiCallbacks.ApiCallback wrap(final Context context, final String phone, final RequestListener<String> listener) {
        return new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                UserClass uc = new Gson().fromJson(response, UserClass.class);
                if (uc == null || uc.getResultCode() != 0 || uc.getData() == null) {
                    listener.onFailure(uc == null ? -1 : uc.getResultCode(), uc == null ? "" : uc.getResultMsg());
                    listener.onLoadComplete();
                    return;
                }
                ConfigHolder.getInstance().getConfig().onAccountChanged(context, true, phone);
                UserSession.saveUser(context, uc.getData());

                // 推送标签：已注册用户，有默认车辆时再标记为车主
                Set<String> tags = new HashSet<>();
                tags.add("REGISTERED");
                if (uc.getData().getUser().getDefaultVin() != null && !uc.getData().getUser().getDefaultVin().isEmpty()) {
                    tags.add("CAR_OWNER");
                }
                JPushInterface.setTags(context, (int) (System.currentTimeMillis() / 1000), tags);
                ApiClient.uploadJPushId(context, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                    }
                });
                listener.onSuccess(response);
                listener.onLoadComplete();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
                listener.onLoadComplete();
            }
        };
    }
}
