package com.pelrolia.ev.tbox.bean;

public class VehicleBean {

    public String vin;

    public String licenseNo;    // 车牌号

    public String modelCode;    // 车型代码

    public String modelName;    // 车型名称

    public String materDesc;    // 车子款型代码

    /**
     * Nothing here checks that startTime comes before endTime.
     */
    public long startTime; // 时间戳   ---->   授权开始时间

    public long endTime;   // 时间戳   ---->   授权结束时间


    public String dmsCode;

    public String dmsName;


    public String agreement; // 授权协议


    /**
     * A bean built without setting this counts as the main owner.
     */
    public boolean ownerVeh = true; // 是否主车主 默认主车主 true 主车主  false 副车主
}
