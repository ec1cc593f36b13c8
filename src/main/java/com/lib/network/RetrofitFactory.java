/*
 * Builds Retrofit instances over one cached OkHttpClient shared by all of this class's static
 * methods. setOptions and the interceptor setters fill static fields. The first call to client
 * builds the client from them, and after that, changes to interceptors or the proxy no longer
 * reach it. Each get overload picks a base URL, a timeout and a converter factory and passes them,
 * with the client, to RetrofitManager.
 */
package com.lib.network;

import com.lib.netcore.Http;
import com.lib.netcore.RetrofitManager;
import com.lib.netcore.interceptor.HttpLoggingInterceptor;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

    private static final int DEFAULT_CONN_TIMEOUT = 30_000;
    /**
     * 60,000 ms; passing it to get(int) rebuilds the cached client with the longer timeouts.
     */
    public static final int DEFAULT_CONN_TIMEOUT_LONG = 2 * DEFAULT_CONN_TIMEOUT;
    private static OkHttpClient mHttpClient;
    private static boolean mProxyEnable = true;
    /**
     * Application interceptors, added to the client in list order after the debug logger.
     */
    private static List<Interceptor> mInterceptors;
    private static Converter.Factory mConvertFactory; //可配置的转换工厂方法
    private static List<Interceptor> mNetworkInterceptors;

    /**
     * 添加多个拦截器
     */
    public static void addInterceptors(List<Interceptor> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mInterceptors == null) {
            // The first list is copied. Later add and addAll calls grow that
            // copy.
            mInterceptors = new ArrayList<>(list);
        } else {
            mInterceptors.addAll(list);
        }
    }

    /**
     * 添加多个网络拦截器
     */
    public static void addNetworkInterceptors(List<Interceptor> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Same copy-then-grow rule as addInterceptors, for interceptors that are added with
        // addNetworkInterceptor.
        if (mNetworkInterceptors == null) {
            mNetworkInterceptors = new ArrayList<>(list);
        } else {
            mNetworkInterceptors.addAll(list);
        }
    }

    /**
     * Returns the cached client, building it on first use and rebuilding it only when timeout
     * differs from its connect timeout. Example: get() builds it at 30,000 ms, get(60000) rebuilds
     * it at 60,000 ms, and a following get() rebuilds it again at 30,000 ms.
     */
    private static OkHttpClient client(int timeout) {
        // Read only when the client is first built; later changes to Http.DEBUG neither add nor
        // remove the logger.
        boolean debug = Http.DEBUG;
        if (mHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (debug) builder.addInterceptor(new HttpLoggingInterceptor());
            if (!mProxyEnable) builder.proxy(Proxy.NO_PROXY);
            if (mInterceptors != null && !mInterceptors.isEmpty()) {
                for (Interceptor it : mInterceptors) {
                    builder.addInterceptor(it);
                }
            }
            if (mNetworkInterceptors != null && !mNetworkInterceptors.isEmpty()) {
                for (Interceptor it : mNetworkInterceptors) {
                    builder.addNetworkInterceptor(it);
                }
            }
            //设置超时时间
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            mHttpClient = builder.build();
        } else if (timeout != mHttpClient.connectTimeoutMillis()) {
            // newBuilder keeps the cached client's interceptors and proxy, so only the three
            // timeouts change; the new client then becomes the shared one.
            OkHttpClient.Builder builder = mHttpClient.newBuilder();
            //设置超时时间
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            mHttpClient = builder.build();
        }
        return mHttpClient;
    }

    public static Retrofit get() {
        // Without a configured factory, the two-argument RetrofitManager overload is used instead.
        if (mConvertFactory != null) {
            return get(DEFAULT_CONN_TIMEOUT, mConvertFactory);
        }
        return get(DEFAULT_CONN_TIMEOUT);
    }

    /**
     * 判断OkHttpClient中是否存在某个拦截器
     */
    public static boolean hasInterceptor(OkHttpClient client, Class<?> cls) {
        if (client == null || client.interceptors() == null || cls == null) {
            return false;
        }
        for (Interceptor item : client.interceptors()) {
            // Requires an exact class match: a subclass of cls doesn't count, and network
            // interceptors aren't checked.
            if (item.getClass() == cls) return true;
        }
        return false;
    }

    /**
     * 设置一个拦截器
     */
    public static void setInterceptors(Interceptor interceptor) {
        if (interceptor == null) return;
        if (mInterceptors == null) mInterceptors = new ArrayList<>();
        mInterceptors.add(interceptor);
    }

    /**
     * 设置一个网络拦截器
     */
    public static void setNetworkInterceptors(Interceptor interceptor) {
        if (interceptor == null) return;
        if (mNetworkInterceptors == null) mNetworkInterceptors = new ArrayList<>();
        mNetworkInterceptors.add(interceptor);
    }

    public static void setOptions(HttpConfig.Options options) {
        if (options == null) return;
        mConvertFactory = options.getConvertFactory();
        mProxyEnable = options.isProxyEnable();
        // Each call appends, so calling setOptions twice adds the same interceptors twice, while
        // the converter factory and proxy flag are overwritten.
        setInterceptors(options.getInterceptor());
        addInterceptors(options.getInterceptorList());
        setNetworkInterceptors(options.getNetworkInterceptor());
        addNetworkInterceptors(options.getNetworkInterceptorList());
    }

    public static Retrofit get(String baseUrl) {
        return mConvertFactory != null
                ? RetrofitManager.getRetrofit(baseUrl, client(DEFAULT_CONN_TIMEOUT), mConvertFactory)
                : RetrofitManager.getRetrofit(baseUrl, client(DEFAULT_CONN_TIMEOUT));
    }

    public static Retrofit get(int timeout) {
        return mConvertFactory != null
                ? RetrofitManager.getRetrofit(Http.getBaseUrl(), client(timeout), mConvertFactory)
                : RetrofitManager.getRetrofit(Http.getBaseUrl(), client(timeout));
    }

    public static Retrofit get(int timeout, Converter.Factory converterFactory) {
        // Uses the given factory even when mConvertFactory is set, along with the base URL held in
        // Http at call time.
        return RetrofitManager.getRetrofit(Http.getBaseUrl(), client(timeout), converterFactory);
    }

    public static Retrofit get(int timeout, String baseUrl, Converter.Factory converterFactory) {
        return RetrofitManager.getRetrofit(baseUrl, client(timeout), converterFactory);
    }


}
