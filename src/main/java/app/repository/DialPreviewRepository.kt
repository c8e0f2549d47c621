/*
 * Fetches dial preview data for an adaptNum on the IO dispatcher, sending it as a request
 * parameter rather than a JSON body, then awaits the parsed DialPreviewResponse.
 */
package app.repository

import com.drake.net.Post
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.DialPreviewResponse
import java.util.concurrent.TimeUnit

/**
 * 表盘预览数据仓库
 */
class DialPreviewRepository {

    // 通过协程获取表盘预览列表数据
    suspend fun getClockDialPreviewList(
        adaptNum: String
    ): DialPreviewResponse = withContext(Dispatchers.IO) {
        Post<DialPreviewResponse>("hy-cloud/app/clockdial/preview") {
            // 设置请求参数
            param("adaptNum", adaptNum)

            // 设置缓存策略
            setCacheMode(CacheMode.REQUEST_THEN_READ)
            // Cached previews stay valid for 30 days.
            setCacheValidTime(30, TimeUnit.DAYS)
        }.await()
    }
}
