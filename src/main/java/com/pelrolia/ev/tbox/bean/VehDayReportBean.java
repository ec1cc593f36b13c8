/*
 * Holds one day's driving report: savings, speeds, drive time, emissions, mileage, the user's
 * rank, and lists of tags and ranking entries.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.ArrayList;

public class VehDayReportBean {

    // 节约费用
    public int costSave;

    // 平均车速
    public int averageSpeed;

    // 最高车速
    public int maxSpeed;

    /**
     * Held as a String, unlike the numeric fields around it, so callers must parse it before any
     * arithmetic.
     */
    public String powerCostExceedPercent;

    // 起步次数
    public int startUpSum;

    // 行驶时间
    public long driveTime;

    // 减少的碳排放
    public long reduceCarbonEmissions;

    // 日行驶里程
    public double totalMileage;

    // 我的行驶里程排名
    public int myMileageRank;

    // 各种驾驶标签
    public ArrayList<DrivingLabelBean> driveTags;

    // 行驶里程排名列表
    public ArrayList<DrivingRankBean> totalMileageRanks;
}
