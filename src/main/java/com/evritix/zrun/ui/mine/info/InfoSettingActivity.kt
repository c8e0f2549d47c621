/*
 * Shows the stored user profile as five rows and lets each one be edited. The stored-profile flow
 * is collected while the screen lives. Each edit changes the entity, redraws the rows from it and
 * hands it to the view model to store and send. Numbers use a single-wheel bottom dialog, the
 * birthday a date picker.
 */
package com.evritix.zrun.ui.mine.info

import android.app.DatePickerDialog
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.binding.InfoSettingItemBaseBinding
import app.binding.RecyclerToolbarBindingBase
import app.entity.UserInfoEntity
import base.BaseActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evritix.zrun.R
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 个人信息: sex, age, height, weight and birthday of the user profile. A row opens a picker; the
 * picked value is stored and sent to the watch (InfoSettingViewModel.saveUserInfo).
 */
class InfoSettingActivity : BaseActivity<RecyclerToolbarBindingBase>() {

    /** by viewModels(): the store, factory and extras producers. */
    private val viewModel: InfoSettingViewModel by ViewModelLazy(
        InfoSettingViewModel::class,
        InfoSettingStoreProducer(this),
        InfoSettingFactoryProducer(this),
        InfoSettingExtrasProducer(null, this),
    )

    /** The profile shown, set by the collector of the stored profiles (UserInfoCollector). */
    private var userInfo: UserInfoEntity? = null

    /**
     * One row: a title string id, the text shown, and the action that a tap runs.
     */
    private class InfoItem(val title: Int, val value: String, val edit: () -> Unit)

    override fun getLayoutId(): Int = R.layout.activity_info_setting

    override fun init() {
        setupToolbar(getString(R.string.mine_info_setting), binding.toolbar.toolbar)
        binding.recyclerView.linear().setup {
            addType<InfoItem>(R.layout.item_info_setting)
            onBind {
                val item = getModel<InfoItem>()
                val row = getBinding<InfoSettingItemBaseBinding>()
                row.infoTypeTv.setText(item.title)
                row.infoTypeValueTv.text = item.value
                row.root.setOnClickListener { item.edit() }
            }
        }
        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.userInfoFlow().collect(UserInfoCollector<Any>(this@InfoSettingActivity))
        }
    }

    fun showUserInfo(info: UserInfoEntity) {
        val sexNames = listOf(getString(R.string.mine_male), getString(R.string.mine_female))
        // Setting models rebuilds all five rows, so every row's action captures this same info
        // object.
        binding.recyclerView.models = listOf(
            InfoItem(R.string.mine_sex, sexNames.getOrElse(info.sex) { "" }) {
                // Sex 0 shows male and 1 shows female. Any other value shows an empty row but
                // preselects male. The picked name maps back to 0 or 1 by its index.
                pick(sexNames, sexNames.getOrElse(info.sex) { sexNames[0] }) { info.sex = sexNames.indexOf(it); save(info) }
            },
            InfoItem(R.string.mine_age, info.age.toString()) {
                // An age outside 1-120 is not on the wheel, so the picker opens at its first
                // entry.
                pick((1..120).map { it.toString() }, info.age.toString()) { info.age = it.toInt(); save(info) }
            },
            InfoItem(R.string.mine_height, "${info.height} cm") {
                // Height and weight are shown with units but picked as bare numbers; for example,
                // 170 opens the wheel at index 120.
                pick((50..250).map { it.toString() }, info.height.toString()) { info.height = it.toInt(); save(info) }
            },
            InfoItem(R.string.mine_weight, "${info.weight} kg") {
                pick((10..250).map { it.toString() }, info.weight.toString()) { info.weight = it.toInt(); save(info) }
            },
            InfoItem(R.string.mine_birthday, info.birthDay) { pickBirthday(info) },
        )
    }

    private fun save(info: UserInfoEntity) {
        // Redraws first so the row shows the new value at once, before the view model's coroutine
        // stores and sends it.
        showUserInfo(info)
        viewModel.saveUserInfo(info)
    }

    /** One wheel of [values] with [current] selected (single_picker_layout, as the other settings). */
    private fun pick(values: List<String>, current: String, onPicked: (String) -> Unit) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val wheelView = v.requireViewById<WheelView>(R.id.wheel_view)
                wheelView.setData(values)
                // indexOf returns -1 for a value not in the list, and coerceAtLeast(0) then
                // selects the first item.
                wheelView.setDefaultPosition(values.indexOf(current).coerceAtLeast(0))
                wheelView.setTextColor(getColor(R.color.theme_color))
                wheelView.setSelectedTextColor(getColor(R.color.theme_color))
                wheelView.setSelectedTextBold(true)
                // Only OK passes a value on. Close just dismisses, and setCancelable(false) stops
                // the dialog from being dismissed by a cancel action.
                v.requireViewById<View>(R.id.ok_bt).setOnClickListener {
                    onPicked(wheelView.getCurrentItem<String>())
                    dialog.dismiss()
                }
                v.requireViewById<View>(R.id.close_iv).setOnClickListener { dialog.dismiss() }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }

    /** The birthday is kept as yyyy-MM-dd. */
    private fun pickBirthday(info: UserInfoEntity) {
        // A birthday that does not split into three numbers falls back to 2000-01-01; "1995-07-03"
        // gives 1995, 7 and 3.
        val parts = info.birthDay.split("-").mapNotNull { it.toIntOrNull() }
        val (year, month, day) = if (parts.size == 3) parts else listOf(2000, 1, 1)
        // The dialog counts months from 0, hence month - 1 here and m + 1 in the callback. Picking
        // day 3 of month index 6 in 1995 stores 1995-07-03.
        DatePickerDialog(this, { _, y, m, d ->
            info.birthDay = String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d)
            save(info)
        }, year, month - 1, day).show()
    }

    companion object {
        @JvmStatic
        fun setUserInfo(activity: InfoSettingActivity, userInfo: UserInfoEntity) {
            activity.userInfo = userInfo
        }

        @JvmStatic
        fun getViewModel(activity: InfoSettingActivity): InfoSettingViewModel = activity.viewModel
    }
}
