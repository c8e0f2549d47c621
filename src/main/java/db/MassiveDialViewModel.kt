/*
 * Loads lists of watch faces by category from a server, downloads a chosen face file and pushes it
 * to the device over BLE. On construction it starts collecting the BLE manager's more-dial flow.
 * Each non-null value triggers fetchClockDialList with its type, and the result lands in
 * classifyDialStateFlow. downloadDialFile fetches a file and passes it to uploadDialFile, which
 * sends the bytes through the shared UpdateManager. uploadListener then reports status through
 * uploadStateFlow and progress through loadingStateFlow.
 */
package db

import androidx.lifecycle.scopeNetLife
import com.drake.net.component.Progress
import com.blankj.utilcode.util.LanguageUtils
import com.drake.net.Get
import com.ixrinex.library.bean.MoreDial
import com.ixrinex.library.sdk.UpdateListener
import com.ixrinex.library.sdk.UpdateManager
import com.evritix.zrun.model.ClassifyClockDialResponse
import com.drake.net.interfaces.ProgressListener
import logging.LogUtils
import com.blankj.utilcode.util.FileIOUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel
import app.ble.AppBleManager
import app.repository.ClockDialRepository
import java.io.File

class MassiveDialViewModel : BaseViewModel() {

    var dialFileUrl: String? = null//当前的表盘文件地址

    private val classifyDialState = MutableStateFlow<ClassifyClockDialResponse?>(null)

    val classifyDialStateFlow = classifyDialState.asStateFlow()

    private val loadingState = MutableStateFlow(0)

    val loadingStateFlow = loadingState.asStateFlow()//推送进度

    private val uploadState = MutableStateFlow(-1)//-1: 未上传 0：开始上传 1：正在上传 2：上传成功 3：上传失败

    val uploadStateFlow = uploadState.asStateFlow()

    private val dialRepository = ClockDialRepository()

    init {
        // Because collection happens here, list fetches follow what the device reports without the
        // screen calling fetchClockDialList itself.
        launch {
            val bleManager = AppBleManager.instance
            bleManager.getMoreDialStateFlow().collect(MoreDialCollector())
        }
    }

    private inner class MoreDialCollector : FlowCollector<MoreDial?> {
        override suspend fun emit(value: MoreDial?) {
            // Null values are skipped, so no request is sent without a category.
            if (value != null) {
                fetchClockDialList(value.type)
            }
        }
    }

    fun fetchDialInfo() {
        launch {
            // This only asks the BLE manager for the push-dial config; no reply is read here.
            AppBleManager.instance.getPushDialConfig()
        }
    }

    //获取分类表盘列表
    fun fetchClockDialList(category: Int) {
        // The catch block is empty, so on any failure classifyDialStateFlow keeps its previous
        // value.
        scopeNetLife {
            val language = LanguageUtils.getSystemLanguage().language
            // The category is sent as a string together with the system language code, so category
            // 3 becomes "3".
            val ret = dialRepository.getClassifyClockDialList(category.toString(), language)
            LogUtils.tag(logTag).debug("分类表盘数据：$ret")
            classifyDialState.value = ret
        }.catch {
        }.finally {
        }
    }

    //下载表盘文件
    fun downloadDialFile(fileUrl: String) {
        // Only the upload listener advances loadingState; download progress is just logged, so the
        // flow stays at 0 until the BLE push begins.
        loadingState.value = 0
        scopeNetLife {
            val downloadFile = Get<File>(fileUrl) {
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        LogUtils.tag(logTag).debug("表盘文件下载进度：${p.progress()}")
                    }
                })
            }.await()
            LogUtils.tag(logTag).debug("表盘文件下载成功：${downloadFile.path}")
            // The upload starts inside this scope, so an exception while reading the file also
            // reaches the catch below and sets status 3.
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
        uploadState.value = 0
        // The whole file is read into memory and handed to UpdateManager as one byte array.
        val data = FileIOUtils.readFile2BytesByStream(file)
        // Registering uploadListener before startUpdate routes the callbacks for this transfer to
        // this view model's flows.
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
            // close runs after both success and error, and uploadDialFile calls init again before
            // every new transfer.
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
