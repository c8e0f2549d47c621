/*
 * Holds the device page's state as flows: connection, data counter, battery and theme come from
 * AppBleManager, while the dial list, device card state, battery icon and function menu live in
 * mutable flows the page reads. The page hands each connection value to onDeviceStateChanged,
 * which reads the stored name, MAC, firmware version and bind flag from MmkvStore to pick a
 * DeviceState and may add the electronic card entry. updateDialList builds dial entries from a
 * Theme and the stored theme config and starts fetchDialPreview, whose result goes out on
 * dialPreview. applyDialNames then copies preview names onto a given dial list, and commands such
 * as dial change, sync, find and unbind go straight to AppBleManager.
 */
package ui.home2

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.ble.AppBleManager
import com.ixrinex.library.bean.Theme
import com.evritix.zrun.R.mipmap
import com.evritix.zrun.R.string
import com.evritix.zrun.model.ThemeConfig
import app.repository.DialPreviewRepository
import app.health.model.DialItemModel
import model.DialPreviewResponse
import app.health.model.DialType
import app.health.model.FunctionItem
import app.health.model.FunctionType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import logging.LogUtils
import adapter.MmkvStore
import adapter.ProtocolBits

class DeviceViewModel : BaseViewModel() {

/**
 * Created on first use, which is the first fetchDialPreview call.
 */
private val repository: DialPreviewRepository by lazy { DialPreviewRepository() }


    // The connection state (it starts from STATE_DISCONNECTED); the page hands each value to
    // onDeviceStateChanged.
    val connectionState: StateFlow<Int> = AppBleManager.instance.getConnectionStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppBleManager.STATE_DISCONNECTED)
    /**
     * Like connectionState, upstream collection stays alive for five seconds after the last
     * subscriber leaves, so a quick resubscribe does not restart it, and collectors see 0 until a
     * value arrives.
     */
    val dataCounter: StateFlow<Int> = AppBleManager.instance.getDataCounterFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    // 电量
    val batteryLevel = AppBleManager.instance.getBatteryEvents()
    /**
     * Collectors see a default Theme until the device reports one.
     */
    val themeState: StateFlow<Theme> = AppBleManager.instance.getThemeStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Theme())
    /**
     * Carries each preview fetched by fetchDialPreview; with no replay, a collector that
     * subscribes after an emit misses that preview.
     */
    private val dialPreviewFlow = MutableSharedFlow<DialPreviewResponse>(replay = 0, extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.SUSPEND)
    val dialPreview: SharedFlow<DialPreviewResponse> = dialPreviewFlow.asSharedFlow()
    private val _dialList = MutableStateFlow<List<DialItemModel>>(emptyList())
    val dialList: StateFlow<List<DialItemModel>> = _dialList.asStateFlow()
    /**
     * Stays Idle until the first onDeviceStateChanged call that sets a state.
     */
    private val _deviceState = MutableStateFlow<DeviceState>(DeviceState.Idle)
    val deviceState: StateFlow<DeviceState> = _deviceState.asStateFlow()
    /**
     * Shows the empty-battery icon until updateBattery runs.
     */
    private val _batteryIcon = MutableStateFlow(mipmap.device_battery_0)
    val batteryIcon: StateFlow<Int> = _batteryIcon.asStateFlow()
    /**
     * Filled once at construction from buildMenuItems; afterwards only addElectronicCard,
     * addBindPlaceholder and removePlaceholder change it, each by copying the list and assigning a
     * new one so the StateFlow emits.
     */
    private val _menuItems = MutableStateFlow(buildMenuItems())

    val menuItems: StateFlow<List<Any>> = _menuItems.asStateFlow()

    /**
     * Returns the eight fixed function entries in display order, plus an UnbindItem at the end
     * when the stored bind flag is true; the flag is read on each call.
     */
    fun buildMenuItems(): List<Any> {
        val isBinded = MmkvStore.instance.getBoolean("device_bind_state", false)
        val list = mutableListOf<Any>(
            FunctionItem(FunctionType.ALARM_CLOCK, mipmap.device_alarm_clock, string.device_alarm_clock_reminder, mipmap.device_alarm_clock_bg),
            FunctionItem(FunctionType.SMART_TAKE_PHOTO, mipmap.device_take_photo, string.device_smart_photography, mipmap.device_smart_take_photo_bg),
            FunctionItem(FunctionType.NOTIFICATION_PUSH, mipmap.device_notification_push, string.device_message_push, mipmap.device_notification_push_bg),
            FunctionItem(FunctionType.FIND_DEVICE, mipmap.device_find_device, string.device_find_device, mipmap.device_find_device_bg),
            FunctionItem(FunctionType.SYC_CONTACT, mipmap.device_sync_contacts, string.device_sync_contacts, mipmap.device_sync_contacts_bg),
            FunctionItem(FunctionType.HEALTH_MONITORING, mipmap.device_health_monitoring, string.device_health_monitoring, mipmap.device_health_monitoring_bg),
            FunctionItem(FunctionType.SMART_REMINDER, mipmap.device_intelligent_reminder, string.device_smart_reminder, mipmap.device_intelligent_reminder_bg),
            FunctionItem(FunctionType.MORE_SETTING, mipmap.device_more_settings, string.device_more_setting, mipmap.device_more_settings_bg)
        )
        if (isBinded) {
            list.add(DeviceFragment.UnbindItem())
        }
        return list
    }

    /**
     * Values other than ready, disconnected and idle change nothing, and missing stored name, MAC
     * or version become empty strings.
     */
    fun onDeviceStateChanged(state: Int) {
        when (state) {
            AppBleManager.STATE_READY -> {
                val name = MmkvStore.instance.getString("device_name", null) ?: ""
                val mac = MmkvStore.instance.getString("device_mac", null) ?: ""
                val version = MmkvStore.instance.getString("device_firmware_version", null) ?: ""
                _deviceState.value = DeviceState.Connected(name, mac, version, true)
                addElectronicCard()
            }
            // A bound device that dropped off is still shown as Connected with the last flag
            // false, while an unbound one goes back to Idle.
            AppBleManager.STATE_DISCONNECTED -> {
                val isBinded = MmkvStore.instance.getBoolean("device_bind_state", false)
                if (!isBinded) {
                    _deviceState.value = DeviceState.Idle
                } else {
                    val name = MmkvStore.instance.getString("device_name", null) ?: ""
                    val mac = MmkvStore.instance.getString("device_mac", null) ?: ""
                    val version = MmkvStore.instance.getString("device_firmware_version", null) ?: ""
                    _deviceState.value = DeviceState.Connected(name, mac, version, false)
                }
            }
            // With a bound device this keeps the previous card state; only an unbound device
            // switches to Disconnected, and the electronic card check runs either way.
            AppBleManager.STATE_IDLE -> {
                val isBinded = MmkvStore.instance.getBoolean("device_bind_state", false)
                if (!isBinded) {
                    val name = MmkvStore.instance.getString("device_name", null) ?: ""
                    val mac = MmkvStore.instance.getString("device_mac", null) ?: ""
                    val version = MmkvStore.instance.getString("device_firmware_version", null) ?: ""
                    _deviceState.value = DeviceState.Disconnected(name, mac, version)
                }
                addElectronicCard()
            }
        }
    }

    /**
     * Without a stored ThemeConfig nothing changes; with one and a theme count of zero, the list
     * becomes empty and no preview is fetched. For example, count 3 with bit 42 set, getBit on
     * supportBgValue giving 0, 1, 0 and dialIndex 1 yields AI, MASSIVE, FIXED, CUSTOM (selected),
     * FIXED.
     */
    fun updateDialList(theme: Theme) {
        val themeConfig = MmkvStore.instance.getParcelable("theme_config", ThemeConfig::class.java)
        themeConfig?.let { config ->
            val list = mutableListOf<DialItemModel>()
            if (theme.count > 0) {
                val bytes = MmkvStore.instance.getBytes("function_bytes", byteArrayOf(0))
                val aiDial = ProtocolBits.getBitAt(bytes!!, 42)
                if (aiDial == 1) {
                    list.add(DialItemModel(DialType.AI, mipmap.device_ai_dial))
                }
                list.add(DialItemModel(DialType.MASSIVE, mipmap.device_massive_dial))
                for (i in 0 until theme.count) {
                    // Bit i of supportBgValue picks fixed or custom, and bit i of bgStateValue
                    // marks that slot as bound.
                    val type = ProtocolBits.getBit(config.supportBgValue, i)
                    val binded = ProtocolBits.getBit(config.bgStateValue, i)
                    if (type == 0) {
                        list.add(DialItemModel(DialType.FIXED, mipmap.device_massive_dial, isBound = binded == 1, isSelected = i == theme.dialIndex))
                    } else {
                        list.add(DialItemModel(DialType.CUSTOM, mipmap.device_custom_dial, isBound = binded == 1, isSelected = i == theme.dialIndex))
                    }
                }
                // The fetch runs asynchronously, so the list below is published without waiting
                // for the preview.
                fetchDialPreview()
            }
            _dialList.value = list
        }
    }

    /**
     * Publishes only when an UnbindItem was removed, so calling it with none present emits
     * nothing.
     */
    fun removePlaceholder() {
        val newList = _menuItems.value.toMutableList()
        val removed = newList.removeIf { it is DeviceFragment.UnbindItem }
        if (removed) {
            _menuItems.value = newList
        }
    }

    /**
     * Sends the position less one, so position 3 becomes dial index 2.
     */
    fun changeDialIndex(index: Int) {
        AppBleManager.instance.setDialIndex(index - 1)
    }

    fun refresh() {
        AppBleManager.instance.syncData()
    }

    /**
     * Clamping first means 150 shows the full icon and -5 the empty one.
     */
    fun updateBattery(level: Int) {
        val icon = batteryIconFor(level.coerceIn(0, 100))
        _batteryIcon.value = icon
    }

    /**
     * Works on the list passed in rather than the current dialList, then replaces _dialList with
     * the result; a null preview or list leaves it unchanged.
     */
    fun applyDialNames(preview: DialPreviewResponse?, list: List<DialItemModel>?) {
        if (preview == null || list == null) return
        val newList = list.toMutableList()
        val names = preview.names
        val count = minOf(newList.size, names.size)
        // Preview names are applied to the dial list shifted by one entry
        for (i in 0 until count) {
            // Preview name i goes to list entry i + 1 (after an AI entry, i + 2), so the market
            // entry keeps its own name; the last preview name is dropped when the lists are the same size.
            val target = i + 1 + list.count { it.type == DialType.AI }
            if (target >= newList.size) break
            // A preview name is the address of that dial's picture.
            newList[target] = newList[target].copy(imageUrl = names[i])
        }
        _dialList.value = newList
    }

    /**
     * Adds the electronic card entry only when bit 58 of the stored function bytes is set and the
     * menu has none yet, so repeated state changes add it at most once.
     */
    fun addElectronicCard() {
        val functionBytes = MmkvStore.instance.getBytes("function_bytes", byteArrayOf())
        val newList = _menuItems.value.toMutableList()
        val hasCard = ProtocolBits.getBitAt(functionBytes!!, 58) != 0
        if (hasCard) {
            val exists = newList.any { it is FunctionItem && it.type == FunctionType.ELECTRONIC_CARD }
            if (!exists) {
                // Position 5 places the card between sync contacts and health monitoring; the menu
                // starts with at least eight entries and loses only UnbindItems, so the index is
                // in range.
                val index = 5
                newList.add(index, FunctionItem(FunctionType.ELECTRONIC_CARD, mipmap.device_electronic_card, string.device_card, mipmap.device_electronic_card_bg))
                _menuItems.value = newList
            }
        }
    }

    /**
     * Appends an UnbindItem at the end unless one is already present.
     */
    fun addBindPlaceholder() {
        val newList = _menuItems.value.toMutableList()
        val exists = newList.any { it is DeviceFragment.UnbindItem }
        if (!exists) {
            newList.add(DeviceFragment.UnbindItem())
            _menuItems.value = newList
        }
    }

    /**
     * Runs in a network coroutine scope; a missing stored serial number reads as -1, logs an error
     * and emits nothing, otherwise the serial number is sent as a string.
     */
    fun fetchDialPreview() {
        scopeNetLife {
            val deviceId = MmkvStore.instance.getInt("device_serial_num", -1)
            if (deviceId == -1) {
                LogUtils.tag(logTag).error("请求参数错误！")
                return@scopeNetLife
            }
            val preview = repository.getClockDialPreviewList(deviceId.toString())
            LogUtils.tag(logTag).debug("请求网络表盘预览：$preview")
            // Suspends once ten previews wait for a slow collector, and with no collector the
            // preview is not kept.
            dialPreviewFlow.emit(preview)
        }
    }

    fun findDevice() {
        AppBleManager.instance.findDevice()
    }

    // 解绑：清除绑定信息并断开设备
    fun unbindDevice() {
        AppBleManager.instance.disconnectDevice()
    }

    /**
     * Same call as refresh; both start a data sync through AppBleManager.
     */
    fun requestSync() {
        AppBleManager.instance.syncData()
    }

    /**
     * Each band has an inclusive upper bound: 0 gives the empty icon, 1 to 20 the 20 icon, 21 to
     * 40 the 40 icon, and 81 and above the full icon. A negative value passed in directly lands in
     * the 20 band, which updateBattery avoids by clamping.
     */
    fun batteryIconFor(level: Int): Int {
        return when {
            level == 0 -> mipmap.device_battery_0
            level <= 20 -> mipmap.device_battery_20
            level <= 40 -> mipmap.device_battery_40
            level <= 60 -> mipmap.device_battery_60
            level <= 80 -> mipmap.device_battery_80
            else -> mipmap.device_battery_100
        }
    }
}
