/*
 * Response to adding a fence, holding a sendId string and message text.
 */
package com.pelrolia.ev.tbox.bean;

public class FenceAddBean {

    public String sendId;
    /**
     * 操作成功提示
     */
    public String extMessage;
}
