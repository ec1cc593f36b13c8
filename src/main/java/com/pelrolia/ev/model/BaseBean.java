package com.pelrolia.ev.model;

/**
 * Plain server answer: resultCode 0 means success; data is a number (1 = yes).
 */
public class BaseBean {
    private int resultCode;
    private String resultMsg;
    private int data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public int getData() {
        return data;
    }
}
