/*
 * Shows a week of step counts against the user's step target, along with the week's distance,
 * sport time and calorie totals. It collects two view-model flows in separate coroutines.
 * viewModel is lateinit and is set in observeData, which initView relies on.
 */
package ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evritix.zrun.R
import adapter.ConfigHolder
import adapter.MmkvStore
import app.binding.StepWeekChartBinding
import base.BaseFragment
import logging.LogUtils
import java.util.Locale
import kotlinx.coroutines.launch

class StepWeekFragment : BaseFragment<StepWeekChartBinding>() {

    private lateinit var viewModel: StepWeekViewModel

    override fun getLayoutId() = R.layout.fragment_step_week

    override fun initView() {
        binding.datePicker.setMode(1)
        binding.datePicker.setOnDateChangeListener(viewModel.dateListener)
    }


    override fun observeData() {
        viewModel = ViewModelProvider(this)[StepWeekViewModel::class.java]

        lifecycleScope.launch {
            // The target is read once, when this coroutine starts, and 10000 is used if none is
            // stored.
            val target = MmkvStore.instance.getInt("target_step", 10000)
            viewModel.weekDataFlow.collect { values ->
                val todayIndex = values.indexOfFirst { it > 0 }
                // indexOfFirst returns -1 when no day is positive, so the chart receives 0.
                // Otherwise the first positive day's index is passed 1-based, so index 2 becomes
                // 3.
                binding.stepWeekChart.setData(values, "", target, todayIndex + 1)
            }
        }

        lifecycleScope.launch {
            viewModel.summaryFlow.collect { summary ->
                LogUtils.tag(logTag).debug("Flow返回的总数据：$summary")
                // A null summary leaves the previous texts unchanged.
                summary?.let {
                    // 1. 里程除以1000，保留1位小数
                    binding.distanceTv.text = String.format(Locale.getDefault(), "%.1f", summary.distance/1000f)

                    // 2. 格式化运动时间
                    binding.timeTv.text = ConfigHolder.formatDuration(summary.sportTime)

                    // 3. 卡路里除以1000后显示整数
                    binding.kcalTv.text = (summary.cal / 1000).toString()
                }
            }
        }
    }
}
