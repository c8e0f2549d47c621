// Stand-in for drake Net (com.drake.net), which no registry serves: the network scope of a ViewModel, cancelled when the ViewModel is cleared.
@file:JvmName("ScopeKt")

package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.Closeable

/** Runs [block] in a new NetCoroutineScope, cancelled when this ViewModel is cleared. */
@JvmOverloads
fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher = dispatcher)
    addCloseable(Closeable { scope.cancel() })
    scope.launch(block)
    return scope
}
