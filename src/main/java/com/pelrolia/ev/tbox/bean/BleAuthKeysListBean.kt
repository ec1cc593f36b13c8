/*
 * Wraps a list of BleAuthKeysBean entries in a single object.
 */
package com.pelrolia.ev.tbox.bean

import java.util.ArrayList

data class BleAuthKeysListBean(
    val authKeyList: ArrayList<BleAuthKeysBean>
)
