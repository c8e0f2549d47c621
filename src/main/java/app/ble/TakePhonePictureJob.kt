package app.ble

import com.evritix.zrun.MyApp
import navigation.Router
import routing.RouteBuilder

/**
 * 遥控手机拍照
 */
internal suspend fun AppBleManager.takePhonePicture(action: Int){
        // Commands are ignored while logged out.
        if (!MyApp.instance.isLoggedIn()) {
            return
        }
        // Action 0 opens the camera screen, 1 to 3 go to commandChannel, and other values are
        // dropped.
        when (action) {
            0 -> {
                //导航打开相机
                Router.navigate(RouteBuilder.build("/app/CameraActivity"))

            }

            // 其余拍照控制指令原样转发
            1 -> {
                commandChannel.send(action)
            }

            2 -> {
                commandChannel.send(action)
            }

            3 -> {
                commandChannel.send(action)

            }
        }

}
