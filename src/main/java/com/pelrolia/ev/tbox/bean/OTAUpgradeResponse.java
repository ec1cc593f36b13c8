package com.pelrolia.ev.tbox.bean;

/**
 * ota升级状态返回数据
 */
public class OTAUpgradeResponse {
    /**
     * 任务编码
     */
    public String taskId;

    /**
     * 车辆识别码
     */
    public String vin;

    /**
     * 升级进度
     */
    public int progressPercent;

    /**
     * 升级状态
     */
    public String upgradeStatus;

    /**
     * 升级失败原因
     */
    public String failReason;
}
