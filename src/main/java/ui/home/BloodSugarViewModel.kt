/*
 * Loads one device's blood-sugar readings for a chosen day and publishes the record list and a
 * summary through read-only state flows. Both queries read the saved MAC, turn the date into a
 * range with ConfigHolder.dayRange and query the DAO. They run for today from init and again from
 * datePickerListener on each date change.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.BloodSugarEntity
import app.health.model.BloodSugarSummary
import com.evritix.zrun.ui.view.DatePickerView
import logging.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel
import java.util.Date

class BloodSugarViewModel : BaseViewModel() {
    private val repository = AppModule.database.bloodSugarDao()

    /**
     * Starts empty until the first queryDayData call completes.
     */
    private val _dayRecordsState = MutableStateFlow<List<BloodSugarEntity>>(emptyList())
    val dayRecordsFlow: StateFlow<List<BloodSugarEntity>> = _dayRecordsState.asStateFlow()

    /**
     * Null until queryMaxMinData assigns the DAO's summary for the range.
     */
    private val _maxMinState = MutableStateFlow<BloodSugarSummary?>(null)
    val maxMinFlow: StateFlow<BloodSugarSummary?> = _maxMinState.asStateFlow()

    /**
     * Loads today's records and summary; each call writes only its own flow.
     */
    init {
        queryDayData(Date())
        queryMaxMinData(Date())
    }

    fun queryDayData(date: Date) {
        launch {
            // Read on each call, so a newly saved device is used on the next query.
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second

            val data = repository.getRecordsInRange(mac!!, dayStartTime, dayEndTime)

            _dayRecordsState.value = data
        }
    }

    fun queryMaxMinData(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second
            val data = repository.getSummaryInRange(mac!!, dayStartTime, dayEndTime)

            _maxMinState.value = data
        }
    }

    val datePickerListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(
            selectedDate: Date,
            position: Int,
            startDate: Date,
            endDate: Date
        ) {
            // As in the blood-fat listener, only startDate drives the queries; selectedDate is
            // logged and endDate and position go unused.
            LogUtils.tag(logTag).debug("时间选择：$selectedDate")
            queryDayData(startDate)
            queryMaxMinData(startDate)
        }
    }
}
