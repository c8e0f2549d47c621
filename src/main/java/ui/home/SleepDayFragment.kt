/*
 * Shows one day's sleep breakdown. It collects the view model's day list, sums the durations for
 * each sleep type, and renders hour-and-minute texts, percentages, colored status labels, a pie
 * chart and the day chart. setPieChartData draws the pie from the percentages, and initView also
 * uses it to zero the pie before any data arrives. viewModel is lateinit and is assigned in
 * observeData, so initView depends on observeData having run first.
 */
package ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.evritix.zrun.R
import app.binding.SleepDayBinding
import app.entity.SleepEntity
import base.BaseFragment
import com.evritix.zrun.ui.view.SleepPieChartView
import com.blankj.utilcode.util.ColorUtils
import kotlinx.coroutines.launch

class SleepDayFragment : BaseFragment<SleepDayBinding>() {

    private lateinit var viewModel: SleepDayViewModel

    override fun getLayoutId() = R.layout.fragment_sleep_day

    override fun initView() {
        binding.datePicker.setOnDateChangeListener(viewModel.dateListener)
        setPieChartData(0f, 0f, 0f)
    }

    override fun observeData() {
        viewModel = ViewModelProvider(this)[SleepDayViewModel::class.java]
        lifecycleScope.launch {
            viewModel.dayDataFlow.collect { list ->
                bindSleepData(list)
                binding.sleepDayChart.setValue(list)
            }
        }
    }

    private fun bindSleepData(list: List<SleepEntity>) {
        // Types 0, 1 and 2 are summed as awake, light and deep; any other type value is counted in
        // none of them.
        val awakeDuration = list.filter { it.type == 0 }.sumOf { it.duration }
        val lightDuration = list.filter { it.type == 1 }.sumOf { it.duration }
        val deepDuration = list.filter { it.type == 2 }.sumOf { it.duration }

        // Durations are treated as minutes, so 135 is shown as 2 hours 15 minutes.
        binding.awakeDuration.text = "${awakeDuration / 60}${getString(R.string.common_hour)}${awakeDuration % 60}${getString(R.string.common_minute)}"
        binding.lightSleepDuration.text = "${lightDuration / 60}${getString(R.string.common_hour)}${lightDuration % 60}${getString(R.string.common_minute)}"
        binding.deepSleepDuration.text = "${deepDuration / 60}${getString(R.string.common_hour)}${deepDuration % 60}${getString(R.string.common_minute)}"

        val totalDuration = awakeDuration + lightDuration + deepDuration
        // The total thresholds are 360 and 600 minutes, and a total exactly on either bound counts
        // as normal.
        if (totalDuration < 360) { //6小时
            binding.totalSleepStatus.text = getString(R.string.sleep_detail_low).setSpan(ColorSpan("#FF2600"))
        } else if (totalDuration > 600) { //10小时
            binding.totalSleepStatus.text = getString(R.string.sleep_detail_above_high).setSpan(ColorSpan("#FF2600"))
        } else {
            binding.totalSleepStatus.text = getString(R.string.sleep_detail_normal).setSpan(ColorSpan("#4CAF50"))
        }
        binding.totalSleepDuration.text = "${totalDuration / 60}${getString(R.string.common_hour)}${totalDuration % 60}${getString(R.string.common_minute)}"

        // Each share is truncated on its own, so awake 30, light 250 and deep 120 out of 400 give
        // 7, 62 and 30, which sum to 99. With an empty list the total is 0, the float division
        // yields NaN, and toInt turns that into 0, so every percentage reads 0 and the total
        // status is low.
        val awakePercentage = (awakeDuration / totalDuration.toFloat() * 100).toInt()
        val lightPercentage = (lightDuration / totalDuration.toFloat() * 100).toInt()
        val deepPercentage = (deepDuration / totalDuration.toFloat() * 100).toInt()
        setPieChartData(awakePercentage.toFloat(), lightPercentage.toFloat(), deepPercentage.toFloat())

        binding.awakePercentage.text = "${awakePercentage}%"
        // Continuing that example, awake 7 is normal, light 62 is at or above the 55 limit and is
        // marked high, and deep 30 lies between 20 and 60 and is normal.
        if (awakePercentage < 10) {
            binding.awakeStatus.text = getString(R.string.sleep_detail_normal).setSpan(ColorSpan("#4CAF50"))
        } else {
            binding.awakeStatus.text = getString(R.string.sleep_detail_above_high).setSpan(ColorSpan("#FF2600"))
        }

        binding.lightSleepPercentage.text = "${lightPercentage}%"
        if (lightPercentage < 55) {
            binding.lightSleepStatus.text = getString(R.string.sleep_detail_normal).setSpan(ColorSpan("#4CAF50"))
        } else {
            binding.lightSleepStatus.text = getString(R.string.sleep_detail_above_high).setSpan(ColorSpan("#FF2600"))
        }

        binding.deepSleepPercentage.text = "${deepPercentage}%"
        if (deepPercentage < 20) {
            binding.deepSleepStatus.text = getString(R.string.sleep_detail_low).setSpan(ColorSpan("#FF2600"))
        } else if (deepPercentage > 60) {
            binding.deepSleepStatus.text = getString(R.string.sleep_detail_above_high).setSpan(ColorSpan("#FF2600"))
        } else{
            binding.deepSleepStatus.text = getString(R.string.sleep_detail_normal).setSpan(ColorSpan("#4CAF50"))
        }
    }

    private fun setPieChartData(awake: Float, light: Float, deep: Float) {
        // Segments are added in the order deep, light, awake, each with its own color resource.
        // Their values are whole-number percentages cast to Float.
        val data = listOf(
            SleepPieChartView.Segment(deep, ColorUtils.getColor(R.color.sleep_purple)),
            SleepPieChartView.Segment(light, ColorUtils.getColor(R.color.sleep_blue)),
            SleepPieChartView.Segment(awake, ColorUtils.getColor(R.color.sleep_orange))
        )
        binding.sleepScaleChart.setData(data)
    }
}
