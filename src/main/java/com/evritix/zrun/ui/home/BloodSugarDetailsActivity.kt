/*
 * Shows one day of blood sugar readings as a line chart, along with that day's highest and lowest
 * values and the time of the latest stored record. init connects the date picker to the view
 * model's listener. It then collects three flows in lifecycleScope: day records go to showChart,
 * the max/min result goes to showValues, and the database records for the stored device key update
 * the time label. showChart turns each record into a point whose x is seconds since local midnight
 * from secondsOfDay. configureAxes fixes the x axis to one day and the y axis to 0..20.
 */
package com.evritix.zrun.ui.home

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.UtcOffsetFormatter
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.binding.BloodSugarBinding
import app.ble.AppModule
import com.blankj.utilcode.util.ColorUtils
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.therouter.TheRouter
import com.evritix.zrun.R
import app.entity.BloodSugarEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.home.BloodSugarViewModel
import java.util.Date
import java.util.Locale

/**
 * 全天记录，每日最高值、最低值，血糖曲线
 */
class BloodSugarDetailsActivity : BaseActivity<BloodSugarBinding>() {

    val viewModel by viewModels<BloodSugarViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_blood_sugar_details

    override fun init() {
        val title = getString(R.string.blood_sugar_title)
        setupToolbar(title, binding.toolbarLayout!!.toolbar)

        binding.datePicker.setOnDateChangeListener(viewModel.datePickerListener)
        binding.dataDetailsEntrance.setOnClickListener { openDataDetails(it) }

        // Each flow is collected in its own launch because collect suspends while the flow is
        // active, so a later collect placed in the same coroutine would not start.
        lifecycleScope.launch {
            viewModel.dayRecordsFlow.collect { records ->
                showChart(records)
            }
        }
        lifecycleScope.launch {
            viewModel.maxMinFlow.collect { r ->
                if (r == null) {
                    showValues(0F, 0F)
                } else {
                    showValues(r.maxBloodSugar ?: 0F, r.minBloodSugar ?: 0F)
                }
            }
        }

        lifecycleScope.launch {
            // The stored "device_mac" string, with an empty default, is the key whose records are
            // observed below.
            val macAddress = MmkvStore.instance.getString("device_mac", "")
            AppModule.database.bloodSugarDao().observeAllRecords(macAddress!!).collect {
                // The label is written on the main thread, and a null emission leaves its previous
                // text unchanged.
                withContext(Dispatchers.Main) {
                    it?.let { record ->
                        binding.dataTimeTv.text = ConfigHolder.formatTime(record.time)
                    }
                }
            }
        }
    }

    private fun openDataDetails(view: View?) {
        // Navigates by route path and passes type 4 as an int extra for the target screen to read.
        TheRouter.build("/app/DetailsDataActivity").withInt("type", 4).navigation()
    }

    /**
     * A non-zero value is formatted to one decimal with the default locale, e.g. 6.48 gives "6.5".
     * The number is then styled yellow at 30dp, and a grey 12dp "mmol/L" unit is appended.
     */
    fun showValues(max: Float, min: Float) {
        val maxStr = if (max == 0F) {
            "0.0"
        } else {
            String.format(Locale.getDefault(), "%.1f", max)
        }

        binding.maxTv.text = maxStr
            .setSpan(ColorSpan("#FFDA45"))
            .setSpan(AbsoluteSizeSpan(30, true))
            .addSpan("mmol/L", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))

        val minStr = if (min == 0F) {
            "0.0"
        } else {
            String.format(Locale.getDefault(), "%.1f", min)
        }
        binding.minTv.text = minStr
            .setSpan(ColorSpan("#FFDA45"))
            .setSpan(AbsoluteSizeSpan(30, true))
            .addSpan("mmol/L", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))
    }

    private fun showChart(list: List<BloodSugarEntity>) {
        val description = Description()
        description.isEnabled = false
        binding.chartDetailBloodSugar.setDescription(description)
        binding.chartDetailBloodSugar.setDragEnabled(true) // 允许拖动

        val entries = list.map {
            // A reading taken at 08:30:15 local time gives x = 8*3600 + 30*60 + 15 = 30615, and
            // its y is the raw bsValue.
            val x = secondsOfDay(it.time).toFloat()
            val y = it.bsValue
            Entry(x, y)
        }

        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.enableDashedLine(10f, 0f, 0f)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setColor(ColorUtils.getColor(R.color.light_orange))
        lineDataSet.setLineWidth(1.5F)

        val lineData = LineData(lineDataSet)

        binding.chartDetailBloodSugar.setBackgroundColor(ColorUtils.getColor(R.color.white))
        configureAxes()

        binding.chartDetailBloodSugar.animateX(1000)
        binding.chartDetailBloodSugar.setData(lineData)
        // Forces a redraw so the new LineData appears after it replaces the old set.
        binding.chartDetailBloodSugar.invalidate() // refresh

        val legend = binding.chartDetailBloodSugar.getLegend()
        legend.form = Legend.LegendForm.CIRCLE
        legend.isEnabled = false
    }

    private fun configureAxes() {
        val xAxis = binding.chartDetailBloodSugar.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setAxisMinimum(0F)
        // 一天的秒数
        xAxis.setAxisMaximum((24 * 3600).toFloat())
        // With the range fixed at 0..86400 and the count forced, the five labels fall at 0, 21600,
        // 43200, 64800 and 86400, one every six hours.
        xAxis.setLabelCount(5, true)
        xAxis.valueFormatter = UtcOffsetFormatter()
        xAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val leftAxis = binding.chartDetailBloodSugar.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setAxisMinimum(0F)
        // The y range is fixed at 0..20 whatever the data holds, and its six labels are not forced
        // to even spacing.
        leftAxis.setAxisMaximum(20F)
        leftAxis.setLabelCount(6, false)
        leftAxis.setTextColor(ColorUtils.getColor(R.color.gray_3))

        val rightAxis = binding.chartDetailBloodSugar.axisRight
        rightAxis.isEnabled = false
    }


    /**
     *
     * 将时间转化为当前日期的秒数
     */
    private fun secondsOfDay(time: Long, utcOffsetStr: String? = null): Int {
        // Negative timestamps return -1 without being converted.
        if (time < 0) {
            return -1
        }
        return try {
            // 将时间戳对象化成日期格式
            val date = Date(time * 1000) // 秒单位
            val calendar: Calendar = Calendar.getInstance()
            // 为null时使用设备默认的时区
            if (utcOffsetStr != null) calendar.setTimeZone(TimeZone.getTimeZone(utcOffsetStr))
            calendar.setTime(date) // 重新设置calendar的时间
            // Only hour, minute and second are kept, so readings from different dates land in the
            // same 0..86399 range.
            val h = calendar.get(Calendar.HOUR_OF_DAY)
            val m = calendar.get(Calendar.MINUTE)
            val s = calendar.get(Calendar.SECOND)
            h * 3600 + m * 60 + s
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
