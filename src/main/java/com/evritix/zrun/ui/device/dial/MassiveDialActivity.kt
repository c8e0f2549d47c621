/*
 * Shows dial categories as a vertical list of horizontal dial lists, filled from
 * MassiveDialViewModel, and pushes a tapped dial to the device. Category data flows from
 * classifyDialStateFlow into the outer list. Tapping a dial asks for confirmation, then opens a
 * progress dialog that starts the download and mirrors loadingStateFlow. uploadStateFlow,
 * collected from init, closes that dialog and reports the result; dialFileUrl, set on tap, is read
 * when a push succeeds.
 */
package com.evritix.zrun.ui.device.dial

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import coil3.load
import coil3.request.crossfade
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.ixrinex.library.sdk.BTCommandManager
import com.evritix.zrun.R
import com.evritix.zrun.model.ClassifyClockDialResponse
import app.binding.ItemListDialBinding
import app.binding.ItemNestedHorizontalRvBinding
import app.binding.RefreshListBinding
import db.MassiveDialViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ble.AppBleManager
import adapter.MmkvStore

/**
 * 海量表盘界面（按分类展示，点击后推送到设备）
 */
class MassiveDialActivity : BaseActivity<RefreshListBinding>() {

    private val viewModel by viewModels<MassiveDialViewModel>()

    /**
     * Kept so onUploadState can dismiss the current progress dialog; stays null until the first
     * confirmed push.
     */
    private var progressDialog: CustomDialog? = null

    override fun getLayoutId() = R.layout.activity_massive_dial

    /**
     * The list is set up before the observers start, so the models they assign reach a configured
     * adapter.
     */
    override fun init() {
        setupToolbar(getString(R.string.dial_gallery_title), binding.toolbarLayout.toolbar)
        initRecyclerView()
        initRefreshLayout()
        observeViewModel()
        viewModel.fetchDialInfo()
        // Upload states are collected for the whole activity lifetime, independent of whether a
        // progress dialog is showing.
        lifecycleScope.launch { viewModel.uploadStateFlow.collect { onUploadState(it) } }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        binding.recyclerView.linear().setup {
            // Each outer row is a category; its nested horizontal list is configured once per
            // created holder in onCreate, and onBind only swaps its models.
            addType<ClassifyClockDialResponse.Category> { R.layout.item_nested_horizontal_rv }
            onCreate {
                getBinding<ItemNestedHorizontalRvBinding>().recyclerView.setup {
                    addType<ClassifyClockDialResponse.Category.CategoryItem>(R.layout.item_list_dial)
                    onBind {
                        val item = getModel<ClassifyClockDialResponse.Category.CategoryItem>()
                        getBindingOrNull<ItemListDialBinding>()?.let {
                            it.dialIv.load(item.img) { crossfade(true) }
                        }
                    }
                    // item.bin is what gets downloaded, while item.img is stored as dialFileUrl;
                    // it is set right after the dialog opens, since the dialog does not block.
                    R.id.dial_iv.onClick {
                        val item = getModel<ClassifyClockDialResponse.Category.CategoryItem>()
                        showPushDialog(item.bin)
                        viewModel.dialFileUrl = item.img
                    }
                }
            }
            onBind {
                val model = getModel<ClassifyClockDialResponse.Category>()
                getBindingOrNull<ItemNestedHorizontalRvBinding>()?.let { bd ->
                    bd.titleTv.text = model.categoryName
                    bd.recyclerView.models = model.dataList
                }
            }
        }
    }

    private fun updateDialList(response: ClassifyClockDialResponse?) {
        // A null response clears the list.
        binding.recyclerView.models = response?.data
    }

    private fun observeViewModel() {
        lifecycleScope.launch { viewModel.classifyDialStateFlow.collect { updateDialList(it) }
        }
    }

    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            // The stored "dial_type" defaults to -1 when nothing is saved, in which case no fetch
            // runs and only the spinner is closed; finishRefresh is called at once, not after the
            // fetch completes.
            val dialType = MmkvStore.instance.getInt("dial_type", -1)
            if (dialType != -1) {
                viewModel.fetchClockDialList(dialType)
            }
            it.finishRefresh()
        }.autoRefresh()
    }

    /**
     * 展示推送表盘弹窗
     */
    private fun showPushDialog(s: String) {
        MessageDialog.build().setTitle(getString(R.string.dial_setting))
            .setMessage(getString(R.string.dial_push_tip))
            .setCancelTextInfo(TextInfo().setFontColor(getColor(R.color.theme_color)))
            .setCancelable(false)
            .setOkButton(getString(R.string.common_confirm)) { _, _ ->
                showProgress(s)
                // Returning false lets DialogX close the dialog after the click.
                false
            }.setCancelButton(getString(R.string.common_cancel)) { _, _ -> false }.show()
    }

    private fun showProgress(b: String) {
        progressDialog = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.progress_layout) {

            // The bar starts at 0 before the download begins; each loading value, e.g. 45, is
            // shown on the bar and as "45%".
            override fun onBind(dialog: CustomDialog, v: View) {
                val progressBar = v.findViewById<ProgressBar>(R.id.progressBar)
                val progressTv = v.findViewById<TextView>(R.id.progress_tv)
                progressBar.progress = 0
                "0%".also {
                    progressTv.text = it
                }
                viewModel.downloadDialFile(b)
                lifecycleScope.launch { viewModel.loadingStateFlow.collect {
                        progressBar.progress = it
                        progressTv.text = "$it" + "%"
                    }
                }
            }

        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }

    /**
     * Only 2 and 3 are handled; any other state is ignored. On success the image URL is saved,
     * then after 2 seconds the push dial config and both theme data sets are requested from the
     * device before the dialog closes.
     */
    private suspend fun onUploadState(it: Int) {
        // 2：推送成功，3：推送失败
        when (it) {
            2 -> {
                if (viewModel.dialFileUrl != null) {
                    MmkvStore.instance.put("massive_dial_image_path", viewModel.dialFileUrl)
                }
                // The delay suspends the collector, so later upload states wait until this one
                // finishes.
                delay(2000)
                AppBleManager.instance.getPushDialConfig()
                BTCommandManager.getInstance().command_a2d_getCustomThemeData()
                BTCommandManager.getInstance().command_a2d_getThemeData()
                progressDialog?.dismiss()
                PopTip.show(getString(R.string.dial_push_success)).iconSuccess()
            }
            3 -> {
                progressDialog?.dismiss()
                PopTip.show(getString(R.string.dial_push_fail)).iconError()
            }
        }
    }

}
