/*
 * Carries a key grant's validity, time range, remaining time, vin and nickname; every field has a
 * default, so it can be built with no arguments.
 */
package com.pelrolia.ev.tbox.bean

data class BleKeyGrantInfoBean(
    val valid: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val surplusTime: Int = 0,
    val vin: String? = null,
    val updateTime: Long = 0,
    val nickname: String? = null,

)
