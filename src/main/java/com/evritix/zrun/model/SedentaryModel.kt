/*
 * Holds the sedentary reminder settings and writes them to a Parcel as seven ints, in the order
 * the fields are declared.
 */
package com.evritix.zrun.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 久坐提醒：开关、起止时间（时、分）、重复（周一为第 0 位的星期掩码）与提醒间隔（分钟）。
 * 保存在 MMKV "sedentary_model"，经 AppBleManager.setSedentaryRemind 发给手表。
 * 默认值与 SedentaryRemindFragment 未存储时显示的各行一致（60 分钟，09:00–18:00，不重复）。
 */
data class SedentaryModel(
    var isOpen: Boolean = false,
    var startHour: Int = 9,
    var startMinute: Int = 0,
    var endHour: Int = 18,
    var endMinute: Int = 0,
    var repeat: Int = 0,
    var interval: Int = 60
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(startHour)
        dest.writeInt(startMinute)
        dest.writeInt(endHour)
        dest.writeInt(endMinute)
        // The weekday mask is written as is: Monday to Friday sets bits 0 to 4, which gives 31.
        dest.writeInt(repeat)
        dest.writeInt(interval)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SedentaryModel> {
            // The seven reads follow the write order exactly. A new field must go at the same
            // position in both writeToParcel and createFromParcel.
            override fun createFromParcel(source: Parcel) = SedentaryModel(
                source.readInt() == 1, source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SedentaryModel>(size)
        }
    }
}
