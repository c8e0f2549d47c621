package xa

import app.entity.AlarmClockEntity
import base.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * 闹钟列表页的 ViewModel：列表来自本地闹钟表，开关的改动写回数据库并发送到手表。
 */
class AlarmClockViewModel(private val repository: AlarmClockRepository) : BaseViewModel() {

    private val alarmClocks = repository.alarmClocks()

    fun getAlarmClocks(): Flow<List<AlarmClockEntity>> = alarmClocks

    /** 从手表获取闹钟 */
    fun loadAlarmClocks() {
        repository.requestFromWatch()
    }

    /** A switch was toggled: the list is stored and sent to the watch. */
    fun updateAlarmClocks(list: List<Any?>) {
        // Items that are not AlarmClockEntity are dropped before saving and sending.
        val alarmClocks = list.filterIsInstance<AlarmClockEntity>()
        launch {
            // Saving comes first, then sending, in one coroutine. If the save throws, nothing is
            // sent.
            repository.save(alarmClocks)
            repository.sendToWatch(alarmClocks)
        }
    }

    /** 保存闹钟列表到数据库 */
    fun saveAlarmClocks(list: List<AlarmClockEntity>) {
        launch {
            repository.save(list)
        }
    }
}
