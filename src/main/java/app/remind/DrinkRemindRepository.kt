/*
 * Keeps the last non-empty reminder list read from or saved to the DAO in memory, so
 * getCachedReminders answers without a query; until fetchReminders finds rows or saveReminders
 * runs, it returns the defaults.
 */
package app.remind

import app.dao.DrinkRemindDao
import app.entity.DrinkRemindEntity
import base.BaseRepository
import com.evritix.zrun.R

/**
 * 喝水提醒的数据：Room 中保存的提醒；表中还没有时，用最近取到/保存的一份，再没有就用八个默认时段。
 */
class DrinkRemindRepository(private val dao: DrinkRemindDao) : BaseRepository() {

    private var cache: List<DrinkRemindEntity> = emptyList()

    suspend fun fetchReminders(): List<DrinkRemindEntity> {
        // An empty table leaves the previous cache in place.
        return dao.getAll().also { if (it.isNotEmpty()) cache = it }
    }

    fun getCachedReminders(): List<DrinkRemindEntity> {
        return cache.ifEmpty { defaultReminders() }
    }

    suspend fun saveReminders(list: List<DrinkRemindEntity>) {
        dao.upsertAll(list)
        cache = list
    }

    private fun defaultReminders(): List<DrinkRemindEntity> {
        val names = listOf(
            R.string.drink_type_1, R.string.drink_type_2, R.string.drink_type_3, R.string.drink_type_4,
            R.string.drink_type_5, R.string.drink_type_6, R.string.drink_type_7, R.string.drink_type_8
        )
        // 起床、上午、午饭前后、下午、晚饭前后、睡前（时、分）
        val times = listOf(7 to 0, 9 to 30, 11 to 30, 13 to 30, 15 to 30, 17 to 30, 19 to 30, 21 to 30)
        // Ids run 1 to 8 in list order, pairing names[i] with times[i].
        return names.mapIndexed { i, name -> DrinkRemindEntity(i + 1, name, times[i].first, times[i].second, 0, true) }
    }
}
