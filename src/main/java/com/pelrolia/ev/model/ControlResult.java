package com.pelrolia.ev.model;

/**
 * Outcome of a remote control command as the screens show it.
 */
public class ControlResult {
    private String result;
    private String message;
    private String errMsg;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
