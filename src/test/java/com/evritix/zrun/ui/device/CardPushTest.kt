/*
 * Walks the card flow from the card list through the wallet row to the push screen, which must
 * already be at step 2. qrImage draws a real QR code with ZXing into an 800×800 PNG in the cache
 * dir and returns its file Uri. That Uri is handed back as the GET_CONTENT result, and the push
 * screen must decode it to the same text. Pressing the button must then send a cmd-72 frame.
 * Native graphics mode makes Bitmap pixels and PNG encoding real, which the decode needs.
 */
package com.evritix.zrun.ui.device

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritix.zrun.R
import com.evritix.zrun.ui.device.card.CardActivity
import com.evritix.zrun.ui.device.card.CardListActivity
import com.evritix.zrun.ui.device.card.CardPushActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import watch.WatchStandIn
import java.io.File

/** J32–J33: wallet card → WeChat → a QR image picked, decoded and pushed to the watch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardPushTest {

    @After
    fun forgetTheApp() = WatchLink.reset()

    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> opened(type: Class<T>): T {
        // Drains the main looper so a posted navigation is recorded before its intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A photo-sized PNG of a QR code, as the picker would hand it over. */
    private fun qrImage(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 800, 800)
        val bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)
        // Each module of the 800×800 bit matrix becomes a black or white pixel, giving a
        // high-contrast image.
        for (x in 0 until 800) for (y in 0 until 800) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(app.cacheDir, "qr.png")
        // PNG is lossless and ignores the quality argument, so the saved pixels match the matrix
        // exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aQrImageIsDecodedAndPushedToTheWatch() {
        val watch = WatchStandIn("C0:11:22:33:55:04", "ZW4").functionBytes(0, 0, 0, 0, 0, 0, 0, 0)
        WatchLink.bind(watch)
        val text = "wxp://f2f0dS2x4k0Zr9QmTest"

        val list = Robolectric.buildActivity(CardListActivity::class.java).setup().get()
        list.binding.walletRl.performClick()
        val cards = opened(CardActivity::class.java)
        val rv: RecyclerView = cards.binding.recyclerView
        // Lays out the list so the first card's view holder exists; otherwise
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_card).performClick()
        val push = opened(CardPushActivity::class.java)
        assertEquals(2, push.step)

        push.binding.cardView.performClick()
        val pick = shadowOf(push).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker result is delivered by hand, with the image's Uri as its data, in the shape a
        // content picker returns.
        shadowOf(push).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(qrImage(text)))
        assertEquals(text, push.qrContent)

        push.binding.themeButton.performClick()
        // Sending is asynchronous, so the test waits for a cmd-72 frame. The length byte is the
        // text's char count, which equals its byte count because the sample is ASCII.
        WatchLink.waitFor { watch.frames(72).isNotEmpty() }
        // wallet (1), slot 0, no address, then the text
        assertArrayEquals(byteArrayOf(1, 0, 0, text.length.toByte()) + text.toByteArray(), watch.frames(72).last().payload)
    }
}
