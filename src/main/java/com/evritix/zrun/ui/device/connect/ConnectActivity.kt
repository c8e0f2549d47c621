/*
 * Runs the add-device screen, which scans for Bluetooth LE devices advertising one filter service,
 * lists them, and connects to the one the user taps. init applies the scan rule, then asks for
 * permissions, showing an explanation dialog first when location access is missing. Once every
 * permission is granted and Bluetooth is on, a scan starts, and each named result is appended to
 * the list. The scanning flag links the scan callbacks to the pull-to-refresh, tap and onDestroy
 * paths that cancel a scan. Connection-state updates drive the dialogs and close the screen once
 * the device is ready.
 */
package com.evritix.zrun.ui.device.connect

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ble.AppBleManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.evritix.zrun.MyApp
import com.evritix.zrun.R
import com.ixrinex.library.bluetooth.ConstantsUUID
import app.binding.DeviceItemBinding
import app.binding.RecyclerRefreshBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogUtils
import adapter.ProtocolBits
import adapter.MmkvStore

class ConnectActivity : BaseActivity<RecyclerRefreshBinding>() {

    /**
     * Set only by the scan callbacks below, and read by the refresh listener and onDestroy to
     * decide whether a running scan needs cancelling.
     */
    private var scanning: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_connect
    }

    override fun init() {
        setupToolbar(getString(R.string.device_add), binding.toolbar.toolbar)

        // The rule is applied before any scan can start, so every scan below uses the service
        // filter and the 30 second timeout.
        setScanConfig()

        // 检查位置权限
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 没有位置权限，先弹窗说明
            DialogX.implIMPLMode = DialogX.IMPL_MODE.DIALOG_FRAGMENT
            // The dialog cannot be cancelled, so confirming it is the only way on to the
            // permission request.
            MessageDialog.build()
                .setTitle(getString(R.string.location_permission_explanation))
                .setMessage(getString(R.string.location_permission_explanation_detail))
                .setCancelTextInfo(TextInfo().apply {
                    setFontColor(getColor(R.color.theme_color))
                })
                .setCancelable(false)
                .setStyle(DialogX.globalStyle)
                .setMaskColor(Color.TRANSPARENT)
                .setOkButton(getString(R.string.common_confirm)) { _, _ ->
                    requestBlePermissions()
                    false
                }
                .show()
        } else {
            requestBlePermissions()
        }

        // 下拉刷新：清空列表后重新扫描
        binding.refreshLayout
            .setOnRefreshListener {
                // The list is emptied first because onScanning only appends rows; otherwise the
                // previous scan's devices would stay in it.
                binding.recyclerView.bindingAdapter.mutable.clear()
                binding.recyclerView.bindingAdapter.notifyDataSetChanged()

                // A running scan is cancelled here because requestBlePermissions starts a new one
                // when everything is granted.
                if (scanning) {
                    stopScan()
                }
                requestBlePermissions()

                // The refresh indicator closes after 1000 ms, whatever the scan result.
                it.finishRefresh(1000)
            }
            .autoRefresh()

        binding.recyclerView.linear()
            .setup {
                R.id.device_item.onClick {
                    val bleDevice = getModel<BleDevice>()
                    LogUtils.tag(logTag).debug("点击连接设备：${bleDevice.name}  ${bleDevice.mac}")
                    WaitDialog.show(getString(R.string.device_connecting))

                    // Scanning is stopped before connecting, so no new rows arrive while the
                    // connection is made.
                    stopScan()

                    val scanRecord = bleDevice.scanRecord
                    val rawHex = HexUtil.formatHexString(scanRecord)
                    LogUtils.tag(logTag).debug("广播字节：$rawHex")
                    // parseUuids reads service UUIDs from the raw advertisement bytes; the HID
                    // case is only logged and does not change the connect path.
                    if (ProtocolBits.parseUuids(scanRecord).contains(ConstantsUUID.HID_UUID)) {
                        LogUtils.tag(logTag).debug("需要绑定经典蓝牙")
                    }

                    // Any current device is disconnected, then after a 500 ms pause the tapped
                    // device is connected by its MAC address.
                    lifecycleScope.launch {
                        AppBleManager.instance.disconnectDevice()
                        delay(500)
                        // 连接蓝牙设备
                        AppBleManager.instance.connectDevice(getModel<BleDevice>().mac)
                    }
                }
                onBind {
                    // 设备扫描item
                    val device = getModel<BleDevice>()
                    // A row whose binding is not a DeviceItemBinding is left unfilled.
                    val vb = getBindingOrNull<DeviceItemBinding>()
                    if (vb != null) {
                        // The device name goes into valueTv and the MAC address into nameTv.
                        vb.valueTv.text = device.name
                        vb.nameTv.text = device.mac
                    }
                }
                addType<BleDevice> { R.layout.item_device }
            }

        // Collected in lifecycleScope, so updates stop once the activity is destroyed. Connecting
        // stores connected_flag, ready shows the success tip, and bonding or disconnected
        // dismisses the wait dialog; other states are ignored.
        AppBleManager.instance.connectionState.onEach { conState ->
            if (conState == AppBleManager.STATE_CONNECTING) {
                MmkvStore.instance.put("connected_flag", true)
            } else if (conState == AppBleManager.STATE_READY) {
                // 连接成功
                lifecycleScope.launch {
                    TipDialog.show(getString(R.string.device_connect_success), WaitDialog.TYPE.SUCCESS)
                    delay(1500)
                    // The 1500 ms delay keeps the success tip visible before the screen closes.
                    finish()
                }
            } else if (conState == AppBleManager.STATE_BONDING || conState == AppBleManager.STATE_DISCONNECTED) {
                WaitDialog.dismiss()
            }
        }.launchIn(lifecycleScope)
    }

    private fun requestBlePermissions() {
        // 动态申请权限
        XXPermissions.with(this)
            .permission(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )
            .request { _, all ->
                if (all) {
                    // Bluetooth is initialised only when all four permissions are granted; if any
                    // is denied, nothing further happens and no scan starts.
                    MyApp.getInstance().initBluetooth()

                    // 判断蓝牙是否开启
                    val bm = getSystemService(BluetoothManager::class.java)
                    // A null adapter means the phone has no Bluetooth hardware, which is reported
                    // separately from Bluetooth being switched off.
                    val adapter: BluetoothAdapter? = bm.adapter
                    if (adapter != null) {
                        val bleEnable = adapter.isEnabled
                        if (bleEnable) {
                            startScan()
                        } else {
                            PopTip.show("请打开手机蓝牙").iconError()
                        }
                    } else {
                        PopTip.show("您的设备不支持蓝牙").iconError()
                    }
                }
            }
    }

    /*初始化扫描配置*/
    private fun setScanConfig() {
        // After 30000 ms the scan times out on its own, and onScanFinished clears scanning.
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(ConstantsUUID.FILTER_UUID)) // 只搜索指定服务的设备
            .setScanTimeOut(30000)
            .build()
        // 应用扫描配置
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    // 开始扫描设备
    private fun startScan() {
        BleManager.getInstance()
            .scan(object : BleScanCallback() {

                override fun onScanning(bleDevice: BleDevice) {
                    // Advertisers with a null or empty name are never listed.
                    if (bleDevice.name.isNullOrEmpty()) {
                        return
                    }
                    LogUtils.tag(logTag).debug("扫描中：${bleDevice.name}  ${bleDevice.mac}")
                    binding.recyclerView.addModels(listOf(bleDevice))
                }

                override fun onScanStarted(success: Boolean) {
                    LogUtils.tag(logTag).debug("开始扫描设备")
                    // scanning is set to true whatever value success has.
                    scanning = true
                }

                override fun onScanFinished(scanResultList: List<BleDevice>) {
                    LogUtils.tag(logTag).debug("扫描完成")
                    scanning = false
                }
            })
    }

    //停止扫描
    private fun stopScan() {
        BleManager.getInstance().cancelScan()
    }

    override fun onDestroy() {
        super.onDestroy()

        // A scan still running when the screen closes is cancelled, so its callbacks stop adding
        // rows to this screen's list.
        if (scanning) {
            stopScan()
        }
    }
}
