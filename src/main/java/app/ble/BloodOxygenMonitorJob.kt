/*
 * Saves the device's blood-oxygen monitoring switch and interval into key-value storage,
 * overwriting earlier values.
 */
package app.ble

import adapter.MmkvStore
import com.ixrinex.library.bean.BloodOxygenDetectReturn

/** 血氧监测回调 — AppBleManager 领域子模块 */
internal suspend fun bloodOxygenMonitor(bod: BloodOxygenDetectReturn){
    ///血氧监测返回
    MmkvStore.instance.put("blood_oxygen_monitor_switch", bod.isEnable) // 血氧检测开关
    MmkvStore.instance.put("blood_oxygen_monitor_time", bod.interval) // 血氧检测间隔
}
