/*
 * Lets the user pick phone contacts that are not yet stored in the app database and saves the
 * chosen ones. On start, a coroutine reads the stored contacts and, on the IO dispatcher, queries
 * the contacts provider, removes pairs of name and phone already stored, and groups the rest by
 * initial into one flat list of letter headers, each followed by its contacts. That list goes to
 * the RecyclerView. Taps add or remove rows in the selection list, which the bind step reads to
 * show the check icon. The toolbar icon inserts the selection and closes the screen, and the
 * search field filters the flat list.
 */
package com.evritix.zrun.ui.device.contacts

import android.annotation.SuppressLint
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractContactLetterBinding
import app.binding.ItemContactBinding
import app.binding.SearchBinding
import app.ble.AppModule
import app.entity.ContactEntity
import adapter.DisplayUtils
import adapter.PinyinHelper
import com.evritix.zrun.R
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseActivity
import logging.LogUtils
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

class AddContactsActivity : BaseActivity<SearchBinding>() {

    /**
     * Holds the provider contacts and stays null until the loading coroutine sets it.
     */
    private var contacts: List<ContactEntity>? = null


    /**
     * A String entry is a section header, and the ContactEntity entries after it are its rows. The
     * list is filled once by the loading coroutine and kept unfiltered as the base for search.
     */
    private val items = ArrayList<Any>()

    /**
     * Maps "#" or an uppercase initial to contacts in provider order. Each addition builds a new
     * list with plus.
     */
    private val groupedContacts = HashMap<String, List<ContactEntity>>()

    /**
     * Binding, clicking and saving all share this list. contains and remove depend on
     * ContactEntity equality.
     */
    private val selectedContacts = ArrayList<ContactEntity>()


    override fun getLayoutId(): Int {
        return R.layout.activity_add_contacts
    }

    /**
     * Returns only the numbers of mobile type for one contact id, in cursor order. The id is
     * passed as a bound argument, while the type constant is written into the selection. A null
     * cursor or no matching rows gives an empty list.
     */
    @SuppressLint("Range")
    fun getPhones(contactId: String): List<String> {
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val selection = "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ? AND ${ContactsContract.CommonDataKinds.Phone.TYPE} = ${ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE}"
        val selectionArgs = arrayOf(contactId)
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val phones = mutableListOf<String>()

        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
        cursor?.use {
            while (it.moveToNext()) {
                // 获取电话号码
                val phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                phones.add(phoneNumber)
            }
        }
        return phones
    }

    /**
     * Runs one getPhones query for each contact row. Only the first mobile number is kept, with
     * its whitespace removed. Contacts without a mobile number are skipped, and a contact without
     * a name uses its phone as the name. Every entity is created with id 0.
     */
    @SuppressLint("Range")
    fun loadContacts(): List<ContactEntity> {
        val uri = ContactsContract.Contacts.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
        )

        val itemList = mutableListOf<ContactEntity>()

        val cursor = contentResolver.query(uri, projection, null, null, null)

        cursor?.use {
            while (it.moveToNext()) {
                // 获取联系人ID
                val contactId = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                // 获取联系人姓名
                val contactName = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                val phoneNumbers = getPhones(contactId)

                // For example, "138 0000 0000" becomes "13800000000".
                val phone = if(phoneNumbers.isEmpty()) "" else phoneNumbers[0].replace("\\s+".toRegex(), "")

                // Both branches need a phone, so a contact that has a name but no mobile number is
                // dropped.
                if (!contactName.isNullOrEmpty() && phone.isNotEmpty()) {
                    itemList.add(ContactEntity(0, contactName, phone))
                } else if (contactName.isNullOrEmpty() && phone.isNotEmpty()) {
                    itemList.add(ContactEntity(0, phone, phone))
                }
            }

            for (contactItem in itemList)
                LogUtils.tag(logTag).info("readContacts: $contactItem")
        }
        return itemList
    }

    override fun init() {
        setupToolbar(getString(R.string.contacts_select),binding.toolbar.toolbar)
        binding.apply {
            stateLayout.setLoadingLayout(R.layout.contacts_loading_layout)
            toolbar.rightIcon.visibility = View.VISIBLE
            toolbar.rightIcon.setImageResource(R.mipmap.sure_icon)
            toolbar.rightIcon.setOnClickListener {
                // finish runs only after insertAll returns, so the screen closes once the
                // selection is stored.
                lifecycleScope.launch {
                    AppModule.database.contactDao().insertAll(selectedContacts)
                    finish()
                }
            }
            recyclerView.setup {
                addType<String> { R.layout.item_contact_letter }
                addType<ContactEntity> { R.layout.item_contact }
                onBind {
                    when (itemViewType) {
                        R.layout.item_contact_letter -> {
                            val letter = getModel<String>()
                            // Binds the item view reflectively once and caches the binding on the holder
                            val binding: AbstractContactLetterBinding? = if (viewBinding == null) {
                                try {
                                    (AbstractContactLetterBinding::class.java.getMethod("bind", View::class.java)
                                        .invoke(null, itemView) as? AbstractContactLetterBinding).also { viewBinding = it }
                                } catch (e: InvocationTargetException) {
                                    null
                                }
                            } else {
                                // A recycled holder already carries its binding, so the reflective
                                // bind is skipped.
                                viewBinding as? AbstractContactLetterBinding
                            }
                            binding?.letterTv?.text = letter
                        }
                        R.layout.item_contact -> {
                            val contact = getModel<ContactEntity>()
                            val binding: ItemContactBinding? = if (viewBinding == null) {
                                try {
                                    (ItemContactBinding::class.java.getMethod("bind", View::class.java)
                                        .invoke(null, itemView) as? ItemContactBinding).also { viewBinding = it }
                                } catch (e: InvocationTargetException) {
                                    null
                                }
                            } else {
                                viewBinding as? ItemContactBinding
                            }
                            binding?.apply {
                                // These fields are reset on every bind because holders are reused
                                // across rows.
                                extraTv.visibility = View.GONE
                                container.setBackgroundColor(this@AddContactsActivity.getColor(R.color.white))
                                labelTv.text = contact.name
                                valueTv.text = contact.phone

                                // The check icon is derived from the selection, so a recycled row
                                // never shows another contact's state.
                                if (selectedContacts.contains(contact))
                                    iconIv.visibility = View.VISIBLE
                                else
                                    iconIv.visibility = View.GONE
                            }
                        }
                    }
                }
                // Toggles membership and changes the view found by id directly, without rebinding
                // the row.
                onClick(R.id.cl_layout) {
                    val contact = getModel<ContactEntity>()
                    val selectedIv: View = findView(R.id.selected_iv)
                    if (selectedContacts.contains(contact)) {
                        selectedContacts.remove(contact)
                        selectedIv.visibility = View.GONE
                    } else {
                        selectedContacts.add(contact)
                        selectedIv.visibility = View.VISIBLE
                    }

                    LogUtils.tag(logTag).info("onClick: $contact")
                }
            }
        }

        lifecycleScope.launch {
            binding.stateLayout.showLoading()
            withContext(Dispatchers.IO) {
                // Stored contacts are read first, so their pairs can be compared with the provider
                // results.
                val dbContactsNames = AppModule.database.contactDao().getAll()
                contacts = loadContacts()
                // Membership uses the exact name and phone pair. A stored contact whose phone has
                // changed still appears.
                val dbNamePhoneSet = dbContactsNames.map { it.name to it.phone }.toHashSet()
                // With no provider contacts, items stays empty and the content is shown with an
                // empty list.
                if (contacts.isNullOrEmpty()) return@withContext
                val existingDate = contacts?.filter { (it.name to it.phone) !in dbNamePhoneSet }

                if (existingDate != null) {
                    for (item in existingDate) {
                        // A name that starts with a digit goes under "#". This includes contacts
                        // whose name was replaced by their phone.
                        if (DisplayUtils.startsWithDigit(item.name)) {
                            groupedContacts["#"] = groupedContacts["#"]?.plus(item) ?: listOf(item)
                        } else {
                            // Any key outside A–Z is never copied into items by the steps below,
                            // so those contacts are not shown.
                            val firstLetter = PinyinHelper.instance.getInitial(item.name).uppercase()
                            groupedContacts[firstLetter] = groupedContacts[firstLetter]?.plus(item) ?: listOf(item)
                        }
                    }
                }

                (('A'..'Z').map { it.toString() }).map { letter ->
                    val group = groupedContacts[letter] ?: emptyList()
                    // Headers follow alphabetical order, and only letters that have contacts get a
                    // header.
                    if (group.isNotEmpty()) {
                        items.add(letter)
                        items.addAll(group)
                    }
                }

                // The "#" group is always placed after Z.
                groupedContacts["#"]?.let {
                    items.add("#")
                    items.addAll(it)
                }
            }
            // This runs on the main thread after withContext returns, so the adapter is updated
            // off the IO dispatcher.
            binding.stateLayout.showContent()
            binding.recyclerView.models = items
            LogUtils.tag(logTag).info("联系人： $items")
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    LogUtils.tag(logTag).info("afterTextChanged: $editable")
                    if (editable.isNotEmpty()) {
                        val filteredModel =
                            items.filter { it is ContactEntity && (it.name.startsWith(editable, ignoreCase = true) || it.phone.contains(editable)) }
                        binding.recyclerView.models = filteredModel
                    } else
                        binding.recyclerView.models = items
                }
            }
        })
    }
}
