package app.ble

import com.evritix.zrun.MyApp
import com.therouter.TheRouter

/**
 * 遥控手机拍照
 */
internal suspend fun AppBleManager.takePhonePicture(action: Int){
        // Commands are ignored while the app is not in the foreground (MyApp.isMainProcess).
        if (!MyApp.getInstance().isMainProcess()) {
            return
        }
        // Action 0 opens the camera screen, 1 to 3 go to commandEvents, and other values are
        // dropped.
        when (action) {
            0 -> {
                //导航打开相机
                TheRouter.build("/app/CameraActivity").navigation()

            }

            // 其余拍照控制指令原样转发
            1 -> {
                commandEvents.emit(action)
            }

            2 -> {
                commandEvents.emit(action)
            }

            3 -> {
                commandEvents.emit(action)

            }
        }

}
