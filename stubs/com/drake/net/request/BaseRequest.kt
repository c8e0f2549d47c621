// Stand-in for drake Net (com.drake.net), which no registry serves: a request being built (URL, parameters, cache mode, download listeners) and its execution through OkHttp.
package com.drake.net.request

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.component.Progress
import com.drake.net.exception.DownloadFileException
import com.drake.net.interfaces.ProgressListener
import com.drake.net.tag.NetTag
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Collects the path, tag, cache mode and download listeners, then execute sends the call through
 * OkHttp's enqueue. It falls back to a cached copy on failure when REQUEST_THEN_READ is set. It
 * then either saves a File download through a temporary file or hands the response to
 * NetConfig.converter.
 */
abstract class BaseRequest(val method: String) {

    private var path: String = ""
    private var tag: Any? = null
    private var cacheMode: CacheMode? = null
    private var cacheValidTime: Long = Long.MAX_VALUE
    private val downloadListeners = ArrayList<ProgressListener>()

    /** The client this request goes through. */
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** A full URL, or a path appended to NetConfig.host. */
    fun setPath(path: String?) {
        this.path = path ?: ""
    }

    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    /** How long a cached response stays usable (forever when not set). */
    fun setCacheValidTime(duration: Long, unit: TimeUnit) {
        cacheValidTime = unit.toMillis(duration)
    }

    fun addDownloadListener(listener: ProgressListener) {
        downloadListeners.add(listener)
    }

    /** Adds a parameter: a query parameter of a URL request, a form field of a body request. */
    abstract fun param(name: String, value: String?)

    protected abstract fun body(): RequestBody?

    protected open fun url(): HttpUrl {
        val full = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        return full.toHttpUrl()
    }

    fun buildRequest(): Request = Request.Builder().url(url()).method(method, body()).tag(tag)
        .tag(NetTag.DownloadListeners::class.java, NetTag.DownloadListeners().apply { addAll(downloadListeners) })
        .build()

    /** Sends the request and converts the response into [type] (a File: downloaded to the app's files/download). */
    @PublishedApi
    internal suspend fun <M> execute(type: Type): M {
        val request = buildRequest()
        var response = try {
            send(request)
        } catch (e: IOException) {
            (if (cacheMode == CacheMode.REQUEST_THEN_READ) readCache(request) else null) ?: throw e
        }
        if (cacheMode == CacheMode.REQUEST_THEN_READ && response.isSuccessful && response.cacheResponse == null) {
            response = writeCache(request, response)
        }
        if (type == File::class.java) {
            @Suppress("UNCHECKED_CAST")
            return download(response) as M
        }
        @Suppress("UNCHECKED_CAST")
        return NetConfig.converter.onConvert<M>(type, response) as M
    }

    private suspend fun send(request: Request): Response = suspendCancellableCoroutine { cont ->
        val call = okHttpClient.newCall(request)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                log("${request.method} ${request.url} failed: $e")
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                log("${request.method} ${request.url} -> ${response.code}")
                cont.resume(response)
            }
        })
    }

    private fun log(message: String) {
        if (NetConfig.debug) Log.d(NetConfig.TAG, message)
    }

    // <editor-fold desc="cache: one file per request (method, URL and body) under the app's cache dir">
    private fun cacheFile(request: Request): File? {
        // This cache works only once NetConfig.app is set, and keeps its own files keyed by an MD5
        // of the method, URL and body. Net itself stores its cache through the Cache given to the
        // OkHttpClient builder, which this stub never reads or writes.
        val dir = NetConfig.app?.cacheDir ?: return null
        val digest = MessageDigest.getInstance("MD5")
        digest.update("${request.method} ${request.url}\n".toByteArray())
        request.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteArray().let(digest::update) }
        val name = digest.digest().joinToString("") { "%02x".format(it) }
        return File(dir, "net_cache/$name")
    }

    private fun writeCache(request: Request, response: Response): Response {
        val file = cacheFile(request) ?: return response
        val body = response.body ?: return response
        val contentType = body.contentType()
        val bytes = body.bytes()
        try {
            file.parentFile?.mkdirs()
            DataOutputStream(file.outputStream().buffered()).use {
                val now = System.currentTimeMillis()
                it.writeLong(if (cacheValidTime > Long.MAX_VALUE - now) Long.MAX_VALUE else now + cacheValidTime)
                it.writeInt(response.code)
                it.writeUTF(response.message)
                it.writeUTF(contentType?.toString() ?: "")
                it.writeInt(bytes.size)
                it.write(bytes)
            }
        } catch (e: IOException) {
            log("cache write failed: $e")
        }
        return response.newBuilder().body(bytes.toResponseBody(contentType)).build()
    }

    private fun readCache(request: Request): Response? {
        val file = cacheFile(request)?.takeIf { it.isFile } ?: return null
        return try {
            DataInputStream(file.inputStream().buffered()).use {
                if (it.readLong() < System.currentTimeMillis()) return null
                val code = it.readInt()
                val message = it.readUTF()
                val contentType = it.readUTF().takeIf { type -> type.isNotEmpty() }?.toMediaTypeOrNull()
                val bytes = ByteArray(it.readInt()).also { bytes -> it.readFully(bytes) }
                log("${request.method} ${request.url} read from cache")
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(message)
                    .body(bytes.toResponseBody(contentType)).build()
            }
        } catch (e: IOException) {
            null
        }
    }
    // </editor-fold>

    private fun download(response: Response): File {
        response.use {
            if (!response.isSuccessful) throw DownloadFileException(response, "HTTP ${response.code}")
            val body = response.body ?: throw DownloadFileException(response, "No body")
            val dir = File(response.request.downloadFileDir())
            val file = File(dir, response.request.downloadFileName() ?: fileName(response))
            val temp = File(dir, file.name + ".downloading")
            val progress = Progress().apply { totalByteCount = body.contentLength() }
            try {
                dir.mkdirs()
                body.source().use { source ->
                    temp.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = source.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            progress.currentByteCount += read
                            report(progress, false)
                        }
                    }
                }
                if (file.exists()) file.delete()
                if (!temp.renameTo(file)) throw IOException("Cannot rename $temp to $file")
            } catch (e: IOException) {
                temp.delete()
                throw DownloadFileException(response, e.message, e)
            }
            report(progress, true)
            return file
        }
    }

    private fun report(progress: Progress, finish: Boolean) {
        val now = System.currentTimeMillis()
        for (listener in downloadListeners) {
            if (!finish && now - listener.lastReport < listener.interval) continue
            progress.intervalByteCount = progress.currentByteCount - listener.lastBytes
            progress.finish = finish
            listener.lastReport = now
            listener.lastBytes = progress.currentByteCount
            listener.onProgress(progress)
        }
    }

    private fun fileName(response: Response): String {
        val disposition = response.header("Content-Disposition")
        val fromHeader = disposition?.let { Regex("filename=\"?([^\";]+)\"?").find(it)?.groupValues?.get(1) }
        val name = fromHeader ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() }
        return name?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "download"
    }
}
