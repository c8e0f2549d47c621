/*
 * Loads a week's step day totals for the stored device. At creation it loads today's week, then
 * the week of each picker start date.
 */
package ui.home

import adapter.MmkvStore
import app.ble.AppModule
import app.entity.StepEntity
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/** The step totals of the seven days of a week and their sum. */
class StepWeekViewModel : BaseViewModel() {
    private val repository = AppModule.database.stepDao()

    /**
     * Starts as seven zeros until the first query ends, so the chart has a column for every
     * weekday from the start.
     */
    private val _week = MutableStateFlow(List(7) { 0 })
    val weekDataFlow: StateFlow<List<Int>> = _week.asStateFlow()

    /**
     * This is null until the first query. After that, a week with no records gives an all-zero
     * entity.
     */
    private val _summary = MutableStateFlow<StepEntity?>(null)
    val summaryFlow: StateFlow<StepEntity?> = _summary.asStateFlow()

    val dateListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            queryWeek(startDate)
        }
    }

    init {
        queryWeek(Date())
    }

    fun queryWeek(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            // Days run Monday to Sunday, so a Sunday date steps back six days to its Monday.
            val days = StepTotals.weekOf(date)
            val totals = StepTotals.dayTotals(repository, mac, days)
            _summary.value = StepTotals.sum(totals, mac)
            _week.value = totals.map { it?.step ?: 0 }
        }
    }
}
