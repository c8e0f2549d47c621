package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import databinding.FragmentRefreshListBinding
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import model.HomeVitalsModel

/**
 * 睡眠数据订阅->更新UI
 */
class SleepSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Zero or negative minutes are ignored, so a cleared sleep value never reaches the card.
        if (value > 0) {
            LogUtils.tag(homeFragment.getLogTag()).debug("订阅睡眠数据：" + value + " 分钟")
            val adapter =
                (homeFragment.getBinding() as FragmentRefreshListBinding).rv.bindingAdapter
            // The vitals card is looked up at position sportCount, which must match where it was
            // inserted.
            val model = adapter.getModelOrNull<HomeVitalsModel>(homeFragment.getViewModel().sportCount)
            if (model is HomeVitalsModel) {
                // Only the sleep field changes; the row at the same index is then rebound so the
                // new value shows.
                model.sleep.value = value
                val rv = (homeFragment.getBinding() as FragmentRefreshListBinding).rv
                (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().sportCount)
            }
        }
    }
}
