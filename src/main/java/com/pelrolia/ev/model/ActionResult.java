/*
 * Carries the result of an activity action: a resultCode plus a data object with a control key and
 * a message, all exposed through getters only.
 */
package com.pelrolia.ev.model;

/**
 * Answer about the user's activity actions.
 */
public class ActionResult {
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
        private String controlKey;
        private String message;

        public String getControlKey() {
            return controlKey;
        }

        public String getMessage() {
            return message;
        }
    }
}
