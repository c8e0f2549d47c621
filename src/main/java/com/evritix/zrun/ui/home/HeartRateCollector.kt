/*
 * Feeds each emitted list of heart rate readings into the detail activity's RecyclerView, diffed
 * against the rows already shown.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.HeartRateEntity
import kotlinx.coroutines.flow.FlowCollector

class HeartRateCollector(private val activity: DetailsDataActivity): FlowCollector<List<HeartRateEntity>> {

    override suspend fun emit(value: List<HeartRateEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
