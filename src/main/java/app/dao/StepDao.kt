/*
 * Stores StepEntity records for each device mac and timestamp, and smartInsert uses findByKey to
 * choose between insert and update. Range reads come as a suspend list, a Flow of a single row, or
 * a single blocking lookup.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.entity.StepEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StepDao {
    /**
     * 插入一条实体，如果已经存在则更新
     */
    suspend fun smartInsert(entity: StepEntity) {
        val existing = findByKey(entity.mac, entity.time)
        if (existing != null) {
            // The caller's entity is modified in place before update is called.
            entity.id = existing.id
            update(entity)
        } else {
            insert(entity)
        }
    }

    /**
     * 插入一条实体
     */
    @Insert
    suspend fun insert(entity: StepEntity)

    /**
     * 删除一条实体
     */
    @Delete
    suspend fun delete(entity: StepEntity)

    /**
     * 更新一条实体
     */
    @Update
    suspend fun update(entity: StepEntity)

    /**
     * 查询指定时间范围内的 StepEntity 数据
     */
    @Query("SELECT * FROM StepEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    suspend fun getStepsInRange(mac: String, startTime: Long, endTime: Long): List<StepEntity>

    @Query("SELECT * FROM StepEntity WHERE mac = :mac AND time BETWEEN :startTime AND :endTime")
    fun observeStepsInRange(mac: String, startTime: Long, endTime: Long): Flow<StepEntity?>

    /**
     * This is not a suspend function, so Room runs it on the calling thread and rejects it on the
     * main thread unless main-thread queries are enabled. It returns any one matching row, or
     * null.
     */
    @Query("SELECT * FROM StepEntity WHERE mac = :mac AND time between :startTime AND :endTime LIMIT 1")
    fun findStepInRange(mac: String, startTime: Long, endTime: Long): StepEntity?

    /**
     * 根据时间戳查询指定记录
     */
    @Query("SELECT * FROM StepEntity WHERE mac = :mac AND time = :time LIMIT 1")
    suspend fun findByKey(mac: String, time: Long): StepEntity?
}
