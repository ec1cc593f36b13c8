/*
 * Holds a geofence request built through setters: a VIN, a radius, an angle, an area kind, an
 * option, start and end times, a centre point and a list of points. No setter checks its value, so
 * a radius of 0 or an end time before the start time is stored as given.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Geofence request body.
 */
public class SetEnclosure {
    private String vin;
    private int areaRadius;
    /**
     * areaType reuses the area kind type that GeofenceType lists.
     */
    private EnclosureBean.DataBean.AreaTypeBean areaType;
    private int option;
    private long startTime;
    private long endTime;
    private int areaAngle;
    private SetEnclosure.AreaCenterBean areaCenter;
    private List<SetEnclosure.AreaPointsBean> areaPoints;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setAreaRadius(int areaRadius) {
        this.areaRadius = areaRadius;
    }

    public void setAreaType(EnclosureBean.DataBean.AreaTypeBean areaType) {
        this.areaType = areaType;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAreaAngle(int areaAngle) {
        this.areaAngle = areaAngle;
    }

    public void setAreaCenter(SetEnclosure.AreaCenterBean areaCenter) {
        this.areaCenter = areaCenter;
    }

    public void setAreaPoints(List<SetEnclosure.AreaPointsBean> areaPoints) {
        this.areaPoints = areaPoints;
    }

    /**
     * AreaCenterBean and AreaPointsBean have the same three fields, but only the centre has
     * getters for its coordinates; they are separate classes, so one cannot stand in for the
     * other.
     */
    public static class AreaCenterBean {
        private int no;
        private double latitude;
        private double longitude;

        public void setNo(int no) {
            this.no = no;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class AreaPointsBean {
        /**
         * Each point carries its own no, and nothing here keeps these numbers unique or in list
         * order.
         */
        private int no;
        private double latitude;
        private double longitude;

        public void setNo(int no) {
            this.no = no;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
