package ui.home

import logging.LogUtils

/** Debug log line of the step day page ("…".log()). */
internal fun String.log() {
    // Every line logged through this helper shares the StepDay tag and is logged at debug level.
    LogUtils.tag("StepDay").debug(this)
}
