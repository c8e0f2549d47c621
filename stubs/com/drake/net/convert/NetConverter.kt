// Stand-in for drake Net (com.drake.net), which no registry serves: the converter turning an OkHttp response into the type a request asks for.
package com.drake.net.convert

import com.drake.net.exception.ResponseException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {

    /** The body of [response] as type [succeed]; null when that type is not handled. */
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        /** Strings, byte arrays and the Response itself, from a successful (2xx) response. */
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            if (!response.isSuccessful) throw ResponseException(response, "HTTP ${response.code}")
            return when (succeed) {
                String::class.java -> response.body?.string() as R?
                ByteArray::class.java -> response.body?.bytes() as R?
                Response::class.java -> response as R
                else -> null
            }
        }
    }
}
