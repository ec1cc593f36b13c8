/*
 * Wraps a single grant URL string, which has no default value.
 */
package com.pelrolia.ev.tbox.bean

data class BleKeyGrantLinkBean(
    val grantUrl: String,
)
