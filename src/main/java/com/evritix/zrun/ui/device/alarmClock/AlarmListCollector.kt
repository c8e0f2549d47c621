/*
 * Applies each emitted alarm list to AlarmClockActivity. It switches the state layout between
 * empty and content, replaces the list models, and hides the add button once the list reaches
 * eight entries.
 */
package com.evritix.zrun.ui.device.alarmClock

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.entity.AlarmClockEntity
import com.drake.brv.utils.models

class AlarmListCollector(private val activity: AlarmClockActivity) : FlowCollector<List<AlarmClockEntity>> {
    override suspend fun emit(value: List<AlarmClockEntity>) {
        if(value.isEmpty()){
            activity.binding.stateLayout.showEmpty()
        }else{
            activity.binding.stateLayout.showContent()
        }
        activity.binding.recyclerView.models = value
        // With seven alarms the add button stays visible; with eight or more it is hidden.
        if (value.size >= 8) {
            // 隐藏添加的文字按钮
            activity.binding.themeButton.visibility= View.GONE
        } else {
            // 显示添加的文字按钮
            activity.binding.themeButton.visibility= View.VISIBLE
        }
    }
}
