/*
 * Holds one month's report: driving and charging times, day and start counts, emissions, mileage,
 * charged capacity, ranks, tag lists and ranking lists. VehYearReportBean extends it without
 * adding anything, so year reports carry exactly these fields.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.ArrayList;

public class VehMonthReportBean {

    // 节约费用
    public int costSave;

    // 平均车速
    public int averageSpeed;

    // 行驶时间
    public long driveTime;

    // 充电时间
    public long chargeTime;

    // 开车天数
    public int driveDays;

    /**
     * An int count that sits beside the charge time and capacity totals.
     */
    public int chargeSum;

    // 起步次数
    public int startUpSum;

    // 减少的碳排放
    public long reduceCarbonEmissions;

    // 拥有车辆天数
    public int ownerDays;

    // 月行驶里程
    public double totalMileage;

    // 累计总充电电量
    public long totalChargeCapacity;

    /**
     * Held as a String while the neighbouring figures are numeric, so it must be parsed before
     * use.
     */
    public String powerCostExceedPercent;

    // 我的行驶里程排名
    public int myMileageRank;
    // 我的充电排名
    public int myChargeRank;

    // 各种驾驶标签
    public ArrayList<DrivingLabelBean> driveTags;
    // 充电标签
    public ArrayList<DrivingLabelBean> chargeTags;

    // 行驶里程排名列表
    public ArrayList<DrivingRankBean> totalMileageRanks;
    // 充电排名列表
    public ArrayList<DrivingRankBean> totalChargeRanks;

}
