/*
 * Holds one authorization record with a phone, a nickname, start and end times and a validity
 * flag.
 */
package com.pelrolia.ev.tbox.bean

data class BleAuthInfoBean (
    val phone: String,
    val nickName: String,
    val startTime: String,
    val endTime: String,
    val valid: Int
)
