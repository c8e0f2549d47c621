package app.ble

import adapter.MmkvStore
import com.ixrinex.library.bean.BindResponse
import logging.LogUtils

/** 处理设备绑定响应 — AppBleManager 领域子模块 */
internal suspend fun AppBleManager.bindResponseJob(bindResponse: BindResponse){
    // State 0 is the only success value; any other state leaves stored device info untouched and
    // marks the device unbound.
    if (bindResponse.state == 0) {
        LogUtils.tag(tag).info("设备绑定成功！！！")
        LogUtils.tag(tag).info("BindResponse -> $bindResponse")
        MmkvStore.instance.put("function_bytes", bindResponse.functionBytes) //存储功能信息数组
        MmkvStore.instance.put("device_bind_state", true) //设备绑定状态

        // With no connected device the bind ends as unbound, although function_bytes and
        // device_bind_state were already written.
        currentDevice()?.let { device ->
            MmkvStore.instance.put("device_name", device.name) //设备名称
            MmkvStore.instance.put("device_mac", device.address) //设备MAC地址
            MmkvStore.instance.put("device_firmware_version", bindResponse.firmwaVersion)
            MmkvStore.instance.put("device_serial_num", bindResponse.serialNumber) //获取设备序列号
            MmkvStore.instance.put("pact_version", bindResponse.pactVersion) //获取蓝牙协议版本
            // Data sync starts before the state becomes STATE_READY.
            syncData()
            bindBluetooth() // the watch's call audio (classic Bluetooth) is bonded when function bit 31 says it has one
            connectionState.value = AppBleManager.STATE_READY
        } ?: run {
            markUnbound()
        }
    } else {
        LogUtils.tag(tag).info("设备绑定失败！！！")
                connectionState.value = AppBleManager.STATE_UNBOUND
    }
}
private fun AppBleManager.markUnbound() {
    connectionState.value = AppBleManager.STATE_UNBOUND
}
