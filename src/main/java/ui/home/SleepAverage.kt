/*
 * Averages a period's nightly sleep summaries per stage and feeds the results to a pie and seven
 * text views. Every average and percentage is a whole number from integer division. For example,
 * totals of 420, 480 and 0 minutes count two nights, so total is 450.
 */
package ui.home

import android.widget.TextView
import app.health.model.DailySleepSummary
import com.blankj.utilcode.util.ColorUtils
import com.evritix.zrun.R
import com.evritix.zrun.ui.view.SleepPieChartView

/** The average night of a week or month; nights without sleep records are left out. */
internal class SleepAverage(nights: List<DailySleepSummary>) {
    /**
     * This has to stay above deep, light, awake and total, because their initializers call
     * average, which reads slept.
     */
    private val slept = nights.filter { it.totalMinutes > 0 }
    val deep = average { it.deepSleep }
    val light = average { it.lightSleep }
    val awake = average { it.awake }
    val total = average { it.totalMinutes }

    private fun average(minutes: (DailySleepSummary) -> Int) =
        if (slept.isEmpty()) 0 else slept.sumOf(minutes) / slept.size

    /**
     * Gives each stage as a truncated share of the average total: deep 90 of 450 gives 20. A zero
     * total gives 0 instead of dividing by zero.
     */
    private fun percent(minutes: Int) = if (total == 0) 0 else minutes * 100 / total

    /** Fills the summary table and the pie of a week or month page. */
    fun show(
        pie: SleepPieChartView, deepDuration: TextView, lightDuration: TextView, awakeDuration: TextView,
        totalDuration: TextView, deepPercentage: TextView, lightPercentage: TextView, awakePercentage: TextView
    ) {
        pie.setData(listOf(
            SleepPieChartView.Segment(percent(deep).toFloat(), ColorUtils.getColor(R.color.sleep_purple)),
            SleepPieChartView.Segment(percent(light).toFloat(), ColorUtils.getColor(R.color.sleep_blue)),
            SleepPieChartView.Segment(percent(awake).toFloat(), ColorUtils.getColor(R.color.sleep_orange))
        ))
        deepDuration.text = hoursMinutes(deepDuration, deep)
        lightDuration.text = hoursMinutes(lightDuration, light)
        awakeDuration.text = hoursMinutes(awakeDuration, awake)
        totalDuration.text = hoursMinutes(totalDuration, total)
        deepPercentage.text = "${percent(deep)}%"
        lightPercentage.text = "${percent(light)}%"
        awakePercentage.text = "${percent(awake)}%"
    }

    /**
     * For example, 450 minutes shows as 7, the hour string, 30, then the minute string.
     */
    private fun hoursMinutes(view: TextView, minutes: Int) = "${minutes / 60}" +
        view.context.getString(R.string.common_hour) + "${minutes % 60}" + view.context.getString(R.string.common_minute)
}
