/*
 * Stores BPEntity readings for each device mac and timestamp. smartInsert sends every write
 * through findByKey to choose between insert and update. Reads come back as a one-off list or as a
 * Flow that Room runs again when the table changes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.BPEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BPDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: BPEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            // The caller's object is modified here, so update receives the id of the row that
            // findByKey returned.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Insert
    suspend fun insert(entity: BPEntity)

    @Delete
    suspend fun delete(entity: BPEntity)

    @Update
    suspend fun update(entity: BPEntity)

    /**
     * BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows at time 1000 and 2000
     * are returned, and a startTime above endTime returns an empty list.
     */
    @Query("SELECT * FROM BPEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(mac: String, startTime: Long, endTime: Long): List<BPEntity>

    @Query("SELECT * FROM BPEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(mac: String, startTime: Long, endTime: Long): Flow<BPEntity?>

    @Query("SELECT * FROM BPEntity WHERE mac = :mac")
    fun observeAllRecords(mac: String): Flow<BPEntity?>

    @Query("SELECT * FROM BPEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): BPEntity?
}
