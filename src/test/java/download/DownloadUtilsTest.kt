/*
 * Tests downloadToFile with a Response built in memory rather than fetched. response attaches the
 * target folder and the rename flag as NetTag request tags, and names the file face.bin through
 * Content-Disposition. Each test first writes face.bin containing old. With rename on, the body
 * goes to face_(1).bin and the old file stays; with rename off, face.bin is overwritten.
 */
package download

import com.drake.net.tag.NetTag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** downloadToFile: the name comes from the response, and a clash is renamed "name_(n).ext" when asked. */
class DownloadUtilsTest {
    /**
     * A fresh temporary folder for each test, deleted by the rule afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    private fun response(dir: File, rename: Boolean, body: String): Response {
        val request = Request.Builder().url("http://127.0.0.1/dials/face.bin")
            .tag(NetTag.DownloadFileDir::class.java, NetTag.DownloadFileDir(dir.path))
            .tag(NetTag.DownloadFileConflictRename::class.java, NetTag.DownloadFileConflictRename(rename))
            .build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .header("Content-Disposition", "attachment; filename=face.bin")
            .body(body.toResponseBody("application/octet-stream".toMediaType())).build()
    }

    @Test
    fun clashIsRenamedKeepingTheExtension() {
        val dir = tmp.newFolder()
        File(dir, "face.bin").writeText("old")
        // !! fails the test if downloadToFile returns null.
        val saved = downloadToFile(response(dir, true, "new"))!!
        assertEquals("face_(1).bin", saved.name)
        assertEquals("new", saved.readText())
        assertEquals("old", File(dir, "face.bin").readText())
    }

    @Test
    fun withoutRenameTheFileIsOverwritten() {
        val dir = tmp.newFolder()
        File(dir, "face.bin").writeText("old")
        val saved = downloadToFile(response(dir, false, "new"))!!
        assertEquals("face.bin", saved.name)
        assertTrue(saved.readText() == "new")
    }
}
