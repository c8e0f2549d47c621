/*
 * Loads one day's step records for the stored device and turns their running totals into 24
 * per-hour counts. It publishes those counts, together with the day's last record as a summary.
 * Today is queried on creation, and each date chosen in the picker starts a new query.
 * StepDayFragment collects both flows.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import app.ble.AppModule
import app.entity.StepEntity
import base.BaseViewModel
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.ArrayList
import java.util.Date

class StepDayViewModel : BaseViewModel() {

    /**
     * Starts as 24 zeros, so collectors get a full-length list before any query ends.
     */
    private val hourlySteps = MutableStateFlow(List(24) { 0 })
    val hourlyStepsFlow = hourlySteps.asStateFlow()

    /**
     * Null only until the first query finishes; the fragment skips null.
     */
    private val summary = MutableStateFlow<StepEntity?>(null)
    val summaryFlow = summary.asStateFlow()

    private val repository = AppModule.database.stepDao()

    init {
        queryData(Date())
    }

    fun queryData(date: Date) {
        launch {
            val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
            "时间选择：startOfDay $startOfDay  endOfDay $endOfDay".log()
            val mac = MmkvStore.instance.getString("device_mac", "")
            val records = repository.getStepsInRange(mac!!, startOfDay, endOfDay)
            "查询到的数据：$records".log()
            buildHourly(records, startOfDay)
        }
    }

    private fun buildHourly(records: List<StepEntity>, startOfDay: Long) {
        val data = ArrayList<Int>(24).apply { repeat(24) { add(0) } }
        records.forEachIndexed { index, entity ->
            val timestamp = entity.time
            if (timestamp >= startOfDay) {
                // Whole hours since start of day: an offset of 5400 gives 5400 / 60 / 60 = 1.
                val hour = ((timestamp - startOfDay) / 60 / 60).toInt()
                // The first record keeps its total as is. With totals 100, 250 and 300 at hours 0,
                // 1 and 1, hour 0 gets 100 and hour 1 gets 150 + 50 = 200.
                if (index == 0) {
                    data[hour] = entity.step
                } else {
                    // Records hold running totals, so each hour gets the difference from the
                    // previous record; several records in one hour add up, and rows before
                    // startOfDay still act as the previous total.
                    data[hour] += entity.step - records[index - 1].step
                }
            }
            //最后一个值就是最新的总数据
            entity.distance
            entity.sportTime
            entity.cal
        }
        // An empty day shows zeros so no values from another day stay on screen.
        summary.value = records.lastOrNull() ?: StepEntity(0, 0, 0, 0, 0, 0, "", 0)
        // A new list is built on every call, and a StateFlow emits only when the new value differs
        // from the current one.
        hourlySteps.value = data
    }

    val onValueChanged = { index: Int, value: Int ->
        "数据监听 index：$index  value: $value".log()
    }

    val onScrollStop = { isPre: Boolean ->
        "停止滑动 isPre：$isPre".log()
    }

    val dateChangeListener = object : DatePickerView.OnDateChangeListener {
        override fun onDateChanged(
            selectedDate: Date,
            daysDiff: Int,
            newStartDate: Date,
            newEndDate: Date
        ) {
            "时间选择：$selectedDate".log()
            queryData(selectedDate)
        }
    }


}
