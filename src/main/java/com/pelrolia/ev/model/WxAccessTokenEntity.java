package com.pelrolia.ev.model;

import com.google.gson.annotations.SerializedName;

public class WxAccessTokenEntity {
    //access_token	string	接口调用凭证
    @SerializedName("access_token")
    public String access_token;

    //expires_in	number	access_token接口调用凭证超时时间，单位（秒）
    @SerializedName("expires_in")
    public long expires_in;

    //refresh_token	string	用户刷新access_token
    @SerializedName("refresh_token")
    public String refresh_token;

    //openid	string	授权用户唯一标识
    @SerializedName("openid")
    public String openid;

    //scope	string	用户授权的作用域，使用逗号（,）分隔
    @SerializedName("scope")
    public String scope;

    //unionid	string	当且仅当该移动应用已获得该用户的userinfo授权时，才会出现该字段
    @SerializedName("unionid")
    public String unionid;
}
