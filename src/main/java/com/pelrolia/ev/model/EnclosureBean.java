/*
 * Holds one geofence: data gives an area type, an option number, a list of points, a radius, a
 * centre, and start and end times as strings. The centre reuses SetEnclosure.AreaCenterBean, so
 * this answer shares that type with SetEnclosure.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * One geofence.
 */
public class EnclosureBean {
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
        private AreaTypeBean areaType;
        private int option;
        private List<AreaPointsBean> areaPoints;
        /**
         * An int; an absent radius reads as 0.
         */
        private int areaRadius;
        /**
         * Typed with SetEnclosure's nested class, so changes to that class change how this field
         * is read.
         */
        private SetEnclosure.AreaCenterBean areaCenter;
        private String startTime;
        private String endTime;

        public AreaTypeBean getAreaType() {
            return areaType;
        }

        public int getOption() {
            return option;
        }

        public List<AreaPointsBean> getAreaPoints() {
            return areaPoints;
        }

        public int getAreaRadius() {
            return areaRadius;
        }

        public SetEnclosure.AreaCenterBean getAreaCenter() {
            return areaCenter;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public static class AreaTypeBean {
            /**
             * sideCount and the points arrive separately; nothing here checks sideCount against
             * the size of areaPoints.
             */
            private int sideCount;
            private String typeName;
            private String typeId;

            public int getSideCount() {
                return sideCount;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeId() {
                return typeId;
            }
        }

        public static class AreaPointsBean {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
