/*
 * Fetches a weather forecast for a latitude and longitude by posting them as JSON numbers on the
 * IO dispatcher, then awaits the parsed WeatherResponse.
 */
package app.repository

import base.BaseRepository
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.evritix.zrun.model.WeatherResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class WeatherRepository : BaseRepository() {

    // 通过协程获取天气信息
    suspend fun getWeatherDataList(lat: Double, lon: Double): WeatherResponse = withContext(Dispatchers.IO) {
        // 经纬度参数
        val hashMap = hashMapOf<String, Any>(
            "lat" to lat,
            "lon" to lon
        )
        Post<WeatherResponse>("hy-cloud/app/weather/forecast") {
            json(hashMap)

            // 设置缓存策略
            setCacheMode(CacheMode.REQUEST_THEN_READ)
            // Cached forecasts stay valid for only 2 hours, far shorter than the dial caches.
            setCacheValidTime(2, TimeUnit.HOURS)
        }.await()
    }
}
