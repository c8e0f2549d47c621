/*
 * Bridges the drink-reminder screen to storage and the BLE device. Reads go to the repository,
 * either suspending or from its cache. Saving stores the switch under "drink_switch", forwards it
 * to the device, stamps the repeat mask on each reminder, sends them over BLE and persists them.
 * sendReminder rereads that stored switch, so save writes it first.
 */
package app.remind

import adapter.MmkvStore
import app.ble.AppBleManager
import app.ble.AppModule
import app.remind.DrinkRemindFragment.DrinkHead
import app.remind.DrinkRemindFragment.DrinkSetting
import app.entity.AlarmClockEntity
import app.entity.DrinkRemindEntity
import base.BaseViewModel
import kotlinx.coroutines.delay
import logging.LogUtils

class DrinkRemindViewModel(private val remindRep: DrinkRemindRepository) : BaseViewModel() {
    suspend fun fetchReminders(): List<DrinkRemindEntity> {
        return remindRep.fetchReminders()
    }

    fun getCachedReminders(): List<DrinkRemindEntity> {
        return remindRep.getCachedReminders()
    }

    /**
     * The head starts from the stored switch, or off if none was saved.
     */
    fun createSettingItems(): List<Any> {
        val state = MmkvStore.instance.getBoolean("drink_switch", false)
        // Mutable: the fragment appends the reminders to this list.
        return mutableListOf(DrinkHead(state), DrinkSetting())
    }

    fun save(data: List<Any?>, repeat: Int) {
        launch {
            // With several heads the last one's state wins; with none, the stored switch stays as
            // it was.
            data.filterIsInstance<DrinkHead>().forEach { head ->
                MmkvStore.instance.put("drink_switch", head.checked)
                AppBleManager.instance.setDrinkSwitch(head.checked)
            }
            // The shared repeat mask is written into every reminder before anything is sent or
            // saved; each reminder keeps its own hour, minute and open flag.
            val reminders = data.filterIsInstance<DrinkRemindEntity>().onEach { it.repeat = repeat }
            // This launches its own coroutine and returns at once, so the save below does not wait
            // for the send.
            sendReminder(reminders)
            sendRemindersSuspend(reminders)
            delay(1000)
        }
    }

    fun sendReminder(reminders: List<DrinkRemindEntity>) {
        launch {
            LogUtils.tag(logTag).debug("喝水提醒闹钟：$reminders")
            val switch = MmkvStore.instance.getBoolean("drink_switch", false)
            val list = AppModule.database.alarmClockDao().getAll()
            // When the switch is off nothing goes to the device, though save still persists the
            // reminders.
            if (switch) {
                // Drink reminders are sent together with the stored alarm clocks
                val drinkClocks = reminders.map { remind ->
                    AlarmClockEntity(
                        0, 3, remind.hour, remind.minute,
                        remind.repeat, remind.isOpen, false, 0
                    )
                }.toMutableList()
                // Drink entries come first, so two reminders and three stored alarms give a
                // five-item list in that order.
                if (!list.isNullOrEmpty()) {
                    drinkClocks.addAll(list)
                }
                AppBleManager.instance.sendDataList(drinkClocks)
            }
        }
    }

    private suspend fun sendRemindersSuspend(reminders: List<DrinkRemindEntity>) {
        remindRep.saveReminders(reminders)
    }
}
