/*
 * Holds a booking review as five int scores, itemOne to itemFive, in data, each read through its
 * own getter.
 */
package com.pelrolia.ev.model;

/**
 * Review of a service booking.
 */
public class CommitMackBean {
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
        /**
         * Each score is a plain int with no range check here, so an absent score reads as 0.
         */
        private int itemOne;
        private int itemTwo;
        private int itemThree;
        private int itemFour;
        private int itemFive;

        public int getItemOne() {
            return itemOne;
        }

        public int getItemTwo() {
            return itemTwo;
        }

        public int getItemThree() {
            return itemThree;
        }

        public int getItemFour() {
            return itemFour;
        }

        public int getItemFive() {
            return itemFive;
        }
    }
}
