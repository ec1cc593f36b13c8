package com.pelrolia.ev.model;

import com.google.gson.annotations.SerializedName;

public class WxUserInfoEntity {
    //openid	string	普通用户的标识，对当前开发者帐号唯一
    @SerializedName("openid")
    public String openid;

    //nickname	string	普通用户昵称
    @SerializedName("nickname")
    public String nickname;

    //sex	number	普通用户性别，1为男性，2为女性
    @SerializedName("sex")
    public int sex;

    //headimgurl	string	用户头像，用户没有头像时该项为空
    @SerializedName("headimgurl")
    public String headimgurl;

    //unionid	string	只有在用户将公众号绑定到微信开放平台账号后，才会出现该字段
    @SerializedName("unionid")
    public String unionid;
}
