/*
 * Passes the contact table and the watch's capacity through to the screen, and hands deletes and
 * syncs to ContactsRepository.
 */
package viewmodel

import app.entity.ContactEntity
import base.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * 联系人页的 ViewModel：联系人列表来自本地表，删除写回数据库，同步发送到手表。
 */
class ContactsViewModel(private val repository: ContactsRepository) : BaseViewModel() {

    /**
     * Built once, so every contactList() call returns the same flow.
     */
    private val contacts = repository.contacts()

    fun contactList(): Flow<List<ContactEntity>> = contacts

    /** 向手表查询可存联系人的最大数量 */
    fun loadContacts() {
        repository.requestMaxCount()
    }

    /** The watch's maximum (0 until it has answered). */
    fun maxCount(): Flow<Int> = repository.maxCount()

    fun deleteContact(contact: ContactEntity) {
        // The delete runs in a coroutine, so the call returns before the row is gone.
        launch { repository.delete(contact) }
    }

    fun syncContacts(list: List<ContactEntity>) {
        repository.send(list)
    }
}
