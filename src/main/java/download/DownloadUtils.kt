/*
 * Saves an OkHttp response body to disk and works out the file's name and place. downloadToFile
 * reads the target from the request's download settings. A directory target gets its name from
 * resolveFileName, and isInsideDir checks that the result stays under that directory. Any other
 * target is split into a folder and a name. An existing file can be reused after an MD5 match or
 * renamed through uniqueFile. The body is then written, through an optional ".downloading" temp
 * file that is renamed when the write completes.
 */
package download

import com.drake.net.exception.DownloadFileException
import com.drake.net.component.Progress
import com.drake.net.request.downloadConflictRename
import com.drake.net.request.downloadFileDir
import com.drake.net.request.downloadFileName
import com.drake.net.request.downloadFileNameDecode
import com.drake.net.request.downloadMd5Verify
import com.drake.net.request.downloadTempFile
import com.drake.net.tag.NetTag
import com.drake.net.utils.md5
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.net.URLDecoder
import java.util.concurrent.CancellationException

/**
 * 获取下载文件
 * @param response Response
 * @return File?
 */
@Throws(DownloadFileException::class)
fun downloadToFile(response: Response): File? {
    // A target that is an existing directory gets a name from resolveFileName. Any other path,
    // such as "/sdcard/a.apk", is split at its last separator into the folder "/sdcard" and the
    // name "a.apk".
    val request = response.request
    var saveFile = File(request.downloadFileDir())
    var saveFileDir = request.downloadFileDir()
    val saveFileName: String
    val nameResolved: Boolean
    if (saveFile.isDirectory()) {
        nameResolved = true
        saveFileName = resolveFileName(response)
        saveFile = File(request.downloadFileDir(), saveFileName)
    } else {
        nameResolved = false
        saveFileDir = request.downloadFileDir().substringBeforeLast(File.separatorChar)
        saveFileName = request.downloadFileDir().substringAfterLast(File.separatorChar)
    }
    try {
        // Only names taken from the response or the request name option are checked, because they
        // could hold ".." or separators. The IOException is wrapped as DownloadFileException
        // below.
        if (nameResolved && !isInsideDir(saveFileDir, saveFile)) {
            throw IOException("Invalid file name: $saveFileName")
        }
        if (saveFile.exists()) {
            // 文件已存在
            if (request.downloadMd5Verify()) {
                // 校验MD5
                val md5 = response.header("Content-MD5")
                // The file is reused only when the server sends Content-MD5 and it equals the
                // local digest as text. Without that header the download always goes ahead.
                if (md5 != null && saveFile.md5(true) == md5) {
                    // Listeners get a single finished Progress whose current, total and interval
                    // counts all equal the file size, so the UI completes without a transfer.
                    val listeners = request.tag(NetTag.DownloadListeners::class.java)
                    if (listeners != null && !listeners.isEmpty()) {
                        val length = saveFile.length()
                        // 文件已完整，直接通知下载完成
                        val progress = Progress().apply {
                            currentByteCount = length
                            totalByteCount = length
                            intervalByteCount = length
                            finish = true
                        }
                        listeners.forEach { it.onProgress(progress) }
                    }
                    return saveFile
                }
            }
            // For example, an existing "a.txt" moves the target to "a_(1).txt", or to "a_(2).txt"
            // if that one exists too.
            if (request.downloadConflictRename() && saveFile.name == saveFileName) {
                // 处理重名文件
                val extension = saveFile.extension
                val newFileName = saveFile.nameWithoutExtension
                saveFile = uniqueFile(saveFileDir, newFileName, extension)
            }
        }
        // The temp file takes the final name plus ".downloading", so a reader never sees a
        // half-written file under the real name.
        if (request.downloadTempFile()) {
            // 创建临时文件
            saveFile = File(saveFileDir, saveFile.name + ".downloading")
        }
        // Returns null when the response has no body, and no file is created in that case.
        return response.body?.let {
            val body = it.source()
            if (!saveFile!!.exists()) saveFile!!.createNewFile()
            // use closes the file sink even if writeAll throws, and the body source is closed
            // quietly after a successful copy.
            saveFile!!.sink().buffer()
                .use { fileSink ->
                    fileSink.writeAll(body)
                    body.closeQuietly()
                }
            if (request.downloadTempFile()) {
                // The rename strips the suffix, which gives back the target chosen above. A failed
                // rename is raised and wrapped as DownloadFileException.
                File(saveFileDir, saveFile!!.name.removeSuffix(".downloading")).also {
                    if (!saveFile!!.renameTo(it)) throw IOException("Failed to rename temp file to ${it.name}")
                }
            } else {
                saveFile
            }
        }
    } catch (e: SocketException) {
        // A dropped socket deletes the partial temp file and turns into a CancellationException.
        // The next catch clause does not wrap it again.
        if (request.downloadTempFile()) saveFile!!.delete()
        throw CancellationException(e.toString()).initCause(e)
    } catch (e: Exception) {
        throw DownloadFileException(response = response, cause = e)
    }
}

/**
 * 判断文件是否位于指定目录内
 * @param dir String
 * @param file File
 * @return Boolean
 */
private fun isInsideDir(dir: String, file: File): Boolean {
    // Both sides are canonical, so ".." and symlinks are resolved first. The trailing separator
    // stops "/d/dl" from matching "/d/dl2/x".
    val base = File(dir).canonicalFile.path
    val prefix = if (base.endsWith(File.separator)) base else base + File.separator
    return file.canonicalFile.path.startsWith(prefix)
}

/**
 * 处理重名文件
 * @param dir String
 * @param name String
 * @param extension String
 * @param count Long
 * @return File
 */
private fun uniqueFile(
    dir: String,
    name: String,
    extension: String,
    count: Long = 1L
): File {
    // Tries counts upward from 1 by recursion until a name is free. An empty extension adds no
    // dot, so "a" becomes "a_(1)".
    val file = File(dir, "${name}_($count)" + if (extension.isEmpty()) "" else ".$extension")
    return if (file.exists()) {
        uniqueFile(dir, name, extension, count + 1)
    } else {
        file
    }
}

/**
 * 通过Response解析文件名
 * @param response Response
 * @return String
 */
fun resolveFileName(response: Response): String {
    // Order of sources: the explicit request name, then the Content-Disposition filename=, then
    // filename*=, then the last URL path segment.
    val request = response.request
    // 优先使用指定文件名
    val name = request.downloadFileName()?.takeIf { it.isNotBlank() }
    if (name != null) return name
    // 解析[Content-Disposition]响应头
    val contentDis = response.header("Content-Disposition")
    // 优先处理filename
    val fileName1 = contentDis?.substringAfter("filename=", "")?.takeIf { it.isNotBlank() }
    if (fileName1 != null) return fileName1
    // 再处理filename*，去掉编码前缀
    val fileName2 = contentDis?.substringAfter("filename*=", "")?.removePrefix("UTF-8''")?.takeIf { it.isNotBlank() }
    if (fileName2 != null) return fileName2
    // 基于URL解析文件名
    val fileName3 = request.url.pathSegments.last().substringBefore("?")
    // A blank last segment, as with a URL ending in "/", falls back to "unknown_" plus the current
    // epoch milliseconds.
    val path = if (fileName3.isBlank()) {
        "unknown_" + System.currentTimeMillis()
    } else {
        try {
            if (request.downloadFileNameDecode()) {
                // When decoding fails, the raw segment is kept.
                URLDecoder.decode(fileName3, "UTF8")
            } else {
                fileName3
            }
        } catch (e: Exception) {
            fileName3
        }
    }
    return path
}
