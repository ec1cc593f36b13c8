package com.pelrolia.ev.tbox.bean;

/**
 * 充电历史记录
 */
public class ChargingInfoBean {
    /**
     * 充电记录表id
     */
    public String flowId;
    /**
     * 充电开始时间
     */
    public String startDate;
    /**
     * 充电结束时间
     */
    public String endDate;
    /**
     * SOC
     */
    public String soc;
    /**
     * 充电时长
     */
    public String cycle;

    /**
     * 充电类型
     */
    public String chargingType;
}
