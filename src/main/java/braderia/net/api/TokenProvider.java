/*
 * Reads the access token from the saved user session and returns an empty string when no token
 * bean or no token text is stored, so callers never get null.
 */
package braderia.net.api;

import android.text.TextUtils;

import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.model.UserClass;

import app.nav.UserSession;

/**
 * accessToken获取
 */
public class TokenProvider {
    public static String getAccessToken() {
        UserClass.DataBean.TokenBean tokenBean = UserSession.getToken(BradeRiaApplication.getInstance());
        if (tokenBean == null) {
            return "";
        }
        String accessToken = tokenBean.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return "";
        }
        return accessToken;
    }
}
