// Stand-in for drake Net (com.drake.net), which no registry serves: Post/Get, which start a request in a coroutine scope and give its converted result as a Deferred.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** POSTs to [path] (a full URL or a path under NetConfig.host); the result is the body converted to [M]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = async(Dispatchers.IO) {
    val request = BodyRequest("POST")
    request.setPath(path)
    request.setTag(tag)
    block?.invoke(request)
    request.execute<M>(typeOf<M>().javaType)
}

/** GETs [path] (a full URL or a path under NetConfig.host); `Get<File>` downloads it to the app's files/download. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<M> = async(Dispatchers.IO) {
    val request = UrlRequest("GET")
    request.setPath(path)
    request.setTag(tag)
    block?.invoke(request)
    request.execute<M>(typeOf<M>().javaType)
}
