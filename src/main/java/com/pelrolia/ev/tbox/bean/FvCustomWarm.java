package com.pelrolia.ev.tbox.bean;

/**
 * 燃油车自定义提醒，对应后台数据
 */
public class FvCustomWarm {
    /**
     * 蓄电池电量过低提示
     */
    public String engWarm = "0";

    /**
     * 发动机系统故障提示
     */
    public String engSysWarm = "0";

    /**
     * 胎压系统故障提示
     */
    public String tirePressureSysWarm = "0";

    /**
     * SRS故障提示
     */
    public String airBagLampFailSts = "0";

    /**
     * 电子手刹系统故障
     */
    public String epbWarnLampSts = "0";

    /**
     * 车身系统故障警告
     */
    public String gBFaultsWarm = "0";

    /**
     * EPS故障提示
     */
    public String epsFailSts = "0";

    /**
     * ESP系统故障提示
     */
    public String espSysWarm = "0";

}
