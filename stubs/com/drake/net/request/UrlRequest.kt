// Stand-in for drake Net (com.drake.net), which no registry serves: a request without body whose parameters go in the URL query, e.g. GET.
package com.drake.net.request

import okhttp3.HttpUrl
import okhttp3.RequestBody

class UrlRequest(method: String = "GET") : BaseRequest(method) {

    private val query = ArrayList<Pair<String, String?>>()

    /** A query parameter. */
    override fun param(name: String, value: String?) {
        query.add(name to value)
    }

    override fun body(): RequestBody? = null

    override fun url(): HttpUrl = super.url().newBuilder().apply {
        for ((name, value) in query) addQueryParameter(name, value)
    }.build()
}
