/*
 * Receives blood oxygen records from the database flow and shows each non-null one on
 * BODetailsActivity: the value with a grey percent sign, the range bar progress and the formatted
 * record time. emit launches the update on the main thread in the given scope and returns without
 * waiting for it. Null emissions are ignored.
 */
package com.evritix.zrun.ui.home

import app.entity.BOEntity
import adapter.ConfigHolder
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import android.text.style.AbsoluteSizeSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class BoResultCollector(
    private val scope: CoroutineScope,
    private val activity: BODetailsActivity
) : FlowCollector<BOEntity?> {
    override suspend fun emit(value: BOEntity?) {
        scope.launch(Dispatchers.Main) {
            value?.let { decoder ->
                activity.binding.valueText.text = decoder.boValue.toString().addSpan(
                    "%", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(16, true))
                )
                activity.binding.rangeBar.setProgress(80, decoder.boValue)
                activity.binding.titleText.text = ConfigHolder.formatTime(decoder.time)
            }
        }
    }
}
