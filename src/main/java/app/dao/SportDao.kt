/*
 * Persists sport sessions for a device, where a session is identified by mac together with its
 * start and end time. smartInsertSport updates the stored row with that exact triple or inserts a
 * new one. Range reads filter on startTime only, so a session that starts inside the window is
 * returned even if it ends after it.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.SportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SportDao {

    @Update
    suspend fun update(entity: SportEntity)

    @Insert
    suspend fun insert(entity: SportEntity)

    @Query("SELECT * FROM SportEntity " +
            "WHERE mac = :mac AND startTime = :startTime AND endTime = :endTime " +
            "LIMIT 1")
    suspend fun findByKeyAndTime(mac: String, startTime: Long, endTime: Long): SportEntity?

    @Delete
    suspend fun delete(entity: SportEntity)

    // Reuses the id of a stored row with the same mac, start and end time, otherwise inserts.
    @Transaction
    suspend fun smartInsertSport(entity: SportEntity) {
        val existing = findByKeyAndTime(entity.mac, entity.startTime, entity.endTime)
        if (existing != null) {
            // Copying the id lets @Update, which matches by primary key, overwrite the stored
            // session rather than change nothing.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    @Query(
        "SELECT * FROM SportEntity " +
                "WHERE mac = :mac AND startTime BETWEEN :startTime AND :endTime " +
                "ORDER BY startTime"
    )
    /**
     * Only the first matching row is emitted, which is the earliest start in the range, or null
     * when none match.
     */
    fun observeBetween(mac: String, startTime: Long, endTime: Long): Flow<SportEntity?>

    @Query(
        "SELECT * FROM SportEntity " +
                "WHERE mac = :mac AND startTime BETWEEN :startTime AND :endTime " +
                "ORDER BY startTime"
    )
    suspend fun getBetween(mac: String, startTime: Long, endTime: Long): List<SportEntity>

    /**
     * The type argument is compared against the mode column, so getByTypeBetween(mac, 2, 0, 5000)
     * returns sessions with mode 2 whose startTime lies in 0 to 5000 inclusive.
     */
    @Query(
        "SELECT * FROM SportEntity " +
                "WHERE mac = :mac AND mode = :type AND startTime BETWEEN :startTime AND :endTime " +
                "ORDER BY startTime"
    )
    suspend fun getByTypeBetween(mac: String, type: Int, startTime: Long, endTime: Long): List<SportEntity>
}
