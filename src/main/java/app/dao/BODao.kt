/*
 * Stores BOEntity readings for each device mac and timestamp. smartInsert calls findByKey, then
 * update or insert, so a reading with a known (mac, time) pair replaces the stored row instead of
 * adding a second one. Range queries read rows either once as a list or as a Flow.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.BOEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BODao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: BOEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            // This changes the caller's entity, which now carries the stored row's id when it is
            // passed to update.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Insert
    suspend fun insert(entity: BOEntity)

    @Delete
    suspend fun delete(entity: BOEntity)

    @Update
    suspend fun update(entity: BOEntity)

    @Query("SELECT * FROM BOEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(mac: String, startTime: Long, endTime: Long): List<BOEntity>

    /**
     * A nullable single-entity Flow emits only the first matching row, or null when none match,
     * and emits again after the table changes.
     */
    @Query("SELECT * FROM BOEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(mac: String, startTime: Long, endTime: Long): Flow<BOEntity?>

    @Query("SELECT * FROM BOEntity WHERE mac = :mac")
    fun observeAllRecords(mac: String): Flow<BOEntity?>

    @Query("SELECT * FROM BOEntity  WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): BOEntity?
}
