/*
 * Lets the user pick a daily step goal. initView loads the stored goal into goal and the text, and
 * tapping the text opens a bottom wheel dialog. The dialog's OK button changes only goal and the
 * text. Nothing is stored or sent to the watch until the host's confirm button calls save.
 */
package remind

import android.view.View
import android.widget.Button
import android.widget.ImageView
import adapter.MmkvStore
import app.ble.AppBleManager
import app.binding.TargetStepBinding
import com.blankj.utilcode.util.ColorUtils
import com.evritix.zrun.R
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 目标提醒：每日步数目标（1000–30000 步，步长 1000），点击选择；确认图标调用 save，存入 "target_step" 并发给手表。
 */
class TargetRemindFragment : RemindBaseFragment<TargetStepBinding>() {

    /**
     * Holds the current choice. It is 10000 until initView reads the stored value, and it is what
     * save writes.
     */
    private var goal = 10000

    override fun getLayoutId(): Int = R.layout.fragment_target_step

    override fun initView() {
        goal = MmkvStore.instance.getInt("target_step", 10000)
        binding.targetStepText.text = goal.toString()
        binding.targetStepText.setOnClickListener { showStepPicker() }
    }

    private fun showStepPicker() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val wheelView = v.findViewById<WheelView>(R.id.wheel_view)
                // Gives 30 values, 1000 through 30000.
                val values = (1000..30000 step 1000).map { it.toString() }
                wheelView.setData(values)
                // A stored goal that is not in the list, such as 12500, gives indexOf -1, so the
                // wheel starts at the first item, 1000.
                wheelView.setDefaultPosition(values.indexOf(goal.toString()).coerceAtLeast(0))
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color))
                wheelView.setCurvedEnabled(true)
                wheelView.setCurtainEnabled(true)
                wheelView.setSelectedTextBold(true)
                v.findViewById<Button>(R.id.ok_bt).setOnClickListener {
                    goal = wheelView.getCurrentItem<String>().toInt()
                    binding.targetStepText.text = goal.toString()
                    dialog.dismiss()
                }
                // The close icon dismisses the dialog without touching goal or the text.
                v.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dialog.dismiss() }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false)
    }

    override fun save() {
        MmkvStore.instance.put("target_step", goal)
        AppBleManager.instance.setSportGoal(goal)
    }
}
