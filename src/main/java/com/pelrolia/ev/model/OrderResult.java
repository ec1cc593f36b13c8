/*
 * Holds the answer to placing an order: a result code, a message that has a getter here, and a
 * DataBean with the pay type, the cash and credit amounts as strings, and the new order id.
 */
package com.pelrolia.ev.model;

/**
 * Answer to placing an order.
 */
public class OrderResult {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int payType;
        private String payCredit;
        private String payCash;
        private String orderId;

        public int getPayType() {
            return payType;
        }

        public String getPayCredit() {
            return payCredit;
        }

        public String getPayCash() {
            return payCash;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
