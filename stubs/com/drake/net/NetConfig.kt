// Stand-in for drake Net (com.drake.net), which no registry serves: the global settings of the HTTP client (host, OkHttpClient, converter).
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    /** Prepended to every request path that is not a full URL. */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var app: Context? = null

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Turns a response into the type a request asks for; set with OkHttpClient.Builder.setConverter. */
    @JvmStatic
    var converter: NetConverter = NetConverter.DEFAULT

    @JvmStatic
    var debug: Boolean = false

    @JvmStatic
    var TAG: String = "NET_LOG"

    /** Sets the host and builds the client the requests go through, configured by [config]. */
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext ?: context
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
