/*
 * Shows one row for each monitor type in a divided list. Each row opens the monitor settings
 * screen and tells it which type by ordinal. No device data is read here.
 */
package com.evritix.zrun.ui.device.monitor

import app.binding.ItemControllBinding
import app.binding.RecyclerOnlyToolbarBinding
import base.BaseActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evritix.zrun.R
import com.therouter.TheRouter

/**
 * 健康监测：心率、体温、血压、血氧四种自动监测，点击一行进入 MonitorSettingActivity 设置开关与间隔。
 */
class HealthMonitorActivity : BaseActivity<RecyclerOnlyToolbarBinding>() {

    /** 监测类型；MonitorSettingActivity 以 ordinal（itemType）区分，顺序不可改。 */
    enum class MonitorType(val icon: Int, val title: Int) {
        /**
         * HEART is ordinal 0, TEMPERATURE 1, BLOOD_PRESSURE 2 and BLOOD_OXYGEN 3, and values()
         * lists them in that order.
         */
        HEART(R.mipmap.heart_rate_monitor_icon, R.string.health_monitor_heart_rate),
        TEMPERATURE(R.mipmap.temperature_monitor_icon, R.string.health_monitor_body_temperature),
        BLOOD_PRESSURE(R.mipmap.blood_pressure_monitor_icon, R.string.health_monitor_blood_pressure),
        BLOOD_OXYGEN(R.mipmap.blood_oxygen_monitor_icon, R.string.health_monitor_blood_oxygen)
    }

    override fun getLayoutId(): Int = R.layout.activity_health_monitor

    override fun init() {
        setupToolbar(getString(R.string.device_health_monitoring), binding.toolbarBinding.toolbar)
        // Each item_controll row takes its icon and title from the enum constant bound to it.
        binding.recyclerView.linear().divider(R.drawable.divider).setup {
            addType<MonitorType>(R.layout.item_controll)
            onBind {
                val type = getModel<MonitorType>()
                getBindingOrNull<ItemControllBinding>()?.apply {
                    icon.setImageResource(type.icon)
                    name.text = getString(type.title)
                }
                // The listener is set again on every bind, so a recycled row always opens the type
                // it shows now; tapping blood pressure sends itemType 2.
                itemView.setOnClickListener {
                    TheRouter.build("/app/MonitorSettingActivity")
                        .withInt("itemType", type.ordinal)
                        .navigation(this@HealthMonitorActivity)
                }
            }
        }.models = MonitorType.values().toList()
    }
}
