/*
 * Shows one smart reminder's settings screen: the remindType ordinal picks a toolbar title and one
 * of three reminder fragments, and that fragment goes into the frame container. The toolbar's
 * right icon becomes a confirm button that asks the same fragment to save and then closes the
 * activity.
 */
package com.evritix.zrun.ui.device.smartRemind

import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.evritix.zrun.R
import app.binding.FrameToolbarBinding
import kotlinx.coroutines.launch
import app.remind.DrinkRemindFragment
import remind.RemindBaseFragment
import app.remind.SedentaryRemindFragment
import remind.TargetRemindFragment

class RemindSettingActivity : BaseActivity<FrameToolbarBinding>() {
    // ordinal of SmartRemindActivity.RemindType
    @JvmField
    var remindType = 0

    override fun init() {
        // remindType is read only here, so it must be set, directly or through setRemindType,
        // before init runs. Any value that matches no known ordinal falls through to the target
        // reminder, the same as TARGET.
        val fragment: RemindBaseFragment<*>
        if (remindType == SmartRemindActivity.RemindType.TARGET.ordinal) {
            setupToolbar(getString(R.string.smart_remind_target_remind), binding.toolbar.toolbar)
            fragment = TargetRemindFragment()
        } else if (remindType == SmartRemindActivity.RemindType.DRINK.ordinal) {
            setupToolbar(getString(R.string.smart_remind_drink_remind), binding.toolbar.toolbar)
            fragment = DrinkRemindFragment()
        } else if (remindType == SmartRemindActivity.RemindType.SEDENTARY.ordinal) {
            setupToolbar(getString(R.string.smart_remind_sedentary_remind), binding.toolbar.toolbar)
            fragment = SedentaryRemindFragment()
        } else {
            setupToolbar(getString(R.string.smart_remind_target_remind), binding.toolbar.toolbar)
            fragment = TargetRemindFragment()
        }
        binding.toolbar.rightIcon.visibility = View.VISIBLE
        binding.toolbar.rightIcon.setImageResource(R.mipmap.sure_icon)
        // save the shown reminder settings, then close
        binding.toolbar.rightIcon.setOnClickListener { v: View? ->
            lifecycleScope.launch {
                fragment.save()
                finish()
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()
    }

    fun setRemindType(type: Int) {
        this.remindType = type
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remind_setting
    }
}
