/*
 * Shows the latest blood pressure reading for the stored device and lets the user start a
 * measurement. A background coroutine observes the device's records in the database and passes
 * them to BpResultCollector, which calls showValues on the main thread. The measure button checks
 * the BLE connection, switches brightness mode on and shows a ten second wait dialog guarded by
 * the measuring flag. onDestroy switches brightness mode back off only if that timer is still
 * running.
 */
package com.evritix.zrun.ui.home

import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ble.AppBleManager
import app.ble.AppModule
import app.binding.BloodPressureLayoutBinding
import adapter.MmkvStore
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evritix.zrun.R
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import com.therouter.TheRouter

class BPDetailActivity : BaseActivity<BloodPressureLayoutBinding>() {
    private var measuring = false

    override fun init() {
        setupToolbar(
            getString(R.string.home_blood_pressure),
            binding.toolbar.toolbar
        )
        // Both readings show as "000" and the gauge sits at zero until a stored record arrives.
        showValues(0, 0)

        binding.dataDetailsEntrance.setOnClickListener { v: View? ->
            TheRouter.build("/app/DetailsDataActivity")
                .withInt("type", 2)
                .navigation()
        }
        binding.measureBt.setOnClickListener { v: View? ->
            if (!AppBleManager.instance.isConnected()) {
                PopTip.show(getString(R.string.device_not_connected))
                    .iconSuccess()
            } else {
                if (!measuring) {
                    PopTip.show(getString(R.string.common_start_measure))
                        .iconSuccess()
                    AppBleManager.instance.setBrightnessMode(true)
                    showWaitDialog()
                }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val deviceMac = MmkvStore.instance.getString("device_mac", "")
            val bpDao = AppModule.database.bpDao()
            val resultFlow = bpDao.observeAllRecords(deviceMac!!)
            val collector = BpResultCollector(this@BPDetailActivity)
            resultFlow.collect(collector)
        }
    }

    private fun showWaitDialog() {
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
        return R.layout.activity_bp_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        if (measuring) {
            AppBleManager.instance.setBrightnessMode(false)
        }
    }

    /**
     * 将 0 - 1000 之间的数字格式化为指定格式的字符串（不足 3 位补 0）
     *
     * @param number 输入数字（必须在 0 - 1000 之间）
     * @return 格式化后的字符串（例如 "000", "001", "123"）
     * @throws IllegalArgumentException 如果输入数字不在合法范围内
     */
    fun formatValue(number: Int): String {
        // Accepts 0 through 1000. Since the pattern only sets a minimum width, 1000 passes the
        // check and formats to four digits, "1000".
        require(!(number < 0 || number >= 1001)) { "Number must be between 0 and 1000 (inclusive)" }
        // 使用 DecimalFormat 保持 3 位字符串（不足补 0）
        val format = DecimalFormat("000")
        return format.format(number.toLong())
    }

    /**
     * Arguments are low then high, and BpResultCollector passes diastolic as low and systolic as
     * high. For example, showValues(80, 120) shows "120" and "080", each followed by a grey mmHg,
     * and sets the gauge to 80 and 120. Values outside 0 to 1000 make formatValue throw before
     * anything is drawn.
     */
    internal fun showValues(low: Int, high: Int) {
        binding.highPressureTv.text = formatValue(high).toString().addSpan(
            "mmHg", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(16, true))
        )
        binding.lowPressureTv.text = formatValue(low).toString().addSpan(
            "mmHg", listOf(ColorSpan("#999999"), AbsoluteSizeSpan(16, true))
        )
        binding.bloodPressureView.setPressure(low, high)
    }
}
