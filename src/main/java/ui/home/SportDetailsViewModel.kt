/*
 * Loads the stored device's sport records for one calendar month and exposes them as a read-only
 * state flow. The current month is queried on creation, and each later call, with or without a
 * sport type filter, replaces the list.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.SportEntity
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar

class SportDetailsViewModel : BaseViewModel() {

    private val monthSportState = MutableStateFlow<List<SportEntity>>(emptyList())
    val monthSportFlow = monthSportState.asStateFlow()

    private val repository = AppModule.database.sportDao2()

    init {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so March gives 2, and the +1 turns it into the 1-12 month
        // that queryMonthSport expects.
        queryMonthSport(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
    }

    /**
     * 查询指定年月的运动列表
     * @param year 年份
     * @param month 月份（1-12）
     */
    fun queryMonthSport(year: Int, month: Int) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val (start, end) = ConfigHolder.monthRange(year, month)
            val list = repository.getBetween(mac!!, start, end)
            // Both query methods write this same state, so the list holds whichever query finished
            // last.
            monthSportState.value = list
        }
    }

    /**
     * 查询指定年月、指定运动类型的运动列表
     * @param year 年份
     * @param month 月份（1-12）
     * @param mode 运动类型
     */
    fun queryMonthSportByMode(year: Int, month: Int, mode: Int) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val (start, end) = ConfigHolder.monthRange(year, month)
            val list = repository.getByTypeBetween(mac!!, mode, start, end)
            monthSportState.value = list
        }
    }
}
