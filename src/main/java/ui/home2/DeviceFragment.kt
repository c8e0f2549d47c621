/*
 * Shows the paired device's state and lets the user pick a watch dial or open a device function.
 * observeData gets the DeviceViewModel, sets up the horizontal dial list and the two-column
 * function grid, and then collects the view model's flows in lifecycleScope. Device state switches
 * between the online and offline layouts and adds or removes the unbind placeholder row. Dial
 * list, preview, connection and theme states are passed back into the view model, and menu items
 * fill the grid. A dial tap either changes the selected dial through the view model or opens a
 * dial screen, while a grid tap is refused whenever AppBleManager reports no connection, except on
 * the unbind row.
 */
package ui.home2

import adapter.DisplayUtils
import adapter.MmkvStore
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ble.AppBleManager
import app.health.model.DialItemModel
import app.health.model.DialType
import app.health.model.FunctionItem
import app.health.model.FunctionType
import base.BaseFragment
import coil3.load
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.util.TextInfo
import com.evritix.zrun.R
import app.binding.AbstractDeviceBinding
import app.binding.ItemDeviceFunctionBinding
import app.binding.DialItemBindingBase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogUtils
import com.therouter.TheRouter

class DeviceFragment : BaseFragment<AbstractDeviceBinding>() {

    /**
     * Assigned at the start of observeData; the recycler handlers and the unbind dialog callback
     * all read it, so none of them may run before observeData has set it.
     */
    lateinit var viewModel: DeviceViewModel

    private val unbindItem by lazy {
        UnbindItem()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device
    }

    /**
     * The text view opens the connect screen through the router; nothing else is wired here.
     */
    override fun bindListeners() {
        binding.textView.setOnClickListener {
            TheRouter.build("/app/ConnectActivity").navigation()
        }
    }

    override fun observeData() {
        // A provider scoped to this fragment hands back the same DeviceViewModel for as long as
        // the fragment's view model store lives.
        viewModel = ViewModelProvider(this).get(DeviceViewModel::class.java)

        // Both recyclers are set up before any flow is collected, so the first dialList and
        // menuItems emissions already find adapters to hold their models.
        setupDialRecycler()
        setupFunctionRecycler()

        // Every flow started with launchIn(lifecycleScope) below keeps collecting until that scope
        // is cancelled; Idle changes nothing on screen.
        viewModel.deviceState.onEach {
            when (it) {
                is DeviceState.Connected -> {
                    showDeviceInfo(it)
                    // Connected carries its own isConnected flag, so a Connected state can show
                    // device details together with the disconnected icon and text.
                    if (it.isConnected) {
                        binding.deviceStateIcon.setImageResource(R.mipmap.device_connect_icon)
                        binding.connectStateTv.text = getString(R.string.common_connected)
                    } else {
                        binding.deviceStateIcon.setImageResource(R.mipmap.device_disconnect_icon)
                        binding.connectStateTv.text = getString(R.string.common_disconnected)
                    }
                }
                is DeviceState.Disconnected -> {
                    showOfflineState()
                    binding.deviceStateIcon.setImageResource(R.mipmap.device_disconnect_icon)
                    binding.connectStateTv.text = getString(R.string.common_disconnected)
                }
                is DeviceState.Idle -> {}
            }
        }.launchIn(lifecycleScope)

        // The level is shown as a plain percentage, for example 80 becomes "80%", and is also
        // handed to updateBattery.
        viewModel.batteryLevel.onEach {
            binding.deviceBatteryTv.text = "${it}%"
            viewModel.updateBattery(it)

        }.launchIn(lifecycleScope)

        viewModel.batteryIcon.onEach {
            binding.deviceBatteryIcon.setImageResource(it)
        }.launchIn(lifecycleScope)

        // collectLatest drops an unfinished block when a newer list arrives; each list replaces
        // all dial models, and the bar is hidden when the list is empty.
        lifecycleScope.launch {
            viewModel.dialList.collectLatest {
                binding.dialRv.models = it
                binding.homeDeviceBar.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        lifecycleScope.launch {
            // The dial models are read from the adapter at the moment a preview mode arrives and
            // are null if no dial list has been set yet.
            viewModel.dialPreview.collectLatest { mode ->
                val list = binding.dialRv.models
                viewModel.applyDialNames(mode, list as List<DialItemModel>?)
            }
        }

        // Connection and theme states are not drawn here; they are only forwarded, and their
        // effect comes back through the other flows.
        viewModel.connectionState.onEach {
            viewModel.onDeviceStateChanged(it)
        }.launchIn(lifecycleScope)

        viewModel.themeState.onEach {
            viewModel.updateDialList(it)
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            viewModel.menuItems.collectLatest {
                binding.rv.models = it
            }
        }
    }

    /**
     * Hides deviceConnectedStateLayout and shows deviceDisconnectedStateLayout; the unbind
     * placeholder is requested only once the grid holds models, so nothing is added before
     * menuItems has emitted.
     */
    private fun showDeviceInfo(data: DeviceState.Connected){
        binding.apply {
            deviceConnectedStateLayout.isVisible = false
            deviceDisconnectedStateLayout.isVisible = true
            if (rv.models != null){
                viewModel.addBindPlaceholder()
            }

            deviceVersionTv.text = String.format(getString(R.string.device_firmware_version), data.firmwareVersion)
            deviceNameTv.text = data.name
            deviceMacTv.text = String.format(getString(R.string.device_mac_address), data.macAddress)
        }
    }

    /**
     * Mirrors showDeviceInfo: the layouts swap back and the placeholder is removed, again only
     * when the grid already holds models.
     */
    private fun showOfflineState() {
        binding.apply {
            deviceConnectedStateLayout.isVisible = true
            deviceDisconnectedStateLayout.isVisible = false
            if (rv.models != null){
                viewModel.removePlaceholder()
            }
        }
    }

    private fun setupDialRecycler() {
        // One horizontal row of dials; a single type maps every DialItemModel to item_dial.
        binding.dialRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<DialItemModel>(R.layout.item_dial)

            // 当前选中表盘的位置
            val selectedPos = intArrayOf(0)

            // selectedPos is a one-element array captured by both onBind and onFastClick, so the
            // two lambdas share and change the same selected position; binding a selected item
            // records its position.
            onBind {
                val item = getModel<DialItemModel>()
                val binding = getBindingOrNull<DialItemBindingBase>()
                if (binding != null) {
                    // A non-empty imageUrl wins; otherwise imageRes is loaded, with corners
                    // rounded by 10dp converted to pixels.
                    val picPath = item.imageUrl.ifEmpty { item.imageRes }
                    binding.iconIv.load(picPath) {
                        transformations(RoundedCornersTransformation(DisplayUtils.dpToPx(10f)))
                    }

                    // 设置选中状态
                    if (item.isSelected){
                        binding.iconIv.background = ContextCompat.getDrawable(requireContext(), R.drawable.image_border)
                        selectedPos[0] = modelPosition
                    } else {
                        binding.iconIv.background = null
                    }

                    when(item.type) {
                        DialType.FIXED -> {
                            // When any AI entry exists, the label number is shifted down by one.
                            // For example, in [AI, FIXED, FIXED] the item at position 2 is
                            // labelled with the dial string plus 2, and without the AI entry
                            // position 0 would be labelled plus 1.
                            val aiDials = (models as List<DialItemModel>).filter { it.type == DialType.AI }
                            val pos = if (aiDials.isNotEmpty()) {
                                modelPosition - 1
                            } else {
                                modelPosition
                            }
                            binding.nameTv.text = getString(R.string.device_dial) + (pos + 1)
                            binding.nameTv.background = null
                            binding.nameTv.setTextColor(requireContext().getColor(R.color.font_color_2))


                            // 是否含有海量表盘数据
                            if (modelPosition == (models?.size?.minus(1) ?: 0)){
                                // Only the last item does this: a stored massive-dial image
                                // replaces its icon when has_massive_dial_type is true, which is
                                // the default when the key is absent. With null models the
                                // position is compared with 0.
                                val massiveDialPath = MmkvStore.instance.getString("massive_dial_image_path", "")
                                val hasMassiveDial = MmkvStore.instance.getBoolean("has_massive_dial_type", true)
                                if (!massiveDialPath.isNullOrEmpty() && hasMassiveDial){
                                    binding.iconIv.load(massiveDialPath) {
                                        transformations(RoundedCornersTransformation(24f))
                                    }
                                }
                            }
                        }
                        // Gallery and edit entries are styled as gradient buttons, with a fixed
                        // label instead of a number.
                        DialType.MASSIVE -> {
                            binding.nameTv.text = getString(R.string.device_dial_gallery)
                            binding.nameTv.background = requireContext().getDrawable(R.drawable.button_gradient_bg)
                            binding.nameTv.setTextColor(requireContext().getColor(R.color.font_color_1))
                        }
                        DialType.CUSTOM -> {
                            binding.nameTv.text = getString(R.string.device_dial_edit)
                            binding.nameTv.background = requireContext().getDrawable(R.drawable.button_gradient_bg)
                            binding.nameTv.setTextColor(requireContext().getColor(R.color.font_color_1))

                            // A customized dial (its slot's custom-state bit, which the view model
                            // sets as isBound) shows its saved image; when nothing is saved, the
                            // image loaded from imageUrl or imageRes above stays.
                            if (item.isBound) {
                                val customDialPath = MmkvStore.instance.getString("custom_dial_image_path", "")
                                if (!customDialPath.isNullOrEmpty()){
                                    binding.iconIv.load(customDialPath) {
                                        transformations(RoundedCornersTransformation(DisplayUtils.dpToPx(10f)))
                                    }
                                }
                            } else {
                                // 是否含有海量表盘数据
                                if (modelPosition == (models?.size?.minus(1) ?: 0)){
                                    // Unlike the FIXED branch, this last-item check does not read
                                    // has_massive_dial_type; a non-empty stored path is enough.
                                    val massiveDialPath = MmkvStore.instance.getString("massive_dial_image_path", "")
                                    if (!massiveDialPath.isNullOrEmpty()){
                                        binding.iconIv.load(massiveDialPath) {
                                            transformations(RoundedCornersTransformation(24f))
                                        }
                                    }
                                }
                            }
                        }
                        DialType.AI -> {}
                    }
                }
            }

            // 点击功能
            onClick(R.id.bt_rl) {
                // A tap on the item container only logs for FIXED and AI entries; MASSIVE and
                // CUSTOM open their screens.
                when(getModel<DialItemModel>().type) {
                    DialType.FIXED -> {
                        LogUtils.tag(logTag).debug("固定表盘")
                    }
                    DialType.MASSIVE -> {
                        LogUtils.tag(logTag).debug("海量表盘")
                        TheRouter.build("/app/MassiveDialActivity").navigation()
                    }
                    DialType.CUSTOM -> {
                        LogUtils.tag(logTag).debug("自定义表盘")
                        // The tapped position is passed so the custom dial screen knows which slot
                        // it edits; an AI entry ahead of the dials is not counted, as in the labels.
                        TheRouter.build("/app/CustomDialActivity")
                            .withInt("index", modelPosition - (models as List<DialItemModel>).count { it.type == DialType.AI })
                            .navigation()
                    }
                    DialType.AI -> {
                        LogUtils.tag(logTag).debug("AI表盘")
                    }
                }
            }

            onFastClick(R.id.dial_iv) {
                val item = getModel<DialItemModel>()
                when(item.type) {
                    DialType.FIXED, DialType.CUSTOM -> {
                        // Tapping the dial that is already selected does nothing. The index sent
                        // excludes AI entries, so in [AI, FIXED, FIXED, CUSTOM] a tap at position
                        // 3 sends 2.
                        if (selectedPos[0] != modelPosition) {
                            LogUtils.tag(logTag).debug("设置当前表盘")
                            // An AI entry ahead of the dials is not counted, as in the labels.
                            viewModel.changeDialIndex(modelPosition - (models as List<DialItemModel>).count { it.type == DialType.AI })

                            // Both models' flags are flipped and only the two rows are redrawn, so
                            // onBind moves the border; selectedPos is then advanced for the next
                            // comparison.
                            item.isSelected = true
                            getModel<DialItemModel>(selectedPos[0]).isSelected = false

                            binding.dialRv.bindingAdapter.notifyItemChanged(selectedPos[0])
                            binding.dialRv.bindingAdapter.notifyItemChanged(modelPosition)
                            selectedPos[0] = modelPosition
                        }
                    }
                    DialType.MASSIVE -> {
                        LogUtils.tag(logTag).debug("海量表盘")
                        TheRouter.build("/app/MassiveDialActivity").navigation()
                    }
                    DialType.AI -> {
                        LogUtils.tag(logTag).debug("AI表盘")
                        TheRouter.build("/app/AiDialActivity").navigation()
                    }
                }
            }
        }
    }

    private fun setupFunctionRecycler() {
        // A two-column grid holding function items and the unbind row.
        binding.rv.grid(2).setup { recyclerView ->
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The unbind row spans both columns and every other row takes one; a null adapter
                // also falls through to 1.
                override fun getSpanSize(position: Int): Int {
                    val adapter = recyclerView.adapter
                    return when (adapter?.getItemViewType(position)) {
                        R.layout.item_unbind_device -> 2
                        else -> 1
                    }
                }
            }
            addType<FunctionItem>(R.layout.item_device_function)
            addType<UnbindItem>(R.layout.item_unbind_device)

            onBind {
                // Only function rows get bound content here; the unbind row is shown with its
                // layout as it is.
                if (itemViewType == R.layout.item_device_function) {
                    val item = getModel<FunctionItem>()
                    val binding = getBindingOrNull<ItemDeviceFunctionBinding>()
                    if (binding != null) {
                        // Icon, arrow and title all come from the FunctionItem, and the title is a
                        // string resource id resolved here.
                        binding.iconImage.setImageResource(item.iconRes())
                        binding.arrowImage.setImageResource(item.arrowRes())
                        binding.titleTv.text = getString(item.titleRes())
                    }
                }
            }

            onClick(R.id.item) {
                // While disconnected, every row except unbind shows an error tip and stops, so
                // unbinding stays possible offline.
                if (!AppBleManager.instance.isConnected() && itemViewType != R.layout.item_unbind_device) {
                    PopTip.show(getString(R.string.device_not_connected)).iconError()
                    return@onClick
                } else {
                    when (itemViewType) {
                        R.layout.item_device_function -> {
                            (getModel<FunctionItem>()).let {
                                handleFunctionClick(it)
                            }
                        }

                        R.layout.item_unbind_device -> {
                            showUnbindDialog()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun showUnbindDialog() {
        // Back and outside taps cannot close the dialog. Both buttons return false, which in
        // DialogX lets the dialog close after the callback runs.
        MessageDialog.build()
            .setTitle(getString(R.string.device_unbind))
            .setMessage(getString(R.string.device_unbind_confirm))
            .setCancelTextInfo(TextInfo().setFontColor(requireContext().getColor(R.color.theme_color)))
            .setCancelable(false)
            .setOkButton(getString(R.string.common_confirm)) { _, _ ->
                // 解绑逻辑实现
                viewModel.unbindDevice()
                false
            }
            .setCancelButton(getString(R.string.common_cancel)) { _, _ ->
                false
            }
            .show()
    }

    /**
     * Each listed function type opens its screen through the router. FIND_DEVICE instead calls
     * findDevice on the view model and shows a long toast, and any other type does nothing.
     */
    private fun handleFunctionClick(item: FunctionItem) {
        when (item.type()) {
            FunctionType.ALARM_CLOCK -> {
                TheRouter.build("/app/AlarmClockActivity").navigation()
            }

            FunctionType.SMART_TAKE_PHOTO -> {
                TheRouter.build("/app/CameraActivity").navigation()
            }

            FunctionType.NOTIFICATION_PUSH -> {
                TheRouter.build("/app/NotificationActivity").navigation()
            }

            FunctionType.FIND_DEVICE -> {
                viewModel.findDevice()
                Toast.makeText(requireContext(), getString(R.string.device_finding), Toast.LENGTH_LONG)
                    .show()
            }

            FunctionType.SYC_CONTACT -> {
                TheRouter.build("/app/ContactsActivity").navigation()
            }

            FunctionType.HEALTH_MONITORING -> {
                TheRouter.build("/app/HealthMonitorActivity").navigation()
            }

            FunctionType.SMART_REMINDER -> {
                TheRouter.build("/app/SmartRemindActivity").navigation()
            }

            FunctionType.MORE_SETTING -> {
                TheRouter.build("/app/MoreSettingActivity").navigation()
            }

            FunctionType.ELECTRONIC_CARD -> {
                TheRouter.build("/app/CardListActivity").navigation()
            }

            else -> {}
        }
    }

    /**
     * A marker with no data; the grid chooses the item_unbind_device layout, and with it the full
     * width and the dialog tap, by this class alone.
     */
    class UnbindItem
}
