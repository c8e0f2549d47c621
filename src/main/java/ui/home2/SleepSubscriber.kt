/*
 * Writes the sleep total, which the log labels in minutes, into the HomeDoubleModel at sportCount,
 * the same row that holds heart rate. It then redraws that row through the adapter.
 */
package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeDoubleModel

/**
 * 睡眠数据订阅->更新UI
 */
class SleepSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A value of zero or less is ignored entirely, including the log. The card then keeps its
        // last sleep figure rather than dropping to 0.
        if (value > 0) {
            LogUtils.tag(homeFragment.getLogTag()).debug("订阅睡眠数据：" + value + " 分钟")
            val adapter =
                (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
            // Does nothing when the model at sportCount is missing or of another type.
            val model = adapter.getModelOrNull<HomeDoubleModel>(homeFragment.getViewModel().sportCount)
            if (model is HomeDoubleModel) {
                model.sleep.value = value
                val rv = (homeFragment.getBinding() as RefreshImageListBinding).recyclerView
                (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().sportCount)
            }
        }
    }
}
