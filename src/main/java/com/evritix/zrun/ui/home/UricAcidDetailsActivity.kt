/*
 * Shows a uric-acid detail screen with three parts: a line chart of one day's readings placed by
 * time of day, max and min values drawn as styled text, and the time of the record that the DAO
 * flow emits. init links the date picker to the view model and then starts three coroutines in
 * lifecycleScope. The first redraws the chart on each dayDataFlow emission. The second re-renders
 * the max and min text from maxMinDataFlow. The third watches the DAO for the stored device MAC.
 * Each time showChart runs, it also calls configureAxes.
 */
package com.evritix.zrun.ui.home

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.blankj.utilcode.util.ColorUtils
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.BloodSugarDetailBinding
import app.entity.UricAcidEntity
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.UtcOffsetFormatter
import base.BaseActivity
import com.drake.spannable.span.ColorSpan
import com.github.mikephil.charting.data.Entry
import com.evritix.zrun.R
import com.therouter.TheRouter
import app.ble.AppModule
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import ui.home.UricAcidDetailsViewModel

/**
 * 尿酸详情
 */
class UricAcidDetailsActivity:BaseActivity<BloodSugarDetailBinding>() {
    val viewModel by viewModels<UricAcidDetailsViewModel>()

    /**
     * Rebuilds the chart data on every emission. Each entry's x is the reading's seconds since
     * local midnight and its y is uacValue, so a reading at 08:30:00 gives x = 8*3600 + 30*60 =
     * 30600. An empty list gives a dataset with no entries.
     */
    private fun showChart(it: List<UricAcidEntity>) {
        val description = Description()
        description.setEnabled(false)
        binding.chartDetailBloodSugar.setDescription(description)
        binding.chartDetailBloodSugar.setDragEnabled(true)

        // A negative time, or one that fails to convert, maps to x = -1, which lies left of the
        // axis minimum of 0.
        val entries = ArrayList<com.github.mikephil.charting.data.Entry>(it.map { data ->
                Entry(secondsOfDay(data.time).toFloat(), data.uacValue.toFloat())
            })

        val dataSet = LineDataSet(entries, "")

        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        // A dash length of 10 with a gap of 0 draws the line without visible breaks.
        dataSet.enableDashedLine(10f, 0f, 0f)
        dataSet.setDrawCircleHole(false)

        dataSet.setColor(ColorUtils.getColor(R.color.light_orange))
        dataSet.setLineWidth(1.5f)
        val data = LineData(dataSet)

        binding.chartDetailBloodSugar.setBackgroundColor(ColorUtils.getColor(R.color.white))
        configureAxes()

        binding.chartDetailBloodSugar.animateX(1000)

        // setData alone does not repaint, so invalidate follows it to redraw the chart.
        binding.chartDetailBloodSugar.setData(data)
        binding.chartDetailBloodSugar.invalidate()

        val legend = binding.chartDetailBloodSugar.getLegend()

        legend.setForm(Legend.LegendForm.CIRCLE)
        legend.setEnabled(false)
    }

    private fun configureAxes() {
        val xAxis = binding.chartDetailBloodSugar.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setAxisMinimum(0f)
        // The x range is one day in seconds (0 to 86400), matching secondsOfDay's output of 0 to
        // 86399. With a forced count of 5, labels fall every 21600 seconds, which is every six
        // hours.
        xAxis.setAxisMaximum(24 * 60 * 60f)
        xAxis.setLabelCount(5, true)
        // 格式化X轴标签为时间
        xAxis.setValueFormatter(UtcOffsetFormatter())
        xAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val yLeft = binding.chartDetailBloodSugar.getAxisLeft()
        yLeft.setDrawGridLines(true)
        yLeft.setDrawAxisLine(false)
        yLeft.setAxisMinimum(0f)
        // The y range is fixed at 0 to 1200 whatever the data holds, so values above 1200 fall
        // outside the visible range.
        yLeft.setAxisMaximum(1200f)
        yLeft.setLabelCount(6, false)
        yLeft.setTextColor(ColorUtils.getColor(R.color.gray_3))

        binding.chartDetailBloodSugar.getAxisRight().setEnabled(false) // 禁用右侧 Y 轴
    }

    /**
     * 将秒级时间戳换算为当天已过去的秒数，出错时返回 -1
     */
    private fun secondsOfDay(timestamp: Long, timeZoneId: String? = null): Int {
        if (timestamp < 0) {
            return -1
        }

        return try {
            // The timestamp is in seconds, so it is scaled to milliseconds for Date: 3600 becomes
            // 3,600,000.
            val date = java.util.Date(timestamp * 1000)
            val calendar = Calendar.getInstance()

            // When no zone id is given, the calendar keeps its default zone, and showChart never
            // passes one.
            timeZoneId?.let {
                calendar.setTimeZone(TimeZone.getTimeZone(it))
            }
            calendar.setTime(date)
            calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                    calendar.get(Calendar.MINUTE) * 60 +
                    calendar.get(Calendar.SECOND)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uric_acid_details
    }

    private fun onDetailsClick(view: View) {
        // Opens the shared details screen with type 5 passed as an extra.
        TheRouter.build("/app/DetailsDataActivity")
            .withInt("type", 5)
            .navigation()
    }

    override fun init() {
        val title = getString(R.string.uric_acid_title)
        // The !! throws if the binding has no toolbar layout.
        val toolbar = binding.toolbarLayout!!.toolbar
        setupToolbar(title, toolbar)
        binding.datePicker.setOnDateChangeListener(viewModel.dateChangeListener)
        binding.dataDetailsEntrance.setOnClickListener(this::onDetailsClick)

        this.lifecycleScope.launch {
            viewModel.dayDataFlow.collect {
                showChart(it)
            }
        }
        this.lifecycleScope.launch {
            viewModel.maxMinDataFlow.collect {
                // A null emission sets both values to 0, which then displays as "00".
                val maxMax = it?.maxUricAcid ?: 0
                val maxMin = it?.minUricAcid ?: 0
                showUricValues(maxMax, maxMin)
            }
        }

        this.lifecycleScope.launch {
            // Falls back to an empty string when no MAC is stored.
            val mac = MmkvStore.instance.getString("device_mac", "")
            val dao = AppModule.database.uricAcidDao()
            dao.observeAllRecords(mac!!).collect {
                withContext(Dispatchers.Main) {
                    // A null emission leaves the previous time text unchanged.
                    if (it != null) {
                        binding.dataTimeTv.text = ConfigHolder.formatTime(it.time)
                    }
                }
            }
        }
    }

    fun showUricValues(
        maxMaxValue: Int,
        minMinValue: Int
    ) {

        // Zero is shown as "00". Otherwise %02d pads to two digits, so 7 becomes "07" and 450
        // stays "450".
        val maxMax = if (maxMaxValue != 0) {
            String.format(java.util.Locale.getDefault(), "%02d", maxMaxValue)
        } else "00"
        val minMin = if (minMinValue != 0) {
            String.format(java.util.Locale.getDefault(), "%02d", minMinValue)
        } else "00"

        // The number is drawn in orange at 30dp, and the unit "umol/L" is appended in grey at
        // 12dp.
        binding.maxTv.text = maxMax.setSpan(
            ColorSpan("#FFB777")
        ).setSpan(
            AbsoluteSizeSpan(30, true)
        ).addSpan(
            "umol/L", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
        )

        binding.minTv.text = minMin.setSpan(
            ColorSpan("#FFB777")
        ).setSpan(
            AbsoluteSizeSpan(30, true)
        ).addSpan(
            "umol/L", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
        )
    }
}
