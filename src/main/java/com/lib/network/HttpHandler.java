/*
 * Static shortcuts that change request state held in netcore: the saved token in HttpHeader and
 * the base URL in Http. RetrofitFactory reads that base URL whenever no explicit one is given.
 */
package com.lib.network;

import com.lib.netcore.Http;
import com.lib.netcore.HttpHeader;

/**
 * 请求时的一些配置
 */
public class HttpHandler {

    /**
     * 清空token
     */
    public static void cleanToken() {
        HttpHeader.clearToken();
    }

    /**
     * 获取当前请求中设置的token
     * */
    public static void getToken(){
        HttpHeader.getToken();
    }

    /**
     * 使用另一个地址
     *
     * @param baseUrl 新的BaseUrl
     */
    public static void updateBaseUrl(String baseUrl) {
        Http.setBaseUrl(baseUrl);
    }

    /**
     * update token
     * @param token token
     */
    public static void updateToken(String token){
        HttpHeader.saveToken(token);
    }
}
