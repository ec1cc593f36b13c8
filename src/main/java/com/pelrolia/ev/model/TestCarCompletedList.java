/*
 * Holds a list answer of finished test drives, one DataBean per drive, read through getters only.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Finished test drives.
 */
public class TestCarCompletedList {
    private int resultCode;
    private String resultMsg;
    /**
     * Here data is the list itself, not an object wrapping a list as in most of the other answers.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int testDriveId;
        private String carType;
        private String distributorName;
        private long operationTime;
        /**
         * reviewed is an int and reviewId a String; nothing in this class links the two.
         */
        private int reviewed;
        private String reviewId;

        public int getTestDriveId() {
            return testDriveId;
        }

        public String getCarType() {
            return carType;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public long getOperationTime() {
            return operationTime;
        }

        public int getReviewed() {
            return reviewed;
        }

        public String getReviewId() {
            return reviewId;
        }
    }
}
