/*
 * Feeds each emitted list of uric acid readings into the detail activity's RecyclerView, diffed
 * against the rows already shown.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.UricAcidEntity
import kotlinx.coroutines.flow.FlowCollector

class UricAcidCollector(private val activity: DetailsDataActivity): FlowCollector<List<UricAcidEntity>> {


    override suspend fun emit(value: List<UricAcidEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
