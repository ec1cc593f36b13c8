package com.pelrolia.ev.model;

/**
 * Server answer with code and message only.
 */
public class BaseBean2 {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
