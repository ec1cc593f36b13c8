/*
 * Serializable record of details from a third-party sign-in; the two constants give values for
 * loginType.
 */
package com.pelrolia.ev.model;

import java.io.Serializable;

public class ThirdUserEntity implements Serializable {
    public String phone;
    public int loginType;
    public boolean _set_tag;
    public String avatarUrl;
    public int sex;
    public String smsCode;
    public String name;
    public String code;

    public static final int LOGIN_TYPE_WE_CHAT = 100;
    public static final int LOGIN_TYPE_SINA = 101;
}
