/*
 * Collects network settings in a chainable Options object and hands them out at startup. init
 * passes the base URL, model parser and debug flag to Http, registers the global listener, then
 * gives the same Options to RetrofitFactory. RetrofitFactory keeps the converter factory, proxy
 * switch and interceptors for the shared OkHttpClient it builds later. Call init before the first
 * Retrofit is requested, because that client is built once from whatever RetrofitFactory holds at
 * that moment.
 */
package com.lib.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lib.netcore.Http;
import com.lib.netcore.callback.ModelParser;
import com.lib.netcore.listenter.HttpGlobalListener;
import com.lib.network.callback.AppParser;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.Converter;

public class HttpConfig {

    /**
     * @param context  推荐使用ApplicationContext
     * @param baseUrl  基础地址
     * @param options  请求配置参数
     */
    public static void init(@NonNull Context context, @NonNull String baseUrl, Options options) {
        // options must not be null: it is dereferenced here with no check, even though
        // RetrofitFactory.setOptions on its own would ignore null.
        Http.init(context, baseUrl, options.getModelParser(), options.isDebug());
        Http.setHttpGlobalListener(options.getGlobalListener());
        // Runs last, so interceptors from options are appended after any already registered
        // through RetrofitFactory's own setters.
        RetrofitFactory.setOptions(options);
    }

    /**
     * Mutable holder with chaining setters; each setter stores its argument as given and returns
     * this.
     */
    public static class Options {

        private boolean debug = false;
        private Converter.Factory convertFactory;
        private ModelParser modelParser;
        private HttpGlobalListener globalListener;
        /**
         * When false, RetrofitFactory builds the client with Proxy.NO_PROXY; when true, the
         * client's default proxy selection is left in place.
         */
        private boolean proxyEnable = true;
        private Interceptor interceptor; //OkHttpClient可添加的一个拦截器
        /**
         * The single interceptor and the list may both be set; RetrofitFactory adds the single one
         * first, then the list entries in order. The network pair below follows the same rule.
         */
        private List<Interceptor> interceptorList; //OkHttpClient可添加多个拦截器
        private Interceptor networkInterceptor; //OkHttpClient可添加的一个网络拦截器
        private List<Interceptor> networkInterceptorList; //OkHttpClient可添加多个网络拦截器

        public Options() {
            // AppParser is the default, so setModelParser is needed only to parse a different
            // response model.
            this.modelParser = new AppParser();
        }

        public Converter.Factory getConvertFactory() {
            return convertFactory;
        }

        public HttpGlobalListener getGlobalListener() {
            return globalListener;
        }

        public Interceptor getInterceptor() {
            return interceptor;
        }

        public List<Interceptor> getInterceptorList() {
            return interceptorList;
        }

        public ModelParser getModelParser() {
            return modelParser;
        }

        public Interceptor getNetworkInterceptor() {
            return networkInterceptor;
        }

        public List<Interceptor> getNetworkInterceptorList() {
            return networkInterceptorList;
        }

        public boolean isDebug() {
            return debug;
        }

        public boolean isProxyEnable() {
            return proxyEnable;
        }

        /**
         * 设置Retrofit可配置的Converter.Factory
         * @param convertFactory
         */
        public Options setConvertFactory(Converter.Factory convertFactory) {
            this.convertFactory = convertFactory;
            return this;
        }

        /**
         * 是否需要开启Debug
         * @param debug true:请求、响应的Log都会输出到控制台。
         */
        public Options setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 设置Http全局监听回调
         * @param listener
         */
        public Options setGlobalListener(HttpGlobalListener listener) {
            this.globalListener = listener;
            return this;
        }

        public Options setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Options setInterceptorList(List<Interceptor> interceptorList) {
            this.interceptorList = interceptorList;
            return this;
        }

        public Options setModelParser(ModelParser modelParser) {
            this.modelParser = modelParser;
            return this;
        }

        public Options setNetworkInterceptor(Interceptor networkInterceptor) {
            this.networkInterceptor = networkInterceptor;
            return this;
        }

        public Options setNetworkInterceptorList(List<Interceptor> networkInterceptorList) {
            this.networkInterceptorList = networkInterceptorList;
            return this;
        }

        public Options setProxyEnable(boolean proxyEnable) {
            this.proxyEnable = proxyEnable;
            return this;
        }
    }

}
