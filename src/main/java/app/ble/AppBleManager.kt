/*
 * Connects a Bluetooth wearable SDK to the app in both directions. Settings and queries go out
 * through BTCommandManager. Incoming packets arrive at bleListener.onCommand_d2a, where the SDK
 * parses them and calls onReceiveData with a type code and a payload. onReceiveData routes each
 * code to a handler that stores a setting in MmkvStore, turns a list of per-day records into
 * epoch-second entities in AppModule.database, or updates a StateFlow that the UI reads through
 * the getter methods. init must run first, and a connect report leads to a bind request 1550 ms
 * later.
 */
package app.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import adapter.MmkvStore
import adapter.PinyinHelper
import adapter.ProtocolBits
import adapter.RingPlayer
import adapter.TimestampHelper
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import com.ixrinex.library.bean.BatteryReturn
import com.ixrinex.library.bean.BindResponse
import com.ixrinex.library.bean.BloodFatReturn
import com.ixrinex.library.bean.BloodOxygenDetectReturn
import com.ixrinex.library.bean.BloodPressureDetectReturn
import com.ixrinex.library.bean.BloodSugarReturn
import com.ixrinex.library.bean.BluetoothLeDevice
import com.ixrinex.library.bean.CustomTheme
import com.ixrinex.library.bean.DisturbReturn
import com.ixrinex.library.bean.HRDetectReturn
import com.ixrinex.library.bean.HealthDetect
import com.ixrinex.library.bean.HeartRatesReturn
import com.ixrinex.library.bean.MoreDial
import com.ixrinex.library.bean.OxygensReturn
import com.ixrinex.library.bean.PressuresReturn
import com.ixrinex.library.bean.ResponseState
import com.ixrinex.library.bean.SedentaryReturn
import com.ixrinex.library.bean.SleepsReturn
import com.ixrinex.library.bean.SportReturn
import com.ixrinex.library.bean.SportSupportStepsReturn
import com.ixrinex.library.bean.StepsReturn
import com.ixrinex.library.bean.TempDetectReturn
import com.ixrinex.library.bean.TempsReturn
import com.ixrinex.library.bean.Theme
import com.ixrinex.library.bean.UricAcidReturn
import com.ixrinex.library.sdk.BTBluetoothManager
import com.ixrinex.library.sdk.BTCommandManager
import com.ixrinex.library.sdk.BTConnectListener
import com.ixrinex.library.sdk.HIDBondUtils
import com.ixrinex.library.sdk.IReceiveListener
import com.ixrinex.library.sdk.UpdateManager
import com.ixrinex.library.utils.MusicPlayControl
import com.evritix.zrun.R
import com.evritix.zrun.model.NotDisturbModel
import com.evritix.zrun.model.SedentaryModel
import com.evritix.zrun.model.ThemeConfig
import com.evritix.zrun.model.WeatherResponse
import logging.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.entity.AlarmClockEntity
import app.entity.BOEntity
import app.entity.BPEntity
import app.entity.BloodFatEntity
import app.entity.BloodSugarEntity
import app.entity.HeartRateEntity
import app.entity.SleepEntity
import app.entity.SportEntity
import app.entity.StepEntity
import app.entity.TempEntity
import app.entity.UricAcidEntity
import app.health.model.MessageModel
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Reached only through instance. It is also the IReceiveListener passed to the SDK parser, so
 * every decoded packet ends up in onReceiveData here.
 */
class AppBleManager : IReceiveListener {

    internal val tag = "AppBleManager"
    /**
     * SupervisorJob keeps one failed child, such as a throwing database insert, from cancelling
     * the scope and every later launch. The scope already runs on Dispatchers.Default, so
     * launch(Dispatchers.Default) below behaves the same as a plain launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * With unlimited capacity, send never suspends and queued messages are never dropped. The
     * collector started in init drains them in order into sendTextNotification.
     */
    private val eventChannel = Channel<MessageModel>(Channel.UNLIMITED)
    /**
     * Set only by init. Any code that reads it earlier, such as disconnectDevice, sendBindRequest
     * or packet parsing, throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Copied from the last Theme the device reported. setDialIndex sends it back as the count, so
     * it stays 0 until deviceThemeResponse has run.
     */
    private var themeCount: Int = 0  // 表盘数量

    // 设备管理器 - 蓝牙连接
    internal val commandManager = BTCommandManager.getInstance()
    /**
     * The same SDK singleton that currentDevice queries, so connect, disconnect and device lookups
     * all act on one connection.
     */
    private val bluetoothManager = BTBluetoothManager.getInstance()

    companion object {
        // These are local states published on connectionState, not the SDK's raw codes.
        // handleConnectState maps the raw codes 1, 2 and 3 onto CONNECTING, CONNECTED and
        // DISCONNECTED.
        const val STATE_CONNECTING = 0
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTED = 2
        const val STATE_READY = 3
        const val STATE_BONDING = 4
        const val STATE_IDLE = 5
        const val STATE_UNBOUND = 6
        // Synchronized lazy initialisation creates exactly one manager, even when several threads
        // read instance at the same time.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppBleManager() }
    }

    // 查询蓝牙连接状态
    internal val connectionState = MutableStateFlow(STATE_DISCONNECTED)
    /**
     * Read-only view handed out by getConnectionStateFlow. It reads STATE_DISCONNECTED until the
     * SDK reports a connect state.
     */
    private val connectionStateFlow = connectionState.asStateFlow()

    // 查询电量
    private val batteryLevel = MutableStateFlow(0)
    /**
     * A StateFlow already skips repeated equal values and keeps only the newest. The buffer of
     * three with DROP_OLDEST lets a slow collector fall behind by up to three readings without
     * holding up the producer.
     */
    private val batteryEvents: Flow<Int> = batteryLevel.asSharedFlow().buffer(capacity = 3, BufferOverflow.DROP_OLDEST)

    // 联系人最大个数
    private val contactsTotal = MutableStateFlow(0)
    /**
     * Starts at 0 on every launch even though contactsTotalResponse also persists contacts_total.
     * The flow changes only when the device reports the total again.
     */
    private val contactsTotalFlow = contactsTotal.asStateFlow()

    // 查询或设置步数目标
    private val sportGoal = MutableStateFlow(MmkvStore.instance.getInt("target_step", 10000))
    /**
     * The goal flow is seeded from the persisted target_step, or 10000 when none is stored, so
     * observers have a value before the device answers.
     */
    private val sportGoalFlow = sportGoal.asStateFlow()

    private val dataCounter = MutableStateFlow(0)
    private val dataCounterFlow = dataCounter.asStateFlow()

    /**
     * There is no replay, so collectors see only codes emitted after they subscribe. With ten
     * extra slots and SUSPEND, emit suspends once ten values are waiting on a slow subscriber, and
     * tryEmit then returns false.
     */
    internal val commandEvents = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    private val commandFlow = commandEvents.asSharedFlow()

    // 设备主题
    private val themeState = MutableStateFlow(Theme())
    /**
     * The default Theme() is the value observers see before any report and after disconnectDevice
     * resets it.
     */
    private val themeStateFlow = themeState.asStateFlow()

    // 扩展表盘
    private val moreDialState = MutableStateFlow<MoreDial?>(null)
    /**
     * Null until moreDialResponse receives the first MoreDial from the device.
     */
    private val moreDialStateFlow = moreDialState.asStateFlow()

    // 是否抬腕
    private val raiseWristEnabled = MutableStateFlow(false)

    // 运动目标
    private val stepGoalFlow = sportGoal.asStateFlow()

    /**
     * Sends a bind request carrying ProtocolBits.getDeviceHash() widened to Long. It reads
     * context, so it depends on init. Its only caller here is the delayed post in
     * handleConnectState.
     */
    private fun sendBindRequest() {
        commandManager.command_a2d_bindRequest(
            context, ProtocolBits.getDeviceHash().toLong()
        )
    }

    /**
     * Returns null when the SDK holds no device. Every record-sync handler below then drops its
     * whole batch, because the records cannot be tied to an address.
     */
    fun currentDevice(): BluetoothDevice? {
        return BTBluetoothManager.getInstance().getDevice()
    }

    /**
     * Hands the device's blood-pressure detection settings to bloodPressureMonitor inside a
     * coroutine, so onReceiveData returns without waiting for it.
     */
    fun bloodPressureResponse(bpdr: BloodPressureDetectReturn) {
        scope.launch(Dispatchers.Default) {
            bloodPressureMonitor(bpdr)
        }
    }

    fun setPhoneState(state: Int) {
        scope.launch {
            commandManager.command_a2d_hangPhone(state)
        }
    }

    /**
     * Each entry's timestamp is minutes after midnight of the record date. The year is counted
     * from 2000 and the month is 1-based, hence +2000 and -1. Example: year 24, month 3, day 5,
     * timestamp 545 gives 2024-03-05 09:05:00 local time. Entries with value 0 or below are
     * skipped.
     */
    fun bloodSugarResponse(bloodSugarReturn: BloodSugarReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        bloodSugarReturn.bloodSugarList.forEach {
            LogUtils.tag(tag).info("同步血糖数据：$bloodSugarReturn $it")
            if (it.value > 0) {
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, bloodSugarReturn.year + 2000)
                    set(Calendar.MONTH, bloodSugarReturn.month - 1)
                    set(Calendar.DAY_OF_MONTH, bloodSugarReturn.day)
                    set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                    set(Calendar.MINUTE, it.timestamp % 60)
                    set(Calendar.SECOND, 0)
                }
                // Dividing by 1000 gives epoch seconds and also drops the milliseconds left over
                // from getInstance, since MILLISECOND is never reset.
                val timestamp = calendar.timeInMillis / 1000
                // 保存血糖数据
                val value = it.value / 10.0f
                val bloodSugar = BloodSugarEntity(0, value, timestamp, address)
                // The device address is stored with each record, which keeps data from different
                // devices apart.
                AppModule.database.bloodSugarDao().smartInsert(bloodSugar)
            }
        }
    }

    fun setRaiseWrist(enable: Boolean) {
        scope.launch {
            commandManager.command_a2d_setRaiseHand(enable)
        }
    }

    /**
     * Sent at once on the caller's thread: true sends 0 and false sends 2.
     */
    fun setCamera(open: Boolean) {
        commandManager.command_a2d_camera(if (open) 0 else 2)
    }

    /**
     * Sends only setSystem(0). Unlike disconnectDevice, it clears no stored bind state, alarms or
     * capability bytes.
     */
    fun setResetDevice() {
        scope.launch {
            commandManager.command_a2d_setSystem(0)
        }
    }

    /**
     * Pairs the device for calls only when at least eight capability bytes are stored and bit 31
     * is set. With no bytes or fewer than eight, it returns without touching pairing.
     */
    fun bindBluetooth() {
        scope.launch(Dispatchers.Default) {
            val functionBytes = MmkvStore.instance.getBytes("function_bytes", null) ?: return@launch
            if (functionBytes.size < 8) {
                return@launch
            }
            val bindBT = ProtocolBits.getBitAt(functionBytes, 31)
            if (bindBT == 1) {
                currentDevice()?.let {
                    // A null or empty address ends the whole coroutine, not just this let block,
                    // because return@launch leaves the launch lambda.
                    if (it.address.isNullOrEmpty()) return@launch
                    // 2 表示通话蓝牙已绑定
                    if (HIDBondUtils.pairConnectedState(it.address) != 2) {
                        HIDBondUtils.createBond(BluetoothDevice::class.java, it, 1)
                    } else {
                        LogUtils.tag(tag).info("设备通话蓝牙已绑定！")
                    }
                }
            }
        }
    }

    /**
     * Passes the value through unchanged. The device's readback of the same setting arrives as
     * type 27 and is stored as screen_time.
     */
    fun setScreenTime(time: Int) {
        scope.launch {
            commandManager.command_a2d_setDormant(time)
        }
    }

    /**
     * Runs synchronously. Progress comes back through bleListener.onConnectState into
     * handleConnectState.
     */
    fun connectDevice(mac: String) {
        bluetoothManager.connect(mac)
    }

    /**
     * Copies the model field by field. interval goes into SedentaryReturn.time, the mapping that
     * sedentaryRemindResponse reverses when the device reports its configuration.
     */
    fun setSedentaryRemind(sedentaryModel: SedentaryModel) {
        scope.launch(Dispatchers.Default) {
            val sr = SedentaryReturn().apply {
                isEnable = sedentaryModel.isOpen
                startHour = sedentaryModel.startHour
                startMinute = sedentaryModel.startMinute
                endHour = sedentaryModel.endHour
                endMinute = sedentaryModel.endMinute
                repeat = sedentaryModel.repeat
                time = sedentaryModel.interval
            }
            commandManager.command_a2d_setSedentary(sr)
        }
    }

    /**
     * Persists the maximum contact count and publishes it on contactsTotal, which is the only way
     * that flow leaves 0.
     */
    fun contactsTotalResponse(total: Int) {
        scope.launch(Dispatchers.Default) {
            LogUtils.tag(tag).info("设备同步联系人的最大个数：$total")
            MmkvStore.instance.put("contacts_total", total)
            contactsTotal.value = total
        }
    }

    /**
     * Publishes the goal right after sending, without waiting for the device. target_step is
     * persisted only in sportGoalResponse, so the stored seed changes only when the device reports
     * a goal.
     */
    fun setSportGoal(goal: Int) {
        scope.launch(Dispatchers.Default) {
            commandManager.command_a2d_setSportGoal(goal)
            sportGoal.value = goal
        }
    }

    fun customThemeResponse(theme: CustomTheme): Job = scope.launch {
        customThemeResponseSuspend(theme)
    }

    /**
     * Wraps the flag and interval in a TempDetectReturn. The device's current values come back as
     * type 29 through tempDetectResponse.
     */
    fun setTempMonitor(enable: Boolean, interval: Int) {
        scope.launch {
            val tdr = TempDetectReturn().apply {
                setEnable(enable)
                setInterval(interval)
            }
            commandManager.command_a2d_setTempDetect(tdr)
        }
    }

    /**
     * themeCount is set before the 50 ms delay and themeState after it. A setDialIndex call made
     * in between already uses the new count while observers still see the old theme.
     */
    fun deviceThemeResponse(theme: Theme): Job = scope.launch {
        LogUtils.tag(tag).info("表盘信息：$theme")
        themeCount = theme.count
        delay(50)
        themeState.value = theme
    }

    fun setTimeMode(is24Hour: Boolean) {
        scope.launch {
            commandManager.command_a2d_set24HourSystem(is24Hour)
        }
    }

    // 清理蓝牙配对信息
    fun disconnectDevice() {
        // Without BLUETOOTH_CONNECT, nothing is changed: the tip is shown, and the stored bind
        // state, alarms and link stay as they are.
        scope.launch {
            // 断开蓝牙需要 BLUETOOTH_CONNECT 权限
            if (!XXPermissions.isGranted(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                PopTip.show(StringUtils.getString(R.string.bluetooth_permission_error))
                    .iconError()
                return@launch
            }
            // The bind flag and alarm clocks are cleared before the function-bytes check. When
            // fewer than 8 bytes are stored, the call-bluetooth pairing is left alone, and the
            // later resets and the disconnect still run.
            MmkvStore.instance.put("device_bind_state", false)
            AppModule.database.alarmClockDao().delete()
            val functionBytes = MmkvStore.instance.getBytes("function_bytes", byteArrayOf())
            // 功能返回数据不足则不解除通话蓝牙配对
            val bindBT = if (functionBytes.size < 8) 0 else ProtocolBits.getBitAt(functionBytes, 31)
            if (bindBT == 1) {
                // Unpairs the address saved as device_mac, not currentDevice(), so the unpair does
                // not depend on the SDK still holding a device. An empty stored address skips it.
                val address = MmkvStore.instance.getString("device_mac", "")
                if (address.isNotEmpty()) {
                    HIDBondUtils.removePairDevice(address)
                }
            }
            // After this, function_bytes holds an empty array, so bindBluetooth's eight-byte check
            // fails until capability bytes are stored again.
            MmkvStore.instance.put("function_bytes", byteArrayOf())
            MmkvStore.instance.put("massive_dial_image_path", "")
            MmkvStore.instance.put("custom_dial_image_path", "")
            // STATE_IDLE is set before the SDK disconnect. If the SDK then reports state 3,
            // handleConnectState replaces it with STATE_DISCONNECTED.
            connectionState.value = STATE_IDLE
            themeState.value = Theme()
            bluetoothManager.disconnect()
        }
    }

    /**
     * Each entry marks the start of a sleep phase. Entries i and i+1 bound one segment, which is
     * stored with entry i's mode and start time. The last entry only closes the previous segment,
     * so a list with fewer than two entries stores nothing.
     */
    fun sleepResponse(sleepsReturn: SleepsReturn): Job = scope.launch(Dispatchers.Default) {
        LogUtils.tag(tag).info("睡眠数据返回：$sleepsReturn")
        val device = currentDevice() ?: return@launch
        val address = device.address
        val list = sleepsReturn.sleepList
        if (list.size <= 1) {
            return@launch
        }
        // The range stops one short of the end, which keeps list[index + 1] within bounds.
        for (index in 0..<list.size - 1) {
            val sleep1 = list[index]
            val sleep2 = list[index + 1]
            val calendar1 = Calendar.getInstance()
            calendar1.apply {
                set(Calendar.YEAR, sleepsReturn.year + 2000)
                set(Calendar.MONTH, sleepsReturn.month - 1)
                set(Calendar.DAY_OF_MONTH, sleepsReturn.day)
                set(Calendar.HOUR_OF_DAY, sleep1.timestamp / 60)
                set(Calendar.MINUTE, sleep1.timestamp % 60)
                set(Calendar.SECOND, 0)
                // Times from 18:00 (1080 minutes) onward belong to the evening before the record
                // date. Example: on day 15, entry 1380 becomes day 14 at 23:00, and the next
                // entry, 90, stays day 15 at 01:30; the difference of 9000 s is stored as 150
                // minutes.
                if (sleep1.timestamp >= 18 * 60) {
                    add(Calendar.DAY_OF_MONTH, -1)
                }
            }
            val timestamp1 = calendar1.timeInMillis / 1000
            val calendar2 = Calendar.getInstance()
            calendar2.apply {
                set(Calendar.YEAR, sleepsReturn.year + 2000)
                set(Calendar.MONTH, sleepsReturn.month - 1)
                set(Calendar.DAY_OF_MONTH, sleepsReturn.day)
                set(Calendar.HOUR_OF_DAY, sleep2.timestamp / 60)
                set(Calendar.MINUTE, sleep2.timestamp % 60)
                set(Calendar.SECOND, 0)
                if (sleep2.timestamp >= 18 * 60) {
                    add(Calendar.DAY_OF_MONTH, -1)
                }
            }
            val timestamp2 = calendar2.timeInMillis / 1000
            val mode = sleep1.mode
            // 计算时间差（秒）
            val timeDifferenceSeconds: Long = Math.abs(timestamp2 - timestamp1)

            // 将时间差转换为分钟
            val minutes =
                TimeUnit.SECONDS.toMinutes(timeDifferenceSeconds)
            // toMinutes truncates, so 179 s becomes 2 minutes. abs keeps the duration positive
            // even if a later entry carries an earlier time, and the result is narrowed to Int for
            // the entity.
            val sleep = SleepEntity(
                0, mode, minutes.toInt(),
                timestamp1, address
            )
            AppModule.database.sleepDao().smartInsert(sleep)
        }
    }

    /**
     * Stores the device's do-not-disturb window as not_disturb_model. setDisturb performs the
     * reverse mapping when sending.
     */
    fun disturbResponse(disturbReturn: DisturbReturn) {
        scope.launch {
            LogUtils.tag(tag).info("勿扰模式：$disturbReturn")
            val notDisturbModel = NotDisturbModel(
                isOpen = disturbReturn.isEnable,
                startHour = disturbReturn.startHour,
                startMinute = disturbReturn.startMinute,
                endHour = disturbReturn.endHour,
                endMinute = disturbReturn.endMinute,
            )
            MmkvStore.instance.putParcelable("not_disturb_model", notDisturbModel)
        }
    }

    /**
     * The only place target_step is persisted. That value seeds sportGoal on the next start.
     */
    fun sportGoalResponse(goal: Int) {
        scope.launch(Dispatchers.Default) {
            LogUtils.tag(tag).info("目标步数返回：$goal")
            sportGoal.value = goal
            MmkvStore.instance.put("target_step", goal)
        }
    }

    /**
     * Sends nothing to the device. It records the flag as drink_switch through drinkResponse, and
     * onReceiveData calls it for type 20.
     */
    fun setBooleanSwitch(enable: Boolean) {
        scope.launch(Dispatchers.Default) {
            drinkResponse(enable)
        }
    }

    /**
     * Each SportReturn becomes one SportEntity. Start and end times go through
     * TimestampHelper.convert, and the argument order must match SportEntity's constructor, since
     * the values are positional.
     */
    fun sportResponse(sportReturn: SportReturn): Job = scope.launch(Dispatchers.Default) {
        LogUtils.tag(tag).info("运动数据返回：$sportReturn")
        val device = currentDevice() ?: return@launch
        val address = device.address
        val startTimestamp = TimestampHelper.convert(sportReturn.startTimestamp)
        val endTimestamp = TimestampHelper.convert(sportReturn.endTimestamp)
        val sport = SportEntity(
            0, true,
            // 运动数据相关字段
            startTimestamp,
            endTimestamp,

            // 设备标识
            address,
            sportReturn.mode,
            sportReturn.duration,
            sportReturn.step,
            sportReturn.distance,
            sportReturn.calories,
            sportReturn.time,
            sportReturn.averageSpeed,
            sportReturn.averagePace,
            // averageEveryKMTime is the value named for the one column left, avgCadence
            sportReturn.averageEveryKMTime,
            sportReturn.averageStride,
            sportReturn.maximumHeartRate,
            sportReturn.averageHeartRate,
        )
        AppModule.database.sportDao2().smartInsertSport(sport)
    }

    // 设备查找
    fun findDevice() {
        // Sent at once on the caller's thread, not through the scope.
        commandManager.command_a2d_findDevice()
    }

    /**
     * Runs when the device reports sport state 0. It waits 2 s, then requests sport data with the
     * same argument 15 that syncData uses.
     */
    fun sportStateResponse(): Job = scope.launch {
        delay(2000)
        commandManager.command_a2d_requestSportData(15)
    }

    fun getBatteryEvents(): Flow<Int> = batteryEvents

    fun sportSupportStepsResponse(sssr: SportSupportStepsReturn): Job = scope.launch {
        sportSupportSteps(sssr)
    }

    /**
     * Unlike the other record handlers, step entries are filtered only by time, not by value. Any
     * entry that falls after the current moment is skipped: at 10:00, today's entry with timestamp
     * 660 (11:00) is dropped, while a zero-step entry at 09:00 is stored.
     */
    @SuppressLint("MissingPermission")
    fun stepsResponse(stepsReturn: StepsReturn): Job = scope.launch(Dispatchers.Default) {
        val device = currentDevice() ?: return@launch
        val address = device.address
        stepsReturn.stepList.forEach {
            LogUtils.tag(tag).info("同步步数数据：$stepsReturn $it")
            // 保存步数数据
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.YEAR, stepsReturn.year + 2000)
                set(Calendar.MONTH, stepsReturn.month - 1)
                set(Calendar.DAY_OF_MONTH, stepsReturn.day)
                set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                set(Calendar.MINUTE, it.timestamp % 60)
                set(Calendar.SECOND, 0)
            }
            val timestamp = calendar.timeInMillis / 1000
            if (timestamp <= System.currentTimeMillis() / 1000) {
                val step = StepEntity(
                    0,
                    it.step,
                    it.distance,
                    it.cal,
                    timestamp,
                    it.time,
                    address,
                    it.mode
                )
                AppModule.database.stepDao().smartInsert(step)
            }
        }

    }

    fun getConnectionStateFlow(): StateFlow<Int> = connectionStateFlow

    fun getDataCounterFlow(): StateFlow<Int> = dataCounterFlow

    /**
     * The reply arrives as type 3 and goes through dataListResponse to syncAlarmClock.
     */
    fun requestAlarmClock() {
        commandManager.command_a2d_getAlarmClock()
    }

    /**
     * Pulls settings and records from the device. Time and language always go first, then queries
     * gated by capability bits in function_bytes, then five queries that are always sent.
     */
    fun syncData(): Job = scope.launch(Dispatchers.Default) {
        // When nothing is stored, the default is four zero bytes.
        val functionBytes = MmkvStore.instance.getBytes("function_bytes", byteArrayOf(0, 0, 0, 0))
        commandManager.command_a2d_setTime()
        commandManager.command_a2d_setLanguage(PinyinHelper.instance.getLanguageIndex())
        // 检查壁纸配置状态
        if (ProtocolBits.getBitAt(functionBytes, 16) == 1) {
            // getPushDialConfig launches its own coroutine, so its query may reach the device
            // after the two theme queries that follow.
            getPushDialConfig()
            commandManager.command_a2d_getCustomThemeData()
            commandManager.command_a2d_getThemeData()
        }
        commandManager.command_a2d_getSportGoal()
        // Every capability-gated query except the bit-16 dial queries sits inside this size check.
        if (functionBytes.size >= 4) {
            val pactVersion = MmkvStore.instance.getString("pact_version", "")
            // The dots are removed and the rest is read as an integer: 2.8 becomes 28 and 1.2.8
            // becomes 128. An empty or non-numeric value counts as 0 and takes the older branch.
            val pactVer = if (!TextUtils.isEmpty(pactVersion)) pactVersion.replace(
                "\\.".toRegex(),
                ""
            ).toIntOrNull() ?: 0 else 0
            if (pactVer >= 28) {
                val bloodOxygen = ProtocolBits.getBitAt(functionBytes, 43)
                val bloodPressure = ProtocolBits.getBitAt(functionBytes, 44)
                val tempMeasure = ProtocolBits.getBitAt(functionBytes, 45)
                // Packs three capability bits into a mask: oxygen in bit 0, pressure in bit 1,
                // temperature in bit 2. Example: oxygen 1, pressure 0, temperature 1 gives 1 or 0
                // or 4 = 5.
                val index =
                    bloodOxygen or (bloodPressure shl 1) or (tempMeasure shl 2)
                commandManager.command_a2d_requestData(191, index)
                commandManager.command_a2d_setSynchRealData(511)
            } else {
                commandManager.command_a2d_requestData(191)
                commandManager.command_a2d_setSynchRealData(255)
            }
            if (ProtocolBits.getBitAt(functionBytes, 9) == 1) {
                commandManager.command_a2d_getMetricSystem()
            }
            if (ProtocolBits.getBitAt(functionBytes, 10) == 1) {
                commandManager.command_a2d_getHourSystem()
            }
            if (ProtocolBits.getBitAt(functionBytes, 17) == 1) {
                commandManager.command_a2d_getDormant()
                commandManager.command_a2d_getSportModeSupportSteps()
            }
            if (ProtocolBits.getBitAt(functionBytes, 13) == 1) {
                commandManager.command_a2d_requestSportData(15)
            }
            if (ProtocolBits.getBitAt(functionBytes, 28) == 1) {
                commandManager.command_a2d_getBloodPressureDetect()
            }
            // 体温
            if (ProtocolBits.getBitAt(functionBytes, 19) == 1) {
                commandManager.command_a2d_getTempDetect()
            }
            if (ProtocolBits.getBitAt(functionBytes, 54) == 1) {
                LogUtils.tag(tag).info("开始支付流程绑定！")
                commandManager.command_a2d_pay_authorize_status()
            }
            // Exactly one of the two notification queries is sent: the expanded one when bit 55 is
            // set, otherwise the plain switch query. Both replies arrive as type 64 or 66.
            if (ProtocolBits.getBitAt(functionBytes, 55) == 1) {
                commandManager.command_a2d_notify_expand()
            } else {
                commandManager.command_a2d_getNotifySwitch()
            }
            if (ProtocolBits.getBitAt(functionBytes, 60) == 1) {
                commandManager.command_a2d_getBloodOxygenDetect()
            }
        }
        // These five queries are sent whatever function_bytes holds.
        commandManager.command_a2d_getSedentary()
        commandManager.command_a2d_getDrinkEnable()
        commandManager.command_a2d_getHRDetect()
        commandManager.command_a2d_getDisturb()
        commandManager.command_a2d_getRaiseHand()
    }

    fun syncSportGoal(): Job = scope.launch(Dispatchers.Default) {
        commandManager.command_a2d_getSportGoal()
    }

    fun getThemeStateFlow(): StateFlow<Theme> = themeStateFlow

    fun getMoreDialStateFlow(): StateFlow<MoreDial?> = moreDialStateFlow

    fun handleCameraState(state: Int): Job = scope.launch {
        takePhonePicture(state)
    }

    /**
     * Returns the channel itself, so callers can send into it. Each message sent becomes a device
     * notification through the collector started in init.
     */
    fun getEventChannel(): Channel<MessageModel> = eventChannel

    fun tempDetectResponse(tdr: TempDetectReturn) {
        scope.launch {
            tempMonitor(tdr)
        }
    }

    fun getPushDialConfig(): Job = scope.launch {
        commandManager.command_a2d_getPushDialInfo()
    }

    /**
     * Temperature timestamps are seconds after midnight, not minutes: 45296 gives 12:34:56.
     * Entries with value 0 or below are skipped, and surfaceValue and value are stored as
     * reported.
     */
    fun tempResponse(tempsReturn: TempsReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        tempsReturn.tempList.forEach {
            LogUtils.tag(tag).info("同步体温数据：$tempsReturn $it")
            if (it.value > 0) {
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, tempsReturn.year + 2000)
                    set(Calendar.MONTH, tempsReturn.month - 1)
                    set(Calendar.DAY_OF_MONTH, tempsReturn.day)
                    set(Calendar.HOUR_OF_DAY, it.timestamp / 3600)
                    set(Calendar.MINUTE, it.timestamp % 3600 / 60)
                    set(Calendar.SECOND, it.timestamp % 60)
                }
                val timestamp = calendar.timeInMillis / 1000
                // 保存体温数据
                val bloodTemperature = TempEntity(
                    0,
                    it.surfaceValue,
                    it.value,
                    timestamp,
                    address
                )
                AppModule.database.tempDao().smartInsert(bloodTemperature)
            }
        }
    }

    fun getCommandFlow(): SharedFlow<Int> = commandFlow

    /**
     * Maps the SDK's connect codes. Any code other than 1, 2 or 3 leaves connectionState
     * unchanged, and the method runs on whatever thread delivers the SDK callback.
     */
    @SuppressLint("MissingPermission")
    fun handleConnectState(state: Int) {
        val device = bluetoothManager.device
        when (state) {
            1 -> {
                if (device != null) {
                    LogUtils.tag(tag)
                        .info("设备正在连接： ${device.name} ${device.address}")
                }
                connectionState.value = STATE_CONNECTING
            }

            2 -> {
                if (device != null) {
                    LogUtils.tag(tag)
                        .info("设备已连接： ${device.name} ${device.address}")
                }
                connectionState.value = STATE_CONNECTED
                // The bind request goes out 1550 ms after the connected report, posted to the main
                // looper rather than the coroutine scope.
                Handler(Looper.getMainLooper()).postDelayed({ sendBindRequest() }, 1550L)
            }

            3 -> {
                if (device != null) {
                    LogUtils.tag(tag)
                        .info("设备已断开： ${device.name} ${device.address}")
                }
                connectionState.value = STATE_DISCONNECTED
                // Battery resets to 0, so battery observers do not keep the last reading of a
                // device that is gone.
                batteryLevel.value = 0
            }
        }
    }

    fun getSportGoalFlow(): StateFlow<Int> = sportGoalFlow

    /**
     * Its handler heartMonitorResponse stores the enable flag and interval as heart_monitor_switch
     * and heart_monitor_time.
     */
    fun heartRateDetectResponse(hrdr: HRDetectReturn) {
        scope.launch(Dispatchers.Default) {
            heartMonitorResponse(hrdr)
        }
    }

    /**
     * Uric acid values are stored as reported, with no scaling, unlike blood sugar and blood fat.
     * Entries with value 0 or below are skipped.
     */
    fun uricAcidResponse(uricAcidReturn: UricAcidReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        uricAcidReturn.uricAcidList.forEach {
            LogUtils.tag(tag).info("同步尿酸数据：$uricAcidReturn $it")
            if (it.value > 0) {
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, uricAcidReturn.year + 2000)
                    set(Calendar.MONTH, uricAcidReturn.month - 1)
                    set(Calendar.DAY_OF_MONTH, uricAcidReturn.day)
                    set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                    set(Calendar.MINUTE, it.timestamp % 60)
                    set(Calendar.SECOND, 0)
                }
                val timestamp = calendar.timeInMillis / 1000
                // 保存尿酸数据
                val uricAcid = UricAcidEntity(0, it.value, timestamp, address)
                AppModule.database.uricAcidDao().smartInsert(uricAcid)
            }
        }
    }

    /**
     * Uses the same minutes-after-midnight timestamps as blood sugar. Heart rates of 0 or below
     * are skipped.
     */
    fun heartRateResponse(heartRatesReturn: HeartRatesReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        heartRatesReturn.hrList.forEach {
            LogUtils.tag(tag).info("同步心率数据：$heartRatesReturn $it")
            if (it.value > 0) {
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, heartRatesReturn.year + 2000)
                    set(Calendar.MONTH, heartRatesReturn.month - 1)
                    set(Calendar.DAY_OF_MONTH, heartRatesReturn.day)
                    set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                    set(Calendar.MINUTE, it.timestamp % 60)
                    set(Calendar.SECOND, 0)
                }
                val timestamp = calendar.timeInMillis / 1000
                // 保存心率数据
                val heartRate = HeartRateEntity(0, it.value, timestamp, address)
                AppModule.database.heartRateDao().smartInsert(heartRate)
            }
        }
    }

    /**
     * Only onConnectState and onCommand_d2a do any work. Scan results, connect callbacks, raw
     * bytes and block progress are ignored here.
     */
    private val bleListener: BTConnectListener = object : BTConnectListener {
        override fun onScanDevice(bluetoothLeDevice: BluetoothLeDevice) {

        }

        override fun onConnectState(state: Int) {
            handleConnectState(state)
        }

        override fun onConnectDevice(bluetoothDevice: BluetoothDevice) {

        }

        override fun onCommand_d2a_raw(bytes: ByteArray?) {
        }

        override fun onCommand_d2a(bytes: ByteArray?) {
            try {
                // The parser calls back into onReceiveData on this same thread before
                // responseDisposal sees the bytes. If parsing throws, responseDisposal is skipped
                // for that packet and the error is only logged.
                BTCommandManager.getInstance()
                    .command_d2a_parse(context, bytes, this@AppBleManager)
                UpdateManager.getInstance().responseDisposal(bytes)
            } catch (e: Exception) {
                LogUtils.tag(tag).error("蓝牙数据解析 error =》》 $e")
            }
        }

        override fun onBleDataBlockChanged(
            gatt: BluetoothGatt?,
            current: Int,
            total: Int
        ) {

        }
    }

    /**
     * Must run before other use: it sets context, registers bleListener with the SDK and starts
     * the collector that forwards eventChannel messages.
     */
    fun init(context: Context) {
        this.context = context
        bluetoothManager.init(context)
        bluetoothManager.registerListener(bleListener)

        // 将事件通道中的消息转发给设备
        scope.launch {
            getEventChannel().receiveAsFlow().collect { message ->
                sendTextNotification(message.packageName, message.title, message.content)
            }
        }
    }

    /**
     * True only in STATE_READY. STATE_CONNECTED, which handleConnectState sets, is not enough.
     */
    fun isConnected(): Boolean = connectionState.value == STATE_READY

    fun getContactsTotalFlow(): StateFlow<Int> = contactsTotalFlow

    /**
     * Runs measureBp, so it starts or stops a blood-pressure measurement when capability bit 28 is
     * set, and does nothing otherwise.
     */
    fun setBrightnessMode(enable: Boolean) {
        scope.launch {
            measureBp(enable)
        }
    }

    /**
     * Runs measureHr, which sends a heart-rate HealthDetect command when capability bit 28 is set.
     */
    fun setVibration(enable: Boolean) {
        scope.launch {
            measureHr(enable)
        }
    }

    /**
     * onReceiveData calls this for type 28. moreDialResponse then persists the dial type and
     * publishes the MoreDial.
     */
    fun setMoreDial(dial: MoreDial): Job = scope.launch {
        moreDialResponse(dial)
    }

    /**
     * Runs measureTemp, so it starts or stops a temperature test when capability bit 19 is set.
     */
    fun setFindPhone(enable: Boolean) {
        scope.launch {
            measureTemp(enable)
        }
    }

    /**
     * Runs measureBo, which sends a blood-oxygen HealthDetect command when capability bit 28 is
     * set.
     */
    fun setPowerSaving(enable: Boolean) {
        scope.launch {
            measureBo(enable)
        }
    }

    /**
     * Handles both type 64 and type 66 replies, storing the raw value as notify_value.
     */
    fun notifyResponse(value: Int) {
        scope.launch(Dispatchers.Default) {
            LogUtils.tag(tag).info("消息通知返回：$value")
            MmkvStore.instance.put("notify_value", value)
        }
    }

    /**
     * Entries with value 0 or below are skipped by returning from the forEach lambda, which moves
     * on to the next entry rather than ending the coroutine.
     */
    fun oxygenResponse(oxygensReturn: OxygensReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        oxygensReturn.oxygenList.forEach {
            LogUtils.tag(tag).info("同步血氧数据：$oxygensReturn $it")
            // 保存血氧数据
            if (it.value <= 0) {
                return@forEach
            }
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.YEAR, oxygensReturn.year + 2000)
                set(Calendar.MONTH, oxygensReturn.month - 1)
                set(Calendar.DAY_OF_MONTH, oxygensReturn.day)
                set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                set(Calendar.MINUTE, it.timestamp % 60)
                set(Calendar.SECOND, 0)
            }
            val timestamp = calendar.timeInMillis / 1000
            val bo = BOEntity(0, it.value, timestamp, address)
            AppModule.database.boDao().smartInsert(bo)
        }
    }

    /**
     * Only state 0 ends the ongoing call through ProtocolBits.endCall2. Every other state is
     * logged and ignored.
     */
    fun handleIncomingCall(state: Int) {
        LogUtils.tag(tag).info("来电状态：$state")
        if (state != 0) {
            return
        }
        ProtocolBits.endCall2(context)
    }

    /**
     * A reading is stored only when both high and low values are positive. A single zero drops the
     * whole entry.
     */
    fun pressureResponse(pressuresReturn: PressuresReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        pressuresReturn.pressureList.forEach {
            LogUtils.tag(tag).info("同步血压数据：$pressuresReturn $it")
            if (it.lowValue <= 0 || it.highValue <= 0) {
                return@forEach
            }
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.YEAR, pressuresReturn.year + 2000)
                set(Calendar.MONTH, pressuresReturn.month - 1)
                set(Calendar.DAY_OF_MONTH, pressuresReturn.day)
                set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                set(Calendar.MINUTE, it.timestamp % 60)
                set(Calendar.SECOND, 0)
            }
            val timestamp = calendar.timeInMillis / 1000
            val bp = BPEntity(
                0,
                it.highValue,
                it.lowValue,
                timestamp,
                address
            )
            AppModule.database.bpDao().smartInsert(bp)
        }
    }

    /**
     * Sent at once on the caller's thread, with an empty string as the third argument.
     */
    fun bindQrCode(type: Int, index: Int, qrCodeContent: String) {
        BTCommandManager.getInstance()
            .command_a2d_bind_qr_code(type, index, "", qrCodeContent)
    }

    /**
     * Stores the device's reminder settings as sedentary_model, mapping SedentaryReturn.time back
     * to interval.
     */
    fun sedentaryRemindResponse(sedentaryReturn: SedentaryReturn) {
        scope.launch(Dispatchers.Default) {
            val sedentaryModel = SedentaryModel(
                isOpen = sedentaryReturn.isEnable, startHour = sedentaryReturn.startHour,
                startMinute = sedentaryReturn.startMinute, endHour = sedentaryReturn.endHour,
                endMinute = sedentaryReturn.endMinute, repeat = sedentaryReturn.repeat,
                interval = sedentaryReturn.time
            )
            MmkvStore.instance.putParcelable("sedentary_model", sedentaryModel)
            LogUtils.tag(tag).info("久坐提醒配置：$sedentaryModel")
        }
    }

    /**
     * Looks up the contact name for the number and sends "name:number" with notification type 0.
     * sendSMS uses type 1 with "title:content".
     */
    fun sendCallLog(number: String) {
        scope.launch {
            val content = ProtocolBits.getContactName(context, number) + ":" + number
            commandManager.command_a2d_sendNotification(0.toByte(), content)
        }
    }

    /**
     * Launches the send, so the caller does not wait for sendNotification to finish.
     */
    fun sendTextNotification(packageName: String, title: String, content: String) {
        scope.launch {
            sendNotification(packageName, title, content)
        }
    }

    fun sendSMS(title: String, content: String) {
        scope.launch {
            val message = title + ":" + content
            commandManager.command_a2d_sendNotification(1.toByte(), message)
        }
    }

    /**
     * Dispatches by the type byte. Each branch checks the payload's runtime type, drops a mismatch
     * silently and returns. Codes without a branch fall through and are ignored. Most branches
     * only store, log or launch, so database work does not hold up parsing.
     */
    override fun onReceiveData(type: Byte, any: Any) {
        if (type.toInt() == 97) {
            // 鉴权回复  band->app
            if (any is BindResponse) {
                bindResponse(any)
            }
            return
        }
        if (type.toInt() == 1) {
            // 目标步数返回
            if (any is Int) {
                sportGoalResponse(any)
            }
            return
        }
        if (type.toInt() == 3) {
            if (any is ArrayList<*>) {
                dataListResponse(any)
            }
            return
        }
        if (type.toInt() == 4) {
            //返回久坐提醒配置  band->app
            if (any is SedentaryReturn) {
                sedentaryRemindResponse(any)
            }
            return
        }
        if (type.toInt() == 5) {
            // 勿扰模式返回
            if (any is DisturbReturn) {
                disturbResponse(any)
            }
            return
        }
        if (type.toInt() == 7) {
            // 血氧测量
            if (any is BloodOxygenDetectReturn) {
                bloodOxygenResponse(any)
            }
            return
        }
        if (type.toInt() == 8) {
            // 抬手亮屏
            if (any is Boolean) {
                MmkvStore.instance.put("raise_wrist_switch", any)
                LogUtils.tag(tag).info("抬手亮屏开关：${any}")
            }
            return
        }
        if (type.toInt() == 11) {
            // 心率检测配置返回  band->app
            if (any is HRDetectReturn) {
                heartRateDetectResponse(any)
            }
            return
        }
        if (type.toInt() == 16) {
            // 运动模式支持计步返回
            if (any is SportSupportStepsReturn) {
                sportSupportStepsResponse(any)
            }
            return
        }
        if (type.toInt() == 18) {
            // 血压检测配置返回
            if (any is BloodPressureDetectReturn) {
                bloodPressureResponse(any)
            }
            return
        }
        if (type.toInt() == 19) {
            // 长度单位 公里/英里 (the SDK gives true for metric; stored as 0 metric, 1 imperial, as the settings screen writes it)
            if (any is Boolean) {
                MmkvStore.instance.put("length_unit", if (any) 0 else 1)
                LogUtils.tag(tag).info("长度单位：${any}")
            }
            return
        }
        if (type.toInt() == 20) {
            if (any is Boolean) {
                setBooleanSwitch(any)
            }
            return
        }
        if (type.toInt() == 21) {
            // 时间制式 12/24 小时制
            if (any is Boolean) {
                MmkvStore.instance.put("time_mode", any)
                LogUtils.tag(tag).info("时间制式：${any}")
            }
            return
        }
        if (type.toInt() == 23) {
            //  运动状态返回  band->app
            if (any is Int) {
                // Only state 0 triggers the delayed sport-data request. Other values are ignored.
                if (any == 0) {
                    sportStateResponse()
                }
            }
            return
        }
        if (type.toInt() == 25) {
            // 获取表盘主题数据  band->phone
            if (any is Theme) {
                deviceThemeResponse(any)
            }
            return
        }
        if (type.toInt() == 26) {
            // 获取自定义主题数据  band->phone
            if (any is CustomTheme) {
                customThemeResponse(any)
            }
            return
        }
        if (type.toInt() == 27) {
            // 亮屏时间
            if (any is Int) {
                MmkvStore.instance.put("screen_time", any)
                LogUtils.tag(tag).info("亮屏时间：${any}")
            }
            return
        }
        if (type.toInt() == 28) {
            // 获取扩展表盘
            if (any is MoreDial) {
                setMoreDial(any)
            }
            return
        }
        if (type.toInt() == 29) {
            // 体温检测配置返回
            if (any is TempDetectReturn) {
                tempDetectResponse(any)
            }
            return
        }
        if (type.toInt() == 34) {
            // 返回同步步数数据  band->app
            if (any is StepsReturn) {
                stepsResponse(any)
            }
            return
        }
        if (type.toInt() == 35) {
            // 返回同步睡眠数据  band->app
            if (any is SleepsReturn) {
                sleepResponse(any)
            }
            return
        }
        if (type.toInt() == 36) {
            // 返回同步心率数据  band->app
            if (any is HeartRatesReturn) {
                heartRateResponse(any)
            }
            return
        }
        if (type.toInt() == 37) {
            // 返回同步血压数据  band->app
            if (any is PressuresReturn) {
                pressureResponse(any)
            }
            return
        }
        if (type.toInt() == 38) {
            // 返回同步血氧数据  band->app
            if (any is OxygensReturn) {
                oxygenResponse(any)
            }
            return
        }
        if (type.toInt() == 39) {
            // 实时获取电池信息  band->app
            if (any is BatteryReturn) {
                batteryResponse(any)
            }
            return
        }
        if (type.toInt() == 46) {
            // 返回同步运动数据  band->app
            if (any is SportReturn) {
                sportResponse(any)
            }
            return
        }
        if (type.toInt() == 50) {
            // 返回同步体温数据  band->app
            if (any is TempsReturn) {
                tempResponse(any)
            }
            return
        }
        if (type.toInt() == 54) {
            // 返回同步血糖数据  band->app
            if (any is BloodSugarReturn) {
                bloodSugarResponse(any)
            }
            return
        }
        if (type.toInt() == 55) {
            // 返回同步尿酸数据  band->app
            if (any is UricAcidReturn) {
                uricAcidResponse(any)
                return
            } else {
                return
            }
        }
        if (type.toInt() == 56) {
            // 返回同步血脂数据  band->app
            if (any is BloodFatReturn) {
                bloodFatResponse(any)
                return
            } else {
                return
            }
        }
        if (type.toInt() == 66 || type.toInt() == 64) {
            // 消息通知返回
            if (any is Int) {
                notifyResponse(any)
                return
            } else {
                return
            }
        }
        if (type.toInt() == 82) {
            // 返回最大联系人数量
            if (any is Int) {
                contactsTotalResponse(any)
                return
            } else {
                return
            }
        }
        // 0x80 (the SDK's COMMAND_CON_FIND): the watch looks for the phone, 1 starts the ring, 0 stops it.
        if (type == Byte.MIN_VALUE) {
            if (any is ByteArray) {
                // Only the first payload byte is read. An empty array throws here, and
                // onCommand_d2a catches and logs the exception.
                if (any[0].toInt() != 0) RingPlayer.getInstance(context).play() else RingPlayer.getInstance(context).stop()
            }
            return
        }
        // 0x82 (COMMAND_CON_MUSIC; it read 0x80, the find command). This branch ignores the payload entirely.
        if (type.toInt() == -126) {
            // 控制播放多媒体
            MusicPlayControl.getInstance(ProtocolBits.getAppContext()).playPauseMusic(ProtocolBits.getAppContext())
            return
        }
        if (type.toInt() == -127) {
            // 控制拍照
            if (any is Int) {
                LogUtils.tag(tag).info("拍照状态：${any}")
                handleCameraState(any)
                return
            } else {
                return
            }
        }
        if (type.toInt() == -125) {
            // 来电
            if (any is Int) {
                LogUtils.tag(tag).info("来电状态：${any}")
                handleIncomingCall(any)
                return
            } else {
                return
            }
        }
        if (type.toInt() == -1) {
            // 支付授权状态返回
            if (any is ResponseState) {
                // Only a ResponseState whose type is -117 is logged. Nothing else happens in this
                // branch.
                if (any.type.toInt() == -117) {
                    LogUtils.tag(tag).info("支付绑定：" + any.type.toInt())
                }
            }
            return
        }
    }

    /**
     * Delegates to the other sendWeather overload, which takes the data first and the city second.
     * The parameter order is what distinguishes the two.
     */
    fun sendWeather(city: String, weatherData: WeatherResponse): Job = scope.launch(Dispatchers.Default) {
        sendWeather(weatherData, city)
    }

    /**
     * Passes the alarm list to setAlarmClock inside a coroutine, so the caller does not wait for
     * the device send.
     */
    fun sendDataList(data: List<AlarmClockEntity>) {
        scope.launch(Dispatchers.Default) {
            setAlarmClock(data)
        }
    }

    /**
     * Wraps the flag and interval in a BloodOxygenDetectReturn. The device's current values arrive
     * as type 7 through bloodOxygenResponse.
     */
    fun setBloodOxygenMonitor(enable: Boolean, interval: Int) {
        scope.launch(Dispatchers.Default) {
            val bodr = BloodOxygenDetectReturn().apply {
                setEnable(enable)
                setInterval(interval)
            }
            commandManager.command_a2d_setBloodOxygenDetect(bodr)

        }
    }

    /**
     * The device's current blood-pressure detection settings arrive as type 18 through
     * bloodPressureResponse.
     */
    fun setBloodPressureMonitor(enable: Boolean, interval: Int) {
        scope.launch(Dispatchers.Default) {
            val bpdr = BloodPressureDetectReturn().apply {
                setEnable(enable)
                setInterval(interval)
            }
            commandManager.command_a2d_setBloodPressureDetect(bpdr)

        }
    }

    /**
     * Runs on the caller's thread. The count comes from themeCount, so unless deviceThemeResponse
     * has run, the device receives a count of 0.
     */
    fun setDialIndex(index: Int) {
        val theme = Theme().apply {
            setDialIndex(index)
            count = themeCount
        }
        commandManager.command_a2d_setThemeData(theme)
    }

    /**
     * Delegates to setDefaultDial, which needs a stored theme_config and sends nothing without
     * one.
     */
    fun setDisplayMode(mode: Int): Job = scope.launch {
        setDefaultDial(mode)
    }

    /**
     * onReceiveData calls this for type 3 with an untyped list, and syncAlarmClock receives it
     * unchanged.
     */
    fun dataListResponse(list: ArrayList<*>) {
        scope.launch(Dispatchers.Default) {
            syncAlarmClock(list)
        }
    }

    /**
     * Copies the five fields into a DisturbReturn. The device's readback arrives as type 5 and is
     * stored by disturbResponse.
     */
    fun setDisturb(notDisturbModel: NotDisturbModel) {
        scope.launch {
            val dr = DisturbReturn().apply {
                isEnable = notDisturbModel.isOpen
                startHour = notDisturbModel.startHour
                startMinute = notDisturbModel.startMinute
                endHour = notDisturbModel.endHour
                endMinute = notDisturbModel.endMinute
            }
            commandManager.command_a2d_setDisturb(dr)
        }
    }

    /**
     * Runs synchronously on the parsing thread. A reading equal to the current value produces no
     * new emission.
     */
    fun batteryResponse(br: BatteryReturn) {
        val battery = br.battery
        batteryLevel.value = battery
        LogUtils.tag(tag).info("电量返回：$battery")
    }

    fun setDrinkSwitch(enable: Boolean) {
        scope.launch(Dispatchers.Default) {
            commandManager.command_a2d_setDrinkEnable(enable)
        }
    }

    /**
     * Work happens in bindResponseJob inside a coroutine, so onReceiveData returns for type 97 at
     * once.
     */
    @SuppressLint("MissingPermission")
    fun bindResponse(response: BindResponse) {
        scope.launch(Dispatchers.Default) {
            bindResponseJob(response)
        }
    }

    /**
     * Wraps the flag and interval in an HRDetectReturn. The device's readback arrives as type 11.
     */
    fun setHeartMonitor(enable: Boolean, interval: Int) {
        scope.launch(Dispatchers.Default) {
            val hrdr = HRDetectReturn().apply {
                setEnable(enable)
                setInterval(interval)
            }
            commandManager.command_a2d_setHRDetect(hrdr)
        }
    }

    /**
     * Only entries with positive cholesterol are stored. All four values are hundredths, so a raw
     * 520 becomes 5.2.
     */
    fun bloodFatResponse(bloodFatReturn: BloodFatReturn): Job = scope.launch {
        val device = currentDevice() ?: return@launch
        val address = device.address
        bloodFatReturn.bloodFatList.forEach {
            LogUtils.tag(tag).info("同步尿酸数据：$bloodFatReturn $it")
            if (it.cholesterol > 0) {
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, bloodFatReturn.year + 2000)
                    set(Calendar.MONTH, bloodFatReturn.month - 1)
                    set(Calendar.DAY_OF_MONTH, bloodFatReturn.day)
                    set(Calendar.HOUR_OF_DAY, it.timestamp / 60)
                    set(Calendar.MINUTE, it.timestamp % 60)
                    set(Calendar.SECOND, 0)
                }
                val timestamp = calendar.timeInMillis / 1000
                // 保存血脂数据
                val cholesterol = it.cholesterol / 100.0f
                val highCholesterol = it.highCholesterol / 100.0f
                val lowCholesterol = it.lowCholesterol / 100.0f
                val triglyceride = it.triglyceride / 100.0f
                val bloodFat = BloodFatEntity(
                    0,
                    cholesterol,
                    highCholesterol,
                    lowCholesterol,
                    triglyceride,
                    timestamp,
                    address
                )
                AppModule.database.bloodFatDao().smartInsert(bloodFat)
            }
        }
    }

    /**
     * Sends the flag unchanged. The type-19 readback stores it as length_unit, with true as 0.
     */
    fun setLengthUnit(metric: Boolean) {
        scope.launch {
            commandManager.command_a2d_setMetricSystem(metric)
        }
    }

    fun bloodOxygenResponse(bodr: BloodOxygenDetectReturn) {
        scope.launch(Dispatchers.Default) {
            bloodOxygenMonitor(bodr)
        }
    }

    /**
     * The value is passed through as is. The device's state comes back as type 64 or 66 and is
     * stored as notify_value.
     */
    fun setNotificationSwitch(value: Int) {
        scope.launch {
            commandManager.command_a2d_setNotifySwitch(value)
        }
    }


    /**
     * 测量心率
     */
    suspend inline fun measureHr(enable: Boolean) {
        // With no stored value the default is an empty array, which reaches getBitAt with no bits
        // set.
        val functionData = MmkvStore.instance.getBytes("function_bytes", ByteArray(0))
        // 0x1C is bit 28, the bit syncData checks before querying blood-pressure detection.
        // Heart-rate, blood-pressure and blood-oxygen measurements all test this same bit.
        val isFunctionEnable = ProtocolBits.ScaleHelper.getBitAt(functionData!!, 0x1C) != 0
        if(!isFunctionEnable) return
        HealthDetect().apply {
            type = HealthDetect.Type.HEART_RATE
            setEnable(enable)
        }.also { BTCommandManager.getInstance().command_a2d_healthDetect(it) }
    }

    /**
     * 测量血压
     */
    suspend inline fun measureBp(enable: Boolean) {
        // No default is passed here, so nothing is sent if the store returns null for the
        // key.
        val functionData = MmkvStore.instance.getBytes("function_bytes", null) ?: return
        // An empty stored array is not null, so it passes the elvis check and reaches getBitAt.
        val isFunctionEnable = ProtocolBits.ScaleHelper.getBitAt(functionData, 0x1C) != 0
        if(!isFunctionEnable) return
        HealthDetect().apply {
            type = HealthDetect.Type.BLOOD_PRESSURE
            setEnable(enable)
        }.also { BTCommandManager.getInstance().command_a2d_healthDetect(it) }
    }

    /**
     * 测量血氧
     */
    suspend inline fun measureBo(enable: Boolean) {
        val functionData = MmkvStore.instance.getBytes("function_bytes", null) ?: return
        val isFunctionEnable = ProtocolBits.ScaleHelper.getBitAt(functionData, 0x1C) != 0
        if(!isFunctionEnable) return
        HealthDetect().apply {
            type = HealthDetect.Type.BLOOD_OXYGEN
            setEnable(enable)
        }.also { BTCommandManager.getInstance().command_a2d_healthDetect(it) }
    }

    /**
     * 测量体温
     */
    suspend inline fun measureTemp(enable: Boolean) {
        val functionData = MmkvStore.instance.getBytes("function_bytes", ByteArray(0))
        // 0x13 is bit 19, the same bit syncData uses to gate the temperature detection query.
        val isFunctionEnable = ProtocolBits.ScaleHelper.getBitAt(functionData!!, 0x13) != 0
        if(!isFunctionEnable) return
        BTCommandManager.getInstance().command_a2d_startTempTest(enable)
    }

    /**
     * 表盘配置
     */
    private suspend inline fun setDefaultDial(state: Int) {
        // Needs theme_config, which customThemeResponseSuspend saves. Without it, nothing is sent.
        // Width, height and the supported slots are sent back unchanged.
        val themeConfig = MmkvStore.instance.getParcelable("theme_config", ThemeConfig::class.java) ?: return
        // Clears the requested slot's bit in the stored bgStateValue (back to the default dial);
        // the result becomes the customState sent to the device.
        val convertState = ProtocolBits.ScaleHelper.setBit(themeConfig.bgStateValue, state, 0)
        val customTheme = CustomTheme().apply {
            this.width = themeConfig.width
            this.height = themeConfig.height
            this.supportCustom = themeConfig.supportBgValue
            this.customState =  convertState
        }
        commandManager.command_a2d_setCustomThemeData(customTheme)
    }

    /**
     * 表盘配置回调
     */
    private suspend inline fun customThemeResponseSuspend(theme: CustomTheme) {
        // The device's customState is saved as bgStateValue, which setDefaultDial later modifies
        // and sends back.
        val themeConfig = ThemeConfig(theme.width, theme.height, theme.supportCustom, theme.customState)
        MmkvStore.instance.putParcelable("theme_config", themeConfig)
        LogUtils.tag(tag).info("表盘配置信息返回：$themeConfig")
    }

    /**
     * 表盘类型回调
     */
    private suspend fun moreDialResponse(dial: MoreDial) {
        // has_massive_dial_type is true only when isShow equals 1. Any other value stores false.
        MmkvStore.instance.put("dial_type", dial.type)
        moreDialState.value = dial
        MmkvStore.instance.put("has_massive_dial_type", dial.isShow == 1)
        LogUtils.tag(tag).info("表盘类型返回：$dial")
    }

    /**
     * 喝水提醒回调
     */
    private suspend inline fun drinkResponse(enable: Boolean) {
        // Stores the flag only. setDrinkSwitch is what sends a drink setting to the device.
        MmkvStore.instance.put("drink_switch", enable)
        LogUtils.tag(tag).info("喝水提醒配置：$enable")
    }

    /**
     * 心率开关回调
     */
    private suspend inline fun heartMonitorResponse(detectReturn: HRDetectReturn) {
        // Stores both fields so settings screens can read the device's heart-rate detection
        // settings without asking it again.
        MmkvStore.instance.put("heart_monitor_switch", detectReturn.isEnable)
        MmkvStore.instance.put("heart_monitor_time", detectReturn.interval)
    }

    /**
     * 信息通知监听
     */
    suspend fun MessageListener(it: MessageModel) {
        // sendTextNotification only launches the send, so the 500 ms delay does not wait for it.
        // It holds back the caller, which spaces out messages handled one after another.
        LogUtils.tag(tag).info("消息监听：$it")
        sendTextNotification(it.packageName, it.title, it.content)
        delay(500)
    }
}
