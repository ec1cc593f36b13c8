/*
 * Holds the service-bookable vehicles as a list of DataBean entries, each with a numeric typeId, a
 * vehicleName and a descUrl string.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Vehicles that can be booked for service.
 */
public class CarMakeType {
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
        /**
         * An absent typeId reads as 0, since the field is an int.
         */
        private int typeId;
        private String vehicleName;
        private String descUrl;

        public int getTypeId() {
            return typeId;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getDescUrl() {
            return descUrl;
        }
    }
}
