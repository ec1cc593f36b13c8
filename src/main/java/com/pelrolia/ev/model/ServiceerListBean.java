/*
 * Holds a list of dealers, each read-only, with a name, an erp key, an address, phone numbers, a
 * distance string and an int id.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Dealers.
 */
public class ServiceerListBean {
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
        private String name;
        private String erp;
        private String address;
        private List<String> telphones;
        /**
         * distance is a string, so sorting by it needs parsing first; telphones may be null or
         * empty, with no fallback here.
         */
        private String distance;
        private int distributorId;

        public String getName() {
            return name;
        }

        public String getErp() {
            return erp;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getTelphones() {
            return telphones;
        }

        public String getDistance() {
            return distance;
        }

        public int getDistributorId() {
            return distributorId;
        }
    }
}
