package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.SleepEntity
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/**
 * The sleep records of one night. The sync files a night under the day the watch reports, the
 * records from 18:00 on moved to the evening before, so a day's night runs from 18:00 the evening
 * before to 18:00 that day.
 */
class SleepDayViewModel : BaseViewModel() {
    private val repository = AppModule.database.sleepDao()

    private val _dayData = MutableStateFlow<List<SleepEntity>>(emptyList())
    val dayDataFlow: StateFlow<List<SleepEntity>> = _dayData.asStateFlow()

    val dateListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            queryDayData(selectedDate)
        }
    }

    init {
        // Today's night is loaded before the date picker reports any change.
        queryDayData(Date())
    }

    fun queryDayData(date: Date) {
        launch {
            // Records are kept per watch. The mac is read on every query, so switching watches
            // shows the new watch's data.
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            val (start, end) = nightRange(date)
            _dayData.value = repository.getBetween(mac, start, end)
        }
    }

    companion object {
        /** 18:00 the evening before [date] to 17:59:59 on [date], in epoch seconds. */
        fun nightRange(date: Date): Pair<Long, Long> {
            val dayStart = ConfigHolder.dayRange(date).first
            // dayStart is that day's midnight in seconds. For a midnight of 1,700,000,000 the
            // range is 1,699,978,400 to 1,700,064,799, a span of 24 hours.
            return (dayStart - 6 * 3600) to (dayStart + 18 * 3600 - 1)
        }
    }
}
