/*
 * Shows one month of sport records as a list with totals, and offers two bottom wheel dialogs: one
 * picks the year and month, the other filters by sport mode. init sets year and month from the
 * calendar, builds the name-to-mode map, wires the list and the click handlers, and collects
 * viewModel.monthSportFlow. Each emitted list replaces the list models and goes through
 * updateSummary. The pickers only send queries to the view model, and results come back through
 * that flow. The shared refreshList flag decides whether a result rebuilds pickerValues, which
 * holds the modes offered by the mode picker.
 */
package com.evritix.zrun.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.evritix.zrun.R
import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.ProtocolBits
import app.binding.AbstractSportItemBinding
import app.binding.SportSummaryBinding
import app.entity.SportEntity
import base.BaseActivity
import com.blankj.utilcode.util.ColorUtils
import ui.home.SportDetailsViewModel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 运动记录页面
 */
class SportDetailsActivity : BaseActivity<SportSummaryBinding>() {

    // 年/月
    private var year: Int = 0
        private set
    private var month: Int = 0
        private set

    /**
     * Keys are the localized names of sport_type_1 to sport_type_16, and values are the mode
     * numbers 1 to 16. The mode picker uses it to turn the chosen text back into a mode. It must
     * be assigned in init before the mode picker's OK button runs, or reading it throws.
     */
    private lateinit var map: Map<String, Int>
    private val viewModel: SportDetailsViewModel by viewModels()
    /**
     * True when the next result is an unfiltered month query, so updateSummary rebuilds
     * pickerValues from it. It is set to false before a mode-filtered query so the picker keeps
     * the month's earlier mode list instead of shrinking to the filtered mode.
     */
    private var refreshList = true

    // 运动类型图标列表
    private val sportTypeIcons = listOf(
        R.mipmap.sport_type_1, R.mipmap.sport_type_2, R.mipmap.sport_type_3, R.mipmap.sport_type_4,
        R.mipmap.sport_type_5, R.mipmap.sport_type_6, R.mipmap.sport_type_7, R.mipmap.sport_type_8,
        R.mipmap.sport_type_9, R.mipmap.sport_type_10, R.mipmap.sport_type_11, R.mipmap.sport_type_12,
        R.mipmap.sport_type_13, R.mipmap.sport_type_14, R.mipmap.sport_type_15, R.mipmap.sport_type_16
    )

    // 运动类型名称列表
    private val sportTypeNames = listOf(
        R.string.sport_type_0, R.string.sport_type_1, R.string.sport_type_2, R.string.sport_type_3,
        R.string.sport_type_4, R.string.sport_type_5, R.string.sport_type_6, R.string.sport_type_7,
        R.string.sport_type_8, R.string.sport_type_9, R.string.sport_type_10, R.string.sport_type_11,
        R.string.sport_type_12, R.string.sport_type_13, R.string.sport_type_14, R.string.sport_type_15,
        R.string.sport_type_16
    )

    // 收集 运动列表中运动模式变化 的值
    private val pickerValues = ArrayList<Int>()
    override fun getLayoutId(): Int {
        return R.layout.activity_sport_details
    }

    /**
     * 选择年/月
     */
    private fun showDatePicker() {
        // setCancelable(false) below means only the OK button or the close icon dismisses this
        // dialog.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.date_picker_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val wheelView = v.findViewById<DateWheelLayout>(R.id.wheel_view)
                wheelView.setDateMode(0)
                // The range runs from the start of 1970 to today, so future months cannot be
                // chosen.
                wheelView.setRange(
                    DateEntity.target(1970, 1, 1),
                    DateEntity.today()
                )
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setCurvedEnabled(true) //是否要设置为弯曲效果
                wheelView.setCurtainEnabled(true) //是否要幕帘效果
                wheelView.setSelectedTextBold(true) //是否选中文字加粗
                wheelView.setTextSize(60f) //其他文字大小
                wheelView.setSelectedTextSize(60f) //选中文字大小
                wheelView.setCurtainRadius(40f) //幕帘圆角
                wheelView.setCyclicEnabled(false)
                wheelView.setDefaultValue(DateEntity.today())
                // This later call replaces the mode set above; the OK handler reads only the
                // selected year and month.
                wheelView.setDateMode(1)
                wheelView.yearWheelView.setCurtainCorner(4)
                wheelView.monthWheelView.setCurtainCorner(5)
                val okBt = v.findViewById<Button>(R.id.ok_bt)
                okBt.setOnClickListener {
                    // %02d pads the month to two digits, so month 3 prints as 03 after the year
                    // and a slash.
                    var dataStr = String.format(
                        Locale.getDefault(), "%s/%02d", wheelView.selectedYear, wheelView.selectedMonth
                    )
                    // Set before querying so the unfiltered result rebuilds the mode picker's
                    // options.
                    refreshList = true
                    // 更新年月
                    year = wheelView.selectedYear
                    month = wheelView.selectedMonth
                    // The result does not return here; it arrives later through monthSportFlow in
                    // init.
                    viewModel.queryMonthSport(wheelView.selectedYear, wheelView.selectedMonth)
                    binding.selectTimeTv.text = dataStr
                    dataStr = String.format(
                        Locale.getDefault(), "%s/%02d", wheelView.selectedYear, wheelView.selectedMonth
                    )
                    binding.timeTv.text = dataStr
                    // The new query is unfiltered, so the mode label resets to entry 0, which
                    // updateSummary always puts first in pickerValues.
                    binding.sportTypeTv.text = getString(sportTypeNames[0])
                    dialog.dismiss()
                }
                val closeIv = v.findViewById<ImageView>(R.id.close_iv)
                closeIv.setOnClickListener { dialog.dismiss() }
            }

        }).setMaskColor(Color.parseColor("#4D000000")).setAlign(
            CustomDialog.ALIGN.BOTTOM_CENTER
        ).setCancelable(false)
    }


    /**
     * 选择运动模式
     */
    private fun showSportModePicker() {
        // The options come from pickerValues. Until a result has gone through updateSummary, that
        // list is empty and the wheel has no data.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val wheelView = v.findViewById<WheelView>(R.id.wheel_view)
                // Each stored mode number is used directly as an index into sportTypeNames, which
                // has entries 0 to 16.
                val optionsItems = pickerValues.map { getString(sportTypeNames[it]) }
                wheelView.setData(optionsItems)
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setCurvedEnabled(true) //是否要设置为弯曲效果
                wheelView.setCurtainEnabled(true) //是否要幕帘效果
                wheelView.setSelectedTextBold(true) //是否选中文字加粗
                wheelView.setTextSize(60f) //其他文字大小
                wheelView.setSelectedTextSize(60f) //选中文字大小
                wheelView.setCurtainCorner(1) //幕帘圆角位置
                wheelView.setCurtainRadius(40f) //幕帘圆角
                wheelView.setCyclicEnabled(false)
                val okBt = v.findViewById<Button>(R.id.ok_bt)
                okBt.setOnClickListener {
                    binding.sportTypeTv.text = wheelView.data[wheelView.currentPosition].toString()
                    // Position 0 holds the entry updateSummary inserts first, and choosing it runs
                    // the unfiltered month query again. refreshList keeps whatever value it
                    // already has.
                    if (wheelView.currentPosition == 0) {
                        viewModel.queryMonthSport(year, month)
                    } else {
                        refreshList = false
                        val sportTypeName = wheelView.data[wheelView.currentPosition].toString()
                        // The displayed name is looked up to get its mode number. If the name is
                        // not a key, no query is sent, but the label has already changed and the
                        // dialog still closes.
                        map[sportTypeName]?.let { value ->
                            viewModel.queryMonthSportByMode(year, month,value)
                        }
                    }
                    dialog.dismiss()
                }
                val closeIv = v.findViewById<ImageView>(R.id.close_iv)
                closeIv.setOnClickListener { dialog.dismiss() }
            }

        }).setMaskColor(Color.parseColor("#4D000000")).setAlign(
            CustomDialog.ALIGN.BOTTOM_CENTER
        ).setCancelable(false)

    }

    /**
     * 更新运动统计数据
     *
     * @param list 查询到的运动记录
     */
    private fun updateSummary(list: List<SportEntity>) {
        // Dividing the sum by 1000f gives two decimals; for example, 2500 shows as 2.50 followed
        // by the kilometer string.
        val totalDistance = list.sumOf { entity ->
            entity.distance
        }
        val totalCalories = list.sumOf { entity ->
            entity.calories
        }
        val totalDuration = list.sumOf { entity ->
            entity.duration
        }
        binding.distanceTv.text = String.format("%.2f", totalDistance / 1000f) + getString(R.string.common_kilometer)
        binding.durationTv.text = ConfigHolder.formatDuration(totalDuration)
        binding.frequencyTv.text = getString(R.string.sport_times, list.size.toString())
        binding.kcalTv.text = getString(
            R.string.sport_total_cal, String.format(Locale.getDefault(), "%.2f", totalCalories / 1000f)
        )

        // pickerValues is rebuilt as 0 followed by the distinct modes in the order they first
        // appear. For example, modes 3, 1, 3 give 0, 3, 1, and an empty list gives just 0.
        if (refreshList) {
            pickerValues.clear()
            pickerValues.add(0,0)
            pickerValues.addAll(list.map { it.mode }.distinct())
        }
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun init() {
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar("运动记录", toolbar)

        // The map is built here and not at field initialization because getString needs the
        // activity's resources. If two names were the same string, they would collapse into one
        // key.
        map = mapOf(
            getString(R.string.sport_type_1) to 1,
            getString(R.string.sport_type_2) to 2,
            getString(R.string.sport_type_3) to 3,
            getString(R.string.sport_type_4) to 4,
            getString(R.string.sport_type_5) to 5,
            getString(R.string.sport_type_6) to 6,
            getString(R.string.sport_type_7) to 7,
            getString(R.string.sport_type_8) to 8,
            getString(R.string.sport_type_9) to 9,
            getString(R.string.sport_type_10) to 10,
            getString(R.string.sport_type_11) to 11,
            getString(R.string.sport_type_12) to 12,
            getString(R.string.sport_type_13) to 13,
            getString(R.string.sport_type_14) to 14,
            getString(R.string.sport_type_15) to 15,
            getString(R.string.sport_type_16) to 16
        )

        // 获取当前年月
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, the same range as the
        // picker's selectedMonth.
        year = calendar.get(Calendar.YEAR)
        // 月份+1
        month = calendar[Calendar.MONTH] + 1

        // 初始化 RecyclerView
        binding.recyclerView.linear()
            .divider {
                setColor(getColor(R.color.dividing_line))
                // Dividers are drawn only for rows of the item_sport type.
                addType(R.layout.item_sport)
            }
            .setup {
                addType<SportEntity>(R.layout.item_sport)
                onBind {
                    if (itemViewType == R.layout.item_sport) {
                        val sportRecord = getModel<SportEntity>()

                        // If no binding of this type exists, the row is left unbound.
                        val sportBinding = getBindingOrNull<AbstractSportItemBinding>() ?: return@onBind

                        // 加载运动图片
                        sportBinding.sportTypeIv.load(sportTypeIcons[sportRecord.mode - 1])

                        // 设置运动模式
                        sportBinding.sportTypeTv.text = getString(sportTypeNames[sportRecord.mode])

                        // 设置运动距离
                        val distanceText = String.format("%.2f", sportRecord.distance / 1000f) +
                                getString(R.string.common_kilometer)
                        // This text is replaced further down by either calories or distance,
                        // depending on the support bit.
                        sportBinding.sportDistanceTv.text = distanceText

                        // 设置运动时间
                        sportBinding.sportTimeTv.text = ConfigHolder.formatDuration(sportRecord.duration)

                        // 设置运动结束时间
                        sportBinding.timeTv.text = ConfigHolder.formatTime(sportRecord.endTime)

                        // 设置运动速度
                        if (sportRecord.avgSpeed > 0) {
                            // Dividing by 100f gives two decimals, so 1234 shows as 12.34 followed
                            // by the kilometer and hour strings.
                            val speedText = String.format("%.2f", sportRecord.avgSpeed / 100f) +
                                    getString(R.string.common_kilometer) + "/" +
                                    getString(R.string.common_hour)
                            sportBinding.speedTv.text = speedText
                            sportBinding.speedTv.visibility = View.VISIBLE
                        } else {
                            // When the speed is zero or negative, the view is hidden instead of
                            // showing 0.00.
                            sportBinding.speedTv.visibility = View.GONE
                        }

                        // 按运动类型的支持位显示卡路里或距离
                        val supportMode = MmkvStore.instance.getInt("sport_support_steps", 0)
                        if (ProtocolBits.getBit(supportMode, sportRecord.mode - 1) != 1) {
                            // Calories are divided by 1000f, so 45600 shows as 45.60kcal.
                            val caloriesText = String.format("%.2f", sportRecord.calories / 1000f) + "kcal"
                            sportBinding.sportDistanceTv.text = caloriesText
                        } else {
                            val distanceText = String.format("%.2f", sportRecord.distance / 1000f) +
                                    getString(R.string.common_kilometer)
                            sportBinding.sportDistanceTv.text = distanceText
                        }
                    }
                }
            }

        // 选择运动模式
        binding.selectSportModeRl.setOnClickListener {
            showSportModePicker()
        }

        // 选择年/月
        binding.selectTimeRl.setOnClickListener {
            showDatePicker()
        }

        lifecycleScope.launch {
            // The collection is tied to the activity's lifecycle scope. Each emission replaces the
            // list models with a mutable copy, then recomputes the totals and, when refreshList is
            // true, the picker modes.
            viewModel.monthSportFlow.collect { list ->
                binding.recyclerView.models = list.toMutableList()
                updateSummary(list)
            }
        }
    }


}
