package ui.home2

import app.ble.AppBleManager
import base.BaseViewModel
import com.ixrinex.library.sdk.BTCommandManager
import com.ixrinex.library.sdk.BTConstants
import kotlinx.coroutines.flow.Flow

/**
 * View model of the main screen: the watch's connection state, and the request that has the
 * watch send the step records it keeps (data request 41, step bit 0) once the link is ready.
 */
class MainViewModel : BaseViewModel() {

    fun connectionStateFlow(): Flow<Int> = AppBleManager.instance.getConnectionStateFlow()

    fun requestAllStepCache() {
        // BIT0 selects step records. The watch's records come back later through the Bluetooth
        // callbacks, not from this call.
        BTCommandManager.getInstance().command_a2d_requestData(BTConstants.BIT0)
    }
}
