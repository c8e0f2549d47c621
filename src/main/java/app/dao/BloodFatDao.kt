/*
 * Stores BloodFatEntity readings for each device mac and timestamp and computes statistics over
 * the four lipid columns. Writes go through smartInsert, which consults findByKey first. Reads
 * either list rows or observe them. The summary and average queries aggregate the same
 * mac-and-time window inside SQL, so no entities are loaded for them.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.BloodFatEntity
import app.health.model.BloodFatStats
import kotlinx.coroutines.flow.Flow

@Dao
interface BloodFatDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: BloodFatEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }
    @Insert
    suspend fun insert(entity: BloodFatEntity)

    @Delete
    suspend fun delete(entity: BloodFatEntity)

    @Update
    suspend fun update(entity: BloodFatEntity)

    @Query("SELECT * FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getRecordsInRange(mac: String, startTime: Long, endTime: Long): List<BloodFatEntity>

    @Query("SELECT * FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeRecordsInRange(mac: String, startTime: Long, endTime: Long): Flow<BloodFatEntity?>

    /**
     * This query has no time limit, but as a single-entity Flow it emits only one of the device's
     * rows, or null.
     */
    @Query("SELECT * FROM BloodFatEntity WHERE mac = :mac")
    fun observeAllRecords(mac: String): Flow<BloodFatEntity?>

    /**
     * Equality on both mac and time is what smartInsert treats as the identity of a reading, and
     * LIMIT 1 keeps the result to one row even if duplicates exist.
     */
    @Query("SELECT * FROM BloodFatEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): BloodFatEntity?

    /**
     * 获取指定时间范围内的数据统计
     */
    @Query("""
        SELECT 
            MIN(triglycerides) AS MinFirstBloodFatValue, 
            MAX(triglycerides) AS MaxFirstBloodFatValue,
            MIN(lowCholesterol) AS MinSecondBloodFatValue, 
            MAX(lowCholesterol) AS MaxSecondBloodFatValue,
            MIN(highCholesterol) AS MinThirdBloodFatValue, 
            MAX(highCholesterol) AS MaxThirdBloodFatValue,
            MIN(totalCholesterol) AS MinFourthBloodFatValue, 
            MAX(totalCholesterol) AS MaxFourthBloodFatValue
        FROM BloodFatEntity
        WHERE mac = :mac AND time BETWEEN :startTime AND :endTime
    """)
    /**
     * Each alias names the BloodFatStats property that its value fills. When no row falls in the
     * window, SQLite still returns one row, with every MIN and MAX column NULL.
     */
    suspend fun getSummaryInRange(
        mac: String,
        startTime: Long,
        endTime: Long
    ): BloodFatStats

    /**
     * AVG gives NULL when no row matches, which arrives as null. For the values 1.0, 2.0 and 4.0
     * it returns about 2.33.
     */
    @Query("SELECT AVG(triglycerides) FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun averageFirst(mac: String, startTime: Long, endTime: Long): Float?

    @Query("SELECT AVG(lowCholesterol) FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun averageSecond(mac: String, startTime: Long, endTime: Long): Float?

    @Query("SELECT AVG(highCholesterol) FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun averageThird(mac: String, startTime: Long, endTime: Long): Float?

    @Query("SELECT AVG(totalCholesterol) FROM BloodFatEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun averageFourth(mac: String, startTime: Long, endTime: Long): Float?
}
