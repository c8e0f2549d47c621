// Stand-in for drake Net (com.drake.net), which no registry serves: a coroutine scope on the main thread, cancelled with a lifecycle, with catch/finally callbacks.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * [launch] runs a block in this scope; an exception it throws goes to the [catch] block (else it is
 * logged), and the [finally] block runs when it ends, with the exception or null.
 */
open class AndroidScope @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {

    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val block = catch
        if (block != null) block(throwable) else handleError(throwable)
    }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(context = coroutineContext, block = block).invokeOnCompletion { cause -> finally?.invoke(this, cause) }
        return this
    }

    /** Handles an exception of the block (cancellation apart). */
    open fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    /** Runs when the block ends: with null on success, else the exception or cancellation. */
    open fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    /** What happens to an exception no [catch] handles. */
    open fun handleError(e: Throwable) {
        Log.e(NetConfig.TAG, "Unhandled exception in scope", e)
    }

    open fun cancel() {
        coroutineContext.cancel()
    }
}
