package ui.home

import adapter.MmkvStore
import app.ble.AppModule
import app.health.model.DailySleepSummary
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/** The nights of a week or month of the sleep screen, one summary per day. */
class SleepPeriodViewModel : BaseViewModel() {
    private val repository = AppModule.database.sleepDao()

    private val _nights = MutableStateFlow<List<DailySleepSummary>>(emptyList())
    val nightsFlow: StateFlow<List<DailySleepSummary>> = _nights.asStateFlow()

    /** The days of the period queried last. */
    var days: List<Date> = emptyList()
        private set

    fun query(days: List<Date>) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            // Runs one night query per day, one after another, so a month makes up to 31 queries.
            val nights = days.map { day ->
                val (start, end) = SleepDayViewModel.nightRange(day)
                val list = repository.getBetween(mac, start, end)
                // Stage types as the day page counts them: 0 awake, 1 light, 2 deep.
                val deep = list.filter { it.type == 2 }.sumOf { it.duration }
                val light = list.filter { it.type == 1 }.sumOf { it.duration }
                val awake = list.filter { it.type == 0 }.sumOf { it.duration }
                // The total is only the three known stages, so records of any other type are left
                // out of it.
                DailySleepSummary(deep, light, awake, deep + light + awake)
            }
            // days is set before the nights are emitted, so a collector that reads days sees the
            // period matching those nights.
            this@SleepPeriodViewModel.days = days
            _nights.value = nights
        }
    }
}
