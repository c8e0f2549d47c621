/*
 * Turns each integer from the command flow into an action on CameraActivity.
 */
package com.evritix.zrun.ui.device.camera

import kotlinx.coroutines.flow.FlowCollector

class CameraActionCollector(private val activity: CameraActivity) : FlowCollector<Int> {
    private fun handleAction(value: Int) {
        when (value) {
            // Values 1 and 3 both take a photo, and any value not listed is ignored.
            1 -> activity.takePhoto()
            // 停止当前页面
            2 -> activity.finish()
            // 拍照
            3 -> activity.takePhoto()
        }
    }

    override suspend fun emit(value: Int) {
        handleAction(value)
    }
}
