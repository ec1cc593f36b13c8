/*
 * Holds geofence alert records: a result code, a message with no getter, and a list of entries,
 * each with a record id, a position text, and a point with a time and a direction.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Geofence alerts.
 */
public class GeoFnsList {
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
        private String recordId;
        /**
         * Every field except recordId and position has a setter, so a caller can rewrite an
         * entry's point, time, direction and sdkVeh flag while its id and position text stay as
         * received.
         */
        private boolean sdkVeh;
        /**
         * Neither coordinate setter checks its range, so any double, including NaN, is stored as
         * given.
         */
        private double lat;
        private double lng;
        private long time;
        private int direction;
        private String position;

        public String getRecordId() {
            return recordId;
        }

        public boolean isSdkVeh() {
            return sdkVeh;
        }

        public void setSdkVeh(boolean sdkVeh) {
            this.sdkVeh = sdkVeh;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getPosition() {
            return position;
        }
    }
}
