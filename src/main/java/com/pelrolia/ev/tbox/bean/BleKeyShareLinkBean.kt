/*
 * Describes one shared key link: user phone, nickname, time window, remaining time, codes and
 * short URL; every field defaults to zero or null.
 */
package com.pelrolia.ev.tbox.bean

data class BleKeyShareLinkBean(
    val valid: Int = 0,
    val userPhone: String? = null,
    val nickname: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val surplusTime: Int = 0,
    val code: String? = null,
    val grantCode: String? = null,
    val grantCodeShortUrl: String? = null
)
