/*
 * Holds a page of coupons: data wraps a list whose entries carry a themeColor string, cpName, an
 * expireEnd string, an int cost, instructions, a willExpire flag and a grantCode.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Page of coupons.
 */
public class CouponbyStatus {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * themeColor stays a string; turning it into a colour is left to whoever reads this
             * object.
             */
            private String themeColor;
            private String cpName;
            private String expireEnd;
            private int cost;
            private String instructions;
            /**
             * false unless the answer sets it; this class does not compute it from expireEnd.
             */
            private boolean willExpire;
            private String grantCode;

            public String getThemeColor() {
                return themeColor;
            }

            public String getCpName() {
                return cpName;
            }

            public String getExpireEnd() {
                return expireEnd;
            }

            public int getCost() {
                return cost;
            }

            public String getInstructions() {
                return instructions;
            }

            public boolean isWillExpire() {
                return willExpire;
            }

            public String getGrantCode() {
                return grantCode;
            }
        }
    }
}
