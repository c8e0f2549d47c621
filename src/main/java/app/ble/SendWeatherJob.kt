/*
 * Builds the weather list sent to the device for one city. The number of days comes from the
 * stored function bytes. Each day's condition code is mapped according to the data source. All
 * days then go out in a single send command.
 */
package app.ble

import adapter.MmkvStore
import adapter.ProtocolBits
import com.ixrinex.library.bean.Weather
import com.evritix.zrun.model.WeatherResponse

/** 发送天气数据 — AppBleManager 领域子模块 */
internal suspend fun AppBleManager.sendWeather(weatherData: WeatherResponse, city: String){
    // Missing bytes default to an empty array, which keeps the three-day default.
    val functionBytes: ByteArray = MmkvStore.instance.getBytes("function_bytes", ByteArray(0))
    var weatherCount: Int = 3 // 设备默认支持3日天气
    // Bit 32 is read only when at least 8 bytes are stored; if it is set, seven days are sent.
    if (functionBytes.size >= 8) {
        if (ProtocolBits.ScaleHelper.getBitAt(functionBytes, 32) == 1) weatherCount = 7
    }

    val transportList = arrayListOf<Weather>()
    var dataList: WeatherResponse.WeatherData
    var weather: Weather
    val modelList = weatherData.data
    // Example: five source days on a three-day device send 3 entries, and two source days send 2.
    val loopSize = minOf(modelList.size, weatherCount)
    val source = weatherData.source

    for (i in 0 until loopSize) {
        dataList = modelList[i]
        weather = Weather()
        // Only a source equal to "QWeather" uses mapStatusCode; every other source uses
        // mapResultCode.
        weather.state = if (source == "QWeather") {
            // 和风天气
            ProtocolBits.ScaleHelper.mapStatusCode(dataList.weatherId)
        } else {
            ProtocolBits.ScaleHelper.mapResultCode(dataList.weatherId)
        }
        weather.temp = dataList.tempCur.toInt() // 当前温度
        weather.highTemp = dataList.tempMax.toInt() // 最高温度
        weather.lowTemp = dataList.tempMin.toInt() // 最低温度

        transportList.add(weather)
    }
    // The list can be empty when the source has no days, and it is still sent.
    commandManager.command_a2d_sendWeather(city, transportList)


}
