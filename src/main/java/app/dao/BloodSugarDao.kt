/*
 * Stores BloodSugarEntity readings for each device mac and timestamp, with smartInsert choosing
 * insert or update through findByKey. getSummaryInRange reports the highest and lowest bsValue for
 * a time window, and every query is filtered by mac.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.BloodSugarEntity
import app.health.model.BloodSugarSummary
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodSugarDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: BloodSugarEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Insert
    suspend fun insert(entity: BloodSugarEntity)

    @Update
    suspend fun update(entity: BloodSugarEntity)

    @Delete
    suspend fun delete(entity: BloodSugarEntity)

    /**
     * Rows come back in no guaranteed order because the query has no ORDER BY.
     */
    @Query("SELECT * FROM BloodSugarEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): List<BloodSugarEntity>

    @Query("SELECT * FROM BloodSugarEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): Flow<BloodSugarEntity?>

    /**
     * This matches every time for the mac, yet the Flow still emits only the first row, or null.
     */
    @Query("SELECT * FROM BloodSugarEntity WHERE mac = :mac")
    fun observeAllRecords(
        mac: String
    ): Flow<BloodSugarEntity?>

    @Query("SELECT * FROM BloodSugarEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): BloodSugarEntity?

    @Query("""
        SELECT 
            MAX(bsValue) AS maxBloodSugar,
            MIN(bsValue) AS minBloodSugar
        FROM BloodSugarEntity
        WHERE mac = :mac AND time BETWEEN :startTime AND :endTime
    """)
    /**
     * The aliases maxBloodSugar and minBloodSugar name the BloodSugarSummary properties that Room
     * fills, and an empty window leaves both aggregates NULL.
     */
    suspend fun getSummaryInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): BloodSugarSummary
}
