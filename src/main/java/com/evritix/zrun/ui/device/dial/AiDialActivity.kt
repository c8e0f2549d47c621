/*
 * Lists eight AI dial styles in a two-column grid. A tap sends that style's index to the watch at
 * once and moves the check mark to it. The choice is kept only in this screen, so each time it
 * opens nothing is checked.
 */
package com.evritix.zrun.ui.device.dial

import androidx.core.view.isVisible
import app.binding.ItemAiStyleBinding
import app.binding.ToolbarRecyclerBinding
import base.BaseActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.evritix.zrun.R
import com.ixrinex.library.sdk.BTCommandManager
import logging.LogUtils

/**
 * AI 表盘：选择表盘风格并发送到设备，由设备生成表盘
 */
class AiDialActivity : BaseActivity<ToolbarRecyclerBinding>() {

    /**
     * A style's position in this list is the index sent to the watch, 0 to 7, so the order
     * matters.
     */
    private val styles = listOf(
        R.string.ai_dial_style_1, R.string.ai_dial_style_2, R.string.ai_dial_style_3, R.string.ai_dial_style_4,
        R.string.ai_dial_style_5, R.string.ai_dial_style_6, R.string.ai_dial_style_7, R.string.ai_dial_style_8
    )

    // 当前选中的风格，-1 为未选择
    private var selectedStyle = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_dial
    }

    override fun init() {
        setupToolbar(getString(R.string.dial_setting), binding.toolbarBinding.toolbar)

        binding.recyclerView.grid(2).setup {
            addType<Int>(R.layout.item_ai_style)
            onBind {
                getBindingOrNull<ItemAiStyleBinding>()?.let {
                    it.styleIcon.setImageResource(R.mipmap.device_ai_dial)
                    it.styleNameTv.text = getString(getModel<Int>())
                    it.checkIcon.isVisible = modelPosition == selectedStyle
                }
            }
            R.id.img_rl.onClick {
                // Keeps the old position so its check mark can be cleared. For example, moving
                // from 2 to 5 refreshes rows 2 and 5 and no others.
                val previous = selectedStyle
                selectedStyle = modelPosition
                LogUtils.tag(logTag).debug("AI表盘风格：$selectedStyle")
                // Sent on every tap, including a second tap on the style already chosen.
                BTCommandManager.getInstance().command_a2d_send_AiDial_Style(selectedStyle.toByte())
                if (previous != -1) {
                    binding.recyclerView.bindingAdapter.notifyItemChanged(previous)
                }
                binding.recyclerView.bindingAdapter.notifyItemChanged(selectedStyle)
            }
        }.models = styles
    }
}
