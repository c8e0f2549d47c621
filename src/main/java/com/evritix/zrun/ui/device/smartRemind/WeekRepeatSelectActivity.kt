/*
 * Edits a weekday bitmask: the rows for Monday to Sunday show a tick when their bit is set, and a
 * tap flips that bit. Only the confirm icon returns the mask; leaving by Back sets no result.
 */
package com.evritix.zrun.ui.device.smartRemind

import android.content.Intent
import android.view.View
import app.binding.ItemWeekBinding
import app.binding.RecyclerToolbarFragmentBinding
import base.BaseActivity
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evritix.zrun.R

/**
 * 重复日选择：收到 "repeat"（星期掩码，第 0 位为周一），点选各天后由确认图标以 "repeat_value" 返回新掩码。
 */
class WeekRepeatSelectActivity : BaseActivity<RecyclerToolbarFragmentBinding>() {

    private var repeat = 0

    override fun getLayoutId(): Int = R.layout.activity_week_repeat_select

    override fun init() {
        // With no extra the mask is empty, so all seven rows start unticked.
        repeat = intent.getIntExtra("repeat", 0)
        setupToolbar(getString(R.string.alarm_clock_repeat), binding.toolbar.toolbar)
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageResource(R.mipmap.sure_icon)
        binding.toolbar.rightIcon.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("repeat_value", repeat))
            finish()
        }
        val days = listOf(R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat, R.string.sun)
        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            addType<Int>(R.layout.item_week)
            onBind {
                getBindingOrNull<ItemWeekBinding>()?.apply {
                    name.text = getString(getModel<Int>())
                    // The row position is the bit number: with repeat 5 (binary 101), Monday and
                    // Wednesday are ticked.
                    icon.visibility = if (repeat shr modelPosition and 1 == 1) View.VISIBLE else View.GONE
                }
            }
            R.id.week_cl.onClick {
                // XOR flips one day: tapping Tuesday turns 5 into 7, and a second tap gives 5
                // again. Only the tapped row is rebound.
                repeat = repeat xor (1 shl modelPosition)
                binding.recyclerView.bindingAdapter.notifyItemChanged(layoutPosition)
            }
        }.models = days
    }
}
