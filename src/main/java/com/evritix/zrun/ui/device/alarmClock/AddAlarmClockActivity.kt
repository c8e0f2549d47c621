/*
 * Lets the user create, edit or delete one alarm clock, keeps its rows in the local database, and
 * after each change sends the full alarm list to the connected device over BLE. init fills the
 * screen from alarmClockEntity if one was set beforehand, and fills the day-of-week state from its
 * repeat mask. The time wheel, ring choice, switch and repeat mask are read back when the confirm
 * icon is tapped. The ring choice comes back from a separate screen through onActivityResult with
 * request code 120.
 */
package com.evritix.zrun.ui.device.alarmClock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.RemindEditBinding
import app.ble.AppBleManager
import app.ble.AppModule
import app.entity.AlarmClockEntity
import adapter.DisplayUtils
import adapter.MmkvStore
import adapter.ProtocolBits
import com.therouter.TheRouter
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.evritix.zrun.R
import logging.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseActivity

class AddAlarmClockActivity : BaseActivity<RemindEditBinding>() {

    /**
     * Controls whether the delete button is shown and whether the time wheel starts at the
     * entity's time. When true, alarmClockEntity must be set before init, because initTimePicker
     * reads its hour and minute.
     */
    var editMode = false // 是否编辑模式

    /**
     * Is set from outside before init when an existing alarm is edited. The isInitialized checks
     * decide between prefilling and updating, or inserting a new row.
     */
    lateinit var alarmClockEntity: AlarmClockEntity

    /**
     * Zero-based ring number, shown to the user plus one, so index 2 displays the ring label
     * followed by 3.
     */
    private var ringIndex = 0

    /**
     * One 0/1 flag per weekday, index 0 Monday through 6 Sunday. It is kept equal to the matching
     * bits of repeatMask so toggleWeekDay knows the current state of each day.
     */
    private val repeatStates = Array(7) { 0 }

    /**
     * Weekday bit mask saved as the entity's repeat value and changed one bit at a time by
     * toggleWeekDay.
     */
    private var repeatMask = 0

    override fun getLayoutId() = R.layout.activity_add_alarm_clock

    override fun init() {
        iniToolbarView()
        initDeleteButton()
        initTimePicker()
        initRingView()

        if (this::alarmClockEntity.isInitialized) {
            binding.switchS.setChecked(alarmClockEntity.ringSwitch)
            ringIndex = alarmClockEntity.ringTone
            binding.ringNameTv.text = getString(R.string.alarm_clock_ring) + (ringIndex + 1)
            repeatMask = alarmClockEntity.repeat

            val dayViews = arrayOf(
                binding.tvRemindRepeatMon, binding.tvRemindRepeatTue, binding.tvRemindRepeatWed,
                binding.tvRemindRepeatThu, binding.tvRemindRepeatFri, binding.tvRemindRepeatSat,
                binding.tvRemindRepeatSun
            )
            // Bit i of the mask maps to dayViews[i], so the bit order must match the Monday-first
            // order of the array above.
            repeat(7) { i ->
                val isSelected = ProtocolBits.ScaleHelper.getBit(repeatMask, i)
                repeatStates[i] = if (isSelected == 0) 0 else 1
                setWeekButtonStyle(dayViews[i], isSelected)
            }
        }

        // Click listeners are attached only after repeatStates matches the stored mask. Otherwise
        // the first tap on a day would flip it from the wrong starting state.
        initWeekButtons()

        binding.ringSelectRl.setOnClickListener { onSelectRingClick(it) }
    }

    private fun iniToolbarView() {
        val title = getString(R.string.alarm_clock_set)
        setupToolbar(title, binding.toolbar.toolbar)
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageResource(R.mipmap.sure_icon)
        binding.toolbar.rightIcon.setOnClickListener { onSureClick(it) }
    }

    private fun initDeleteButton() {
        binding.deleteBt.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.deleteBt.setOnClickListener { onDeleteClick(it) }
    }

    private fun initRingView() {
        lifecycleScope.launch {
            val functionBytes = MmkvStore.instance.getBytes("function_bytes", null)
            if (functionBytes != null && functionBytes.size >= 4) {
                // The bit at index 38 of the stored function bytes decides whether the ring rows
                // are shown. When none or fewer than 4 bytes are stored, the visibility set by the
                // layout stays unchanged.
                val hasRing = ProtocolBits.ScaleHelper.getBitAt(functionBytes, 38) == 1
                binding.ringTvRl.visibility = if (hasRing) View.VISIBLE else View.GONE
                binding.ringSelectRl.visibility = if (hasRing) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Any non-zero selected value counts as selected. The colors match those set by toggleWeekDay
     * for the same state.
     */
    private fun setWeekButtonStyle(btn: TextView, selected: Int) {
        if (selected == 0) {
            btn.setBackgroundColor(getColor(R.color.font_color_1))
            btn.setTextColor(getColor(R.color.font_color_2))
        } else {
            btn.setBackgroundResource(R.drawable.theme_color_week_bg)
            btn.setTextColor(getColor(R.color.font_color_1))
        }
    }

    private fun initTimePicker() {
        with(binding.timeWheelLayout) {
            setTextColor(getColor(R.color.theme_color))
            setSelectedTextColor(getColor(R.color.theme_color))
            setCurvedEnabled(true)
            setCurtainEnabled(true)
            setSelectedTextBold(true)

            setTextSize(DisplayUtils.spToPx(24f).toFloat())
            setSelectedTextSize(DisplayUtils.spToPx(24f).toFloat())

            hourWheelView.setCurtainCorner(4)
            hourWheelView.setCurtainRadius(DisplayUtils.spToPx(12f).toFloat())

            minuteWheelView.setCurtainCorner(5)
            minuteWheelView.setCurtainRadius(DisplayUtils.spToPx(12f).toFloat())

            // When not editing, the wheel keeps the default time from its own setup.
            if (editMode) {
                binding.timeWheelLayout.setDefaultValue(
                    TimeEntity.target(alarmClockEntity.hour, alarmClockEntity.minute, 0)
                )
            }
        }
    }

    private fun initWeekButtons() {
        binding.tvRemindRepeatMon.setOnClickListener { onMonClick(it) }
        binding.tvRemindRepeatTue.setOnClickListener { onTueClick(it) }
        binding.tvRemindRepeatWed.setOnClickListener { onWedClick(it) }
        binding.tvRemindRepeatThu.setOnClickListener { onThuClick(it) }
        binding.tvRemindRepeatFri.setOnClickListener { onFriClick(it) }
        binding.tvRemindRepeatSat.setOnClickListener { onSatClick(it) }
        binding.tvRemindRepeatSun.setOnClickListener { onSunClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // If the result has no "ring_value" extra, ringIndex becomes -1 and the label
                // shows the ring text followed by 0.
                ringIndex = data.getIntExtra("ring_value", -1)
                LogUtils.tag(logTag).debug("返回结果是：$ringIndex")
                updateRingText()
            }
        }
    }

    private fun onSureClick(view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            // After the first insert on this screen, alarmClockEntity is initialized, so any later
            // tap here takes the update branch.
            if (this@AddAlarmClockActivity::alarmClockEntity.isInitialized) {
                alarmClockEntity.hour = binding.timeWheelLayout.selectedHour
                alarmClockEntity.minute = binding.timeWheelLayout.selectedMinute
                alarmClockEntity.ringSwitch = binding.switchS.isChecked()
                alarmClockEntity.ringTone = ringIndex
                alarmClockEntity.repeat = repeatMask
                AppModule.database.alarmClockDao().update(alarmClockEntity)
            } else {
                alarmClockEntity = AlarmClockEntity(
                    0, 0, // id (given by the database), type
                    binding.timeWheelLayout.selectedHour,
                    binding.timeWheelLayout.selectedMinute,
                    repeatMask,
                    true, // enabled
                    binding.switchS.isChecked(),
                    ringIndex
                )
                AppModule.database.alarmClockDao().insert(alarmClockEntity)
            }
            // Runs after the insert or update finishes in the same coroutine, so the list read
            // back from the database already holds this change.
            setAlarmClock()
            // The coroutine runs on the IO dispatcher, so it switches to the main thread to close
            // the activity.
            withContext(Dispatchers.Main) { finish() }
        }
    }

    private fun onSelectRingClick(view: View) {
        // The request code 120 passed here is the one onActivityResult checks for.
        TheRouter.build("/app/SelectRingActivity")
            .withInt("ringIndex", ringIndex)
            .navigation(this, 120)
    }

    private fun onDeleteClick(view: View) {
        // Runs on lifecycleScope's default main dispatcher. alarmClockEntity must be set, so this
        // is meant only for the edit case, where the button is visible.
        lifecycleScope.launch {
            AppModule.database.alarmClockDao().delete(alarmClockEntity)
            setAlarmClock()
            finish()
        }
    }

    /**
     * Sends every stored alarm, not just the changed one, so the device list follows the database.
     * A null result from getAll is sent as an empty list.
     */
    private suspend fun setAlarmClock() {
        val list = AppModule.database.alarmClockDao().getAll()
        AppBleManager.instance.sendDataList(list.orEmpty())
    }

    private fun updateRingText() {
        binding.ringNameTv.text = getString(R.string.alarm_clock_ring) + (ringIndex + 1)
    }

    private fun onSunClick(view: View) = toggleWeekDay(binding.tvRemindRepeatSun, 6)
    private fun onMonClick(view: View) = toggleWeekDay(binding.tvRemindRepeatMon, 0)
    private fun onTueClick(view: View) = toggleWeekDay(binding.tvRemindRepeatTue, 1)
    private fun onWedClick(view: View) = toggleWeekDay(binding.tvRemindRepeatWed, 2)
    private fun onThuClick(view: View) = toggleWeekDay(binding.tvRemindRepeatThu, 3)
    private fun onFriClick(view: View) = toggleWeekDay(binding.tvRemindRepeatFri, 4)
    private fun onSatClick(view: View) = toggleWeekDay(binding.tvRemindRepeatSat, 5)

    /**
     * The style is picked from the old state before it is flipped. Example: Wednesday (index 2) at
     * 0 gets the theme background, its flag becomes 1, and bit 2 of repeatMask is set to 1. A
     * second tap reverses all three.
     */
    private fun toggleWeekDay(btn: TextView, index: Int) {
        if (repeatStates[index] == 0) {
            btn.setBackgroundResource(R.drawable.theme_color_week_bg)
            btn.setTextColor(getColor(R.color.font_color_1))
        } else {
            btn.setBackgroundColor(getColor(R.color.font_color_1))
            btn.setTextColor(getColor(R.color.font_color_2))
        }
        repeatStates[index] = if (repeatStates[index] == 1) 0 else 1
        repeatMask = ProtocolBits.ScaleHelper.setBit(repeatMask, index, repeatStates[index])
    }
}
