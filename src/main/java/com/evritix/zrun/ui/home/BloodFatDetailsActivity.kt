/*
 * Shows blood-fat readings on a screen with a line chart, four per-measure value labels, max/min
 * summary labels and a last-record time label. Each view is fed by its own coroutine in
 * lifecycleScope that collects a flow from BloodFatViewModel or the blood-fat DAO and writes into
 * the binding. Records are plotted against their time of day in seconds, so the chart's x axis
 * always spans 0 to 86400. The date picker hands its changes straight to the view model's
 * listener, so which records reach the chart is decided there and not in this class.
 */
package com.evritix.zrun.ui.home

import com.therouter.TheRouter
import com.blankj.utilcode.util.ColorUtils
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evritix.zrun.R
import app.ble.AppModule
import app.binding.BloodFatBindingBase
import app.entity.BloodFatEntity
import app.health.model.BloodFatStats
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.UtcOffsetFormatter
import ui.home.BloodFatViewModel
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * 詳細数据-血脂
 */
class BloodFatDetailsActivity : BaseActivity<BloodFatBindingBase>() {
    private val viewModel: BloodFatViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_blood_fat_details

    /**
     * Each collect runs in its own launch because collect suspends until its flow ends, so a
     * second collect in the same coroutine would not start while the first flow stays open; all of
     * them are cancelled with the lifecycle scope.
     */
    override fun init() {
        val title = getString(R.string.blood_fat_title)
        setupToolbar(title, getBinding().toolbar.toolbar)

        // The listener object belongs to the view model, so date changes reach the record and
        // statistic flows without passing through this activity.
        getBinding().datePicker.setOnDateChangeListener(viewModel.datePickerListener)
        getBinding().dataDetailsEntrance.setOnClickListener {
            TheRouter.build("/app/DetailsDataActivity").withInt("type", 6).navigation()
        }

        lifecycleScope.launch {
            viewModel.dayRecordsFlow.collect { list ->
                showRecords(list)
            }
        }
        lifecycleScope.launch {
            // The saved MAC address picks which device's records the DAO observes; it is asserted
            // non-null before the query.
            val deviceMac = MmkvStore.instance.getString("device_mac", "")
            val bfDao = AppModule.database.bloodFatDao()
            bfDao.observeAllRecords(deviceMac!!).collect { recentRecord ->
                withContext(Dispatchers.Main) {
                    // A null emission leaves the time label with whatever text it already had.
                    recentRecord?.let {
                        getBinding().dataTimeTv.text = ConfigHolder.formatTime(it.time)
                    }
                }
            }
        }

        // The four average labels each build the same spannable as formatValue, a black 30dp
        // number followed by a gray 12dp unit, one label per measure.
        lifecycleScope.launch {
            viewModel.totalCholesterolFlow.collect { av ->
                getBinding().avg1Tv.setText(
                    String.format(
                        Locale.getDefault(),
                        "%.2f",
                        av
                    ).setSpan(
                        ColorSpan(
                            getColor(
                                R.color.font_color_black
                            )
                        )
                    ).setSpan(
                        AbsoluteSizeSpan(30, true)
                    ).addSpan(
                        "mmol/L",
                        listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
                    )
                )
            }
        }
        lifecycleScope.launch {
            viewModel.triglyceridesFlow.collect { av ->
                getBinding().avg2Tv.setText(
                    String.format(Locale.getDefault(), "%.2f", av).setSpan(
                        ColorSpan(getColor(R.color.font_color_black))
                    ).setSpan(
                        AbsoluteSizeSpan(30, true)
                    ).addSpan(
                        "mmol/L",
                        listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
                    )
                )
            }
        }
        lifecycleScope.launch {
            viewModel.highCholesterolFlow.collect { av ->
                getBinding().avg3Tv.setText(
                    String.format(Locale.getDefault(), "%.2f", av).setSpan(
                        ColorSpan(getColor(R.color.font_color_black))
                    ).setSpan(
                        AbsoluteSizeSpan(30, true)
                    ).addSpan(
                        "mmol/L",
                        listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
                    )
                )
            }
        }
        lifecycleScope.launch {
            viewModel.lowCholesterolFlow.collect { av ->
                getBinding().avg4Tv.setText(
                    String.format(Locale.getDefault(), "%.2f", av).setSpan(
                        ColorSpan(getColor(R.color.font_color_black))
                    ).setSpan(
                        AbsoluteSizeSpan(30, true)
                    ).addSpan(
                        "mmol/L",
                        listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true))
                    )
                )
            }
        }
        lifecycleScope.launch {
            viewModel.maxMinFlow.collect { s ->
                if (s != null) {
                    showSummary(s)
                } else {
                    // With no statistics, all eight summary labels show 0.00 with the unit rather
                    // than keeping stale values.
                    showSummary(BloodFatStats(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
                }
            }
        }
    }

    /**
     * Every record gives one point to each of four series, all at the same x (its second of the
     * day), with the y values being total cholesterol, triglycerides, high and low cholesterol in
     * that order. Each series gets its own color resource and hidden values and circles, so only
     * the lines show.
     */
    private fun showRecords(recentBloodFatList: List<BloodFatEntity>) {
        val description = Description()
        description.setEnabled(false)
        getBinding().bloodFatChart.description = description
        getBinding().bloodFatChart.setDragEnabled(true)

        val entities = ArrayList<ILineDataSet>()
        val e1 = recentBloodFatList.map {
            Entry(secondsOfDay(it.time).toFloat(), it.totalCholesterol)
        }

        val dataSet1 = LineDataSet(e1, "")
        dataSet1.setDrawValues(false)
        dataSet1.setDrawCircles(false)
        dataSet1.enableDashedLine(10f, 0f, 0f)
        dataSet1.setDrawCircleHole(false)
        dataSet1.setColor(ColorUtils.getColor(R.color.color_spot_bf_cholesterol))

        dataSet1.setLineWidth(1.5F)
        entities.add(dataSet1)

        val e2 = recentBloodFatList.map {
            Entry(
                secondsOfDay(it.time).toFloat(),
                it.triglycerides
            )
        }

        val dataSet2 = LineDataSet(e2, "")
        dataSet2.setDrawValues(false)
        dataSet2.setDrawCircles(false)
        dataSet2.enableDashedLine(10f, 0f, 0f)
        dataSet2.setDrawCircleHole(false)
        dataSet2.setColor(ColorUtils.getColor(R.color.color_spot_bf_triglyceride))
        dataSet2.setLineWidth(1.5F)
        entities.add(dataSet2)

        val e3 = recentBloodFatList.map {
            Entry(
                secondsOfDay(it.time).toFloat(),
                it.highCholesterol
            )
        }
        val dataSet3 = LineDataSet(e3, "")
        dataSet3.setDrawValues(false)
        dataSet3.setDrawCircles(false)
        dataSet3.enableDashedLine(10f, 0f, 0f)
        dataSet3.setDrawCircleHole(false)
        dataSet3.setColor(ColorUtils.getColor(R.color.color_spot_bf_high_cholesterol))
        dataSet3.setLineWidth(1.5F)
        entities.add(dataSet3)

        val e4 = recentBloodFatList.map {
            Entry(secondsOfDay(it.time).toFloat(), it.lowCholesterol)
        }
        val dataSet4 = LineDataSet(e4, "")
        dataSet4.setDrawValues(false)
        dataSet4.setDrawCircles(false)
        dataSet4.enableDashedLine(10f, 0f, 0f)
        dataSet4.setDrawCircleHole(false)
        dataSet4.setColor(ColorUtils.getColor(R.color.color_spot_bf_low_cholesterol))
        dataSet4.setLineWidth(1.5F)
        entities.add(dataSet4)

        // The four data sets are drawn together in one LineData, in the order they were added.
        val lineData = LineData(entities)

        getBinding().bloodFatChart.setBackgroundColor(ColorUtils.getColor(R.color.white))

        // Axis limits are set before the data is attached, so the fixed ranges apply from the
        // first draw.
        configureChart()

        getBinding().bloodFatChart.animateX(1000)
        getBinding().bloodFatChart.data = lineData
        getBinding().bloodFatChart.invalidate()

        // The legend form is set, but the legend is then disabled, so the series are told apart
        // only by color.
        val legend: Legend = getBinding().bloodFatChart.legend // 获取图例
        legend.setForm(Legend.LegendForm.CIRCLE) // 设置方块为圆形
        legend.setEnabled(false) // 关闭图例，设置 false 隐藏
    }

    /**
     * Sets fixed axis ranges instead of letting the chart scale to the data, so charts for
     * different days line up on the same grid.
     */
    private fun configureChart() {
        val xAxis: XAxis = getBinding().bloodFatChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setAxisMinimum(0f) // 设置最小值
        // 86400 is the number of seconds in a day, matching the x values from secondsOfDay.
        xAxis.setAxisMaximum(86400f) // 设置最大值
        // With forced count 5 over 0..86400, labels fall every 21600 seconds: at 0, 21600, 43200,
        // 64800 and 86400, that is every six hours.
        xAxis.setLabelCount(5, true) // 强制设置轴上的 5 个标签
        xAxis.setValueFormatter(UtcOffsetFormatter())
        xAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val leftAxis: YAxis = getBinding().bloodFatChart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setAxisMinimum(0f) // 设置最小值
        // The y range is fixed at 0 to 6 mmol/L, so any reading above 6 lies past the top of the
        // plot area.
        leftAxis.setAxisMaximum(6f) // 设置最大值
        leftAxis.setLabelCount(6, false)
        leftAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val rightAxis: YAxis = getBinding().bloodFatChart.axisRight
        rightAxis.setEnabled(false) // 关闭右侧y轴
    }

    /**
     * Pairs go in a fixed order: the unnumbered max/min labels take maxValue/minValue, and labels
     * suffixed 1 to 3 take the fields with the same suffix.
     */
    private fun showSummary(s: BloodFatStats) {
        getBinding().maxTv.text = formatValue(s.maxValue)
        getBinding().minTv.text = formatValue(s.minValue)
        getBinding().maxTv1.text = formatValue(s.maxValue1)
        getBinding().minTv1.text = formatValue(s.minValue1)
        getBinding().maxTv2.text = formatValue(s.maxValue2)
        getBinding().minTv2.text = formatValue(s.minValue2)
        getBinding().maxTv3.text = formatValue(s.maxValue3)
        getBinding().minTv3.text = formatValue(s.minValue3)
    }

    /**
     * Formats with two decimals in the default locale, so 4.567f becomes "4.57" (or "4,57" where
     * the comma is the decimal mark), then appends the gray "mmol/L" unit.
     */
    private fun formatValue(value: Float): CharSequence = String.format(Locale.getDefault(), "%.2f", value)
        .setSpan(ColorSpan(getColor(R.color.font_color_black)))
        .setSpan(AbsoluteSizeSpan(30, true))
        .addSpan("mmol/L", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))

    /**
     * Returns the seconds since local midnight for a timestamp given in seconds, or -1 for
     * negative input or on any exception. With timeZoneId null, as in every call here,
     * Calendar.getInstance uses the device's default zone. Example: a reading at 08:30:15 local
     * time gives 8*3600 + 30*60 + 15 = 30615.
     */
    private fun secondsOfDay(timestamp: Long, timeZoneId: String? = null): Int {
        // A -1 result becomes an x value left of the axis minimum of 0.
        if (timestamp < 0L) return -1

        return try {
            // 将时间戳（秒）转换为 Date（毫秒）
            val date = Date(timestamp * 1000L)

            val cal = Calendar.getInstance()
            if (timeZoneId != null) {
                // The zone must be set before cal.time so the hour, minute and second fields are
                // read in that zone.
                cal.timeZone = TimeZone.getTimeZone(timeZoneId)
            }
            cal.time = date

            // HOUR_OF_DAY is the 24-hour field, so afternoon times are not folded onto morning
            // values.
            val hour = cal.get(Calendar.HOUR_OF_DAY) // 0..23
            val minute = cal.get(Calendar.MINUTE)
            val second = cal.get(Calendar.SECOND)

            hour * 3600 + minute * 60 + second
        } catch (e: Exception) {
            // Errors are only printed; the caller gets -1 and plots the point at that x.
            e.printStackTrace()
            -1
        }
    }
}
