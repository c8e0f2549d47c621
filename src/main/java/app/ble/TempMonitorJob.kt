/*
 * Stores the body-temperature monitoring switch and interval from the device, replacing earlier
 * values.
 */
package app.ble

import adapter.MmkvStore
import com.ixrinex.library.bean.TempDetectReturn

/** 体温监测 — AppBleManager 领域子模块 */
internal suspend fun tempMonitor(temp: TempDetectReturn){
    MmkvStore.instance.put("temp_monitor_switch", temp.isEnable) // 体温检测开关
    MmkvStore.instance.put("temp_monitor_time", temp.interval) // 体温检测间隔
}
