package ui.home2

import android.view.View
import app.ble.AppBleManager
import app.binding.SettingsFragmentBinding
import base.BaseFragment
import com.evritix.zrun.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.therouter.TheRouter

/**
 * 我的: rows to the personal info settings, the about page and the watch's factory reset.
 */
class MineFragment : BaseFragment<SettingsFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun bindListeners() {
        binding.infoSettingRl.setOnClickListener { openInfoSetting(it) }
        binding.aboutRl.setOnClickListener { openAbout(it) }
        binding.resetRl.setOnClickListener { confirmReset(it) }
    }

    private fun openInfoSetting(view: View) {
        // Routes are path strings and must match the target activities' registered routes exactly.
        TheRouter.build("/app/InfoSettingActivity").navigation()
    }

    private fun openAbout(view: View) {
        TheRouter.build("/app/AboutActivity").navigation()
    }

    /** The reset erases the watch, so it is sent only after the user confirms. */
    private fun confirmReset(view: View) {
        MessageDialog.show(getString(R.string.mine_reset), getString(R.string.mine_factory_reset_tip),
            getString(R.string.common_confirm), getString(R.string.common_cancel))
            .setOkButton { _, _ ->
                AppBleManager.instance.setResetDevice()
                // Returning false from the OK callback lets DialogX dismiss the dialog as usual.
                // Returning true would keep it open.
                false
            }
    }
}
