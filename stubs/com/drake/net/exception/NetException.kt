// Stand-in for drake Net (com.drake.net), which no registry serves: the failures a request reports.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(
    val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause) {
    override fun getLocalizedMessage(): String = "${super.getLocalizedMessage() ?: ""} (${request.method} ${request.url})"
}

/** The server answered, but not with what the request can use (e.g. an error status). */
open class ResponseException @JvmOverloads constructor(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : NetException(response.request, message, cause)

/** The converter found no way to turn the response into the type asked for. */
class ConvertException @JvmOverloads constructor(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : ResponseException(response, message, cause)

/** A download failed (error status, or the file could not be written). */
class DownloadFileException @JvmOverloads constructor(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : ResponseException(response, message, cause)
