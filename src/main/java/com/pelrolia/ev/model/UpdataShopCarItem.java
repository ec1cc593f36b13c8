/*
 * A write-only holder for a cart-item request: callers set quantity, productId and skuId, and an
 * unset int stays 0.
 */
package com.pelrolia.ev.model;

/**
 * Cart item request body.
 */
public class UpdataShopCarItem {
    private int quantity;
    private String productId;
    private int skuId;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
