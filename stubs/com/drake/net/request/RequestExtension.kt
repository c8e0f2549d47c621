// Stand-in for drake Net (com.drake.net), which no registry serves: the download options an OkHttp Request carries as NetTag tags, with their defaults.
@file:JvmName("RequestExtension")

package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.tag.NetTag
import okhttp3.Request
import java.io.File

/** The directory (or full file path) to save a download to; by default the app's files/download, created when missing. */
fun Request.downloadFileDir(): String = tag(NetTag.DownloadFileDir::class.java)?.value
    ?: File(NetConfig.app?.filesDir ?: throw IllegalStateException("NetConfig.initialize was given no context"), "download")
        .apply { mkdirs() }.path

/** The name to save a download under, null to take it from the response. */
fun Request.downloadFileName(): String? = tag(NetTag.DownloadFileName::class.java)?.value

fun Request.downloadMd5Verify(): Boolean = tag(NetTag.DownloadFileMD5Verify::class.java)?.value ?: false

fun Request.downloadConflictRename(): Boolean = tag(NetTag.DownloadFileConflictRename::class.java)?.value ?: false

fun Request.downloadTempFile(): Boolean = tag(NetTag.DownloadTempFile::class.java)?.value ?: false

fun Request.downloadFileNameDecode(): Boolean = tag(NetTag.DownloadFileNameDecode::class.java)?.value ?: false
