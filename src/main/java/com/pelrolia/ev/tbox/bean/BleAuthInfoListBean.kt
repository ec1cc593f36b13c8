/*
 * Wraps a list of BleAuthInfoBean records in one data object.
 */
package com.pelrolia.ev.tbox.bean

data class BleAuthInfoListBean(
    val authBks : List<BleAuthInfoBean>
)
