/*
 * Holds a send identifier plus two flags, each carried as a String, not a boolean.
 */
package com.pelrolia.ev.tbox.bean;

/**
 * 接收远控授权结果
 */

public class SimpleRemoteCtrlResponse {

    public String sendId;

    /**
     * 是否补登记
     */
    public String isSupplement;

    /**
     * 是否设置授权码
     */
    public String isAuth;
}
