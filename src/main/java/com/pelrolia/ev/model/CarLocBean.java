/*
 * Holds a vehicle position: data gives latitude and longitude as doubles, a locationName, and an
 * updateTime kept as an unparsed string.
 */
package com.pelrolia.ev.model;

/**
 * Vehicle position answer.
 */
public class CarLocBean {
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
         * Primitive doubles default to 0.0, so a missing position reads as latitude 0, longitude 0
         * rather than null.
         */
        private double latitude;
        private double longitude;
        private String locationName;
        private String updateTime;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
