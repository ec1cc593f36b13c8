/*
 * TipsType numbers seven tip categories from 0x01 to 0x07 as int constants, inside an annotation
 * that serves only as a namespace. No value is 0.
 */
package com.zenrilia.winmunet.externalDefine;

public class Type {
    public @interface TipsType {
        /**
         * 空调
         */
        int AIR = 0X01;
        /**
         * adas
         */
        int ADAS = 0X02;
        /**
         * 蓝牙
         */
        int BLE = 0X03;
        /**
         * 360
         */
        int CAMERA360 = 0X04;

        int SECNE = 0X05;
        /**
         * 能源补给
         */
        int POWER = 0X06;
        /**
         * 行车记录仪
         */
        int DVR = 0X07;
    }
}
