/*
 * Real-name certification data; every field, including the status and success time, is held as a
 * String.
 */
package com.pelrolia.ev.tbox.bean;

/**
 * 实名认证
 */
public class NameCertBean {

    public String phone;
    public String name;
    public String idNum;

    /**
     * 是否补录实名制
     */
    public String isSupplement;

    /**
     * 认证状态
     */
    public String authStatus;

    /**
     * 认证成功时间
     */
    public String successTime;

}
