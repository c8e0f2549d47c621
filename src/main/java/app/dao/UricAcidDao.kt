/*
 * Stores UricAcidEntity readings for each device mac and timestamp. smartInsert looks up an
 * existing row with findByKey before choosing update or insert, and getSummaryInRange reports the
 * lowest and highest uacValue for a time window.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.UricAcidEntity
import app.health.model.UricAcidMinMaxResult
import kotlinx.coroutines.flow.Flow

@Dao
interface UricAcidDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: UricAcidEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            // The stored row's id is reused, so the caller's object is modified before update is
            // called.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Insert
    suspend fun insert(entity: UricAcidEntity)

    @Delete
    suspend fun delete(entity: UricAcidEntity)

    @Update
    suspend fun update(entity: UricAcidEntity)

    @Query("SELECT * FROM UricAcidEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): List<UricAcidEntity>

    /**
     * This emits the first matching row, or null, and emits again when UricAcidEntity changes.
     */
    @Query("SELECT * FROM UricAcidEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): Flow<UricAcidEntity?>

    @Query("SELECT * FROM UricAcidEntity WHERE mac = :mac")
    fun observeAllRecords(mac: String): Flow<UricAcidEntity?>

    @Query("SELECT * FROM UricAcidEntity WHERE mac=:mac AND time=:time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): UricAcidEntity?

    @Query("""
        SELECT 
            MIN(uacValue) AS MinUricAcid,
            MAX(uacValue) AS MaxUricAcid
        FROM UricAcidEntity
        WHERE mac = :mac AND time BETWEEN :startTime AND :endTime
    """)
    /**
     * MinUricAcid and MaxUricAcid are the column names that Room matches to UricAcidMinMaxResult.
     * Both come back NULL when the window holds no rows, for example when endTime is below
     * startTime.
     */
    suspend fun getSummaryInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): UricAcidMinMaxResult
}
