/*
 * Lists the three reminder types and opens the remind settings screen for the tapped one, passing
 * its ordinal as the only extra.
 */
package com.evritix.zrun.ui.device.smartRemind

import app.binding.ItemControllBinding
import app.binding.ListToolbarBinding
import base.BaseActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evritix.zrun.R
import com.therouter.TheRouter

/**
 * 智能提醒：目标、喝水、久坐三种提醒，点击一行进入 RemindSettingActivity。
 */
class SmartRemindActivity : BaseActivity<ListToolbarBinding>() {

    /** 提醒类型；RemindSettingActivity 以 ordinal（type）选择页面，顺序不可改。 */
    enum class RemindType(val icon: Int, val title: Int) {
        /**
         * TARGET is ordinal 0, DRINK 1 and SEDENTARY 2, and values() keeps this order in the list.
         */
        TARGET(R.mipmap.target_icon, R.string.smart_remind_target_remind),
        DRINK(R.mipmap.drink_icon, R.string.smart_remind_drink_remind),
        SEDENTARY(R.mipmap.sedentary_icon, R.string.smart_remind_sedentary_remind)
    }

    override fun getLayoutId(): Int = R.layout.activity_smart_remind

    override fun init() {
        setupToolbar(getString(R.string.device_smart_reminder), binding.toolbar.toolbar)
        // The rows use the same item_controll layout as the health monitor list and are filled
        // from the enum's icon and title.
        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            addType<RemindType>(R.layout.item_controll)
            onBind {
                val type = getModel<RemindType>()
                getBindingOrNull<ItemControllBinding>()?.apply {
                    icon.setImageResource(type.icon)
                    name.text = getString(type.title)
                }
                // The listener is set again on each bind, so a tap uses the type this row shows
                // now; the sedentary row passes type 2.
                itemView.setOnClickListener {
                    TheRouter.build("/app/RemindSettingActivity")
                        .withInt("type", type.ordinal)
                        .navigation(this@SmartRemindActivity)
                }
            }
        }.models = RemindType.values().toList()
    }
}
