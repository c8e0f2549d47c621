/*
 * Pushes the local alarm list to the device, converting each entity into the device's alarm type.
 */
package app.ble

import adapter.MmkvStore
import adapter.ProtocolBits
import app.entity.AlarmClockEntity
import com.ixrinex.library.bean.AlarmClockReturn

/** 设置闹钟 — AppBleManager 领域子模块 */
internal suspend fun AppBleManager.setAlarmClock(alarmClocks: List<AlarmClockEntity>){
    val functionBytes = MmkvStore.instance.getBytes("function_bytes", null)
    // Nothing is sent unless at least 8 function bytes are stored, which a successful bind
    // response saves.
    if (functionBytes == null || functionBytes.size < 8) return

    // Bit 38 becomes the command's second argument, which is true only when the bit reads 1.
    val isBand = ProtocolBits.ScaleHelper.getBitAt(functionBytes, 38)

    val alarmClockReturns = alarmClocks.map {
        AlarmClockReturn().apply {
            type = it.type
            hour = it.hour
            minute = it.minute
            repeat = it.repeat
            isEnable = it.isOpen
            ringEnable = it.ringSwitch
            ringIndex = it.ringTone
        }
    }
    commandManager.command_a2d_setAlarmClock(ArrayList(alarmClockReturns), isBand == 1)
}
