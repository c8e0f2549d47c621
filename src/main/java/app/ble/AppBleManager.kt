package app.ble

import adapter.MmkvStore
import adapter.ProtocolBits
import app.health.model.MessageModel
import com.ixrinex.library.bean.CustomTheme
import com.ixrinex.library.bean.HRDetectReturn
import com.ixrinex.library.bean.HealthDetect
import com.ixrinex.library.bean.MoreDial
import com.ixrinex.library.sdk.BTCommandManager
import com.evritix.zrun.model.ThemeConfig
import logging.LogUtils
import kotlinx.coroutines.delay

object AppBleManager {

    /**
     * 测量心率
     */
    suspend inline fun measureHr(enable: Boolean) {
        // With no stored value the default is an empty array, which reaches testBit with no bits
        // set.
        val functionData = MmkvStore.getBytes("function_bytes", ByteArray(0))
        // Capability gate: the stored bytes are a bit set, and bit 0x1C must be set or the command
        // is never sent. The same bit gates the heart-rate, blood-pressure and blood-oxygen
        // measurements.
        val isFunctionEnable = ProtocolBits.ScaleHelper.testBit(functionData!!, 0x1C) != 0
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
        // No default is passed here, so the `!!` below throws if the store returns null for the
        // key.
        val functionData = MmkvStore.getBytes("function_bytes")
        val isFunctionEnable = ProtocolBits.ScaleHelper.testBit(functionData!!, 0x1C) != 0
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
        val functionData = MmkvStore.getBytes("function_bytes")
        val isFunctionEnable = ProtocolBits.ScaleHelper.testBit(functionData!!, 0x1C) != 0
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
        val functionData = MmkvStore.getBytes("function_bytes", ByteArray(0))
        // Temperature uses bit 0x13, not the 0x1C bit shared by the other measurements.
        val isFunctionEnable = ProtocolBits.ScaleHelper.testBit(functionData!!, 0x13) != 0
        if(!isFunctionEnable) return
        BTCommandManager.getInstance().command_a2d_startTempTest(enable)
    }

    /**
     * 表盘配置
     */
    private suspend inline fun setDefaultDial(state: Int) {
        // Without a stored theme configuration nothing is sent, since width, height and support
        // flags come only from it.
        val themeConfig = MmkvStore.getParcelable("theme_config", ThemeConfig::class.java) ?: return
        // Merges the requested state into the stored bgStateValue; the result becomes the
        // customState sent to the device.
        val convertState = ProtocolBits.ScaleHelper.convertState(themeConfig.bgStateValue, state, 0)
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
    private suspend inline fun customThemeResponse(theme: CustomTheme) {
        // Stores the device's reply so a later setDefaultDial builds its CustomTheme from these
        // values.
        val themeConfig = ThemeConfig(theme.width, theme.height, theme.supportCustom, theme.customState)
        MmkvStore.putParcelable("theme_config", themeConfig)
        LogUtils.getLogger(tag).log("表盘配置信息返回：$themeConfig")
    }

    /**
     * 表盘类型回调
     */
    private suspend fun moreDialResponse(dial: MoreDial) {
        MmkvStore.put("dial_type", dial.type)
        // Publishes the dial to observers after its type is stored.
        dataCounterFlow.value = dial
        // Only isShow equal to 1 counts as true; every other value is stored as false.
        MmkvStore.put("has_massive_dial_type", dial.isShow == 1)
        LogUtils.getLogger(tag).log("表盘类型返回：$dial")
    }

    /**
     * 喝水提醒回调
     */
    private suspend inline fun drinkResponse(enable: Boolean) {
        MmkvStore.put("drink_switch", enable)
        LogUtils.getLogger(tag).log("喝水提醒配置：$enable")
    }

    /**
     * 心率开关回调
     */
    private suspend inline fun heartMonitorResponse(detectReturn: HRDetectReturn) {
        MmkvStore.put("heart_monitor_switch", detectReturn.isEnable)
        MmkvStore.put("heart_monitor_time", detectReturn.interval)
    }

    /**
     * 信息通知监听
     */
    suspend fun MessageListener(it: MessageModel) {
        LogUtils.getLogger(tag).log("消息监听：$it")
        sendBleMessage(it.packageName, it.title, it.content)
        // Each message waits 500 ms after sending before the caller can go on, which spaces out
        // back-to-back notifications.
        delay(500)
    }
}
