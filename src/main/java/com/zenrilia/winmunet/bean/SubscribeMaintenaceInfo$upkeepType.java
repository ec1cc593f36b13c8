package com.zenrilia.winmunet.bean;

public enum SubscribeMaintenaceInfo$upkeepType {
    UpkeepType_Maintain,
    UpkeepType_Repair,
    UpkeepType_RoadService,
    UpkeepType_RepairServiceCar;

    private SubscribeMaintenaceInfo$upkeepType() {
    }
}
