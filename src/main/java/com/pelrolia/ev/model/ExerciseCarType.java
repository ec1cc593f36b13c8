package com.pelrolia.ev.model;

import java.util.List;

/**
 * Vehicle types an activity is open to.
 */
public class ExerciseCarType {
    private int resultCode;
    private String resultMsg;
    private List<String> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getData() {
        return data;
    }
}
