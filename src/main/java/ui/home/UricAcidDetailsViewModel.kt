/*
 * Loads one day of uric acid records and their summary for the stored device. It starts with today
 * at creation and reloads for each date the picker selects through the public dateChangeListener.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.UricAcidEntity
import app.health.model.UricAcidMinMaxResult
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/** One day of uric acid records and the day's highest and lowest value. */
class UricAcidDetailsViewModel : BaseViewModel() {
    private val repository = AppModule.database.uricAcidDao()

    private val _dayData = MutableStateFlow<List<UricAcidEntity>>(emptyList())
    val dayDataFlow: StateFlow<List<UricAcidEntity>> = _dayData.asStateFlow()

    /**
     * This is null before the first query finishes.
     */
    private val _maxMin = MutableStateFlow<UricAcidMinMaxResult?>(null)
    val maxMinDataFlow: StateFlow<UricAcidMinMaxResult?> = _maxMin.asStateFlow()

    val dateChangeListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            queryDayData(selectedDate)
        }
    }

    init {
        queryDayData(Date())
    }

    fun queryDayData(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            val (start, end) = ConfigHolder.dayRange(date)
            // Both reads use the same start and end, so records and summary describe the same day.
            // They are published one after the other, records first.
            _dayData.value = repository.getRecordsInRange(mac, start, end)
            _maxMin.value = repository.getSummaryInRange(mac, start, end)
        }
    }
}
