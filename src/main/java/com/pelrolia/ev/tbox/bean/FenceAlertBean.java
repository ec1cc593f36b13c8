/*
 * A single fence alert: its sign, position and direction as strings, and alertTime as a long.
 */
package com.pelrolia.ev.tbox.bean;

public class FenceAlertBean {

    /**
     * 告警标记
     */
    public String alertSign;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 行进方向
     */
    public String direction;

    /**
     * 告警时间
     */
    public long alertTime;
}
