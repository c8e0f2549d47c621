/*
 * Collects the BLE command flow and hands every value to a CameraActionCollector bound to the
 * activity.
 */
package com.evritix.zrun.ui.device.camera

import app.ble.AppBleManager

class CameraActionJob(private val activity: CameraActivity) {
    suspend fun invoke() {
        AppBleManager.instance.getCommandFlow().collect(
            CameraActionCollector(activity)
        )
    }
}
