/*
 * Holds only the nested upkeepType enum of four constants, whose ordinals 0 to 3 follow their
 * declared order.
 */
package com.zenrilia.winmunet.bean;

public class SubscribeMaintenaceInfo {
    public enum upkeepType {
        UpkeepType_Maintain,
        UpkeepType_Repair,
        UpkeepType_RoadService,
        UpkeepType_RepairServiceCar;

        private upkeepType() {
        }
    }
}
