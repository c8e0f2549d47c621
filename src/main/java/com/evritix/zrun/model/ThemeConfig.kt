/*
 * Immutable form of the device's custom dial reply, written to a Parcel as four ints.
 */
package com.evritix.zrun.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 表盘配置（设备的自定义表盘回复）：表盘宽高（像素）、支持自定义背景的表盘位（每位一个表盘）、
 * 已设置背景的表盘位。保存在 MMKV "theme_config"。
 */
data class ThemeConfig(
    val width: Int,
    val height: Int,
    val supportBgValue: Int,
    val bgStateValue: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in the order width, height, support mask, state mask; createFromParcel passes
        // its four reads to the constructor in that same order.
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(supportBgValue)
        dest.writeInt(bgStateValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeConfig> {
            override fun createFromParcel(source: Parcel) =
                ThemeConfig(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ThemeConfig>(size)
        }
    }
}
