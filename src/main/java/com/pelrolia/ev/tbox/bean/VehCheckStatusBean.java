/*
 * Gson maps content, measure and value by their serialized names, while faultDesc and name are
 * plain fields.
 */
package com.pelrolia.ev.tbox.bean;

import com.google.gson.annotations.SerializedName;

public class VehCheckStatusBean {

    @SerializedName("content")
    public String content;
    @SerializedName("measure")
    public String measure;
    @SerializedName("value")
    public String value;

    /**
     * Starts as a fixed fault label, and normal starts false until it is set.
     */
    public String faultDesc = "故障";   // 解释
    public String name;

    public boolean normal;
}
