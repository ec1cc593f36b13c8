package com.pelrolia.ev.tbox.bean;

/**
 * 电车自定义提醒，对应后台数据
 */
public class EvCustomWarm {
    /**
     * 防盗设防提示
     */
    public String antiTheftWarm = "0";

    /**
     * 胎压异常提示
     */
    public String tirePressureWarm = "0";

    /**
     * 机油压力故障提示
     */
    public String engineOilPressure = "0";

    /**
     * 汽油量异常提示
     */
    public String fuelLevelFailSts = "0";

    /**
     * SRS故障提示
     */
    public String airBagLampFailSts = "0";

    /**
     * 燃油储备量不足提示
     */
    public String brakeFuelLevel = "0";

    /**
     * 高压储能预约禁止充电故障
     */
    public String hldBmsLsolSuperSts = "0";

    /**
     * 电子手刹系统故障
     */
    public String epbWarnLampSts = "0";

    /**
     * 整车可恢复故障
     */
    public String recoverableFault = "0";

    /**
     * ABS系统故障
     */
    public String absFailSts = "0";

    /**
     * EBD系统故障
     */
    public String ebdFailSts = "0";

    /**
     * SAM故障
     */
    public String samWarm = "0";

    /**
     * 动力电池故障
     */
    public String powerBatteryWarm = "0";

    /**
     * 动力电池电量过低
     */
    public String socLow = "0";

    /**
     * EPS故障
     */
    public String epsFailSts = "0";

    /**
     * 电机故障
     */
    public String motorWarm = "0";

    /**
     * 动力电池充电过流
     */
    public String speedLimit = "0";

    /**
     * 电机温度过高提示
     */
    public String motorOverTempWarm = "0";

    /**
     * 电动空调电机故障提示
     */
    public String batteryElectricizeAnd = "0";

    /**
     * 整车安全系统故障警告
     */
    public String systemFaultsWarn = "0";

}
