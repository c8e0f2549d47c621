/*
 * Draws the month step chart from a list of daily step counts, using the goal step count it was
 * built with.
 */
package ui.home

import kotlinx.coroutines.flow.FlowCollector

class StepListCollector(
    private val fragment: StepMonthFragment,
    private val targetStep: Int
) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        // The first day with steps above zero is day one-based: [0,0,532] gives 3, and an all-zero
        // list gives 0.
        val currentDay = value.indexOfFirst { it > 0 } + 1
        fragment.binding.stepMonthChart.setData(value, targetStep, currentDay)
    }
}
