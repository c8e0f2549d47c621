/*
 * Copies the latest sport session into the HomeSportModel at the view model's sportIndex and
 * redraws only that row. Six fields map across: end time, duration, distance, mode, average speed
 * and calories. The fragment binding must be a RefreshImageListBinding.
 */
package ui.home2

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import app.binding.RefreshImageListBinding
import app.entity.SportEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtils
import app.health.model.HomeSportModel

/**
 * 运动数据订阅->更新UI
 */
class ExerciseSubscriber(val homeFragment: HomeFragment) :
    FlowCollector<SportEntity?> {
    override suspend fun emit(value: SportEntity?) {
        LogUtils.tag(homeFragment.getLogTag())
            .debug("订阅运动数据：" + value)
        // A null entity changes nothing, so the card keeps showing the previous session instead of
        // being cleared.
        if (value != null) {
            val adapter =
                (homeFragment.getBinding() as RefreshImageListBinding).recyclerView.bindingAdapter
            val model = adapter.getModelOrNull<HomeSportModel>(homeFragment.getViewModel().sportIndex)
            if (model is HomeSportModel) {
                // The card's time is the session's end time, not its start time.
                model.time = value.endTime
                model.sportTime = value.duration
                model.distance = value.distance
                model.mode = value.mode
                // The average speed fills the card's speed field.
                model.speed = value.avgSpeed
                model.calories = value.calories
                val rv = (homeFragment.getBinding() as RefreshImageListBinding).recyclerView
                (rv.bindingAdapter as RecyclerView.Adapter<*>).notifyItemChanged(homeFragment.getViewModel().sportIndex)
            }
        }
    }
}
