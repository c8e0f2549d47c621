/*
 * Passes each emitted list of temperature readings to the detail activity's RecyclerView, which
 * diffs it against current rows.
 */
package com.evritix.zrun.ui.home

import com.drake.brv.utils.setDifferModels
import app.entity.TempEntity
import kotlinx.coroutines.flow.FlowCollector

class TemperatureCollector(private val activity: DetailsDataActivity): FlowCollector<List<TempEntity>> {


    override suspend fun emit(value: List<TempEntity>) {
        activity.binding.recyclerView.setDifferModels(value)
    }
}
