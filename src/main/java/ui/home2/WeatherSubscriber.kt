/*
 * Puts the weather code and current temperature onto the StepCardDataModel at position 0, the card
 * StepsSubscriber fills. It then scrolls the list to the top.
 */
package ui.home2

import com.drake.brv.utils.bindingAdapter
import com.evritix.zrun.model.WeatherResponse
import app.binding.RefreshImageListBinding
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.StepCardDataModel

/**
 * 天气数据订阅->更新UI
 */
class WeatherSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<WeatherResponse.WeatherData> {
    override suspend fun emit(value: WeatherResponse.WeatherData) {
        // Data whose weatherId is -1 is skipped, log included, so the card keeps its earlier
        // weather.
        if (value.weatherId != -1) {
            LogUtils.tag(homeFragment.getLogTag())
                .debug("订阅天气数据：" + value)
            val adapter =
                (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
            val model = adapter.getModelOrNull<StepCardDataModel>(0)
            // Does nothing if position 0 is empty or holds another model type.
            if (model is StepCardDataModel) {
                model.setWeatherCode(value.weatherId)
                model.setCurTemp(value.tempCur.toInt())
                homeFragment.callScrollToTop()
            }
        }
    }
}
