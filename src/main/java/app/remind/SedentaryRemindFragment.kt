/*
 * A fragment that shows a sedentary-reminder settings list with one switch row followed by four
 * setting rows: interval, start time, end time and repeat days. initView first fills the list with
 * defaults, then replaces it from a SedentaryModel stored in MMKV, or creates a new model when
 * none is stored. Picker dialogs and the week-repeat screen's result each update both a row's
 * content and the matching field of the shared model. save then sends that model over BLE and
 * stores it under the same key. Rows are found by fixed adapter positions, so the row order in
 * buildItems and initView must match the position constants.
 */
package app.remind

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import adapter.MmkvStore
import adapter.ProtocolBits
import app.ble.AppBleManager
import app.binding.ItemDrinkHeadBinding
import app.binding.ItemDrinkSettingBinding
import app.binding.RecyclerBindingBase
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.evritix.zrun.R
import com.evritix.zrun.model.SedentaryModel
import logging.LogUtils
import remind.RemindBaseFragment
import kotlinx.coroutines.launch
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.blankj.utilcode.util.ColorUtils
import com.therouter.TheRouter
import java.util.concurrent.TimeUnit

/**
 * 久坐提醒界面
 */
class SedentaryRemindFragment : RemindBaseFragment<RecyclerBindingBase>() {
    /**
     * Shared settings state written by every picker and the switch, and read by save. Writes go
     * through model?., so they are lost while it is still null, before initView runs.
     */
    private var model: SedentaryModel? = null
    /**
     * Holds only the switch's starting state. Toggling the switch writes model.isOpen, not this
     * item.
     */
    class SedentaryHeadItem(private val enabled: Boolean = false) {
        val isEnabled get() = enabled
    }
    /**
     * What content means depends on the row: minutes for the interval, minutes since midnight for
     * the start and end times, and the repeat value given to ProtocolBits.formatWeekDays for the
     * repeat row.
     */
    data class SedentarySetting(val title: String, var content: Int)
    /**
     * Adapter positions of the setting rows, with the header at 0. They only line up if the list
     * order stays header, interval, start, end, repeat.
     */
    private val intervalItem = 1
    private val startItem = 2
    private val endItem = 3
    private val repeatItem = 4
    /**
     * Passed to the week-repeat screen and replaced by its result.
     */
    private var repeatValue = 0
    
    override fun getLayoutId(): Int = R.layout.fragment_sedentary_remind
    
    override fun initView() {
        // The list is built with defaults first, so it is populated even when nothing is stored.
        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            setupAdapter()
        }.models = buildItems()
        // 初始化数据
        model = MmkvStore.mmkv.decodeParcelable("sedentary_model", SedentaryModel::class.java)
        // A stored model replaces the default rows, with times flattened to minutes. For example,
        // startHour 9 and startMinute 30 give 570. The run block returns Unit, so
        // createDefaultModel runs only when nothing was decoded.
        model?.let { m ->
            // The week picker starts from the stored days.
            repeatValue = m.repeat
            binding.recyclerView.bindingAdapter.run {
                models = listOf(
                    SedentaryHeadItem(m.isOpen),
                    SedentarySetting(getString(R.string.common_remind_interval), m.interval),
                    SedentarySetting(getString(R.string.common_start_time), m.startHour * 60 + m.startMinute),
                    SedentarySetting(getString(R.string.common_end_time), m.endHour * 60 + m.endMinute),
                    SedentarySetting(getString(R.string.alarm_clock_repeat), m.repeat),
                )
            }
        } ?: createDefaultModel()
    }
    
    override fun initData() {
    }
    
    /**
     * Does nothing if model is null. Sends the model to the device first, then persists it.
     */
    override fun save() {
        lifecycleScope.launch {
            (model)?.let {
                LogUtils.tag(logTag).debug("设置久坐提醒：$model")
                AppBleManager.instance.setSedentaryRemind(it)
                MmkvStore.instance.putParcelable("sedentary_model",it)
            }
        }
    }
    
    /**
     * Registers the two row layouts and binds each setting row's text according to its position.
     */
    private fun BindingAdapter.setupAdapter() {
        addType<SedentaryHeadItem> { R.layout.item_drink_head }
        addType<SedentarySetting> { R.layout.item_drink_setting }
        onBind {
            when(itemViewType) {
                R.layout.item_drink_head ->{
                    getBindingOrNull<ItemDrinkHeadBinding>()?.let { binding ->
                        binding.titleTv.text = getString(R.string.smart_remind_sedentary_remind)
                        // The checked state is set before this bind attaches its listener, so
                        // restoring the state does not write back through that new listener.
                        binding.switchS.isChecked = getModel<SedentaryHeadItem>().isEnabled
                        binding.switchS.setOnCheckedChangeListener { _, isChecked ->
                            model?.isOpen = isChecked
                        }
                    }
                }
                R.layout.item_drink_setting ->{
                    // This local shadows the fragment's model field, which is why the switch
                    // handler above uses the field but this branch uses the row.
                    val model = getModel<SedentarySetting>()
                    getBindingOrNull<ItemDrinkSettingBinding>()?.let { binding ->
                        binding.valueTv.text = model.title
                        binding.titleTv.text = model.content.toString()
                        when(modelPosition){
                            intervalItem->{
                                binding.titleTv.text = model.content.toString() + "min"
                            }
                            startItem,endItem->{
                                // Splits minutes since midnight for display. For example, 570
                                // gives 9 hours and 570 % 60 = 30 minutes, shown as "09:30".
                                val hours = TimeUnit.MINUTES.toHours(model.content.toLong())
                                val minutes =  model.content % 60
                                binding.titleTv.text =  String.format("%02d:%02d", hours, minutes)
                            }
                            repeatItem->{
                                // The repeat row's text comes entirely from
                                // ProtocolBits.formatWeekDays.
                                binding.titleTv.text =  ProtocolBits.formatWeekDays(requireContext(),model.content)
                            }
                        }
                    }
                }
            }
        }
        // Any setting row's repeat_tv click is sent by position. The header has no case, so clicks
        // at position 0 do nothing.
        onClick(R.id.repeat_tv){
            when(modelPosition){
                intervalItem->{
                    showIntervalPicker()
                }
                startItem,endItem->{
                    showTimePicker(modelPosition)
                }
                repeatItem->{
                    // Request code 122 is the one onActivityResult checks for.
                    TheRouter.build("/app/WeekRepeatSelectActivity")
                        .withInt("repeat",repeatValue).navigation(this@SedentaryRemindFragment,122)
                }
            }
        }
    }

    /**
     * On OK, the row at editPosition gets hour*60+minute and is redrawn, and the hour and minute
     * go into the model's start fields. Any position other than startItem writes the end fields
     * instead.
     */
    private fun showTimePicker(editPosition:Int){
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.h_m_picker_layout){
            override fun onBind(dialog: CustomDialog, v: View){
                val hmTimeWheelLayout = v.findViewById<TimeWheelLayout>(R.id.wheel_view)
                hmTimeWheelLayout.setTextColor(ColorUtils.getColor(R.color.theme_color))
                hmTimeWheelLayout.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                hmTimeWheelLayout.setCurvedEnabled(true) // 是否开启弯曲效果
                hmTimeWheelLayout.setCurtainEnabled(true)
                hmTimeWheelLayout.setSelectedTextBold(true)
                hmTimeWheelLayout.textSize = 60f
                hmTimeWheelLayout.selectedTextSize = 60f
                hmTimeWheelLayout.hourWheelView.setCurtainCorner(4) // 卷帘圆角效果类型
                hmTimeWheelLayout.hourWheelView.setCurtainRadius(40f) // 卷帘圆角半径尺寸
                hmTimeWheelLayout.minuteWheelView.setCurtainCorner(5)
                hmTimeWheelLayout.minuteWheelView.setCurtainRadius(40f)
                v.findViewById<Button>(R.id.ok_bt).setOnClickListener {
                    val hour = hmTimeWheelLayout.selectedHour
                    val minute = hmTimeWheelLayout.selectedMinute
                    binding.recyclerView.bindingAdapter.run {
                        val item = when {
                            // Maps the adapter position to a header, footer or model index. With
                            // no headers, the model index equals editPosition.
                            isHeader(editPosition) -> headers[editPosition]
                            isFooter(editPosition) -> footers[editPosition - headerCount - modelCount]
                            else -> models?.getOrNull(editPosition - headerCount)
                        } as? SedentarySetting
                        item?. run {
                            content = hour*60 + minute
                            binding.recyclerView.bindingAdapter.notifyItemChanged(editPosition)
                            if(editPosition == startItem){
                                model?.startHour = hour
                                model?.startMinute = minute
                            } else{
                                model?.endHour = hour
                                model?.endMinute = minute
                            }
                        }
                    }
                    LogUtils.tag(logTag).debug("选择的时间：${hour}  ${minute}")
                    dialog.dismiss()
                }
                v.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }

    /**
     * Offers intervals from 10 to 240 minutes in steps of 10, which is 24 choices. Picking "90"
     * stores 90 in the row and the model, and the row shows "90min".
     */
    private fun showIntervalPicker(){
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.single_picker_layout){
            override fun onBind(dialog: CustomDialog, v: View){
                val wheelView = v.findViewById<WheelView>(R.id.wheel_view)
                val values = (10..240 step 10).map { it.toString() }
                wheelView.setData(values)
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setCurvedEnabled(true) // 是否开启弯曲效果
                wheelView.setCurtainEnabled(true)
                wheelView.setSelectedTextBold(true)
                wheelView.textSize = 60f
                wheelView.selectedTextSize = 60f
                wheelView.setCurtainCorner(1) // 卷帘圆角效果类型
                wheelView.setCurtainRadius(40f) // 卷帘圆角半径尺寸
                v.findViewById<Button>(R.id.ok_bt).setOnClickListener {
                    val selectedInterval = wheelView.getCurrentItem<String>().toInt()
                    // 找到久坐间隔的位置并更新值
                    binding.recyclerView.models?.let { getModels ->
                        val interval  = getModels[intervalItem] as SedentarySetting
                        interval.content = wheelView.getCurrentItem<String>().toInt()
                        binding.recyclerView.bindingAdapter.notifyItemChanged(intervalItem)
                        // Copied from the row so the model and the display hold the same number.
                        model?.interval = interval.content
                    }
                    dialog.dismiss()
                }
                v.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }

    /**
     * Only the model is replaced here. The rows keep the values from buildItems.
     */
    private fun createDefaultModel(){
        model = SedentaryModel()
    }

    /**
     * Uses the same position lookup as showTimePicker to find the repeat row, then copies
     * repeatValue into both the row and model.repeat.
     */
    private fun applyRepeatResult(){
        val position = repeatItem
        val item = when {
            binding.recyclerView.bindingAdapter.isHeader(position) -> binding.recyclerView.bindingAdapter.headers[position]
            binding.recyclerView.bindingAdapter.isFooter(position) -> binding.recyclerView.bindingAdapter.footers[position - binding.recyclerView.bindingAdapter.headerCount - binding.recyclerView.bindingAdapter.modelCount]
            else -> binding.recyclerView.bindingAdapter.models?.getOrNull(position - binding.recyclerView.bindingAdapter.headerCount)
        } as? SedentarySetting
        item?.apply {
            content = repeatValue
            binding.recyclerView.bindingAdapter.notifyItemChanged(position)
            model?.repeat = repeatValue
        }
    }

    /**
     * Default rows in the order the position constants expect. The start time 9*60 = 540 shows as
     * "09:00" and the end time 18*60 = 1080 shows as "18:00".
     */
    private fun buildItems(): List<Any> {
        return listOf(
            SedentaryHeadItem(),
            SedentarySetting(getString(R.string.common_remind_interval), 60),
            SedentarySetting(getString(R.string.common_start_time), 9 * 60),
            SedentarySetting(getString(R.string.common_end_time), 18 * 60),
            SedentarySetting(getString(R.string.alarm_clock_repeat), 0)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the week-repeat request (122) with RESULT_OK and non-null data is applied. Anything
        // else leaves repeatValue unchanged.
        if(requestCode == 122 && resultCode == Activity.RESULT_OK && data != null) {
            // If the extra is missing, -1 is used, and applyRepeatResult then writes it to the row
            // and the model.
            repeatValue = data.getIntExtra("repeat_value", -1)
            LogUtils.tag(logTag).debug("返回结果是：$repeatValue")
            applyRepeatResult()
        }
    }
}
