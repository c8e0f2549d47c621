// Stand-in for drake Net (com.drake.net), which no registry serves: the scope of network requests, an AndroidScope whose unhandled failures are logged as network errors.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class NetCoroutineScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {

    override fun handleError(e: Throwable) {
        Log.e(NetConfig.TAG, "Request failed: ${e.localizedMessage}", e)
    }
}
