package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogTag

/** Base of the view models: `launch {}` runs in viewModelScope (cancelled when the model is cleared). */
open class BaseViewModel : ViewModel(), LogTag {

    /**
     * Blocks start on viewModelScope's main dispatcher unless they switch context themselves.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
