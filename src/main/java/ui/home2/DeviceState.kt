/*
 * Idle carries no device. Connected and Disconnected carry the same name, address and firmware
 * fields, so either one can fill the device section.
 */
package ui.home2

/**
 * 设备页状态：Connected 为已绑定设备（isConnected 为当前是否连接），Disconnected 为未绑定。
 */
sealed class DeviceState {
    object Idle : DeviceState()

    data class Connected(
        val name: String,
        val macAddress: String,
        val firmwareVersion: String,
        val isConnected: Boolean
    ) : DeviceState()

    data class Disconnected(val name: String, val macAddress: String, val firmwareVersion: String) : DeviceState()
}
