package adapter

import android.os.Parcelable

import com.tencent.mmkv.MMKV

/**
 * App key-value settings on MMKV (store "ZRunApp", multi-process). Kotlin calls it as
 * `MmkvStore.getString(..)` or `MmkvStore.instance.getString(..)`, Java as
 * `MmkvStore.INSTANCE.getString(..)` or statically. The getters return what MMKV returns, so a
 * missing key reads as the default (null when none is given).
 */
object MmkvStore {

    @JvmField
    val instance: MmkvStore = this

    @JvmField
    var mmkv: MMKV = MMKV.mmkvWithID("ZRunApp", MMKV.MULTI_PROCESS_MODE)

    fun getMmkv(): MMKV {
        return mmkv
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun getBytes(key: String, defaultValue: ByteArray? = null) = mmkv.decodeBytes(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String? = null) = mmkv.getString(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value is Boolean) {
            mmkv.putBoolean(key, value)
        } else if (value is ByteArray) {
            mmkv.encode(key, value)
        } else if (value is Float) {
            mmkv.putFloat(key, value)
        } else if (value is Int) {
            mmkv.putInt(key, value)
        } else if (value is Long) {
            mmkv.putLong(key, value)
        } else if (value is String) {
            mmkv.putString(key, value)
        }
    }

    @JvmStatic
    fun <T : Parcelable> putParcelable(key: String, value: T): Boolean {
        return mmkv.encode(key, value)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>) = mmkv.decodeParcelable(key, tClass)
}
