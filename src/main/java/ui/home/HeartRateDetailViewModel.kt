/*
 * Holds one day's heart-rate records for the stored device in a state flow, and derives the
 * average, maximum and minimum from whatever list a caller passes in. Loading starts for today's
 * date at construction and runs again each time the date picker listener fires. Each load replaces
 * the whole list.
 */
package ui.home

import adapter.MmkvStore
import adapter.ConfigHolder
import app.ble.AppModule
import app.dao.HeartRateDao
import app.entity.HeartRateEntity
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import logging.LogUtils
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HeartRateDetailViewModel : BaseViewModel() {

    private val repository: HeartRateDao = AppModule.database.heartRateDao()

    private val heartRateState = MutableStateFlow<List<HeartRateEntity>>(emptyList())
    val heartRateFlow = heartRateState.asStateFlow()

    val datePickerListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, position: Int, startDate: Date, endDate: Date) {
            LogUtils.tag(logTag).debug("时间选择：$selectedDate")
            // Reloads from the range start that the picker reports; selectedDate is only logged.
            queryDayData(startDate)
        }
    }

    init {
        queryDayData(Date())
    }

    fun getAverageHeartRate(heartRateList: List<HeartRateEntity>): Int {
        if (heartRateList.isEmpty()) return 0
        var total = 0
        for (data in heartRateList) {
            total += data.hrValue
        }
        // Divides as a float and truncates, so 70, 71, 72 and 72 sum to 285 and give 71 rather
        // than 71.25.
        return ((total.toFloat() / heartRateList.size).toInt())
    }

    fun getMaxHeartRate(heartRateList: List<HeartRateEntity>): Int {
        // An empty list returns 0 here, as it does for the average and the minimum.
        if (heartRateList.isEmpty()) return 0
        var max = heartRateList[0].hrValue
        for (data in heartRateList) {
            if (data.hrValue > max) max = data.hrValue
        }
        return max
    }

    fun getMinHeartRate(heartRateList: List<HeartRateEntity>): Int {
        if (heartRateList.isEmpty()) return 0
        var min = heartRateList[0].hrValue
        for (data in heartRateList) {
            if (data.hrValue < min) min = data.hrValue
        }
        return min
    }

    fun queryDayData(date: Date) = launch {
        val mac = MmkvStore.instance.getString("device_mac", "")
        // ConfigHolder.dayRange turns the date into start and end bounds, and the DAO returns the
        // records between them for the stored device_mac.
        val (start, end) = ConfigHolder.dayRange(date)
        val list = repository.getBetween(mac!!, start, end)
        heartRateState.value = list
    }
}
