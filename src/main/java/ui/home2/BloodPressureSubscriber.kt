/*
 * Pushes each blood-pressure reading into the HomeBaseModel at the view model's pressureIndex and
 * redraws only that row. The model's main value holds systolic and its second value holds
 * diastolic, so the card shows both numbers. The row is refreshed through the adapter rather than
 * through the model.
 */
package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.BPEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeBaseModel

/**
 * 血压数据订阅->更新UI
 */
class BloodPressureSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<BPEntity?> {
    override suspend fun emit(value: BPEntity?) {
        LogUtils.tag(homeFragment.getLogTag())
            .debug("订阅血压数据 " + homeFragment.getViewModel().pressureIndex + "：" + value)
        val adapter =
            (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
        val model = adapter.getModelOrNull<HomeBaseModel>(homeFragment.getViewModel().pressureIndex)
        // The is-check skips the update when no matching model sits at pressureIndex.
        if (model is HomeBaseModel) {
            // A null reading resets both numbers to 0, so the card never keeps half an old pair.
            model.setValue(if (value == null) 0 else value.systolic)
            model.setSecondValue(if (value == null) 0 else value.diastolic)
            val rv = (homeFragment.getBinding() as RefreshImageListBinding).recyclerView
            (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().pressureIndex)
        }
    }
}
