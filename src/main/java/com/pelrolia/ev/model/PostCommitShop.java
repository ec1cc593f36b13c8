/*
 * Holds a product review body written through setters only; orderItemId is an int here, though
 * OrderListData gives it as a string.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Product review request body.
 */
public class PostCommitShop {
    private List<String> imgUrls;
    private String content;
    private int orderItemId;

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }
}
