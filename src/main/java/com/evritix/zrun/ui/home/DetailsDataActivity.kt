/*
 * Shows one day of readings for a single health measure in a list below a date picker. The integer
 * type, 0 to 6, picks the measure: heart rate, blood oxygen, blood pressure, temperature, blood
 * sugar, uric acid or blood fat, going by the entity each branch binds. init passes the type and
 * date listener to the view model, registers the matching row through setupAdapter, queries the
 * current date and then collects the matching flow into the list. Both when blocks read the same
 * type, so the row binder and the collected entity class stay in step.
 */
package com.evritix.zrun.ui.home

import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DatePickerBinding2
import app.binding.ItemDetailDataBinding
import app.entity.BloodFatEntity
import app.entity.BloodSugarEntity
import app.entity.BOEntity
import app.entity.BPEntity
import app.entity.HeartRateEntity
import app.entity.TempEntity
import app.entity.UricAcidEntity
import adapter.ConfigHolder
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.evritix.zrun.R
import kotlinx.coroutines.launch
import base.BaseActivity
import java.util.Date
import java.util.Locale
import logging.LogUtils
import ui.home.DetailsDataViewModel

class DetailsDataActivity: BaseActivity<DatePickerBinding2>() {

    /**
     * Created lazily through the viewModels delegate and scoped to this activity.
     */
    private val viewModel by viewModels<DetailsDataViewModel>()
    /**
     * Stays 0, heart rate, unless setType runs before init reads it; a value outside 0 to 6
     * matches no branch, leaving no row type registered and nothing queried.
     */
    private var type: Int = 0

    companion object

    /**
     * Only stores the value; init reads it once, so a call made after init changes neither the
     * query nor the row binder already set up.
     */
    fun setType(type: Int) {
        this.type = type
    }

    override fun init() {
        setupToolbar(getString(R.string.common_data_details), binding.toolbar.toolbar)
        // Date changes go straight to the view model's listener; this activity only updates the
        // list from what the flows below emit.
        binding.datePicker.setOnDateChangeListener(viewModel.dateListener)
        // The view model receives the type before any query call is issued below.
        viewModel.setType(type)

        // The adapter is set up before any flow is collected, so the row type exists when the
        // first list arrives; setupAdapter runs with the BindingAdapter as receiver.
        binding.recyclerView.linear().divider(R.drawable.divider)
            .setup {
                setupAdapter(this)
            }

        // Each branch queries the moment init runs via Date() and launches collection in
        // lifecycleScope, which cancels it when the activity is destroyed; the collector's entity
        // class must be the one setupAdapter registered for the same type.
        when (type) {
            0 -> {
                LogUtils.tag(logTag).debug("心率详情")
                viewModel.queryDayHr(Date())
                lifecycleScope.launch {
                    viewModel.hr.collect(HeartRateCollector(this@DetailsDataActivity))
                }
            }
            1 -> {
                LogUtils.tag(logTag).debug("血氧详情")
                viewModel.queryDayOxygen(Date())
                lifecycleScope.launch {
                    viewModel.oxygen.collect(SpO2Collector(this@DetailsDataActivity))
                }
            }
            2 -> {
                LogUtils.tag(logTag).debug("血压详情")
                viewModel.queryDayBp(Date())
                lifecycleScope.launch {
                    viewModel.bp.collect(BloodPressureCollector(this@DetailsDataActivity))
                }
            }
            3 -> {
                LogUtils.tag(logTag).debug("体温详情")
                viewModel.queryDayTemp(Date())
                lifecycleScope.launch {
                    viewModel.temp.collect(TemperatureCollector(this@DetailsDataActivity))
                }

            }
            4 -> {
                LogUtils.tag(logTag).debug("血糖详情")
                viewModel.queryDayBloodSugar(Date())
                lifecycleScope.launch {
                    viewModel.sugar.collect(BloodGlucoseCollector(this@DetailsDataActivity))
                }
            }
            5 -> {
                LogUtils.tag(logTag).debug("尿酸详情")
                viewModel.queryDayUricAcid(Date())
                lifecycleScope.launch {
                    viewModel.uric.collect(UricAcidCollector(this@DetailsDataActivity))
                }
            }
            6 -> {
                LogUtils.tag(logTag).debug("血脂详情")
                viewModel.queryDayBloodFat(Date())
                lifecycleScope.launch {
                    viewModel.fat.collect(LipidCollector(this@DetailsDataActivity))
                }
            }

        }

    }

    /**
     * Registers a single row class and binder for the current type only, so each list holds one
     * entity class; every branch uses item_detail_data, fills value with a styled number followed
     * by a smaller unit, and title with ConfigHolder.formatTime of the reading's time.
     */
    private fun setupAdapter(setup: BindingAdapter) {
        when (type) {
            0 -> {
                setup.addType<HeartRateEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<HeartRateEntity>()
                    // Null when the row view holds no ItemDetailDataBinding, in which case the row
                    // is left unfilled.
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // setSpan colors the whole number; addSpan appends the unit with its own
                        // color and a 12 size, the true flag meaning dip units.
                        binding.value.text = model.hrValue.toString().setSpan(ColorSpan("#FF5F66")).addSpan("BPM",
                            listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            1 -> {
                setup.addType<BOEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<BOEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        binding.value.text = model.boValue.toString().setSpan(ColorSpan("#6FE2B0")).addSpan("%",
                            listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            2 -> {
                setup.addType<BPEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<BPEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // Systolic before diastolic, so 120 and 80 read "120/80", in mmHg.
                        binding.value.text = (model.systolic.toString() + "/" + model.diastolic.toString()).setSpan(ColorSpan("#FF8245")).addSpan("mmHg",
                            listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            3 -> {
                setup.addType<TempEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<TempEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // Stored in hundredths of a degree, so a bodyTemp of 3720 becomes 37.2.
                        val value: Float = model.bodyTemp / 100f

                        // From this branch on the number also gets a 30dip size span, while heart
                        // rate, oxygen and pressure keep the layout's size; the default locale may
                        // print the decimal mark as a comma, such as 37,2.
                        binding.value.text = String.format(Locale.getDefault(),"%.1f", value)
                            .setSpan(ColorSpan("#6FE2B0"))
                            .setSpan(AbsoluteSizeSpan(30, true))
                            .addSpan("℃",
                                listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            4 -> {
                setup.addType<BloodSugarEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<BloodSugarEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // Used as is with no scaling, unlike temperature: a reading of 5.63 shows
                        // as 5.6 mmol/L.
                        val value: Float = model.bsValue
                        binding.value.text = String.format(Locale.getDefault(),"%.1f", value)
                            .setSpan(ColorSpan("#FFDA45"))
                            .setSpan(AbsoluteSizeSpan(30, true))
                            .addSpan("mmol/L",
                                listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            5 -> {
                setup.addType<UricAcidEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<UricAcidEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // %02d pads to at least two digits, so 7 shows as 07 and 350 as 350;
                        // uacValue must be integral or String.format throws.
                        binding.value.text = String.format(Locale.getDefault(),"%02d", model.uacValue)
                            .setSpan(ColorSpan("#FFB777"))
                            .setSpan(AbsoluteSizeSpan(30, true))
                            .addSpan("umol/L",
                                listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
            6 -> {
                setup.addType<BloodFatEntity>(R.layout.item_detail_data)
                setup.onBind {
                    val model = getModel<BloodFatEntity>()
                    val binding = getBindingOrNull<ItemDetailDataBinding>()
                    if (binding != null) {
                        // Only total cholesterol is shown, with two decimals, so 4.5 prints as
                        // 4.50 mmol/L.
                        binding.value.text = String.format(Locale.getDefault(),"%.2f", model.totalCholesterol)
                            .setSpan(ColorSpan("#FC925E"))
                            .setSpan(AbsoluteSizeSpan(30, true))
                            .addSpan("mmol/L",
                                listOf(ColorSpan("#999999"), AbsoluteSizeSpan(12, true)))
                        binding.title.text = ConfigHolder.formatTime(model.time)
                    }
                }
            }
        }

    }

    /**
     * Layout resource this activity supplies to BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_details_data
    }
}
