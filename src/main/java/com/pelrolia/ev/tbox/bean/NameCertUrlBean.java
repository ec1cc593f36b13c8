/*
 * Single-field holder read from a certification response.
 */
package com.pelrolia.ev.tbox.bean;

public class NameCertUrlBean {
    /**
     * 认证跳转地址
     */
    public String authUrl;
}
