package com.pelrolia.ev.tbox.bean;

/**
 * 用户提示
 */
public class UserTipsBean {

    /**
     * 提示内容 (HTML)
     */
    public String htmlContent;
}
