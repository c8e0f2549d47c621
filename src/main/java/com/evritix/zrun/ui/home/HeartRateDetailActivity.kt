/*
 * Shows the heart-rate chart and its average, maximum and minimum for the list that the view model
 * emits, plus the time of the stored record observed for the saved device MAC. The measure button
 * first checks the BLE connection. It then calls setVibration(true) and opens a 10-second wait
 * dialog. The progressDialogIsShow flag blocks repeat starts during that window and tells
 * onDestroy whether vibration must be turned off.
 */
package com.evritix.zrun.ui.home

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evritix.zrun.R
import ui.home.HeartRateDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseActivity
import app.ble.AppBleManager
import app.ble.AppModule
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.ProtocolBits
import app.binding.HeartRateBaseBinding

/**
 * 心率详情页 - 显示心率数据图表
 * 
 * 功能：
 * - 显示心率折线图
 * - 显示平均/最大/最小心率
 * - 支持切换日期查看数据
 * - 支持测量心率
 */
class HeartRateDetailActivity : BaseActivity<HeartRateBaseBinding>() {

    // ========== ViewModel ==========
    private val viewModel: HeartRateDetailViewModel by viewModels()

    // ========== 私有字段 ==========
    private var progressDialogIsShow = false

    
    // ========== 生命周期 ==========
    override fun getLayoutId(): Int = R.layout.activity_heart_rate_detail

    /**
     * Every collector launched here runs in lifecycleScope, so it stops when the activity is
     * destroyed.
     */
    override fun init() {
        // 设置标题栏
        setupToolbar(getString(R.string.home_heart_rate), binding.toolbar.toolbar)

        // 设置日期选择器监听器
        binding.datePicker.setOnDateChangeListener(viewModel.datePickerListener)

        // 设置图表模式
        binding.heartRateChart.setRest(false)

        // 跳转数据详情
        binding.dataDetailsEntrance.setOnClickListener {
            TheRouter.build("/app/DetailsDataActivity")
                .withInt("type", 0).navigation()
        }

        // 观察心率数据变化
        lifecycleScope.launch {
            viewModel.heartRateFlow.collect { items ->
                if (items.isNotEmpty()) {
                    val currentItem = items.last()
                    // The last item counts as the latest reading; its time, as a minute of the
                    // day, marks the current position on the chart.
                    val currentPosition = ProtocolBits.getMinuteOfDay(currentItem.time)

                    binding.heartRateChart.setData(
                        items,
                        0,
                        currentPosition
                    )

                    // 更新数据显示
                    binding.avgValueTv.text = viewModel.getAverageHeartRate(items).toString()
                    binding.maxValueTv.text = viewModel.getMaxHeartRate(items).toString()
                    binding.minValueTv.text = viewModel.getMinHeartRate(items).toString()
                }
            }
        }

        lifecycleScope.launch {
            val mac = MmkvStore.instance.getString(
                "device_mac", ""
            )

            // The !! throws if the stored MAC comes back null; a null row from the flow leaves the
            // time text unchanged.
            AppModule.database.heartRateDao().observeAll(mac!!).collect {
                    item ->
                if (item != null) {
                    binding.dataTimeTv.text = ConfigHolder.formatTime(item.time)
                }
            }
        }

        // This observes the same DAO flow and writes the same view as the collector above, but
        // collects on IO and switches to Main for the view update.
        lifecycleScope.launch(Dispatchers.IO) {
            val mac = MmkvStore.instance.getString(
                "device_mac", ""
            )

            AppModule.database.heartRateDao().observeAll(mac!!).collect {
                    item ->
                withContext(Dispatchers.Main)  {
                    if (item != null) {
                        binding.dataTimeTv.text = ConfigHolder.formatTime(item.time)
                    }
                }
            }
        }

        // 开始测量心率
        binding.measureBt.setOnClickListener {
            if (!AppBleManager.instance.isConnected()) {
                PopTip.show(getString(R.string.device_not_connected)).iconSuccess()
                return@setOnClickListener
            }

            // While the wait dialog is up, taps do nothing, so vibration is not re-sent.
            if (!progressDialogIsShow) {
                PopTip.show(getString(R.string.common_start_measure)).iconSuccess()
                AppBleManager.instance.setVibration(
                    true
                )
                showWaitDialog()
            }
        }
    }

    /**
     * 显示等待对话框
     * 
     * 10秒后自动消失
     */
    private fun showWaitDialog() {
        if (!progressDialogIsShow) {
            WaitDialog.show(getString(R.string.common_waiting))
            progressDialogIsShow = true

            // If the activity is destroyed before 10000 ms pass, this coroutine is cancelled and
            // the flag stays true.
            lifecycleScope.launch {
                delay(10000)
                WaitDialog.dismiss()
                progressDialogIsShow = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The flag is still true only when destruction happens inside the 10-second window; in
        // that case vibration is switched off here.
        if (progressDialogIsShow) {
            AppBleManager.instance.setVibration(
                false
            )
        }
    }
}
