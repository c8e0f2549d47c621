/*
 * Loads one day of temperature records and their summary for the stored device, over the range
 * ConfigHolder.dayRange gives. It loads today first, then each date the picker selects. The picker
 * reaches this class only through getDateListener.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.TempEntity
import app.health.model.TempMinMaxResult
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Date

/** One day of temperature records and the day's highest and lowest body temperature. */
class TempDetailsViewModel : BaseViewModel() {
    private val repository = AppModule.database.tempDao()

    private val _dayData = MutableStateFlow<List<TempEntity>>(emptyList())
    val dayData: StateFlow<List<TempEntity>> = _dayData.asStateFlow()

    /**
     * This is null until the first query completes.
     */
    private val _maxMin = MutableStateFlow<TempMinMaxResult?>(null)
    val maxMinFlow: StateFlow<TempMinMaxResult?> = _maxMin.asStateFlow()

    private val dateListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            queryDayData(selectedDate)
        }
    }

    init {
        queryDayData(Date())
    }

    fun getDateListener(): DatePickerView.OnDateChangeListener = dateListener

    fun queryDayData(date: Date) {
        launch {
            val mac = MmkvStore.instance.getString("device_mac", "") ?: ""
            val (start, end) = ConfigHolder.dayRange(date)
            // Records and summary are set one after the other, so a collector can briefly see the
            // new day's records next to the previous day's summary.
            _dayData.value = repository.getRecordsInRange(mac, start, end)
            _maxMin.value = repository.getSummaryInRange(mac, start, end)
        }
    }
}
