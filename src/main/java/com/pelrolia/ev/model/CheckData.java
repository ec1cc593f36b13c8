/*
 * Holds a points history: data wraps a list of records, each with a createTimestamp string, a
 * cause and the int deltaPoints.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Points and sign-in answer.
 */
public class CheckData {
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
        private List<PointsHistoryListBean> pointsHistoryList;

        public List<PointsHistoryListBean> getPointsHistoryList() {
            return pointsHistoryList;
        }

        public static class PointsHistoryListBean {
            /**
             * Kept as a String, so this class does no date parsing.
             */
            private String createTimestamp;
            private String cause;
            /**
             * An int, so a record can hold a negative value, and a missing one reads as 0.
             */
            private int deltaPoints;

            public String getCreateTimestamp() {
                return createTimestamp;
            }

            public String getCause() {
                return cause;
            }

            public int getDeltaPoints() {
                return deltaPoints;
            }
        }
    }
}
