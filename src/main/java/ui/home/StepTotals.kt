package ui.home

import adapter.ConfigHolder
import app.dao.StepDao
import app.entity.StepEntity
import java.util.Calendar
import java.util.Date

/**
 * Day totals of the step records. The watch sends running totals through the day, so a day's total
 * is its latest record (steps, distance, calories and sport time alike).
 */
internal object StepTotals {

    /** Each day of the Monday-to-Sunday week holding [date]. */
    fun weekOf(date: Date): List<Date> {
        val day = startOf(date)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). (d + 5) % 7 therefore steps back 6
        // days for Sunday, 0 for Monday and 5 for Saturday.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        // Each day is a fresh clone plus i days, so Calendar handles month ends and clock changes.
        return List(7) { i -> (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }.time }
    }

    /** Each day of the month holding [date]. */
    fun monthOf(date: Date): List<Date> {
        val day = startOf(date)
        day.set(Calendar.DAY_OF_MONTH, 1)
        // Gives 28 to 31 days, for example 29 for a leap-year February.
        val count = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        return List(count) { i -> (day.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i) }.time }
    }

    /** The latest record of each day, null for a day without records. */
    suspend fun dayTotals(dao: StepDao, mac: String, days: List<Date>): List<StepEntity?> = days.map { day ->
        val (start, end) = ConfigHolder.dayRange(day)
        // The watch sends running totals, so the latest record is the day's total; summing the
        // records would count steps more than once.
        dao.getStepsInRange(mac, start, end).maxByOrNull { it.time }
    }

    /** The sum of the day totals, all zero when no day has a record. */
    fun sum(totals: List<StepEntity?>, mac: String): StepEntity {
        val days = totals.filterNotNull()
        // The time taken is that of the first day with a record, or 0 when no day has one.
        return StepEntity(0, days.sumOf { it.step }, days.sumOf { it.distance }, days.sumOf { it.cal },
            days.firstOrNull()?.time ?: 0, days.sumOf { it.sportTime }, mac, 0)
    }

    /** 1-based position of today among [days], or the last position when today is not among them. */
    fun todayPosition(days: List<Date>): Int {
        val today = ConfigHolder.dayRange(Date()).first
        val index = days.indexOfFirst { ConfigHolder.dayRange(it).first == today }
        // If today is at index 2, the result is 3. For a past week the result is 7.
        return if (index >= 0) index + 1 else days.size
    }

    private fun startOf(date: Date) = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
}
