/*
 * Shows one day's steps as a 24-bar hourly chart plus distance, duration and calorie totals, taken
 * from StepDayViewModel's two state flows. observeData creates the view model and starts
 * collectors tied to the fragment's lifecycle. initView wires the chart and date picker back to
 * that view model, so it needs observeData to have run first.
 */
package ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evritix.zrun.R
import adapter.ConfigHolder
import adapter.MmkvStore
import app.binding.StepDataBaseBinding
import base.BaseFragment
import kotlinx.coroutines.launch
import java.util.Locale

class StepDayFragment : BaseFragment<StepDataBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_day
    }

    private val hourlyBase = MutableList(24) { 0 }
    override fun initView() {
        //选择器
        binding.datePicker.setMode(0)
        //柱状图
        binding.stepDayChart.setData(hourlyBase, 10000, 6)
        binding.stepDayChart.setPillarListener(viewModel.onValueChanged)
        binding.stepDayChart.setDragListener(viewModel.onScrollStop)
        binding.datePicker.setOnDateChangeListener(viewModel.dateChangeListener)
    }

    lateinit var viewModel: StepDayViewModel

    override fun observeData() {
        viewModel = ViewModelProvider(this)[StepDayViewModel::class.java]
        lifecycleScope.launch {
            // The goal is read once when collection starts, so a later change to it applies only
            // after observeData runs again.
            val targetSteps = MmkvStore.instance.getInt("target_step", 10000)
            viewModel.hourlyStepsFlow.collect { newValue ->
                "Flow返回的数据：$newValue".log()
                //第一个有步数的小时
                val currentIndex = newValue.indexOfFirst {
                    it > 0
                }
                // Passes one past the first hour with steps: steps first seen at hour 7 give 8,
                // and an all-zero day gives -1 + 1 = 0.
                binding.stepDayChart.setData(newValue, targetSteps, currentIndex + 1)
            }
        }
        lifecycleScope.launch {
            viewModel.summaryFlow.collect {
                "Flow返回的总数据：$it".log()
                if (it != null) {
                    binding.distanceTv.text =
                        String.format(Locale.getDefault(), "%.1f", it.distance / 1000.0f)
                    binding.timeTv.text = ConfigHolder.formatDuration(it.sportTime)
                    binding.kcalTv.text = (it.cal / 1000).toString()
                }
            }
        }
    }


}
