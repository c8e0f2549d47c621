/*
 * Loads one device's blood-fat readings for a chosen day and publishes them to the UI through
 * read-only state flows. Each public query reads the saved MAC, turns the date into a start/end
 * pair with ConfigHolder.dayRange, asks the DAO for that slice and writes one flow. The six
 * queries run once from init for today and again from datePickerListener whenever the picked date
 * changes. No query depends on another's result.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.BloodFatEntity
import app.health.model.BloodFatStats
import com.evritix.zrun.ui.view.DatePickerView
import logging.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel
import java.util.Date

/**
 * Every private MutableStateFlow has a public read-only view, so only this class can change what
 * the screen shows.
 */
class BloodFatViewModel : BaseViewModel() {
    /**
     * Every query below goes through this one DAO taken from the shared AppModule database.
     */
    private val repository = AppModule.database.bloodFatDao()

    /**
     * Starts empty and stays empty until the first queryDayData call completes.
     */
    private val _dayRecordsState = MutableStateFlow<List<BloodFatEntity>>(emptyList())
    val dayRecordsFlow: StateFlow<List<BloodFatEntity>> = _dayRecordsState.asStateFlow()

    /**
     * The four averages start at 0.0f, and a null average from the DAO is also stored as 0.0f, so
     * a day without a value reads the same as the initial state.
     */
    private val _totalCholesterol = MutableStateFlow<Float>(0.0f)
    val totalCholesterolFlow: StateFlow<Float> = _totalCholesterol.asStateFlow()

    private val _triglycerides = MutableStateFlow<Float>(0.0f)
    val triglyceridesFlow: StateFlow<Float> = _triglycerides.asStateFlow()

    private val _highCholesterol = MutableStateFlow<Float>(0.0f)
    val highCholesterolFlow: StateFlow<Float> = _highCholesterol.asStateFlow()

    private val _lowCholesterol = MutableStateFlow<Float>(0.0f)
    val lowCholesterolFlow: StateFlow<Float> = _lowCholesterol.asStateFlow()

    /**
     * Stays null until queryMaxMinData assigns the DAO's summary.
     */
    private val _maxMinState = MutableStateFlow<BloodFatStats?>(null)
    val maxMinFlow: StateFlow<BloodFatStats?> = _maxMinState.asStateFlow()

    /**
     * Loads today's data. Each call writes only its own flow, so the order in which they finish
     * does not matter.
     */
    init {
        queryDayData(Date())
        getAvgTotalCholesterol(Date())
        getAvgTriglycerides(Date())
        getAvgHighCholesterol(Date())
        getAvgLowCholesterol(Date())
        queryMaxMinData(Date())
    }

    fun queryDayData(date: Date) {
        launch {
            // The MAC is read again on every call, so a newly saved device is picked up by the
            // next query without recreating the view model.
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second

            // The saved MAC defaults to "" rather than null, so the !! holds unless the store
            // returns null itself. Records are filtered by this device and by the range
            // ConfigHolder.dayRange gives for the date.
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
            // Same MAC and day range as queryDayData. Only the DAO call differs: it returns a
            // summary object instead of the record list.
            val data = repository.getSummaryInRange(mac!!, dayStartTime, dayEndTime)

            _maxMinState.value = data
        }
    }

    fun getAvgHighCholesterol(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second
            // averageThird feeds the high-cholesterol flow. This column mapping is fixed here, so
            // swapping DAO calls would show values under the wrong label.
            val avg = repository.averageThird(mac!!, dayStartTime, dayEndTime)

            _highCholesterol.value = avg ?: 0.0f
        }
    }

    fun getAvgLowCholesterol(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second
            // averageSecond feeds the low-cholesterol flow.
            val avg = repository.averageSecond(mac!!, dayStartTime, dayEndTime)
            _lowCholesterol.value = avg ?: 0.0f
        }
    }

    fun getAvgTotalCholesterol(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second
            // averageFourth feeds the total-cholesterol flow.
            val avg = repository.averageFourth(mac!!, dayStartTime, dayEndTime)
            _totalCholesterol.value = avg ?: 0.0f
        }
    }

    fun getAvgTriglycerides(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "")
            val timeRange: Pair<Long, Long> = ConfigHolder.dayRange(date)
            val dayStartTime = timeRange.first
            val dayEndTime = timeRange.second
            // averageFirst feeds the triglycerides flow.
            val avg = repository.averageFirst(mac!!, dayStartTime, dayEndTime)

            _triglycerides.value = avg ?: 0.0f
        }
    }

    /**
     * A view registers this listener. Each date change reruns the same six queries that init runs,
     * so every flow moves to the new day together.
     */
    val datePickerListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(
            selectedDate: Date,
            position: Int,
            startDate: Date,
            endDate: Date
        ) {
            LogUtils.tag(logTag).debug("时间选择：$selectedDate")
            // All queries take startDate, not selectedDate. selectedDate is only logged, and
            // endDate is ignored; ConfigHolder.dayRange turns startDate into the range.
            queryDayData(startDate)
            getAvgTotalCholesterol(startDate)
            getAvgTriglycerides(startDate)
            getAvgHighCholesterol(startDate)
            getAvgLowCholesterol(startDate)
            queryMaxMinData(startDate)
        }
    }
}
