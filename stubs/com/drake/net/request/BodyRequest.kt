// Stand-in for drake Net (com.drake.net), which no registry serves: a request with a body (form fields or JSON), e.g. POST.
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BodyRequest(method: String = "POST") : BaseRequest(method) {

    private val form = FormBody.Builder()
    private var formEmpty = true
    private var json: String? = null

    /** A form field. */
    override fun param(name: String, value: String?) {
        if (value == null) return
        form.add(name, value)
        formEmpty = false
    }

    /** The body becomes this map as a JSON object (form fields are then not sent). */
    fun json(body: Map<String, Any?>?) {
        json = JSONObject(body ?: emptyMap<String, Any?>()).toString()
    }

    override fun body(): RequestBody = json?.toRequestBody("application/json; charset=utf-8".toMediaType())
        ?: if (formEmpty) ByteArray(0).toRequestBody(null) else form.build()
}
