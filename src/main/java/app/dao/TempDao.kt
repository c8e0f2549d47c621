/*
 * Stores TempEntity readings for each device mac and timestamp, using findByKey inside smartInsert
 * to decide between insert and update. A single aggregate query summarises the body temperatures
 * in a time window.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.TempEntity
import app.health.model.TempMinMaxResult
import kotlinx.coroutines.flow.Flow

@Dao
interface TempDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: TempEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Insert
    suspend fun insert(entity: TempEntity)

    @Delete
    suspend fun delete(entity: TempEntity)

    @Update
    suspend fun update(entity: TempEntity)

    @Query("SELECT * FROM TempEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(mac: String, startTime: Long, endTime: Long): List<TempEntity>

    @Query("SELECT * FROM TempEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(mac: String, startTime: Long, endTime: Long): Flow<TempEntity?>

    /**
     * This matches all of the device's readings, but the Flow emits only the first row, or null.
     */
    @Query("SELECT * FROM TempEntity WHERE mac = :mac")
    fun observeAllRecords(mac: String): Flow<TempEntity?>

    @Query("SELECT * FROM TempEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): TempEntity?

    /**
     * 获取指定时间范围内的数据统计
     */
    @Query("""
        SELECT 
            MIN(bodyTemp) AS minTemp, 
            MAX(bodyTemp) AS maxTemp,
            MAX(time) AS maxTempTime
        FROM TempEntity
        WHERE mac = :mac 
        AND time BETWEEN :startTime AND :endTime
    """)
    /**
     * maxTempTime is MAX(time), the latest reading time in the window, computed separately from
     * MAX(bodyTemp), so it need not be the time of the highest temperature. For example, readings
     * of 37.5 at time 100 and 36.8 at time 200 give maxTemp 37.5 and maxTempTime 200.
     */
    suspend fun getSummaryInRange(mac: String, startTime: Long, endTime: Long): TempMinMaxResult
}
