/*
 * Writes each heart-rate reading into the HomeDoubleModel found at the view model's sportCount
 * position, then redraws that row. This model also carries the sleep value that SleepSubscriber
 * writes.
 */
package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.HeartRateEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeDoubleModel

/**
 * 心率数据订阅->更新UI
 */
class HeartRateSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<HeartRateEntity?> {
    override suspend fun emit(value: HeartRateEntity?) {
        LogUtils.tag(homeFragment.getLogTag()).debug("订阅心率数据：" + value)
        val adapter =
            (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
        // sportCount is used as a position here; SleepSubscriber uses the same index for the same
        // model type.
        val model = adapter.getModelOrNull<HomeDoubleModel>(homeFragment.getViewModel().sportCount)
        if (model is HomeDoubleModel) {
            // A null reading sets heart rate to 0 rather than leaving the old value.
            model.heartRate.value = if (value == null) 0 else value.hrValue
            val rv = (homeFragment.getBinding() as RefreshImageListBinding).recyclerView
            (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().sportCount)
        }
    }
}
