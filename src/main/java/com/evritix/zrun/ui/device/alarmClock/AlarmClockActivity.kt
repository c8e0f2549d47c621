/*
 * Shows the stored alarm clocks in a list, lets the user switch each one on or off, and opens the
 * add/edit screen for new or existing alarms. init builds the view model over the app database,
 * asks it to load, and then collects its alarm list through AlarmListCollector, which fills the
 * list and the empty state. A toggle flips the entity and pushes the whole list to the view model,
 * and onPause saves the whole list again.
 */
package com.evritix.zrun.ui.device.alarmClock

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evritix.zrun.R
import java.util.Locale
import kotlinx.coroutines.launch
import base.BaseActivity
import app.entity.AlarmClockEntity
import app.ble.AppModule
import adapter.ProtocolBits
import app.binding.AlarmClockItemBaseBinding
import app.binding.StateRecyclerBaseBinding
import xa.AlarmClockRepository
import xa.AlarmClockViewModel
import xa.AlarmClockViewModelFactory
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.therouter.TheRouter

class AlarmClockActivity : BaseActivity<StateRecyclerBaseBinding>() {
    private lateinit var viewModel: AlarmClockViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm_clock
    }

    override fun init() {
        val repository = AlarmClockRepository(AppModule.database.alarmClockDao())

        val factory = AlarmClockViewModelFactory(repository)
        // ViewModelProvider keeps one view model per activity across configuration changes, so the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(AlarmClockViewModel::class.java)
        viewModel.loadAlarmClocks()
        setupToolbar(getString(R.string.device_alarm_clock_reminder), binding.toolbar.toolbar)

        // 空数据状态页
        binding.stateLayout.setEmptyLayout(R.layout.alarm_clock_empty_layout)
        binding.themeButton.setOnClickListener(this::onAddAlarmClick)
        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            addType<AlarmClockEntity>(R.layout.item_alarm_clock)
            onBind {
                val alarmClockEntity = getModel<AlarmClockEntity>()
                val binding = getBindingOrNull<AlarmClockItemBaseBinding>()
                if (binding != null) {
                    // Both fields are zero-padded, so hour 7 and minute 5 show as 07:05.
                    binding.timeTv.text = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        alarmClockEntity.hour,
                        alarmClockEntity.minute
                    )
                    binding.switchS.isChecked = alarmClockEntity.isOpen
                    binding.repeatTv.text =
                        ProtocolBits.formatWeekDays(this@AlarmClockActivity, alarmClockEntity.repeat)
                }
            }
            // Opens the same screen as the add button, but in update mode and with the tapped
            // entity to edit.
            onClick(R.id.item_layout) {
                TheRouter.build("/app/AddAlarmClockActivity")
                    .withBoolean("isUpdate", true)
                    .withObject("alarmClockEntity", getModel<Any>())
                    .navigation()
            }
            onClick(R.id.switch_s) {
                val alarmClockEntity = getModel<AlarmClockEntity>()
                // 更改开关状态
                alarmClockEntity.isOpen = !alarmClockEntity.isOpen
                // The whole current list is sent, not just the toggled row, and nothing is sent
                // when the list has no models.
                val alarmClocks = binding.recyclerView.models
                if (alarmClocks != null) {
                    viewModel.updateAlarmClocks(alarmClocks)

                }
            }
        }

        lifecycleScope.launch {
            // lifecycleScope keeps collecting until the activity is destroyed, so list updates are
            // applied even while it is in the background.
            viewModel.getAlarmClocks().collect(AlarmListCollector(this@AlarmClockActivity))
        }

    }

    private fun onAddAlarmClick(view: View) {
        TheRouter.build("/app/AddAlarmClockActivity").navigation()
    }

    override fun onPause() {
        super.onPause()
        val list = binding.recyclerView.models
        // Nothing is saved when the list is null or empty.
        if (list.isNullOrEmpty()){
            return
        }
        viewModel.saveAlarmClocks(binding.recyclerView.models as List<AlarmClockEntity>)
    }

}
