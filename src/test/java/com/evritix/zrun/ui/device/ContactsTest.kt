/*
 * Runs the contacts flow under Robolectric against a simulated watch bound through WatchLink. An
 * in-memory provider serves the address book, and the contacts screen loads the watch's limit and
 * stored list. The picker started from it lists phone contacts with mobile numbers; two are picked
 * and saved to the app database, and sending them yields one watch frame per contact. Helpers lay
 * out a RecyclerView so its rows can be read and clicked, and WatchLink is reset after each test.
 */
package com.evritix.zrun.ui.device

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ble.AppModule
import com.evritix.zrun.R
import com.evritix.zrun.ui.device.contacts.AddContactsActivity
import com.evritix.zrun.ui.device.contacts.ContactsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import watch.WatchStandIn

/** J29–J30: phone contacts picked (one through the search), stored and sent to the watch. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    @After
    fun forgetTheApp() = WatchLink.reset()

    /** The phone's address book: contacts (id, name) and their numbers (contact id, number, type). */
    class PhoneBook : ContentProvider() {
        private val contacts = listOf(arrayOf<Any?>(1, "10086 Service"), arrayOf<Any?>(2, null), arrayOf<Any?>(3, "12580"), arrayOf<Any?>(4, "114 Directory"), arrayOf<Any?>(5, "Anna"))
        private val numbers = listOf(arrayOf<Any>(1, "100 86", Phone.TYPE_MOBILE), arrayOf<Any>(2, "138 0000 1111", Phone.TYPE_MOBILE),
            arrayOf<Any>(3, "0755 1234", Phone.TYPE_HOME), arrayOf<Any>(4, "114", Phone.TYPE_MOBILE), arrayOf<Any>(5, "139", Phone.TYPE_MOBILE))

        override fun onCreate() = true

        // Answers by URI: the contacts URI gets every contact with a null thumbnail, and any other
        // URI is treated as the phone query. That query keeps numbers whose contact id equals the
        // first argument and whose type appears as "= <type>" in the selection. Contact 3 has a
        // home number, so a mobile-only selection returns nothing for it.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (uri == ContactsContract.Contacts.CONTENT_URI) {
                val c = MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
                contacts.forEach { c.addRow(arrayOf(it[0], it[1], null)) }
                return c
            }
            // Phone.CONTENT_URI, "contact_id = ? AND data2 = <mobile>"
            val c = MatrixCursor(arrayOf(Phone.NUMBER))
            numbers.filter { it[0].toString() == args!![0] && (selection!!.contains("= ${it[2]}")) }.forEach { c.addRow(arrayOf(it[1])) }
            return c
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs pending main-thread work, then measures and lays out the list at 1080×4000 so view
     * holders exist; the !! fails if the position was not laid out.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Yields the string "null" when the row has no name view.
     */
    private fun label(rv: RecyclerView, position: Int) = row(rv, position).findViewById<TextView>(R.id.contact_name_tv)?.text.toString()

    @Test
    fun phoneContactsArePickedStoredAndSentToTheWatch() {
        val watch = WatchStandIn("C0:11:22:33:55:05", "ZW5").functionBytes(0, 0, 0, 0, 0, 0, 0, 0).setting(82, 20)
        WatchLink.bind(watch)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        val screen = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        WatchLink.waitFor { screen.binding.recyclerView.adapter!!.itemCount == 1 } // the footer: the watch holds 20
        assertEquals(app.getString(R.string.contacts_max_count).format("20"),
            row(screen.binding.recyclerView, 0).findViewById<TextView>(R.id.content_tv)?.text?.toString() ?: "")

        // the stored list (none yet) has come: the button offers to add
        WatchLink.waitFor { screen.binding.addContacts.text == app.getString(R.string.contacts_add) }
        screen.binding.addContacts.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val pick = Robolectric.buildActivity(AddContactsActivity::class.java, intent).setup().get()
        val rv = pick.binding.recyclerView
        // "A" with Anna, then "#" and the three with a mobile number (the name-less one under its number)
        WatchLink.waitFor { rv.adapter!!.itemCount == 6 }
        // Positions 0 and 2 are the section headers; the name-less contact is labelled with its
        // number, spaces removed.
        assertEquals(listOf("Anna", "10086 Service", "13800001111", "114 Directory"), listOf(1, 3, 4, 5).map { label(rv, it) })

        // The search leaves only the contact whose number contains 138, and clicking it picks it.
        // Clearing the search restores the full list, where row 3 is 10086 Service.
        pick.binding.searchEt.setText("138")
        assertEquals(1, rv.adapter!!.itemCount)
        row(rv, 0).performClick()
        pick.binding.searchEt.setText("")
        row(rv, 3).performClick()
        pick.binding.toolbar.rightIcon.performClick()
        WatchLink.waitFor { pick.isFinishing }
        val stored = runBlocking { AppModule.database.contactDao().getAll() }
        // Numbers are stored without spaces, and the name-less contact is stored with its number
        // as name.
        assertEquals(setOf("13800001111" to "13800001111", "10086 Service" to "10086"), stored.map { it.name to it.phone }.toSet())

        // The two stored contacts plus the footer make three items.
        WatchLink.waitFor { screen.binding.recyclerView.adapter!!.itemCount == 3 }
        screen.binding.addContacts.performClick()
        // One frame is expected per stored contact, in database order. Each length byte holds a
        // character count while the bytes after it are UTF-8, which agree only for ASCII names and
        // numbers such as these.
        WatchLink.waitFor { watch.frames(80).size == 2 }
        // total, index, name length, name, phone length, phone
        stored.forEachIndexed { i, c ->
            assertArrayEquals(byteArrayOf(2, i.toByte(), c.name.length.toByte()) + c.name.toByteArray() + c.phone.length.toByte() + c.phone.toByteArray(),
                watch.frames(80)[i].payload)
        }
        assertEquals(false, screen.binding.addContacts.isEnabled)
    }
}
