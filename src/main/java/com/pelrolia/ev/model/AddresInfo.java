/*
 * Reports an address change through a result code and a message, both read-only.
 */
package com.pelrolia.ev.model;

/**
 * Answer to an address change.
 */
public class AddresInfo {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
