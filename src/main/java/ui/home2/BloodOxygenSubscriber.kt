/*
 * Pushes each blood-oxygen reading from a flow into one row of the home list. emit finds the
 * HomeBaseModel at the view model's oxygenIndex in the RecyclerView's binding adapter, stores the
 * value, then redraws only that position. The fragment's binding must be a
 * RefreshImageListBinding, or the cast fails.
 */
package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.BOEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeBaseModel

/**
 * 血氧数据订阅->更新UI
 */
class BloodOxygenSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<BOEntity?> {
    override suspend fun emit(value: BOEntity?) {
        LogUtils.tag(homeFragment.getLogTag())
            .debug("订阅血氧数据 " + homeFragment.getViewModel().oxygenIndex + "：" + value)
        val adapter =
            (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
        val model = adapter.getModelOrNull<HomeBaseModel>(homeFragment.getViewModel().oxygenIndex)
        // The is-check skips the update when that index holds null or a different model type.
        if (model is HomeBaseModel) {
            // A null reading is shown as 0.
            model.setValue(if (value == null) 0 else value.boValue)
            val rv = (homeFragment.getBinding() as RefreshImageListBinding).recyclerView
            (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().oxygenIndex)
        }
    }
}
