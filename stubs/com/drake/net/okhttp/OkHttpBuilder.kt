// Stand-in for drake Net (com.drake.net), which no registry serves: OkHttpClient.Builder extensions that set Net's log switch and converter.
@file:JvmName("OkHttpBuilderKt")

package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

/** Logs each request and its outcome under [tag] when [debug]. */
@JvmOverloads
fun OkHttpClient.Builder.setDebug(debug: Boolean, tag: String = NetConfig.TAG): OkHttpClient.Builder {
    NetConfig.debug = debug
    NetConfig.TAG = tag
    return this
}

/** The converter every request's response goes through. */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder {
    NetConfig.converter = converter
    return this
}
