/*
 * Saves the blood-pressure monitoring switch and interval reported by the device into key-value
 * storage, replacing previous values.
 */
package app.ble

import adapter.MmkvStore
import com.ixrinex.library.bean.BloodPressureDetectReturn

/** 血压监测回调 — AppBleManager 领域子模块 */
internal suspend fun bloodPressureMonitor(bp: BloodPressureDetectReturn){
    MmkvStore.instance.put("blood_pressure_monitor_switch", bp.isEnable) // 血压检测开关
    MmkvStore.instance.put("blood_pressure_monitor_time", bp.interval) // 血压检测间隔
}
