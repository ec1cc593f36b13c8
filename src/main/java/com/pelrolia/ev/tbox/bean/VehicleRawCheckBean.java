/*
 * Holds one raw vehicle self-check snapshot. It has a collection timestamp and one status bean per
 * checked item, covering lights, airbag, battery, motor, controller, steering, tyres, speed limit,
 * thermal runaway, insulation and charging. Every item shares the VehCheckStatusBean shape, so
 * callers can read all of them the same way, and any field left unset stays null.
 */
package com.pelrolia.ev.tbox.bean;

public class VehicleRawCheckBean {

    // 数据采集时间
    public long collectionTime;

    // ABS故障灯
    public VehCheckStatusBean absFaultLight;
    // 安全气囊故障状态
    public VehCheckStatusBean airBagFaultStatus;
    // 整车故障灯
    public VehCheckStatusBean vehicleFaultLight;
    // 电池运行状态
    public VehCheckStatusBean batteryRunningStatus;
    // 动力电池故障报警
    public VehCheckStatusBean powerBatteryFaultAlarm;
    // 电机模式故障
    public VehCheckStatusBean motorModeFault;
    // 电机温度
    public VehCheckStatusBean motorTemperature;
    // 控制器温度
    public VehCheckStatusBean controllerTemperature;
    public VehCheckStatusBean rvmLightStatus;
    // EPS故障状态
    public VehCheckStatusBean epsFaultStatus;
    // 胎压故障状态
    public VehCheckStatusBean tpmsFaultStatus;
    // 车辆故障限速信号
    public VehCheckStatusBean faultSpeedLimit;
    // 热失控报警
    public VehCheckStatusBean thermalRunawayAlarm;
    // 绝缘故障
    public VehCheckStatusBean insulationFault;
    // 电池平均温度
    public VehCheckStatusBean batteryTemperature;
    // 充电状态
    public VehCheckStatusBean chargingStatus;
    // 充电线连接状态
    public VehCheckStatusBean chargingLineConnectionStatus;

}
