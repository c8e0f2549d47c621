/*
 * Saves the first sport group from the device's sport-support reply under a single storage key.
 */
package app.ble

import adapter.MmkvStore
import com.ixrinex.library.bean.SportSupportStepsReturn

/** 运动支持步伐设置回调 — AppBleManager 领域子模块 */
internal suspend fun sportSupportSteps(sports: SportSupportStepsReturn){
    MmkvStore.instance.put("sport_support_steps",sports.sportGroup1)
}
