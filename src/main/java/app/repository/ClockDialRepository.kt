/*
 * Fetches the clock-dial list for an adaptNum, language and platform by posting them as a JSON
 * body on the IO dispatcher, then awaits the parsed ClassifyClockDialResponse.
 */
package app.repository

import base.BaseRepository
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.evritix.zrun.model.ClassifyClockDialResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class ClockDialRepository : BaseRepository() {

    // 通过协程获取时钟表盘信息
    suspend fun getClassifyClockDialList(
        adaptNum: String,
        language: String = "zh",
        platform: String = "01"
    ): ClassifyClockDialResponse = withContext(Dispatchers.IO) {
        // 构建请求参数
        val hashMap = hashMapOf(
            "adaptNum" to adaptNum,
            "language" to language,
            "platform" to platform
        )
        Post<ClassifyClockDialResponse>("hy-cloud/app/clockdial/picture2") {
            json(hashMap)

            // 设置缓存策略
            setCacheMode(CacheMode.REQUEST_THEN_READ)
            // Cached responses stay valid for 7 days; REQUEST_THEN_READ tries the network first
            // and reads the cache only if the request fails.
            setCacheValidTime(7, TimeUnit.DAYS)
        }.await()
    }
}
