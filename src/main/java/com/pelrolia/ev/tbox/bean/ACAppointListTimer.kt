/*
 * Wraps a list of ACAppointTimer entries in one data object.
 */
package com.pelrolia.ev.tbox.bean

import java.util.ArrayList

data class ACAppointListTimer(
    val timerTaskLists: ArrayList<ACAppointTimer>
)
