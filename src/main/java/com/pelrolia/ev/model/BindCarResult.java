/*
 * Reports a vehicle binding attempt through a result code and a message, both read-only.
 */
package com.pelrolia.ev.model;

/**
 * Answer to binding a vehicle.
 */
public class BindCarResult {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
