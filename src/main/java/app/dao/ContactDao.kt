/*
 * Declares the contact table's operations: read every row once or as a stream that re-emits after
 * changes, insert a list in one call, and delete one row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import app.entity.ContactEntity
import kotlinx.coroutines.flow.Flow

/**
 * 联系人（同步到手表的联系人列表）
 */
@Dao
interface ContactDao {

    @Query("SELECT * FROM ContactEntity")
    suspend fun getAll(): List<ContactEntity>

    @Insert
    suspend fun insertAll(list: List<ContactEntity>)

    @Delete
    suspend fun delete(entity: ContactEntity)

    @Query("SELECT * FROM ContactEntity")
    fun observeAll(): Flow<List<ContactEntity>>
}
