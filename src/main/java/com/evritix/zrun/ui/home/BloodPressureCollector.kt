/*
 * Hands every emitted list of blood pressure readings to the detail activity's RecyclerView, which
 * diffs it against current rows.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.BPEntity
import kotlinx.coroutines.flow.FlowCollector

class BloodPressureCollector(private val activity: DetailsDataActivity): FlowCollector<List<BPEntity>> {


    override suspend fun emit(value: List<BPEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
