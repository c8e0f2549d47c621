// Stand-in for drake Net (com.drake.net), which no registry serves: the byte counts of a download in progress.
package com.drake.net.component

class Progress {
    var currentByteCount: Long = 0

    /** -1 while the size is unknown. */
    var totalByteCount: Long = -1

    /** Bytes read since the previous report. */
    var intervalByteCount: Long = 0

    var finish: Boolean = false

    /** Percent done, 0..100 (0 while the size is unknown). */
    fun progress(): Int = when {
        finish -> 100
        totalByteCount <= 0 -> 0
        else -> (currentByteCount * 100 / totalByteCount).toInt()
    }
}
