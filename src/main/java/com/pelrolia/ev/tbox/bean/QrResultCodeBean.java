/*
 * Envelope of a scan-code API reply: codes and status, a body, and a transaction id, signature,
 * random string and timestamp, all stored as strings.
 */
package com.pelrolia.ev.tbox.bean;

/**
 * 扫一扫条形码
 */
public class QrResultCodeBean {

    /**
     * 接口结果代码
     */
    public String apiCode;

    /**
     * 报错的原因说明
     */
    public String errorCode;

    /**
     * 接口状态
     */
    public String status;

    /**
     * body stays a raw String, so Gson does not map its contents to objects.
     */
    public String body;

    /**
     * 接口交易 id号（用于查询和排查问题）
     */
    public String transationid;

    /**
     * 签名字段
     */
    public String sign;

    /**
     * 随机字符串
     */
    public String randomstr;

    /**
     * 时间戳
     */
    public String timestamp;
}
