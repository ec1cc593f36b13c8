/*
 * Wraps one order string inside DataBean; the result code and message have no getters, so only
 * data is readable.
 */
package com.pelrolia.ev.model;

/**
 * Payment string for an order.
 */
public class PayOrderStr {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderStr;

        public String getOrderStr() {
            return orderStr;
        }
    }
}
