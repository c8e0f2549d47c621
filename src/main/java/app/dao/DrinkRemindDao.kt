/*
 * Stores drink reminder rows through Room. getAll reads every row, and upsertAll writes a batch by
 * trying an update on each item's primary key and inserting only when nothing changed, all inside
 * one transaction.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.DrinkRemindEntity

@Dao
interface DrinkRemindDao {

    @Query("SELECT * FROM DrinkRemindEntity")
    suspend fun getAll(): List<DrinkRemindEntity>
    
    @Update
    suspend fun update(item: DrinkRemindEntity): Int
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: DrinkRemindEntity)

    // Rows that no update touched are inserted instead.
    @Transaction
    suspend fun upsertAll(list: List<DrinkRemindEntity>) {
        for (item in list) {
            // update returns the count of rows it changed, so 0 means no stored row has this key;
            // the insert that follows uses IGNORE and is skipped silently if it still conflicts.
            if (update(item) == 0) {
                insert(item)
            }
        }
    }
}
