/*
 * Wraps a single review of type ItemPostList.DataBean.ListBean; only that entry has a getter.
 */
package com.pelrolia.ev.model;

/**
 * One product review.
 */
public class ItemPostBeanList {
    private int resultCode;
    private String resultMsg;
    private ItemPostList.DataBean.ListBean data;

    public ItemPostList.DataBean.ListBean getData() {
        return data;
    }
}
