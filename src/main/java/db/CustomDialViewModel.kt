/*
 * Builds a watch face from an image and a selected built-in layout, then pushes it to the
 * connected device over BLE. pushDialToDevice reads the screen size from the stored theme config
 * and packs the face with DialTool. It hands the bytes to the shared UpdateManager, whose
 * callbacks in updateListener then drive both state flows. setDefaultDial instead clears the
 * stored image path and switches the device's display mode.
 */
package db

import com.ixrinex.library.sdk.DialTool
import com.ixrinex.library.sdk.UpdateListener
import com.ixrinex.library.sdk.UpdateManager
import com.evritix.zrun.model.ThemeConfig
import logging.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel
import app.ble.AppBleManager
import adapter.MmkvStore

class CustomDialViewModel : BaseViewModel() {

    var dialPath: String? = null

    /**
     * A value of -1 means no layout is chosen; device calls receive the index minus one, so index
     * 1 becomes mode 0.
     */
    var selectedDialIndex = -1

    private val sendStatusState = MutableStateFlow(-1)//-1: 未推送 1：正在推送 2：推送成功 3：推送失败

    val sendStatusFlow = sendStatusState.asStateFlow()

    private val progressState = MutableStateFlow(0)

    val progressFlow = progressState.asStateFlow()

    fun setDefaultDial() {
        launch {
            val mmkvStore = MmkvStore.instance
            mmkvStore.put("custom_dial_image_path", "")
            AppBleManager.instance.setDisplayMode(selectedDialIndex - 1)
        }
    }

    fun pushDialToDevice() {
        // Resets both flows so collectors see each new push start from -1 and 0.
        sendStatusState.value = -1
        progressState.value = 0
        val mmkvStore = MmkvStore.instance
        val themeConfig = mmkvStore.getMmkv().decodeParcelable("theme_config", ThemeConfig::class.java)
        // Fails at once with status 3, without touching UpdateManager, when no theme config is
        // stored or no layout is chosen.
        if (themeConfig == null || selectedDialIndex == -1) {
            sendStatusState.value = 3
            return
        }
        val dialBytes = DialTool.sendDialFile(dialPath, themeConfig.width, themeConfig.height,
            selectedDialIndex - 1)
        LogUtils.tag(logTag).debug("表盘头数据大小：${dialBytes.size}")
        // Registering this listener before startUpdate routes the transfer's callbacks to this
        // view model's flows.
        UpdateManager.getInstance().init(updateListener)
        UpdateManager.getInstance().startUpdate(dialBytes)
    }

    private val updateListener = object : UpdateListener {

        override fun onResponseUpdateProgress(progress: Float) {
            LogUtils.tag(logTag).info("推送表盘进度：$progress")
            sendStatusState.value = 1
            // The float is truncated, so a progress of 42.7 is published as 42.
            progressState.value = progress.toInt()
        }

        override fun onUpdateCompleted() {
            sendStatusState.value = 2
            LogUtils.tag(logTag).info("推送表盘成功")
            UpdateManager.getInstance().close()
        }

        override fun onUpdateError() {
            sendStatusState.value = 3
            LogUtils.tag(logTag).error("推送表盘失败")
            UpdateManager.getInstance().close()
        }

        override fun onResponseUpdateRequest(requestCode: Int) {

        }

        override fun onReturnNewVersionInfo(versionCode: Int, versionName: String?, size: Int) {

        }
    }
}
