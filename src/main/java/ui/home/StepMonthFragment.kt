/*
 * Shows one month of step data. It draws a daily chart and summary totals, each fed by its own
 * collector from the view model's flows.
 */
package ui.home

import adapter.MmkvStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.StepMonthChartBinding
import base.BaseFragment
import com.evritix.zrun.R
import kotlinx.coroutines.launch

class StepMonthFragment : BaseFragment<StepMonthChartBinding>() {
    private lateinit var viewModel: StepMonthViewModel

    override fun getLayoutId(): Int = R.layout.fragment_step_month

    override fun initView() {
        binding.datePicker.setMode(2)
        // Reads viewModel, so observeData must run first, or the lateinit access throws.
        binding.datePicker.setOnDateChangeListener(viewModel.dateChangeListener)
    }

    override fun observeData() {
        viewModel = ViewModelProvider(this)[StepMonthViewModel::class.java]

        // 监听日步数列表
        lifecycleScope.launch {
            // The goal is read once when collection starts, 10000 if unset, so later changes show
            // only after the fragment restarts observing.
            val targetStep = MmkvStore.instance.getInt("target_step", 10000)
            viewModel.stepListFlow.collect(StepListCollector(this@StepMonthFragment, targetStep))
        }

        // 监听月步数汇总
        lifecycleScope.launch {
            viewModel.summaryFlow.collect(SummaryCollector(this@StepMonthFragment))
        }
    }
}
