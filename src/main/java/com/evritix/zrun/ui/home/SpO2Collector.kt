/*
 * Hands each emitted list of blood oxygen readings to the detail activity's RecyclerView, which
 * diffs it against current rows.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.BOEntity
import kotlinx.coroutines.flow.FlowCollector

class SpO2Collector(private val activity: DetailsDataActivity): FlowCollector<List<BOEntity>> {


    override suspend fun emit(value: List<BOEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
