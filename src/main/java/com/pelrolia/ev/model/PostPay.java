/*
 * A payment request: an address id, pay and settlement type codes, an optional cash/credit split,
 * and the product lines. Product lines are kept as Gson JsonObject entries instead of typed beans,
 * so their keys are whatever the caller put into each object. Only setCash adjusts its input;
 * every other setter stores its value as given.
 */
package com.pelrolia.ev.model;

import com.google.gson.JsonObject;

import java.util.List;

public class PostPay {
    private int addrId;
    private int payType;
    private int settlementType;
    private CustomPayBean customPay;
    /**
     * Each entry is a raw JsonObject; the field names and types inside it are not checked by this
     * class.
     */
    private List<JsonObject> productQuantities;

    public int getAddrId() {
        return addrId;
    }

    public CustomPayBean getCustomPay() {
        return customPay;
    }

    public int getPayType() {
        return payType;
    }

    public List<JsonObject> getProductQuantities() {
        return productQuantities;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setCustomPay(CustomPayBean customPay) {
        this.customPay = customPay;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductQuantities(List<JsonObject> productQuantities) {
        this.productQuantities = productQuantities;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * Splits a payment into cash and credit amounts as doubles; the class applies no rule linking
     * the two, such as a fixed sum.
     */
    public static class CustomPayBean {

        private double cash;
        private double credit;

        public double getCash() {
            return cash;
        }

        public double getCredit() {
            return credit;
        }

        /**
         * Negative amounts are clamped to zero: setCash(-5.0) stores 0.0, while setCash(12.5)
         * stores 12.5. NaN is not less than 0, so it passes through unchanged.
         */
        public void setCash(double cash) {
            this.cash = cash<0?0d:cash;
        }

        /**
         * Unlike setCash, this applies no clamp, so a negative credit such as -3.0 is stored as
         * is.
         */
        public void setCredit(double credit) {
            this.credit = credit;
        }
    }

    /**
     * Groups a String productId with int quantity and skuId, all stored as given.
     */
    public static class ProductQuantitiesBean {
        private String productId;
        private int quantity;
        private int skuId;

        public String getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
