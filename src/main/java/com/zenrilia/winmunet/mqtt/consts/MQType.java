/*
 * MQMsgType numbers message kinds 0 to 5 as int constants, with DEFAULT taking 0.
 */
package com.zenrilia.winmunet.mqtt.consts;

public class MQType {
    public @interface MQMsgType {
        int DEFAULT = 0;
        int MQHWUnEmergencyLight = 1;
        int MQHWEmergencyLight = 2;
        int MQHWUpkeepLight = 3;
        int MQHWVulnerable = 4;
        int MQHWCheckupResult = 5;
    }
}
