/*
 * Public String fields carrying an order's WeChat pay parameters, read directly with no getters.
 */
package com.pelrolia.ev.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters of an order.
 */
public class WeChatOrderParams {
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson fills wxPackage from the JSON key package.
     */
    @SerializedName("package")
    public String wxPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
}
