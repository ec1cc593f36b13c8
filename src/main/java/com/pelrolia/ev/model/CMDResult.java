/*
 * Holds the answer to a remote command: resultCode and resultMsg at the top, and in data a
 * controlId string with an onlineStatus number.
 */
package com.pelrolia.ev.model;

/**
 * Answer to a remote vehicle command.
 */
public class CMDResult {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String controlId;
        /**
         * An int field, so an answer without onlineStatus reads as 0.
         */
        private int onlineStatus;

        public String getControlId() {
            return controlId;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }
    }
}
