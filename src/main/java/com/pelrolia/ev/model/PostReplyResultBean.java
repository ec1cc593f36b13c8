/*
 * Holds the answer to a new reply; its data is the same type as
 * ReplyList.DataBeanX.ChildrenBean.DataBean, so it can be placed into a reply list entry through
 * ChildrenBean.setData.
 */
package com.pelrolia.ev.model;

/**
 * Answer to a new reply.
 */
public class PostReplyResultBean {
    private int resultCode;
    private String resultMsg;
    private ReplyList.DataBeanX.ChildrenBean.DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ReplyList.DataBeanX.ChildrenBean.DataBean getData() {
        return data;
    }
}
