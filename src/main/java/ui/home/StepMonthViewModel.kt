/*
 * Loads a month of step day totals for the stored device: the current month at creation, then the
 * month of each picker start date. Each query emits the sum before the per-day list.
 */
package ui.home

import adapter.MmkvStore
import app.ble.AppModule
import app.entity.StepEntity
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/** The step totals of each day of a month and their sum (a month without records sums to 0). */
class StepMonthViewModel : BaseViewModel() {
    private val repository = AppModule.database.stepDao()

    private val _days = MutableStateFlow<List<Int>>(emptyList())
    val stepListFlow: StateFlow<List<Int>> = _days.asStateFlow()

    /**
     * Replay 1 with no initial value means a collector that subscribes later still gets the last
     * sum, but nothing arrives before the first query.
     */
    private val _summary = MutableSharedFlow<StepEntity>(replay = 1)
    val summaryFlow: SharedFlow<StepEntity> = _summary.asSharedFlow()

    val dateChangeListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            queryMonth(startDate)
        }
    }

    init {
        queryMonth(Date())
    }

    fun queryMonth(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            val totals = StepTotals.dayTotals(repository, mac, StepTotals.monthOf(date))
            _summary.emit(StepTotals.sum(totals, mac))
            // Gives one entry per day of the month, with 0 where a day has no record; a 31-day
            // month gives 31 values.
            _days.value = totals.map { it?.step ?: 0 }
        }
    }
}
