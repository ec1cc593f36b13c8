/*
 * Holds one authorized key entry: phone, nickname, start and expiry time strings, and validity
 * flag.
 */
package com.pelrolia.ev.tbox.bean

data class BleAuthKeysBean(
    val phone:String,//用户手机号
    val nickName:String,
    val startTime:String,
    val expireTime:String,
    val valid:Int
)
