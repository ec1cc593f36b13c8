/*
 * Holds one profile answer whose data is the same UserBean type that the login answer in UserClass
 * carries.
 */
package com.pelrolia.ev.model;

/**
 * One user's profile.
 */
public class UserInfo {
    private int resultCode;
    private String resultMsg;
    private UserClass.DataBean.UserBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public UserClass.DataBean.UserBean getData() {
        return data;
    }
}
