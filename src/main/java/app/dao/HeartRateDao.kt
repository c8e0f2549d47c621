/*
 * Persists heart-rate readings keyed by device mac and timestamp, so syncing the same reading
 * twice replaces the stored row instead of adding a duplicate. smartInsert looks that pair up,
 * then either updates under the stored id or inserts. Range reads take inclusive time bounds and
 * come either as a one-shot list or as Flows that Room re-emits when the table changes.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.HeartRateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HeartRateDao {

    @Update
    suspend fun update(entity: HeartRateEntity)

    @Delete
    suspend fun delete(entity: HeartRateEntity)

    @Query("SELECT * FROM HeartRateEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKeyAndTime(mac: String, time: Long): HeartRateEntity?

    @Insert
    suspend fun insert(entity: HeartRateEntity)

    // Reuses the id of a stored row with the same mac and time, otherwise inserts.
    @Transaction
    suspend fun smartInsert(entity: HeartRateEntity) {
        val existing = findByKeyAndTime(entity.mac, entity.time)
        if (existing != null) {
            // @Update matches rows by primary key, so copying the stored id is what makes the
            // update hit the existing row; this also changes the caller's entity object.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Query(
        "SELECT * FROM HeartRateEntity " +
                "WHERE mac = :mac AND time BETWEEN :startTime AND :endTime " +
                "ORDER BY time"
    )
    /**
     * BETWEEN includes both ends, so startTime 1000 and endTime 2000 return readings at exactly
     * 1000 and 2000 too.
     */
    suspend fun getBetween(mac: String, startTime: Long, endTime: Long): List<HeartRateEntity>

    @Query(
        "SELECT * FROM HeartRateEntity " +
                "WHERE mac = :mac AND time BETWEEN :startTime AND :endTime " +
                "ORDER BY time"
    )
    fun observeBetween(mac: String, startTime: Long, endTime: Long): Flow<HeartRateEntity?>

    @Query(
        "SELECT * FROM HeartRateEntity " +
                "WHERE mac = :mac ORDER BY time DESC"
    )
    /**
     * A single-object result takes only the first row, so with descending time this emits the
     * newest reading for the mac, or null when it has none.
     */
    fun observeAll(mac: String): Flow<HeartRateEntity?>
}
