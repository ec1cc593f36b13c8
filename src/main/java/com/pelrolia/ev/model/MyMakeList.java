/*
 * Holds the user's bookings: a result code, a message with no getter, and a list of read-only
 * entries.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * The user's service bookings.
 */
public class MyMakeList {
    private int resultCode;
    private String resultMsg;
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
        private String userName;
        private String phone;
        private String distributorName;
        /**
         * createTime and arriveAtStore are longs and testDriveId an int, while the other fields
         * are strings; any field never set keeps 0 or null.
         */
        private long createTime;
        private long arriveAtStore;

        public int getTestDriveId() {
            return testDriveId;
        }

        public String getCarType() {
            return carType;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getArriveAtStore() {
            return arriveAtStore;
        }
    }
}
