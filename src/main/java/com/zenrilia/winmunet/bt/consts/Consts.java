/*
 * BleStatus numbers six stages, 0 to 5, of the BLE key flow, from the permission check to
 * connected and authenticated. It is retained only in source.
 */
package com.zenrilia.winmunet.bt.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Consts {
    @Retention(RetentionPolicy.SOURCE)
    public @interface BleStatus {
        int CHECK = 0;//检查权限
        int DOWN_KEY = 1;//下载钥匙数据
        int SCAN_START=2;//开始扫描设备
        int CON_START=3;//准备连接
        int AUTH_START=4;//准备认证
        int CON_AUTH_SUC=5;//已连接并认证
    }
}
