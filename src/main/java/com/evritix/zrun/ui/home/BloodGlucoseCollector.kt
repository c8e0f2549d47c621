/*
 * Pushes each emitted list of blood sugar readings into the detail activity's RecyclerView, diffed
 * against the rows already shown.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.BloodSugarEntity
import kotlinx.coroutines.flow.FlowCollector

class BloodGlucoseCollector(private val activity: DetailsDataActivity): FlowCollector<List<BloodSugarEntity>> {


    override suspend fun emit(value: List<BloodSugarEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
