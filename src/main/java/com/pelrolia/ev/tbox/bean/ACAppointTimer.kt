/*
 * Holds one timer task record with its time of day, levels, repeat and status fields, and flattens
 * it into an Android Parcel and back. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the twelve fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.pelrolia.ev.tbox.bean

import android.os.Parcel
import android.os.Parcelable

data class ACAppointTimer(
    val vin: String ?= null,
    val taskIdAir: Int ?= 0,
    val windLevel: Int ?= 0,
    val temperatureLevel: Int ?= 0,
    val hourTime: Int,
    val minuteTime: Int,
    val repeatType: String ?= null,
    val actived: Boolean,
    val finishStatus: String ?= null,
    val mode: Int,
    val enabled: Int,
    val deviceId: String ?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeValue(taskIdAir)
        parcel.writeValue(windLevel)
        parcel.writeValue(temperatureLevel)
        parcel.writeInt(hourTime)
        parcel.writeInt(minuteTime)
        parcel.writeString(repeatType)
        // The Boolean goes out as a single byte, 1 or 0, and the reader maps any non-zero byte
        // back to true.
        parcel.writeByte(if (actived) 1 else 0)
        parcel.writeString(finishStatus)
        parcel.writeInt(mode)
        parcel.writeInt(enabled)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ACAppointTimer> {
        override fun createFromParcel(parcel: Parcel): ACAppointTimer {
            return ACAppointTimer(parcel)
        }

        override fun newArray(size: Int): Array<ACAppointTimer?> {
            return arrayOfNulls(size)
        }
    }
}
