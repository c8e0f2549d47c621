/*
 * Copies the device's alarm list into the local alarm table. An empty list only clears the table.
 * Otherwise each item is converted to an entity and the table is replaced. Old rows are deleted
 * only after every item has been converted, so a conversion failure leaves the previous rows
 * untouched.
 */
package app.ble

import app.entity.AlarmClockEntity
import com.ixrinex.library.bean.AlarmClockReturn
import logging.LogUtils

/** 同步闹钟到本地数据库 — AppBleManager 领域子模块 */
internal suspend fun AppBleManager.syncAlarmClock(alarmClocks: List<*>) {
    //同步本地的闹钟数据表
        val dao = AppModule.database.alarmClockDao()
        //先清空本地的闹钟数据，再添加最新的手环端数据
        when {
            // An empty device list means no alarms remain, so the stored rows are removed and
            // nothing is inserted.
            alarmClocks.isEmpty() -> {
                dao.delete()
            }

            else -> {
                val localList = ArrayList<AlarmClockEntity>()
                // Every element must be an AlarmClockReturn; any other element throws here, before
                // the table is touched.
                val band: List<AlarmClockReturn> = alarmClocks.map { it as AlarmClockReturn }//转换类型
                band.forEach { alarmClockReturn ->
                    LogUtils.tag(tag).info("同步闹钟数据：$alarmClockReturn")
                    // Id is passed as 0 for every row; the remaining fields copy the device values
                    // one to one.
                    val alarmClockEntity = AlarmClockEntity(
                        0,
                        //闹钟数据
                        alarmClockReturn.type,
                        alarmClockReturn.hour,
                        alarmClockReturn.minute,
                        alarmClockReturn.repeat,
                        //闹钟的其他数据
                        alarmClockReturn.isEnable,//是否启用
                        alarmClockReturn.ringEnable, //响灯开关
                        alarmClockReturn.ringIndex //响灯提示方式
                    )
                    // Rows are kept in device order, so insertAll receives them in the same order.
                    localList.add(alarmClockEntity)
                }
                //清空闹钟数据
                dao.delete()
                //重新设置
                dao.insertAll(localList)
            }
        }
}
