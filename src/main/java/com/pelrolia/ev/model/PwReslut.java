/*
 * Holds a payment result: a result code and a DataBean whose only field is an order time kept as a
 * string.
 */
package com.pelrolia.ev.model;

/**
 * Payment result.
 */
public class PwReslut {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderTime;

        public String getOrderTime() {
            return orderTime;
        }
    }
}
