/*
 * Holds the suggestion types as a list of DataBean entries, each pairing a feedbackTypeId string
 * with a name; getData returns null when no list was set.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * List of the user's suggestions.
 */
public class AdViceList {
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
        private String feedbackTypeId;
        private String name;

        public String getFeedbackTypeId() {
            return feedbackTypeId;
        }

        public String getName() {
            return name;
        }
    }
}
