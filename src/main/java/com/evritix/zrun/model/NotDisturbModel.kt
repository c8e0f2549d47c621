/*
 * Holds the do-not-disturb switch with its start and end hour and minute, and writes them to a
 * Parcel as five ints.
 */
package com.evritix.zrun.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 勿扰模式：开关与起止时间（时、分）。保存在 MMKV "not_disturb_model"，经 AppBleManager.setDisturb 发给手表。
 */
data class NotDisturbModel(
    var isOpen: Boolean,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, followed by the four time fields; createFromParcel must
        // read them back in exactly this order.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(startHour)
        dest.writeInt(startMinute)
        dest.writeInt(endHour)
        dest.writeInt(endMinute)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotDisturbModel> {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order;
            // any flag value other than 1 reads as false.
            override fun createFromParcel(source: Parcel) = NotDisturbModel(
                source.readInt() == 1, source.readInt(), source.readInt(), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<NotDisturbModel>(size)
        }
    }
}
