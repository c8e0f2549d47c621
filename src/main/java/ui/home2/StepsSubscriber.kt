/*
 * Writes step count, distance and calories into the StepCardDataModel at position 0 of the home
 * list. It then scrolls the list to the top. This is the same card on which WeatherSubscriber sets
 * weather.
 */
package ui.home2

import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.StepEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.StepCardDataModel

/**
 * 步数数据订阅->更新UI
 */
class StepsSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<StepEntity?> {
    override suspend fun emit(value: StepEntity?) {
        // A non-null entity copies step, distance and cal across, and cal fills the calories
        // field.
        if (value != null) {
            LogUtils.tag(homeFragment.getLogTag()).debug("订阅步数数据：" + value)
            val adapter =
                (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
            val model = adapter.getModelOrNull<StepCardDataModel>(0)
            if (model is StepCardDataModel) {
                model.setStep(value.step)
                model.setDistance(value.distance)
                model.setCalories(value.cal)
                // Scrolls to the top after each update, so a new reading brings the list back to
                // this first card.
                homeFragment.callScrollToTop()
            }
        } else {
            // A null entity resets all three figures to 0 and still scrolls to the top.
            val adapter =
                (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
            val model = adapter.getModelOrNull<StepCardDataModel>(0)
            if (model is StepCardDataModel) {
                model.setStep(0)
                model.setDistance(0)
                model.setCalories(0)
                homeFragment.callScrollToTop()
            }
        }
    }
}
