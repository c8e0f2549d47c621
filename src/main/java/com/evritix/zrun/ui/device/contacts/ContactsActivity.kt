/*
 * Shows the contacts stored for the current BLE device and lets the user add, delete or sync them.
 * init builds a ContactsViewModel over a ContactsRepository bound to the current device, starts
 * loading, then wires the toolbar and the list. Each contactList emission goes through
 * ContactListCollector, which replaces the list models and switches between content and empty
 * states. Each maxCount emission may append a footer string. The bottom button and the toolbar
 * icon open AddContactsActivity only once READ_CONTACTS is granted, and request it otherwise.
 */
package com.evritix.zrun.ui.device.contacts

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractContactsBinding
import app.binding.ContactFooterBinding
import app.binding.ItemContactBinding
import app.entity.ContactEntity
import app.ble.AppBleManager
import base.BaseActivity
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.evritix.zrun.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogUtils
import com.therouter.TheRouter
import viewmodel.ContactsRepository
import viewmodel.ContactsViewModel
import viewmodel.ContactsViewModelFactory

class ContactsActivity : BaseActivity<AbstractContactsBinding>() {

    private lateinit var viewModel: ContactsViewModel
    /**
     * Last value received from maxCount. It is only used to build the footer text.
     */
    private var contactCount: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts
    }

    override fun init() {
        // The repository is bound to whatever device AppBleManager reports at creation.
        // ViewModelProvider keeps the model across recreation, but loadContacts runs on every
        // init.
        val ble = ContactsRepository(this, AppBleManager.instance.currentDevice())
        val factory = ContactsViewModelFactory(ble)
        viewModel = ViewModelProvider(this, factory).get(ContactsViewModel::class.java)
        viewModel.loadContacts()

        initToolbar()
        initRecyclerView()

        binding.stateLayout.emptyLayout = R.layout.contacts_empty_layout
        binding.addContacts.setOnClickListener {
            onConfirmClick(it)
        }

        // Every positive emission calls addFooter again, so repeated emissions add more footers.
        // For example, an emission of 50 formats contacts_max_count with "50". The footer is a
        // String model, rendered by the String item type in setupAdapter.
        viewModel.maxCount().onEach {
            contactCount = it
            if(contactCount > 0){
                val text = getString(R.string.contacts_max_count).format(contactCount.toString())
                binding.recyclerView.bindingAdapter.addFooter(text)
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Undoes the grey, disabled state that a sync click sets, so the button is usable again when
     * this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.addContacts.isEnabled = true
        binding.addContacts.background = getDrawable(R.drawable.button_gradient_bg)
    }

    // ==================== RecyclerView ====================
    private lateinit var data: List<ContactEntity>

    /**
     * Each emitted list replaces data and is diffed into the RecyclerView. An empty list hides the
     * toolbar add icon, shows the empty layout set in init and relabels the button to
     * contacts_add. A non-empty list shows the content and the sync label.
     */
    private inner class ContactListCollector(private val activity: ContactsActivity) : FlowCollector<List<ContactEntity>> {
        override suspend fun emit(value: List<ContactEntity>) {
            activity.data = value
            activity.binding.recyclerView.setDifferModels(value)
            activity.binding.addContacts.text = getString(if(value.isNotEmpty()) R.string.device_sync_contacts else R.string.contacts_add)

            if (value.isNotEmpty()) {
                activity.binding.toolbar!!.rightIcon.visibility = View.VISIBLE
                activity.binding.stateLayout.showContent()
            } else {
                activity.binding.toolbar!!.rightIcon.visibility = View.GONE
                activity.binding.stateLayout.showEmpty()
            }
        }
    }

    /**
     * setup must run before the flow is collected, because the collector and the footer code in
     * init both need the adapter that setup creates.
     */
    fun initRecyclerView() {
        binding.recyclerView
            .linear()
            .divider { configureDivider(this) }
            .setup { setupAdapter(this) }

        lifecycleScope.launch {
            viewModel.contactList().collect(ContactListCollector(this@ContactsActivity))
        }
    }

    /**
     * Both row types are keyed by their layout id, which is also the itemViewType that bindItem
     * switches on.
     */
    private fun setupAdapter(setup: BindingAdapter) {
        setup.addType<ContactEntity>(R.layout.item_contact)
        setup.addType<String>(R.layout.item_contact_footer)

        setup.onBind {
            bindItem(this)
        }

        // Only contact rows contain delete_tv, so the clicked model is a ContactEntity.
        setup.onClick(R.id.delete_tv) {
            onDeleteClick(this)
        }
    }

    private fun configureDivider(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider)
        divider.setMargin(15, 15, true)
    }

    /**
     * If the binding is null, the row is left unbound. The contact icon is always hidden.
     */
    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_contact -> {
                val data = holder.getModel<ContactEntity>()
                val binding = holder.getBindingOrNull<ItemContactBinding>()
                if (binding != null) {
                    binding.labelTv.text = data.name
                    binding.valueTv.text = data.phone
                    binding.iconIv.visibility = View.GONE
                }
            }

            R.layout.item_contact_footer -> {
                val data = holder.getModel<String>()
                val binding = holder.getBindingOrNull<ContactFooterBinding>()
                if (binding != null) {
                    binding.contentText.text = data
                }
            }
        }
    }

    /**
     * Removal goes through the view model. The list then updates only through a later contactList
     * emission.
     */
    private fun onDeleteClick(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<ContactEntity>()
        viewModel.deleteContact(data)
    }

    private fun onToolbarAddClick(view: View) {
        if(hasContactsPermission()) TheRouter.build("/app/AddContactsActivity").navigation()
        else requestContactsPermission()
    }

    /**
     * With permission granted, an empty list opens AddContactsActivity. Otherwise the current data
     * is synced, and the button stays grey and disabled until onResume.
     */
    private fun onConfirmClick(view: View) {

        if(hasContactsPermission()){
            if(binding.recyclerView.models.isNullOrEmpty()){
                TheRouter.build("/app/AddContactsActivity").navigation()
            }else{
                viewModel.syncContacts(data)
                binding.addContacts.isEnabled = false
                binding.addContacts.background = getDrawable(R.drawable.button_gray_bg)
            }
        }else{
            requestContactsPermission()
        }

    }

    // ==================== Contacts Permission ====================
    fun hasContactsPermission(): Boolean {
        return XXPermissions.isGranted(this, Permission.READ_CONTACTS)
    }

    /**
     * Navigation happens only when every requested permission is granted. A denial just falls
     * through to the library's default handling.
     */
    private fun requestContactsPermission() {
        XXPermissions.with(this)
            .permission(Permission.READ_CONTACTS)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if(all){
                        LogUtils.tag(logTag).debug("onGranted: 权限申请成功")
                        // 跳转到添加联系人页面
                        TheRouter.build("/app/AddContactsActivity").navigation()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                }
            })
    }

    // ==================== UI Helpers ====================
    fun initToolbar() {
        // The toolbar title reuses the sync-contacts string. The right icon opens the add screen
        // through the same permission check as the bottom button.
        binding.toolbar!!.apply {
            val title = getString(R.string.device_sync_contacts)
            setupToolbar(title, toolbar)
            rightIcon.setImageResource(R.mipmap.add_icon)
            rightIcon.setOnClickListener { onToolbarAddClick(it) }
        }
    }
}
