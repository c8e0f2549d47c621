/*
 * Shows the latest blood oxygen reading for the stored device and lets the user start a
 * measurement. At start, a background coroutine observes the database records for the saved device
 * MAC and hands each emission to BoResultCollector, which redraws the value, range bar and time on
 * the main thread. The measure button checks the BLE connection, turns power saving on and shows a
 * wait dialog. The measuring flag blocks repeats until a ten second timer clears it.
 */
package com.evritix.zrun.ui.home

import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ble.AppBleManager
import app.ble.AppModule
import app.binding.RangeBarBinding
import adapter.MmkvStore
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evritix.zrun.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import com.therouter.TheRouter

class BODetailsActivity : BaseActivity<RangeBarBinding>() {

    private var measuring = false

    override fun init() {
        setupToolbar(
            getString(R.string.home_blood_oxygen), binding.toolbar.toolbar
        )
        // Until a record arrives, the value reads "--" followed by a grey, smaller percent sign.
        binding.valueText.text = "--".addSpan(
            "%", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(16, true))
        )
        binding.rangeBar.setProgress(80, 80)
        binding.rangeBar.setRange(100, 80)
        binding.rangeBar.setTextInterval(5)

        binding.bottomLayout.setOnClickListener { v: View? ->
            TheRouter.build("/app/DetailsDataActivity")
                .withInt("type", 1)
                .navigation()
        }
        binding.confirmButton.setOnClickListener { v: View? ->
            if (!AppBleManager.instance.isConnected()) {
                PopTip
                    .show(getString(R.string.device_not_connected))
                    .iconSuccess()
            } else {
                if (!measuring) {
                    PopTip.show(getString(R.string.common_start_measure))
                        .iconSuccess()
                    AppBleManager.instance.setPowerSaving(true)
                    showWaitDialog()
                }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val deviceMac = MmkvStore.instance.getString("device_mac", "")
            val boDao = AppModule.database.boDao()
            val resultFlow = boDao.observeAllRecords(deviceMac!!)
            // The collector gets this IO coroutine's scope so it can launch its UI updates on the
            // main thread from within it.
            val collector = BoResultCollector(this, this@BODetailsActivity)
            resultFlow.collect(collector)
        }
    }

    fun showWaitDialog() {
        // Both the button and this method check measuring, so a second tap within the ten seconds
        // neither reopens the dialog nor starts another timer.
        if (!measuring) {
            WaitDialog.show(getString(R.string.common_waiting))
            measuring = true
            lifecycleScope.launch {
                delay((10 * 1000).toLong())
                WaitDialog.dismiss()
                measuring = false
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.acitivty_bo_details
    }

    override fun onDestroy() {
        super.onDestroy()
        if (measuring) {
            AppBleManager.instance.setPowerSaving(false)
        }
    }
}
