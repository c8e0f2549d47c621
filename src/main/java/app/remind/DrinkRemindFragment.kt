/*
 * Shows drink reminders as one list: a header switch row, a repeat-day setting row and one row per
 * reminder with its time and on/off switch. initView builds the view model and registers the three
 * row types with their binding code, and initData then fills the list from fetched reminders or,
 * when none come back, from cached ones. Switches, the time picker dialog and the week-repeat
 * screen only change the row models and the repeat field. save later hands every current row model
 * and the repeat mask to the view model.
 */
package app.remind

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ble.AppModule
import app.binding.ItemDrinkBinding
import app.binding.ItemDrinkHeadBinding
import app.binding.ItemDrinkSettingBinding
import app.binding.ListBinding
import app.entity.DrinkRemindEntity
import adapter.ProtocolBits
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.evritix.zrun.R
import kotlinx.coroutines.launch
import logging.LogUtils
import remind.RemindBaseFragment
import com.therouter.TheRouter
import com.blankj.utilcode.util.ColorUtils

class DrinkRemindFragment : RemindBaseFragment<ListBinding>() {
    /**
     * Row model for the header; checked holds the switch state until save reads the models.
     */
    class DrinkHead(var checked: Boolean = false)

    /**
     * Row model for the repeat setting; repeat is the day bitmask that formatRepeatText turns into
     * the row's text.
     */
    data class DrinkSetting(var repeat: Int = 0)

    /**
     * Fragment-wide copy of the repeat day mask, read when opening the week picker and when
     * saving, and written by initData and onActivityResult.
     */
    var repeat: Int = 0

    override fun initView() {
        val dao = AppModule.database.drinkRemindDao()
        val repository = DrinkRemindRepository(dao)
        val factory = DrinkRemindViewModelFactory(repository)
        // The factory is needed because the view model takes a repository argument; this must run
        // before initData, which uses viewModel.
        viewModel = ViewModelProvider(this, factory)[DrinkRemindViewModel::class.java]

        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            addType<DrinkHead>(R.layout.item_drink_head)
            addType<DrinkSetting>(R.layout.item_drink_setting)
            addType<DrinkRemindEntity>(R.layout.item_drink)

            onBind {
                when (itemViewType) {
                    R.layout.item_drink_head -> {
                        val model = getModel<DrinkHead>()
                        getBindingOrNull<ItemDrinkHeadBinding>()?.apply {
                            switchS.isChecked = model.checked
                            // The listener only stores the new state in the model. Persisting
                            // happens later in save.
                            switchS.setOnCheckedChangeListener { _, isChecked ->
                                model.checked = isChecked
                            }
                            titleTv.text = getString(R.string.smart_remind_drink_remind)
                        }
                    }
                    R.layout.item_drink -> {
                        val model = getModel<DrinkRemindEntity>()
                        getBindingOrNull<ItemDrinkBinding>()?.apply {
                            remindTypeTv.text = getString(model.nameRes)
                            // Zero-pads both parts, so hour 8 and minute 5 show as 08:05.
                            selectTimeTv.text = String.format("%02d:%02d", model.hour, model.minute)
                            // Clearing the listener first stops the listener left on a recycled
                            // view from writing this row's checked state into the model it was
                            // bound to before.
                            switchS.setOnCheckedChangeListener(null)
                            switchS.isChecked = model.isOpen
                            switchS.setOnCheckedChangeListener { _, isChecked ->
                                model.isOpen = isChecked
                            }
                        }
                    }
                    R.layout.item_drink_setting -> {
                        val model = getModel<DrinkSetting>()
                        getBindingOrNull<ItemDrinkSettingBinding>()?.apply {
                            titleTv.text = formatRepeatText(model.repeat)
                        }
                    }
                }
            }

            // modelPosition is the clicked row's position, so the picker's OK button writes the
            // time back into that same reminder.
            R.id.select_time_tv.onClick {
                showTimePicker(modelPosition)
            }

            R.id.repeat_tv.onClick {
                // Request code 123 is what onActivityResult checks to read the chosen mask back.
                TheRouter.build("/app/WeekRepeatSelectActivity")
                    .withInt("repeat", repeat)
                    .navigation(this@DrinkRemindFragment, 123)
            }
        }
        // initData runs next, from BaseFragment.onViewCreated.
    }

    /**
     * Assigned in initView; any use before that throws.
     */
    lateinit var viewModel: DrinkRemindViewModel

    override fun initData() {
        lifecycleScope.launch {
            val fetchReminders = viewModel.fetchReminders()
            // Reminder rows are appended after the setting items, so the header and setting rows
            // stay at the top of the list.
            val data = viewModel.createSettingItems() as MutableList<Any>
            if (fetchReminders.isEmpty()) {
                data.addAll(viewModel.getCachedReminders())
            } else {
                data.addAll(fetchReminders)
            }
            // The repeat mask is taken from the last reminder; if the list ends with a
            // non-reminder row, repeat keeps its current value.
            val last = data.last()
            if (last is DrinkRemindEntity) {
                repeat = last.repeat
            }
            // Relies on createSettingItems placing the DrinkSetting at index 1, the same position
            // refreshSetting uses.
            val setting = data[1]
            if (setting is DrinkSetting) {
                setting.repeat = repeat
                refreshSetting()
            }

            binding.recyclerView.models = data
        }
    }

    fun showTimePicker(position: Int) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.h_m_picker_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val timeWheelLayout: TimeWheelLayout = v.findViewById(R.id.wheel_view)
                timeWheelLayout.apply {
                    setTextColor(ColorUtils.getColor(R.color.theme_color))
                    setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                    setCurvedEnabled(true)
                    setCurtainEnabled(true)
                    setSelectedTextBold(true)
                    setTextSize(60f)
                    setSelectedTextSize(60f)
                    hourWheelView.setCurtainCorner(4)
                    hourWheelView.setCurtainRadius(40f)
                    minuteWheelView.setCurtainCorner(5)
                    minuteWheelView.setCurtainRadius(40f)
                }
                val okButton: Button = v.findViewById(R.id.ok_bt)
                okButton.setOnClickListener {
                    val hour = timeWheelLayout.selectedHour
                    val minute = timeWheelLayout.selectedMinute
                    // If the row at position is not a DrinkRemindEntity, nothing is changed, but
                    // the dialog still closes.
                    binding.recyclerView.bindingAdapter.getModelOrNull<DrinkRemindEntity>(position)?.apply {
                        this.hour = hour
                        this.minute = minute
                        // The model is changed in place, so the row must be notified to redraw the
                        // new time.
                        binding.recyclerView.bindingAdapter.notifyItemChanged(position)
                    }
                    LogUtils.tag(logTag).debug("选择的时间：${hour}  $minute")
                    dialog.dismiss()
                }
                v.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                    dialog.dismiss()
                }
            }

        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
            .setCancelable(false)
    }

    // The repeat setting item sits at adapter position 1.
    private fun refreshSetting() {
        val position = 1
        // Copies the fragment's repeat into the setting row and redraws it; nothing happens if
        // position 1 holds no DrinkSetting.
        binding.recyclerView.bindingAdapter.getModelOrNull<DrinkSetting>(position)?.apply {
            repeat = this@DrinkRemindFragment.repeat
            binding.recyclerView.bindingAdapter.notifyItemChanged(position)
        }
    }

    fun formatRepeatText(value: Int): String {
        // Bits 0 to 6 of value stand for the seven days, in the same order as dayNames.
        val repeatText = when (value) {
            0 -> getString(R.string.common_never)
            // 0x7f has all seven low bits set, so every day is selected.
            0x7f -> getString(R.string.common_everyday)
            else -> {
                val days = mutableListOf<String>()
                val dayNames = arrayOf(
                    getString(R.string.mon),
                    getString(R.string.tue),
                    getString(R.string.wed),
                    getString(R.string.thu),
                    getString(R.string.fri),
                    getString(R.string.sat),
                    getString(R.string.sun)
                )
                for (i in 0 until 7) {
                    // Each index whose bit is 1 adds that day's name, so the text lists the chosen
                    // days from Monday to Sunday.
                    if (ProtocolBits.getBit(value, i) == 1) days.add(dayNames[i])
                }
                days.joinToString(" 、")
            }
        }
        return repeatText
    }

    override fun onVisible() {}

    override fun save() {
        // Sends all rows, including header and setting rows, together with the fragment's repeat
        // mask, not the setting row's copy.
        binding.recyclerView.models?.let { viewModel.save(it, repeat = repeat) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_drink_remind

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the week-repeat screen that carries data changes the mask.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            // Falls back to -1 when the result has no repeat_value extra.
            repeat = data.getIntExtra("repeat_value", -1)
            LogUtils.tag(logTag).debug("返回结果是：$repeat")
            refreshSetting()
        }
    }
}
