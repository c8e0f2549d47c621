/*
 * Shows a month of nights. observeData creates the SleepPeriodViewModel and redraws the column
 * chart and the average table on each nights emission. initView asks for the current month, then
 * for the month of the picker's start date on each change.
 */
package ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.SleepMonthBinding
import base.BaseFragment
import com.evritix.zrun.R
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.launch
import java.util.Date

/** Month page of the sleep screen: a column per night of the month, and the average night. */
class SleepMonthFragment : BaseFragment<SleepMonthBinding>() {

    /**
     * This is set in observeData and used in initView, so observeData has to run before initView.
     */
    private lateinit var viewModel: SleepPeriodViewModel

    override fun getLayoutId() = R.layout.fragment_sleep_month

    override fun observeData() {
        viewModel = ViewModelProvider(this)[SleepPeriodViewModel::class.java]
        lifecycleScope.launch {
            viewModel.nightsFlow.collect { nights ->
                val days = viewModel.days
                // The flow's first value arrives before any query, while days is still empty.
                // query sets days before nights, so later emissions find their days already set.
                if (days.isEmpty()) return@collect
                val average = SleepAverage(nights)
                binding.sleepMonthChart.setData(nights, average.total, StepTotals.todayPosition(days))
                average.show(binding.sleepScaleChart, binding.deepSleepDuration, binding.lightSleepDuration,
                    binding.awakeDuration, binding.totalSleepDuration, binding.deepSleepPercentage,
                    binding.lightSleepPercentage, binding.awakePercentage)
            }
        }
    }

    override fun initView() {
        binding.datePicker.setMode(2)
        binding.datePicker.setOnDateChangeListener(object : DatePickerView.OnDateChangeListener {
            override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
                viewModel.query(StepTotals.monthOf(startDate))
            }
        })
        viewModel.query(StepTotals.monthOf(Date()))
    }
}
