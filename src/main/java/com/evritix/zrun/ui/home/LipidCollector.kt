/*
 * Feeds each emitted list of blood fat readings into the detail activity's RecyclerView, diffed
 * against the rows already displayed.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.BloodFatEntity
import kotlinx.coroutines.flow.FlowCollector

class LipidCollector(private val activity: DetailsDataActivity): FlowCollector<List<BloodFatEntity>> {

    override suspend fun emit(value: List<BloodFatEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
