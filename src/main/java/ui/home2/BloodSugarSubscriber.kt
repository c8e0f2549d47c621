/*
 * Writes each blood-sugar reading into the first HomeBloodModel in the home list. It uses no fixed
 * index: emit scans every adapter item for that type. The model then refreshes itself through
 * notifyChange rather than through an adapter notify.
 */
package ui.home2

import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.BloodSugarEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeBloodModel

/**
 * 血糖数据订阅->更新UI
 */
class BloodSugarSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<BloodSugarEntity?> {
    override suspend fun emit(value: BloodSugarEntity?) {
        LogUtils.tag(homeFragment.getLogTag()).debug("订阅血糖数据：" + value)
        val adapter =
            (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
        val models: MutableList<HomeBloodModel> = ArrayList()
        // All matches are collected but only the first is used. If none exist, the reading is
        // dropped.
        for (item in adapter.mutable) {
            if (item is HomeBloodModel) {
                models.add(item)
            }
        }
        if (models.isNotEmpty()) {
            val model = models.first()
            // A null reading is shown as 0f.
            model.bloodSugar = if (value == null) 0.toFloat() else value.bsValue
            model.notifyChange()
        }
    }
}
