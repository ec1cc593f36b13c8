package com.lib.netcore;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitManager {

    private static Retrofit mRetrofit;

    public static Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        return getRetrofit(baseUrl, okHttpClient, new Retrofit2ConverterFactory());
    }

    /**
     * Only the first Retrofit built is cached. Later builds given no factory start from its newBuilder,
     * keeping its converter factories; a supplied factory starts a fresh builder of its own.
     */
    public static Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient, Converter.Factory factory) {
        Retrofit.Builder builder = mRetrofit == null || factory != null ? new Retrofit.Builder() : mRetrofit.newBuilder();
        builder = builder.baseUrl(baseUrl)
                .client(okHttpClient);
        if (factory != null) {
            builder = builder.addConverterFactory(factory);
        }
        Retrofit retrofit = builder.build();
        if (mRetrofit == null) {
            mRetrofit = retrofit;
        }
        return retrofit;
    }
}
