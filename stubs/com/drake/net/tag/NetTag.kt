// Stand-in for drake Net (com.drake.net), which no registry serves: the typed tags a request carries on its OkHttp Request (download listeners and download options).
package com.drake.net.tag

import com.drake.net.interfaces.ProgressListener

sealed class NetTag {
    /** The listeners of the download progress (request.tag(NetTag.DownloadListeners::class.java)). */
    class DownloadListeners : LinkedHashSet<ProgressListener>()

    /** Where a download is saved: a directory, or a full file path. */
    class DownloadFileDir(val value: String) : NetTag()

    /** The name a download is saved under (else taken from the response). */
    class DownloadFileName(val value: String) : NetTag()

    /** Skip the download when the existing file's MD5 matches the response's Content-MD5. */
    class DownloadFileMD5Verify(val value: Boolean) : NetTag()

    /** Save under a new name ("name_(n)") instead of over an existing file. */
    class DownloadFileConflictRename(val value: Boolean) : NetTag()

    /** Write to "name.downloading" and rename when complete. */
    class DownloadTempFile(val value: Boolean) : NetTag()

    /** URL-decode a file name taken from the URL. */
    class DownloadFileNameDecode(val value: Boolean) : NetTag()
}
