package app.log2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the car SDK's HTTP client and the status it got, under the given tag
 * (OkHttpManager's when none is given).
 */
public class RequestInterceptor implements Interceptor {
    private final String tag;

    public RequestInterceptor(String tag) {
        this.tag = tag == null ? "OkHttpManager" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger.d(tag, response.code() + " " + request.url());
        return response;
    }
}
