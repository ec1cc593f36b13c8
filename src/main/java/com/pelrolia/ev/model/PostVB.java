/*
 * Holds only a result code and a message, both readable through getters.
 */
package com.pelrolia.ev.model;

/**
 * Answer with code and message.
 */
public class PostVB {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
