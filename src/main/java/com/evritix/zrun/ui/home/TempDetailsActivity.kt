/*
 * Shows one day of body temperature readings as a line chart, with the day's highest and lowest
 * value, the time of the latest stored record and a button that starts a measurement. init wires
 * the date picker to the view model and then starts three collectors on lifecycleScope. The
 * dayData collector redraws the chart, the maxMinFlow collector sets the max/min texts, and the
 * database collector for the stored device MAC sets the record time text. Temperatures arrive in
 * hundredths of a degree and are divided by 100 before display. The measure flow sends
 * setFindPhone(true) and shows a 10-second wait dialog, and onDestroy sends setFindPhone(false)
 * only if that dialog is still pending.
 */
package com.evritix.zrun.ui.home

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.blankj.utilcode.util.ColorUtils
import com.therouter.TheRouter
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.spannable.span.ColorSpan
import com.github.mikephil.charting.data.Entry
import com.evritix.zrun.R
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.UtcOffsetFormatter
import app.ble.AppBleManager
import app.ble.AppModule
import app.binding.TempReportBindingBase
import app.entity.TempEntity
import app.health.model.TempMinMaxResult
import ui.home.TempDetailsViewModel
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale

class TempDetailsActivity : BaseActivity<TempReportBindingBase>() {
    /**
     * True from showWaitDialog until its 10-second coroutine resets it. It blocks repeated measure
     * taps and tells onDestroy whether to send setFindPhone(false).
     */
    private var waitDialogShown = false

    private val viewModel: TempDetailsViewModel by viewModels()

    private fun onTempClick(v: View) {
        // Navigates by route path and passes type 3 as an int extra.
        TheRouter.build("/app/DetailsDataActivity").withInt("type", 3).navigation()
    }

    private fun onStartClick(view: View) {
        // 用户未连接设备时，直接弹toast提示去连接设备
        if (AppBleManager.instance.isConnected().not()) {
            com.kongzue.dialogx.dialogs.PopTip.show(getString(R.string.device_not_connected)).iconSuccess()
            return
        }
        // 禁止连续点击
        if (waitDialogShown) return

        com.kongzue.dialogx.dialogs.PopTip.show(getString(R.string.common_start_measure)).iconSuccess()
        // Nothing in this class sends setFindPhone(false) when the wait dialog ends on its own;
        // only onDestroy does, and only while the dialog is still pending.
        AppBleManager.instance.setFindPhone(true)
        showWaitDialog()
    }

    private fun updateChart(tempList: List<TempEntity>) {
        // 创建一个图形描述对象，用于描述图表
        val description = Description()
        description.setEnabled(false) // 禁用描述
        binding.chart.setDescription(description)
        binding.chart.setDragEnabled(true)

        // 创建一个数据集，并设置属性
        val values: MutableList<Entry> = ArrayList<Entry>(tempList.size)
        // x is the reading's seconds since local midnight in the default time zone, and y is
        // bodyTemp / 100. For example, a reading at 08:30:00 with bodyTemp 3652 becomes (30600,
        // 36.52). A negative time gives x = -1, which lies left of the axis minimum of 0. Entries
        // keep the list's order and are not sorted here.
        for (temp in tempList) {
            values.add(
                Entry(
                    secondsOfDay(temp.time).toFloat(),
                    temp.bodyTemp / 100f
                )
            )
        }
        val set1 = LineDataSet(values, "")
        set1.setDrawValues(false)
        set1.setDrawCircles(false)
        set1.enableDashedLine(10f, 0f, 0f)
        set1.setDrawCircleHole(false)
        set1.setColor(ColorUtils.getColor(R.color.light_green))
        set1.setLineWidth(1.5f)

        // 创建数据
        val lineData = LineData(set1)

        binding.chart.setBackgroundColor(ColorUtils.getColor(R.color.white)) // 设置背景颜色

        // 绘制其他元素（坐标轴、图例和描述）
        setupAxes() // 设置坐标轴样式
        binding.chart.animateX(1000) // 绘制动画
        // Each emission from dayData replaces the whole dataset, and invalidate forces the chart
        // to redraw with it.
        binding.chart.data = lineData
        binding.chart.invalidate()

        // 更改图例的样式
        val legend = binding.chart.legend
        legend.setForm(Legend.LegendForm.CIRCLE)
        legend.setEnabled(false)
    }

    private fun setupAxes() {
        val xAxis = binding.chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // X轴在底部显示
        xAxis.setDrawGridLines(false)         // 隐藏X轴网格线
        // The 0..86400 range matches the output range of secondsOfDay. Forcing 5 labels places
        // them every 21600 s, that is every 6 hours.
        xAxis.setAxisMinimum(0f)          // 最小值为0秒
        xAxis.setAxisMaximum(86400f)      // 最大值为86400秒（一天的总秒数）
        xAxis.setLabelCount(5, true)    // 显示5个标签
        xAxis.setValueFormatter(UtcOffsetFormatter())
        xAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        // 设置Y轴样式
        val leftAxis = binding.chart.axisLeft
        leftAxis.setDrawGridLines(true)             // 显示Y轴网格线
        leftAxis.setDrawAxisLine(false)             // 隐藏左侧轴线
        // The y range is fixed at 30–45 ℃ whatever the data. Readings outside it fall outside the
        // plotted range rather than widening the axis.
        leftAxis.setAxisMinimum(30f)
        leftAxis.setAxisMaximum(45f)
        leftAxis.setLabelCount(6, false)
        leftAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val rightAxis = binding.chart.axisRight
        rightAxis.setEnabled(false) // 隐藏右侧坐标轴
    }

    private fun setTemperatureText(maxTemp: Float, minTemp: Float) {
        // 0 serves as the "no value" marker, so a real reading of exactly 0 would also show as
        // "--". Other values are formatted to one decimal in the default locale, so 36.52 gives
        // "36.5", or "36,5" in comma-decimal locales.
        val maxTempStr = if (maxTemp == 0f) "--" else String.format(Locale.getDefault(), "%.1f", maxTemp)
        val minTempStr = if (minTemp == 0f) "--" else String.format(Locale.getDefault(), "%.1f", minTemp)

        // The number is drawn in green at 30dp, then a ℃ unit is appended in dark grey at 12dp.
        // The min text gets identical styling.
        binding.maxTv.text = maxTempStr.setSpan(ColorSpan("#6FE2B0"))
            .setSpan(AbsoluteSizeSpan(30, true))
            .addSpan("℃", listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
        binding.minTv.text = minTempStr.setSpan(ColorSpan("#6FE2B0"))
            .setSpan(AbsoluteSizeSpan(30, true))
            .addSpan("℃", listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_temp_details
    }

    override fun init() {
        setupToolbar(getString(R.string.temp_title), binding.toolbar.toolbar)

        // Date changes from the picker go to the view model's listener. The flows collected below
        // are read from that same view model.
        binding.datePicker.setOnDateChangeListener(viewModel.getDateListener())

        // 详细数据入口，点击后跳转至 DetailsDataActivity
        binding.dataDetailsEntrance.setOnClickListener {
            onTempClick(it)
        }

        // 初始显示 "--" + ℃
        setTemperatureText(0f, 0f)

        // 订阅日数据流，更新图表
        lifecycleScope.launch {
            viewModel.dayData.collect { tempList ->
                updateChart(tempList)
            }
        }

        // 订阅 max/min 温度
        lifecycleScope.launch {
            viewModel.maxMinFlow.collect { result: TempMinMaxResult? ->
                if (result != null) {
                    // A null field maps to 0, which setTemperatureText shows as "--". For example,
                    // a maxBodyTemp of 3710 becomes 37.1.
                    val maxT = result.maxBodyTemp?.div(100f) ?: 0f
                    val minT = result.minBodyTemp?.div(100f) ?: 0f
                    setTemperatureText(maxT, minT)
                } else {
                    setTemperatureText(0f, 0f)
                }
            }
        }

        // 订阅当前设备的记录，显示其时间
        lifecycleScope.launch {
            // Reads the MAC from the "device_mac" key with an empty default. The !! below throws a
            // NullPointerException if the store returns null.
            val macAddress = MmkvStore.instance.getString("device_mac", "")
            AppModule.database.tempDao().observeAllRecords(macAddress!!)
                .collect { entity ->
                    withContext(Dispatchers.Main) {
                        // A null emission leaves the previously shown time unchanged.
                        entity?.let {
                            binding.dataTimeTv.text = ConfigHolder.formatTime(it.time)
                        }
                    }
                }
        }

        // 按钮点击事件监听
        binding.measureBt.setOnClickListener {
            onStartClick(it)
        }
    }

    private fun showWaitDialog() {
        // The dismissal coroutine runs on lifecycleScope, so it is cancelled if the activity is
        // destroyed within the 10000 ms. In that case waitDialogShown stays true, which is the
        // state onDestroy checks.
        if (!waitDialogShown) {
            com.kongzue.dialogx.dialogs.WaitDialog.show(getString(R.string.common_waiting))
            waitDialogShown = true
            lifecycleScope.launch {
                delay(10000L)
                com.kongzue.dialogx.dialogs.WaitDialog.dismiss()
                waitDialogShown = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (waitDialogShown) {
            AppBleManager.instance.setFindPhone(false)
        }
    }

    /**
     * 把UTC时间戳转换成当天的秒数
     */
    private fun secondsOfDay(timestamp: Long, timezone: String? = null): Int {
        // 1. 检查时间戳是否为负数，若为负数则返回 -1
        if (timestamp < 0) {
            return -1
        }
        // The timestamp is taken as seconds and multiplied by 1000 for Date. No caller in this
        // class passes a timezone, so the default zone applies.
        try {
            // 2. 时间戳乘以 1000，转换为毫秒
            val millis = timestamp * 1000

            // 3. 将毫秒数转换为 Date 对象
            val date = Date(millis)

            // 4. 使用 Calendar 获取日期时间
            val calendar = Calendar.getInstance()
            if (timezone != null) {
                // For example, with "GMT+8", timestamp 3600 falls at 09:00:00 and gives 32400.
                calendar.timeZone = TimeZone.getTimeZone(timezone)
            }
            calendar.time = date

            // 5. 获取小时、分钟和秒
            val hours = calendar.get(Calendar.HOUR_OF_DAY)    // 获取小时（24小时制）
            val minutes = calendar.get(Calendar.MINUTE)       // 获取分钟
            val seconds = calendar.get(Calendar.SECOND)       // 获取秒

            // 6. 将小时、分钟、秒转换为总秒数
            return hours * 3600 + minutes * 60 + seconds
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception yields -1, the same result as a negative timestamp.
            return -1
        }
    }
}
