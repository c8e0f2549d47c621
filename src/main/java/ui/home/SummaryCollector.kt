/*
 * Fills the distance, calorie and sport-time text views from one monthly StepEntity summary.
 */
package ui.home

import adapter.ConfigHolder
import adapter.ProtocolBits
import app.entity.StepEntity
import kotlinx.coroutines.flow.FlowCollector

class SummaryCollector(
    private val fragment: StepMonthFragment
) : FlowCollector<StepEntity> {
    override suspend fun emit(value: StepEntity) {
        // Distance is divided by 1000 before formatting, so 2345 becomes 2.345f, which
        // formatOneDecimal then renders.
        fragment.binding.distanceTv.text = ProtocolBits.formatOneDecimal(value.distance / 1000f)
        fragment.binding.kcalTv.text = (value.cal / 1000).toString()
        fragment.binding.timeTv.text = ConfigHolder.formatDuration(value.sportTime)
    }
}
