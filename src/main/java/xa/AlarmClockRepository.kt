package xa

import androidx.room.InvalidationTracker
import app.ble.AppBleManager
import app.ble.AppModule
import app.dao.AlarmClockDao
import app.entity.AlarmClockEntity
import base.BaseRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * 闹钟数据：本地闹钟表（Room）与手表之间的读写。
 */
class AlarmClockRepository(private val dao: AlarmClockDao) : BaseRepository() {

    /** The alarm table, read again after every write to it (the edit screen writes it directly). */
    fun alarmClocks(): Flow<List<AlarmClockEntity>> = callbackFlow {
        // The table is watched by name, so the name must match the entity's table name for writes
        // to trigger a re-read.
        val observer = object : InvalidationTracker.Observer("AlarmClockEntity") {
            override fun onInvalidated(tables: Set<String>) {
                trySend(Unit)
            }
        }
        val tracker = AppModule.database.invalidationTracker
        tracker.addObserver(observer)
        // The first emission reads the current table at once, before any write happens.
        send(Unit)
        awaitClose { tracker.removeObserver(observer) }
    }.map { dao.getAll().orEmpty() }

    /** Asks the watch for its alarms; its answer replaces the table (AppBleManager.dataListResponse). */
    fun requestFromWatch() {
        AppBleManager.instance.requestAlarmClock()
    }

    suspend fun save(list: List<AlarmClockEntity>) {
        dao.updateAll(list)
    }

    /** 把闹钟列表发送到手表 */
    fun sendToWatch(list: List<AlarmClockEntity>) {
        AppBleManager.instance.sendDataList(list)
    }
}
