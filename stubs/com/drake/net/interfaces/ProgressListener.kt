// Stand-in for drake Net (com.drake.net), which no registry serves: the callback of download progress, called at most every interval ms and once at the end.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener @JvmOverloads constructor(var interval: Long = 500) {

    internal var lastReport = 0L
    internal var lastBytes = 0L

    abstract fun onProgress(p: Progress)
}
