/*
 * Passes each non-null blood pressure record to BPDetailActivity, showing its values and formatted
 * time. withContext makes emit suspend until the main-thread update finishes, and null records are
 * ignored.
 */
package com.evritix.zrun.ui.home

import app.entity.BPEntity
import adapter.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class BpResultCollector(
    private val activity: BPDetailActivity
) : FlowCollector<BPEntity?> {
    override suspend fun emit(value: BPEntity?) {
        withContext(Dispatchers.Main) {
            value?.let {
                activity.showValues(it.diastolic, it.systolic)
                activity.binding.dataTimeTv.text = ConfigHolder.formatTime(it.time)
            }
        }
    }
}
