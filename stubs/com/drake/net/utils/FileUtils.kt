// Stand-in for drake Net (com.drake.net), which no registry serves: the MD5 of a file (hex, or Base64 as in a Content-MD5 header).
@file:JvmName("FileUtils")

package com.drake.net.utils

import android.util.Base64
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/** The MD5 digest of the file: Base64 when [base64], else lowercase hex; null when it cannot be read. */
@JvmOverloads
fun File.md5(base64: Boolean = false): String? = try {
    val digest = MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) break
            digest.update(buffer, 0, read)
        }
    }
    val bytes = digest.digest()
    if (base64) Base64.encodeToString(bytes, Base64.NO_WRAP) else bytes.joinToString("") { "%02x".format(it) }
} catch (e: IOException) {
    null
}
