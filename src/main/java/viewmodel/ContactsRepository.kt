/*
 * Keeps the watch contacts in step with the Room contact table. contacts() and delete() work only
 * on the table. The watch's capacity comes back through AppBleManager's contacts-total flow, not
 * as a return value of requestMaxCount(). send() writes one frame per contact, and both watch
 * calls do nothing when no device was given.
 */
package viewmodel

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.ble.AppBleManager
import app.ble.AppModule
import app.entity.ContactEntity
import base.BaseRepository
import com.ixrinex.library.bean.DeviceContacts
import com.ixrinex.library.sdk.BTCommandManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * 手表联系人：本地联系人表，手表可存的最大数量，以及把联系人同步到手表。
 * [device] is the watch connected when the screen opened; without one nothing is sent.
 */
class ContactsRepository(private val context: Context, private val device: BluetoothDevice?) : BaseRepository() {

    private val dao = AppModule.database.contactDao()

    fun contacts(): Flow<List<ContactEntity>> = dao.observeAll()

    suspend fun delete(contact: ContactEntity) = dao.delete(contact)

    /** The watch answers cmd 82 with the number of contacts it can hold. */
    fun requestMaxCount() {
        // With no device nothing is asked, so maxCount() keeps whatever value AppBleManager's flow
        // already holds.
        if (device != null) BTCommandManager.getInstance().command_a2d_getTotalContacts()
    }

    fun maxCount(): StateFlow<Int> = AppBleManager.instance.getContactsTotalFlow()

    /** 发送联系人到手表：每个联系人一帧，带总数与序号 */
    fun send(list: List<ContactEntity>) {
        // An empty list also sends nothing, because forEachIndexed never runs.
        if (device == null) return
        list.forEachIndexed { index, contact ->
            val deviceContacts = DeviceContacts()
            // Every frame repeats the list size and carries a 0-based index, so three contacts
            // give frames 0, 1 and 2, each with total 3.
            deviceContacts.total = list.size
            deviceContacts.index = index
            deviceContacts.name = contact.name
            deviceContacts.phoneNum = contact.phone
            BTCommandManager.getInstance().command_a2d_sendContacts(deviceContacts, false)
        }
    }
}
