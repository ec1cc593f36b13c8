/*
 * OkHttp interceptor that rebuilds each outgoing request with an app id, a bearer Authorization
 * header from TokenProvider and a device User-Agent string, then proceeds with the rebuilt
 * request.
 */
package app.config.remote;

import android.text.TextUtils;

import com.lib.netcore.HttpHeader;
import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;

import braderia.net.api.TokenProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全部接口接入token认证
 */
public class AuthHeaderInterceptor implements Interceptor {
    public static String cachedHeader = "";

    // 获取jwttoken
    public static String getAuthorization() {
        // Read on every request, so a changed access token is used from the next request onward.
        return "Bearer " + TokenProvider.getAccessToken();
    }

    public static String getUserAgent() {
        // Built once and cached in a static field. The result has the form "version=<client>
        // systemName=Android buildVersion=<code> systemVersion=<release> model=Android Phone
        // modelName=<brand>".
        if (TextUtils.isEmpty(cachedHeader)) {
            cachedHeader = (new StringBuffer().append("version=").append(HttpHeader.CLIENT_VERSION)
                    .append(" systemName=Android")
                    .append(" buildVersion=").append(AppUtils.getAppVersionCode())
                    .append(" systemVersion=").append(HttpHeader.VERSION_RELEASE)
                    .append(" model=Android")
                    .append(" Phone modelName=").append(HttpHeader.DEVICE_BRAND)).toString();
        }
        return cachedHeader;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with two values for it.
        builder.addHeader("App-Id", "chery_ev_app");
        builder.addHeader("Authorization", getAuthorization());
        builder.addHeader("User-Agent", getUserAgent());

        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }

}
