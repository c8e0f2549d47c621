/*
 * Persists sleep records keyed by device mac and timestamp. smartInsert keeps one row per pair by
 * copying a stored row's id into the incoming entity and updating, or inserting when no match
 * exists. Range reads filter on inclusive time bounds in ascending order, as a live Flow or a
 * one-shot list.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.SleepEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SleepDao {

    @Update
    suspend fun update(entity: SleepEntity)

    @Delete
    suspend fun delete(entity: SleepEntity)

    @Query("SELECT * FROM SleepEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKeyAndTime(mac: String, time: Long): SleepEntity?

    @Insert
    suspend fun insert(entity: SleepEntity)

    // Reuses the id of a stored row with the same mac and time, otherwise inserts.
    @Transaction
    suspend fun smartInsert(entity: SleepEntity) {
        val existing = findByKeyAndTime(entity.mac, entity.time)
        if (existing != null) {
            // Without the stored id the update would match no primary key and change nothing,
            // leaving the new data unsaved.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }


    @Query(
        """
        SELECT * FROM SleepEntity 
        WHERE mac = :mac AND time BETWEEN :startTime AND :endTime 
        ORDER BY time
        """
    )
    /**
     * Each emission is the whole ordered list for the range, empty when nothing matches, and Room
     * emits again whenever the table changes.
     */
    fun observeBetween(mac: String, startTime: Long, endTime: Long): Flow<List<SleepEntity>>

    @Query(
        "SELECT * FROM SleepEntity " +
                "WHERE mac = :mac AND time BETWEEN :startTime AND :endTime " +
                "ORDER BY time"
    )
    suspend fun getBetween(mac: String, startTime: Long, endTime: Long): List<SleepEntity>
}
