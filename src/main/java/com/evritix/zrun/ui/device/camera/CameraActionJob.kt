package com.evritix.zrun.ui.device.camera

import app.ble.DeviceManager

/**
 * Passes every command from the shared device command flow to the camera collector until the
 * collecting coroutine is cancelled.
 */
class CameraActionJob(private val activity: CameraActivity) {
    suspend fun invoke() {
        DeviceManager.getInstance().commandFlow.collect(
            CameraActionCollector(activity)
        )
    }
}
