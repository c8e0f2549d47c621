/*
 * Writes the total cholesterol of each blood-fat reading into the first HomeBloodModel in the
 * list. This is the same model BloodSugarSubscriber fills, so both values share one card. The card
 * is redrawn through the model's notifyChange.
 */
package ui.home2

import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.BloodFatEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeBloodModel

/**
 * 血脂数据订阅->更新UI
 */
class BodyFatSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<BloodFatEntity?> {
    override suspend fun emit(value: BloodFatEntity?) {
        LogUtils.tag(homeFragment.getLogTag())
            .debug("订阅血脂数据：" + value)
        val adapter =
            (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
        val models: MutableList<HomeBloodModel> = ArrayList()
        // The whole list is scanned on every emit, so this card may sit at any position.
        for (item in adapter.mutable) {
            if (item is HomeBloodModel) {
                models.add(item)
            }
        }
        if (models.isNotEmpty()) {
            val model = models.first()
            // Only totalCholesterol is shown, and a null entity gives 0f.
            model.bloodFat = value?.totalCholesterol ?: 0.toFloat()
            model.notifyChange()
        }
    }
}
