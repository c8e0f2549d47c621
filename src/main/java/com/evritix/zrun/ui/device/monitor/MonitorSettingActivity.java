/*
 * Edits one health monitor's on/off switch and its interval in minutes, with the monitor picked by
 * itemType. init loads the stored values for that type from MmkvStore into switchIsON and time and
 * binds them to the switch and the time label. Switch changes and picker choices update only those
 * two fields. Tapping the toolbar's right icon runs saveSettings, which writes the fields back
 * under the same keys and sends them to AppBleManager, then closes the screen. Both init and
 * saveSettings branch on itemType, so it must hold its final value before init runs.
 */
package com.evritix.zrun.ui.device.monitor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import base.BaseActivity;

import app.ble.AppBleManager;

import kotlin.collections.CollectionsKt;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.evritix.zrun.R;

import app.binding.SwitchItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import adapter.MmkvStore;

@SuppressLint("SetTextI18n")
public final class MonitorSettingActivity extends BaseActivity<SwitchItemBinding> {
    /**
     * Working copy of the switch state; it reaches storage and the device only when saveSettings
     * runs.
     */
    public boolean switchIsON;
    /**
     * Interval in minutes; it keeps 60 unless a branch in init loads a stored value.
     */
    public int time = 60;
    /**
     * Compared against HealthMonitorActivity.MonitorType ordinals; any value matching none of the
     * four leaves the title unset, keeps the defaults false and 60, and makes saveSettings do
     * nothing.
     */
    public int itemType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_setting;
    }

    @Override
    public void init() {
        // Each branch sets the title and reads one type's switch key (default false) and time key
        // (default 60); saveSettings writes back to exactly these keys.
        if (itemType == HealthMonitorActivity.MonitorType.HEART.ordinal()) {
            String title = getString(R.string.health_monitor_heart_rate);
            setupToolbar(title, getBinding().toolbar.toolbar);
            switchIsON = MmkvStore.instance.getBoolean("heart_monitor_switch", false);
            time = MmkvStore.instance.getInt("heart_monitor_time", 60);
        } else if (itemType == HealthMonitorActivity.MonitorType.TEMPERATURE.ordinal()) {
            String title = getString(R.string.health_monitor_body_temperature);
            setupToolbar(title, getBinding().toolbar.toolbar);
            switchIsON = MmkvStore.instance.getBoolean("temp_monitor_switch", false);
            time = MmkvStore.instance.getInt("temp_monitor_time", 60);
        } else if (itemType == HealthMonitorActivity.MonitorType.BLOOD_PRESSURE.ordinal()) {
            String title = getString(R.string.health_monitor_blood_pressure);
            setupToolbar(title, getBinding().toolbar.toolbar);
            switchIsON = MmkvStore.instance.getBoolean("blood_pressure_monitor_switch", false);
            time = MmkvStore.instance.getInt("blood_pressure_monitor_time", 60);
        } else if (itemType == HealthMonitorActivity.MonitorType.BLOOD_OXYGEN.ordinal()) {
            String title = getString(R.string.health_monitor_blood_oxygen);
            setupToolbar(title, getBinding().toolbar.toolbar);
            switchIsON = MmkvStore.instance.getBoolean("blood_oxygen_monitor_switch", false);
            time = MmkvStore.instance.getInt("blood_oxygen_monitor_time", 60);
        }

        getBinding().toolbar.rightIcon.setVisibility(View.VISIBLE);
        getBinding().toolbar.rightIcon.setImageResource(R.mipmap.sure_icon);
        // This icon is the only path in this class that persists anything, so edits are kept only
        // when it is tapped.
        getBinding().toolbar.rightIcon.setOnClickListener(view -> {
            saveSettings();
            finish();
        });
        getBinding().switchS.setChecked(switchIsON);
        // Only the field changes here; no storage or device call happens until the confirm icon is
        // tapped.
        getBinding().switchS.setOnCheckedChangeListener((compoundButton, check) -> switchIsON = check);

        // A stored interval of 0 falls back to 30 minutes
        if (time == 0) {
            time = 30;
        }
        // Shows the bare number with a unit suffix, for example 60 as "60min".
        getBinding().timeTv.setText(time + "min");
        getBinding().timeTv.setOnClickListener(v -> showTimePicker());
    }

    public final void showTimePicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                WheelView wheelView = v.findViewById(R.id.wheel_view);
                // Interval choices from 10 to 240 minutes in steps of 10
                Iterable<Integer> numbers = RangesKt.step(new IntRange(10, 240), 10);
                // The step progression is not a Collection, so the capacity hint falls back to 10;
                // the list then grows to the 24 values 10, 20, up to 240.
                List<String> datas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numbers, 10));
                for (int it : numbers) {
                    // Labels are plain digits so the ok button can turn the selected label back
                    // into an int with parseInt.
                    datas.add(String.valueOf(it));
                }
                wheelView.setData(datas);
                wheelView.setTextColor(MonitorSettingActivity.this.getColor(R.color.theme_color));
                wheelView.setSelectedTextColor(MonitorSettingActivity.this.getColor(R.color.theme_color));
                wheelView.setCurvedEnabled(true);
                wheelView.setCurtainEnabled(true);
                wheelView.setSelectedTextBold(true);
                wheelView.setTextSize(60f);
                wheelView.setSelectedTextSize(60f);
                wheelView.setCurtainCorner(1);
                wheelView.setCurtainRadius(40f);
                Button button = v.findViewById(R.id.ok_bt);
                button.setOnClickListener(view -> {
                    // A selected label "120" becomes time 120 and the label shows "120min";
                    // nothing is saved until the confirm icon is tapped.
                    setTime(Integer.parseInt(wheelView.getCurrentItem()));
                    dialog.dismiss();
                });
                ImageView close_iv = v.findViewById(R.id.close_iv);
                // Dismissing here discards the wheel choice and leaves time unchanged.
                close_iv.setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    /**
     * Writes switch and time under the keys init reads, then sends the same pair to the device
     * manager call for that monitor type.
     */
    private void saveSettings() {
        if (itemType == HealthMonitorActivity.MonitorType.HEART.ordinal()) {
            MmkvStore.instance.put("heart_monitor_time", time);
            MmkvStore.instance.put("heart_monitor_switch", switchIsON);
            AppBleManager.Companion.getInstance().setHeartMonitor(switchIsON, time);
        } else if (itemType == HealthMonitorActivity.MonitorType.TEMPERATURE.ordinal()) {
            MmkvStore.instance.put("temp_monitor_switch", switchIsON);
            MmkvStore.instance.put("temp_monitor_time", time);
            AppBleManager.Companion.getInstance().setTempMonitor(switchIsON, time);
        } else if (itemType == HealthMonitorActivity.MonitorType.BLOOD_PRESSURE.ordinal()) {
            MmkvStore.instance.put("blood_pressure_monitor_switch", switchIsON);
            MmkvStore.instance.put("blood_pressure_monitor_time", time);
            AppBleManager.Companion.getInstance().setBloodPressureMonitor(switchIsON, time);
        } else if (itemType == HealthMonitorActivity.MonitorType.BLOOD_OXYGEN.ordinal()) {
            MmkvStore.instance.put("blood_oxygen_monitor_switch", switchIsON);
            MmkvStore.instance.put("blood_oxygen_monitor_time", time);
            AppBleManager.Companion.getInstance().setBloodOxygenMonitor(switchIsON, time);
        }
    }

    /**
     * Called by the router injector to supply the monitor type ordinal.
     */
    public final void setItemType(int item) {
        this.itemType = item;
    }

    /**
     * Updates the field and the label together so the text always matches the value saveSettings
     * will write.
     */
    public final void setTime(int time) {
        this.time = time;
        getBinding().timeTv.setText(time + "min");
    }
}
