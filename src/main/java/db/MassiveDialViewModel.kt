package db

import androidx.lifecycle.b
import c5.Progress
import com.blankj.utilcode.util.b_2
import com.drake.net.Get
import com.ixrinex.library.bean.MoreDial
import com.ixrinex.library.sdk.UpdateListener
import com.ixrinex.library.sdk.UpdateManager
import com.evritix.zrun.model.ClassifyClockDialResponse
import f5.ProgressListener
import logging.LogUtils
import k4.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel
import app.ble.AppBleManager
import ra.DialRepository
import java.io.File

/**
 * Loads categorised dial lists and downloads a dial file, then pushes it to the watch with upload
 * status and progress flows.
 */
class MassiveDialViewModel : BaseViewModel() {

    var dialFileUrl: String? = null//当前的表盘文件地址

    private val classifyDialState = MutableStateFlow<ClassifyClockDialResponse?>(null)

    val classifyDialStateFlow = classifyDialState.asStateFlow()

    private val loadingState = MutableStateFlow(0)

    val loadingStateFlow = loadingState.asStateFlow()//推送进度

    private val uploadState = MutableStateFlow(-1)//-1: 未上传 0：开始上传 1：正在上传 2：上传成功 3：上传失败

    val uploadStateFlow = uploadState.asStateFlow()

    private val dialRepository = DialRepository()

    /**
     * Each non-null dial info from the BLE manager triggers a fetch of that category's dial list,
     * for as long as this view model's scope lives.
     */
    init {
        launch {
            val bleManager = AppBleManager.instance
            bleManager.moreDialStateFlow.collect(MoreDialCollector())
        }
    }

    private inner class MoreDialCollector : FlowCollector<MoreDial?> {
        override suspend fun emit(value: MoreDial?) {
            if (value != null) {
                fetchClockDialList(value.type)
            }
        }
    }

    /**
     * The reply arrives through moreDialStateFlow, which the collector in init turns into a list
     * fetch.
     */
    fun fetchDialInfo() {
        launch {
            AppBleManager.instance.requestPushDialConfig()
        }
    }

    //获取分类表盘列表
    fun fetchClockDialList(category: Int) {
        b {
            // The current locale's language is sent so the server can return localised dial data.
            val language = b_2.c().language
            // The category is sent as its decimal string, so type 3 becomes "3".
            val ret = dialRepository.loadClassifyDial(category.toString(), language)
            LogUtils.tag(logTag).debug("分类表盘数据：$ret")
            // Any failure in this block is swallowed by the empty catch, and the previous list
            // stays in place.
            classifyDialState.value = ret
        }.catch {
        }.finally {
        }
    }

    //下载表盘文件
    fun downloadDialFile(fileUrl: String) {
        // Download progress is only logged, so loadingState stays at 0 until the push starts
        // reporting.
        loadingState.value = 0
        b {
            val downloadFile = Get<File>(fileUrl) {
                addDownloadProgressListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        LogUtils.tag(logTag).debug("表盘文件下载进度：${p.progress()}")
                    }
                })
            }.await()
            LogUtils.tag(logTag).debug("表盘文件下载成功：${downloadFile.path}")
            // The push starts only after the download has fully completed.
            uploadDialFile(downloadFile)
        }.catch {
            //下载出错时标记为上传失败
            uploadState.value = 3
        }.finally {
        }
    }

    //上传表盘文件
    fun uploadDialFile(file: File) {
        LogUtils.tag(logTag).info("开始推送表盘！")
        // State 0 marks the start; the listener moves it to 1 while pushing and to 2 or 3 at the
        // end.
        uploadState.value = 0
        val data = FileUtils.readFileBytes(file)
        UpdateManager.getInstance().init(uploadListener)
        UpdateManager.getInstance().startUpdate(data)
    }

    private val uploadListener = object : UpdateListener {

        override fun onResponseUpdateProgress(progress: Float) {
            LogUtils.tag(logTag).info("推送表盘进度：$progress")
            uploadState.value = 1
            loadingState.value = progress.toInt()
        }

        override fun onUpdateCompleted() {
            uploadState.value = 2
            LogUtils.tag(logTag).info("推送表盘成功")
            // The update session is closed after both success and error, so the next push starts
            // with a fresh init.
            UpdateManager.getInstance().close()
        }

        override fun onUpdateError() {
            uploadState.value = 3
            LogUtils.tag(logTag).error("推送表盘失败")
            UpdateManager.getInstance().close()
        }

        override fun onResponseUpdateRequest(requestCode: Int) {

        }

        override fun onReturnNewVersionInfo(versionCode: Int, versionName: String?, size: Int) {

        }
    }
}
