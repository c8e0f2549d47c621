/*
 * Hosts the app's three bottom-tab screens and starts BLE and permission work from the main
 * screen. onCreate restores the saved tab index before super.onCreate runs init(). init() sets up
 * back handling and the bottom bar, then attaches or recovers the home, device and mine fragments
 * and shows the chosen one. selectFragment, the bottom bar listener and the saved-state bundle all
 * share the tab index. On each resume, a stored connection flag triggers a permission request; its
 * granted result starts Bluetooth and the device service, and a dialog asks for notification
 * listener access.
 */
package com.evritix.zrun.ui.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ble.AppBleManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.evritix.zrun.MyApp
import com.evritix.zrun.R
import com.evritix.zrun.core.services.AppService
import com.evritix.zrun.core.services.NotificationReceiver
import app.binding.MainBottomBinding
import ui.home2.DeviceFragment
import ui.home2.HomeFragment
import ui.home2.MainViewModel
import ui.home2.MineFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import statusbar.StatusBarUtil
import adapter.MmkvStore

class MainActivity : BaseActivity<MainBottomBinding>() {

    /**
     * Activity-scoped view model; its connection state flow drives the step cache refresh in
     * observeBleState.
     */
    private val viewModel: MainViewModel by viewModels()
    private var appService: AppService? = null
    private var isServiceBound: Boolean = false
    private lateinit var fragmentList: List<Fragment>
    private var currentFragmentIndex: Int = INDEX_HOME
    private lateinit var homeFragment: Fragment
    private lateinit var deviceFragment: Fragment
    private lateinit var mineFragment: Fragment
    private var lastBackPressedTime: Long = 0L
    /**
     * Window in milliseconds for the second back press: after a first press at 10000, a second
     * press at 11500 exits and one at 12500 shows the hint again.
     */
    private val EXIT_INTERVAL: Long = 2000L
    /**
     * Built on first use and then reused, so the isShow check in checkPermission can stop a second
     * copy from appearing on repeated resumes.
     */
    private val dialog by lazy { buildNotificationDialog() }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Casts the binder to the local binder type, so the bound service must return
            // AppService.LocalBinder or this throws ClassCastException.
            appService = (service as AppService.LocalBinder).getService()
            isServiceBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isServiceBound = false
            appService = null
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Order matters: the bottom bar listener is set before the fragments exist, and initFragments
     * ends with selectFragment, which also sets the bar's selected item.
     */
    override fun init() {
        StatusBarUtil.setStatusBar(this, true)
        initBackPressHandler()
        initBottomNavigation()
        initFragments()
        observeBleState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the tab chosen before recreation. When there is no saved state, the index stays
        // INDEX_HOME. Read before super.onCreate, which runs init() and so selects the tab.
        savedInstanceState?.let {
            currentFragmentIndex = it.getInt(KEY_FRAGMENT_INDEX, INDEX_HOME)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the permission request and its follow-up
        // work repeat while the stored flag is true.
        if (MmkvStore.instance.getBoolean("connected_flag", false)) {
            checkPermission()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FRAGMENT_INDEX, currentFragmentIndex)
    }

    /**
     * 观察 BLE 连接状态，连接就绪后延迟刷新数据
     */
    private fun observeBleState() {
        // Collected in lifecycleScope, so collection stops when the activity is destroyed; onEach
        // runs sequentially, so the 500 ms wait also delays handling of the next state.
        viewModel.connectionStateFlow().onEach { state ->
            if (state == AppBleManager.STATE_READY) {
                delay(500)
                viewModel.requestAllStepCache()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * 双击返回退出应用
     * 第一次返回显示 Toast，2 秒内再次返回则关闭应用
     */
    private fun initBackPressHandler() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentTime = System.currentTimeMillis()
                // lastBackPressedTime starts at 0, so the first press always falls outside the
                // window and shows the hint.
                if (currentTime - lastBackPressedTime < EXIT_INTERVAL) {
                    // Closes this activity and the ones below it in the same task.
                    finishAffinity()
                } else {
                    val toast = Toast.makeText(this@MainActivity, R.string.common_exit_app_hint, Toast.LENGTH_SHORT)
                    lastBackPressedTime = System.currentTimeMillis()
                    toast.show()
                }
            }
        })
    }

    /**
     * 初始化 Fragment
     * 仅在 supportFragmentManager 中无已存在的添加状态时，才需要新创建 Fragment 进行添加（首次启动）
     * 其他情况（应用被异常杀掉重启时）一定要从 supportFragmentManager 中拿到被原来系统为自己添加好了的 Fragment
     */
    private fun initFragments() {
        val fragmentManager = supportFragmentManager
        // Tag lookups return fragments the manager restored after recreation; adding new ones in
        // that case would stack duplicates in f_content.
        mineFragment = fragmentManager.findFragmentByTag("MINE")
            ?: MineFragment()
                .also {
                    fragmentManager
                        .beginTransaction()
                        .add(R.id.f_content, it, "MINE")
                        .commit()
                }

        deviceFragment = fragmentManager.findFragmentByTag("DEVICE")
            ?: DeviceFragment()
                .also {
                    fragmentManager
                        .beginTransaction()
                        .add(R.id.f_content, it, "DEVICE")
                        .commit()
                }

        homeFragment = fragmentManager.findFragmentByTag("HOME")
            ?: HomeFragment()
                .also {
                    fragmentManager
                        .beginTransaction()
                        .add(R.id.f_content, it, "HOME")
                        .commit()
                }

        // Positions must match INDEX_HOME, INDEX_DEVICE and INDEX_MINE, since selectFragment shows
        // whichever fragment sits at the index it is given.
        fragmentList = listOf(
            homeFragment,
            deviceFragment,
            mineFragment,
        ).toMutableList()

        // 立即提交待处理的事务
        fragmentManager.executePendingTransactions()
        // Runs after the pending add transactions, so show and hide apply to fragments already
        // attached. The index is cleared first: selectFragment skips the tab it holds, which left
        // all three tabs shown.
        val index = currentFragmentIndex
        currentFragmentIndex = -1
        selectFragment(index)
    }

    private fun initBottomNavigation() {
        // A null tint list makes the bar draw menu icons in their own colors.
        binding.bnv.itemIconTintList = null
        binding.bnv.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.f1 -> selectFragment(INDEX_HOME)
                R.id.f2 -> selectFragment(INDEX_DEVICE)
                R.id.f3 -> selectFragment(INDEX_MINE)
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    private fun selectFragment(index: Int) {
        // This check also stops re-entry: currentFragmentIndex is updated before selectedItemId is
        // set, so if setting it fires the listener again, the call returns here.
        if (index == currentFragmentIndex) return

        val transaction = supportFragmentManager.beginTransaction()
        fragmentList.forEachIndexed { fragmentIndex, fragment ->
            if (fragmentIndex == index) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        // Allows the commit after state has been saved, at the cost that this show and hide change
        // may be lost.
        transaction.commitAllowingStateLoss()
        currentFragmentIndex = index

        // Any index outside 0 to 2 falls back to the mine tab item.
        binding.bnv.selectedItemId = when (index) {
            INDEX_HOME -> R.id.f1
            INDEX_DEVICE -> R.id.f2
            INDEX_MINE -> R.id.f3
            else -> R.id.f3
        }
    }

    private fun checkPermission() {
        // The callback receives the permissions that were granted. Each follow-up step checks for
        // its own permissions rather than for allGranted, so a partial grant still starts what it
        // allows.
        XXPermissions.with(this)
            .permission(
                Permission.POST_NOTIFICATIONS,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
                Permission.READ_PHONE_STATE,
                Permission.READ_PHONE_NUMBERS,
                Permission.READ_CALL_LOG,
                Permission.ACCESS_FINE_LOCATION,
                Permission.READ_SMS,
                Permission.RECEIVE_SMS,
                Permission.ANSWER_PHONE_CALLS
            )
            .request { permissions1, allGranted ->
                if (permissions1.contains(Permission.BLUETOOTH_CONNECT)) {
                    MyApp.getInstance().initBluetooth()
                }
                // The notification listener permission is not in the request above, so it is
                // checked here and only asked for through the dialog.
                if (!XXPermissions.isGranted(this@MainActivity, Permission.BIND_NOTIFICATION_LISTENER_SERVICE)
                    && !dialog.isShow) {
                    dialog.show()
                }

                if (permissions1.contains(Permission.READ_PHONE_STATE)
                    && permissions1.contains(Permission.READ_PHONE_NUMBERS)) {
                    // The service comes from the application object rather than from this
                    // activity's connection, and it may be null.
                    val service = MyApp.getInstance().getAppService()
                    service?.startDevice()
                }
            }
    }

    private fun buildNotificationDialog(): MessageDialog {
        val hint = MessageDialog.build()
            .setTitle(getString(R.string.notification_title))
            .setMessage(getString(R.string.notification_message))
        var cancelInfo = TextInfo()
        // Colors only the cancel button text, using the theme color.
        cancelInfo.setFontColor(getColor(R.color.theme_color))
        return hint
            .setCancelTextInfo(cancelInfo)
            .setCancelable(false)
            .setOkButton(getString(R.string.common_confirm)) { dialog: MessageDialog?, v: View? ->
                requestContactPermission()
                // Returning false lets the dialog close after the click.
                false
            }
            .setCancelButton(getString(R.string.common_cancel)) { dialog: MessageDialog?, v: View? ->
                false
            }
    }

    private fun requestContactPermission() {
        // Asks for notification listener access alone; a grant leads to resetting the receiver
        // component.
        XXPermissions.with(this)
            .permission(Permission.BIND_NOTIFICATION_LISTENER_SERVICE)
            .request { permissions: MutableList<String>, allGranted: Boolean ->
                if (permissions.contains(Permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {//有权限
                    toggleNotificationReceiver()
                }
            }
    }

    private fun toggleNotificationReceiver() {
        val pm = packageManager
        // Disabling and then enabling the NotificationReceiver component puts it through a state
        // change instead of leaving it enabled; DONT_KILL_APP keeps the app process running
        // through both changes.
        pm.setComponentEnabledSetting(
            ComponentName(this, NotificationReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            ComponentName(this, NotificationReceiver::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current tab and onCreate reads it
         * back.
         */
        private const val KEY_FRAGMENT_INDEX = "FRAGMENT_INDEX"
        /**
         * Tab positions, shared by the order of fragmentList and by the bottom bar item mapping.
         */
        private const val INDEX_HOME = 0
        private const val INDEX_DEVICE = 1
        private const val INDEX_MINE = 2
    }
}
