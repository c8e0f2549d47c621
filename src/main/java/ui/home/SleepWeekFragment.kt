/*
 * Shows a week of nights the same way as the month page, with the week's first day as a label.
 * observeData builds the view model and redraws on each nights emission. initView queries the
 * current week, then each week the picker moves to.
 */
package ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.SleepDetailBinding
import base.BaseFragment
import com.evritix.zrun.R
import com.evritix.zrun.ui.view.DatePickerView
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Week page of the sleep screen: a column per night from Monday, and the average night. */
class SleepWeekFragment : BaseFragment<SleepDetailBinding>() {

    private lateinit var viewModel: SleepPeriodViewModel

    override fun getLayoutId() = R.layout.fragment_sleep_week

    override fun observeData() {
        viewModel = ViewModelProvider(this)[SleepPeriodViewModel::class.java]
        lifecycleScope.launch {
            viewModel.nightsFlow.collect { nights ->
                val days = viewModel.days
                // Skips the initial empty emission that comes before the first query.
                if (days.isEmpty()) return@collect
                val average = SleepAverage(nights)
                // weekOf starts the list on Monday, so this labels the chart with that Monday as
                // month/day.
                val monday = SimpleDateFormat("MM/dd", Locale.getDefault()).format(days.first())
                // The today position is 1-based. For a week that does not hold today it is 7, the
                // last column.
                binding.sleepWeekChart.setSleepData(nights, monday, average.total, StepTotals.todayPosition(days))
                average.show(binding.sleepPieChartView, binding.deepSleepDuration, binding.lightSleepDuration,
                    binding.awakeDuration, binding.totalSleepDuration, binding.deepSleepPercentage,
                    binding.lightSleepPercentage, binding.awakePercentage)
            }
        }
    }

    override fun initView() {
        binding.datePicker.setMode(1)
        binding.datePicker.setOnDateChangeListener(object : DatePickerView.OnDateChangeListener {
            override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
                viewModel.query(StepTotals.weekOf(startDate))
            }
        })
        viewModel.query(StepTotals.weekOf(Date()))
    }
}
