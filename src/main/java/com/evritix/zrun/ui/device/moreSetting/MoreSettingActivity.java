/*
 * Shows and edits a watch's extra settings: the do-not-disturb switch and its hours,
 * raise-to-wake, screen-on time, 12/24-hour clock and length units. init reads each saved value
 * from the key-value store, fills the rows, attaches listeners, then sets row visibility from the
 * device's function bytes. Tapping a row opens a bottom dialog with a wheel. Its OK handler reads
 * the wheel, saves the value under the key init reads, sends it to the device through the BLE
 * manager, updates the row text and dismisses. The do-not-disturb model is the one piece of shared
 * state: init loads it, and the switch and both time pickers change it in place, so init must run
 * before any of them.
 */
package com.evritix.zrun.ui.device.moreSetting;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.evritix.zrun.R;
import com.evritix.zrun.model.NotDisturbModel;

import logging.LogUtils;

import java.util.Arrays;
import java.util.Locale;

import com.blankj.utilcode.util.ColorUtils;

import base.BaseActivity;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.ble.AppBleManager;

import adapter.MmkvStore;
import adapter.ProtocolBits;

import app.binding.NotDisturbSettingsBaseBinding;

/**
 * Each setting lives under a fixed key: "not_disturb_model", "raise_wrist_switch", "screen_time",
 * "time_mode" and "length_unit". The writes in the confirm handlers and the reads in init must
 * keep the same keys and encodings, or the row texts will stop matching what was chosen.
 */
public final class MoreSettingActivity extends BaseActivity<NotDisturbSettingsBaseBinding> {
    /**
     * Holds the do-not-disturb state for the whole screen. init always gives it a value, either
     * from the store or as a fallback. The switch and both time pickers change it in place and
     * then send and save the whole object, so editing a time also resends the current on/off
     * state.
     */
    public NotDisturbModel notDisturbModel;

    // The device's function bytes tell which setting rows it supports.
    public final void updateFunctionVisibility() {
        // With null as the default, a missing key yields null, which the length check below
        // handles.
        byte[] functionBytes = MmkvStore.instance.getBytes("function_bytes", null);
        // With no function bytes or fewer than 8, nothing here is changed and each row keeps the
        // visibility set by the layout.
        if (functionBytes != null && functionBytes.length >= 8) {
            // Each row's visibility follows one bit of the function bytes: bit 30 for
            // raise-to-wake, 10 for time mode, 9 for length units and 17 for screen time. Time
            // mode, length unit and screen time rows are shown only when their bit is 1.
            ProtocolBits.ScaleHelper scaleHelper = ProtocolBits.ScaleHelper;
            Intrinsics.checkNotNull(functionBytes);
            int isRaiseWristBrightness = scaleHelper.getBitAt(functionBytes, 30);
            ((NotDisturbSettingsBaseBinding) getBinding()).raiseWristRl.setVisibility(isRaiseWristBrightness == 1 ? View.GONE : View.VISIBLE);
            ((NotDisturbSettingsBaseBinding) getBinding()).timeModeRl.setVisibility(scaleHelper.getBitAt(functionBytes, 10) == 1 ? View.VISIBLE : View.GONE);
            ((NotDisturbSettingsBaseBinding) getBinding()).lengthUnitModeRl.setVisibility(scaleHelper.getBitAt(functionBytes, 9) == 1 ? View.VISIBLE : View.GONE);
            ((NotDisturbSettingsBaseBinding) getBinding()).screenTimeRl.setVisibility(scaleHelper.getBitAt(functionBytes, 17) == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The click handlers are static and take the activity as a parameter; init wires them up with
     * lambdas that capture the activity.
     */
    public static final void onStartTimeClick(MoreSettingActivity activity, View view) {
        activity.showStartTimePicker();
    }

    public static final void onEndTimeClick(MoreSettingActivity activity, View view) {
        activity.showEndTimePicker();
    }

    /**
     * The dialog inflates the hour-minute wheel layout and is not cancelable, so it closes only
     * through its OK or close button. Nothing here sets the wheels to the saved start time before
     * they are shown.
     */
    public final void showStartTimePicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.h_m_picker_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TimeWheelLayout wheelLayout = (TimeWheelLayout) v.findViewById(R.id.wheel_view);
                wheelLayout.setTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelLayout.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelLayout.setCurvedEnabled(true);
                wheelLayout.setCurtainEnabled(true);
                wheelLayout.setSelectedTextBold(true);
                wheelLayout.setTextSize(60.0F);
                wheelLayout.setSelectedTextSize(60.0F);
                wheelLayout.getHourWheelView().setCurtainCorner(4);
                wheelLayout.getHourWheelView().setCurtainRadius(40.0F);
                wheelLayout.getMinuteWheelView().setCurtainCorner(5);
                wheelLayout.getMinuteWheelView().setCurtainRadius(40.0F);
                View okButton = (Button) v.findViewById(R.id.ok_bt);
                MoreSettingActivity activity = MoreSettingActivity.this;
                // The OK listener closes over this wheel and this dialog, so each dialog instance
                // confirms only its own selection.
                okButton.setOnClickListener(view -> onStartTimeConfirm(wheelLayout, activity, dialog, view));
                ((ImageView) v.findViewById(R.id.close_iv)).setOnClickListener(view -> onStartTimeClose(dialog, view));
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    /**
     * Reads the hour and minute from the wheel and writes them into the shared model. It then
     * sends the whole model to the device, saves it, and shows it as two-digit text: 7 and 5 read
     * as "07:05". checkNotNull throws if the model is null, which cannot happen once init has run.
     */
    public static final void onStartTimeConfirm(TimeWheelLayout wheelLayout, MoreSettingActivity activity, CustomDialog dialog, View view) {
        int selectedHour = wheelLayout.getSelectedHour();
        int selectedMinute = wheelLayout.getSelectedMinute();
        LogUtils.tag(activity.getLogTag()).debug("选择的时间：" + selectedHour + "  " + selectedMinute);
        NotDisturbModel notDisturbModel2 = activity.notDisturbModel;
        Intrinsics.checkNotNull(notDisturbModel2);
        notDisturbModel2.setStartHour(selectedHour);
        NotDisturbModel notDisturbModel3 = activity.notDisturbModel;
        Intrinsics.checkNotNull(notDisturbModel3);
        notDisturbModel3.setStartMinute(selectedMinute);
        AppBleManager.Companion.getInstance().setDisturb(activity.notDisturbModel);
        MmkvStore.instance.putParcelable("not_disturb_model", activity.notDisturbModel);
        activity.getBinding().notDisturbStartTimeTv.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)}, 2)));
        dialog.dismiss();
    }

    /**
     * Closing discards the wheel selection; the model, the store and the device stay as they were.
     */
    public static final void onStartTimeClose(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the same dialog as the start picker, but its OK writes the end hour and minute
     * instead.
     */
    public final void showEndTimePicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.h_m_picker_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TimeWheelLayout wheelLayout = (TimeWheelLayout) v.findViewById(R.id.wheel_view);
                wheelLayout.setTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelLayout.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelLayout.setCurvedEnabled(true);
                wheelLayout.setCurtainEnabled(true);
                wheelLayout.setSelectedTextBold(true);
                wheelLayout.setTextSize(60.0F);
                wheelLayout.setSelectedTextSize(60.0F);
                wheelLayout.getHourWheelView().setCurtainCorner(4);
                wheelLayout.getHourWheelView().setCurtainRadius(40.0F);
                wheelLayout.getMinuteWheelView().setCurtainCorner(5);
                wheelLayout.getMinuteWheelView().setCurtainRadius(40.0F);
                View okButton = (Button) v.findViewById(R.id.ok_bt);
                MoreSettingActivity activity = MoreSettingActivity.this;
                okButton.setOnClickListener(view -> onEndTimeConfirm(wheelLayout, activity, dialog, view));
                ((ImageView) v.findViewById(R.id.close_iv)).setOnClickListener(view -> onEndTimeClose(dialog, view));
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    /**
     * Mirrors onStartTimeConfirm for the end fields and the end-time row. The start fields are
     * untouched, so an end earlier than the start is accepted as it is.
     */
    public static final void onEndTimeConfirm(TimeWheelLayout wheelLayout, MoreSettingActivity activity, CustomDialog dialog, View view) {
        int selectedHour = wheelLayout.getSelectedHour();
        int selectedMinute = wheelLayout.getSelectedMinute();
        LogUtils.tag(activity.getLogTag()).debug("选择的时间：" + selectedHour + "  " + selectedMinute);
        NotDisturbModel notDisturbModel2 = activity.notDisturbModel;
        Intrinsics.checkNotNull(notDisturbModel2);
        notDisturbModel2.setEndHour(selectedHour);
        NotDisturbModel notDisturbModel3 = activity.notDisturbModel;
        Intrinsics.checkNotNull(notDisturbModel3);
        notDisturbModel3.setEndMinute(selectedMinute);
        AppBleManager.Companion.getInstance().setDisturb(activity.notDisturbModel);
        MmkvStore.instance.putParcelable("not_disturb_model", activity.notDisturbModel);
        activity.getBinding().notDisturbEndTimeTv.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(selectedHour), Integer.valueOf(selectedMinute)}, 2)));
        dialog.dismiss();
    }

    public static final void onEndTimeClose(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Runs only for changes made after init, because init attaches this listener after setting the
     * initial state. Unlike the time pickers, it saves the model before sending it to the device.
     */
    public static final void onNotDisturbChecked(MoreSettingActivity activity, CompoundButton button, boolean isChecked) {
        NotDisturbModel notDisturbModel2 = activity.notDisturbModel;
        Intrinsics.checkNotNull(notDisturbModel2);
        notDisturbModel2.setOpen(isChecked);
        MmkvStore.instance.putParcelable("not_disturb_model", activity.notDisturbModel);
        AppBleManager.Companion.getInstance().setDisturb(activity.notDisturbModel);
        LogUtils.tag(activity.getLogTag()).debug("勿扰模式开关：" + isChecked);
    }

    /**
     * Saves the flag under the key init reads and then sends it to the device. This setting is a
     * plain boolean stored on its own, not part of the do-not-disturb model.
     */
    public static final void onRaiseWristChecked(MoreSettingActivity activity, CompoundButton button, boolean isChecked) {
        MmkvStore.instance.put("raise_wrist_switch", isChecked);
        LogUtils.tag(activity.getLogTag()).debug("抬手亮屏开关：" + isChecked);
        AppBleManager.Companion.getInstance().setRaiseWrist(isChecked);
    }

    public static final void onScreenTimeClick(MoreSettingActivity activity, View view) {
        activity.showScreenTimePicker();
    }

    /**
     * The five labels are in a fixed order that matches the codes 1 to 5 that init maps back to
     * text. Reordering or adding items changes what the stored codes mean.
     */
    public final void showScreenTimePicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                WheelView wheelView = (WheelView) v.findViewById(R.id.wheel_view);
                wheelView.setData(ArraysKt.asList(new String[]{"6s", "10s", "15s", "20s", "30s"}));
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setCurvedEnabled(true);
                wheelView.setCurtainEnabled(true);
                wheelView.setSelectedTextBold(true);
                wheelView.setTextSize(60.0F);
                wheelView.setSelectedTextSize(60.0F);
                wheelView.setCurtainCorner(1);
                wheelView.setCurtainRadius(40.0F);
                // With cyclic scrolling off, the wheel stops at the first and last labels instead
                // of wrapping around.
                wheelView.setCyclicEnabled(false);
                View okButton = (Button) v.findViewById(R.id.ok_bt);
                MoreSettingActivity activity = MoreSettingActivity.this;
                okButton.setOnClickListener(view -> onScreenTimeConfirm(wheelView, activity, dialog, view));
                ((ImageView) v.findViewById(R.id.close_iv)).setOnClickListener(view -> onScreenTimeClose(dialog, view));
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    /**
     * The code that is stored and sent is the wheel position plus one: choosing "15s" at position
     * 2 gives 3, and init turns 3 back into "15s". The label text is only displayed, never stored.
     */
    public static final void onScreenTimeConfirm(WheelView screenTimePicker, MoreSettingActivity activity, CustomDialog dialog, View view) {
        String item = (String) screenTimePicker.getCurrentItem();
        MmkvStore.instance.put("screen_time", screenTimePicker.getCurrentPosition() + 1);
        activity.getBinding().screenTimeTv.setText(item);
        AppBleManager.Companion.getInstance().setScreenTime(screenTimePicker.getCurrentPosition() + 1);
        dialog.dismiss();
    }

    public static final void onScreenTimeClose(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onTimeModeClick(MoreSettingActivity activity, View view) {
        activity.showTimeModePicker();
    }

    /**
     * The labels come from string resources, so the confirm handler compares against the same
     * resource to decide the mode.
     */
    public final void showTimeModePicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                WheelView wheelView = (WheelView) v.findViewById(R.id.wheel_view);
                wheelView.setData(CollectionsKt.listOf(new String[]{MoreSettingActivity.this.getString(R.string.common_12h),
                        MoreSettingActivity.this.getString(R.string.common_24h)}));
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setCurvedEnabled(true);
                wheelView.setCurtainEnabled(true);
                wheelView.setSelectedTextBold(true);
                wheelView.setTextSize(60.0F);
                wheelView.setSelectedTextSize(60.0F);
                wheelView.setCurtainCorner(1);
                wheelView.setCurtainRadius(40.0F);
                wheelView.setCyclicEnabled(false);
                View okButton = (Button) v.findViewById(R.id.ok_bt);
                MoreSettingActivity activity = MoreSettingActivity.this;
                okButton.setOnClickListener(view -> onTimeModeConfirm(wheelView, activity, dialog, view));
                ((ImageView) v.findViewById(R.id.close_iv)).setOnClickListener(view -> onTimeModeClose(dialog, view));
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    public static final void onTimeModeConfirm(WheelView timeModePicker, MoreSettingActivity activity, CustomDialog dialog, View view) {
        String item = (String) timeModePicker.getCurrentItem();
        // Any item other than the 12h label counts as 24h; stored as a boolean (true for 24h),
        // the type init and the watch's reply read and write.
        int is24h = !Intrinsics.areEqual(item, activity.getString(R.string.common_12h)) ? 1 : 0;
        MmkvStore.instance.put("time_mode", is24h == 1);
        activity.getBinding().timeModeTv.setText(item);
        // The device gets true for 24-hour, the same polarity as the stored boolean.
        AppBleManager.Companion.getInstance().setTimeMode(is24h == 1);
        dialog.dismiss();
    }

    public static final void onTimeModeClose(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onLengthUnitClick(MoreSettingActivity activity, View view) {
        activity.showLengthUnitPicker();
    }

    /**
     * Builds the same single-wheel dialog as the other pickers, with the metric label first and
     * the imperial label second.
     */
    public final void showLengthUnitPicker() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.single_picker_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                WheelView wheelView = (WheelView) v.findViewById(R.id.wheel_view);
                wheelView.setData(CollectionsKt.listOf(new String[]{MoreSettingActivity.this.getString(R.string.common_metric_units),
                        MoreSettingActivity.this.getString(R.string.common_imperial_units)}));
                wheelView.setTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setSelectedTextColor(ColorUtils.getColor(R.color.theme_color));
                wheelView.setCurvedEnabled(true);
                wheelView.setCurtainEnabled(true);
                wheelView.setSelectedTextBold(true);
                wheelView.setTextSize(60.0F);
                wheelView.setSelectedTextSize(60.0F);
                wheelView.setCurtainCorner(1);
                wheelView.setCurtainRadius(40.0F);
                wheelView.setCyclicEnabled(false);
                View okButton = (Button) v.findViewById(R.id.ok_bt);
                MoreSettingActivity activity = MoreSettingActivity.this;
                okButton.setOnClickListener(view -> onLengthUnitConfirm(wheelView, activity, dialog, view));
                ((ImageView) v.findViewById(R.id.close_iv)).setOnClickListener(view -> onLengthUnitClose(dialog, view));
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM_CENTER).setCancelable(false);
    }

    /**
     * The choice is matched by label text: only the exact metric string counts as metric, and
     * anything else counts as imperial.
     */
    public static final void onLengthUnitConfirm(WheelView lengthUnitPicker, MoreSettingActivity activity, CustomDialog dialog, View view) {
        String item = (String) lengthUnitPicker.getCurrentItem();
        int isMetric = Intrinsics.areEqual(item, activity.getString(R.string.common_metric_units)) ? 1 : 0;
        // Stored as 0 for metric and 1 for imperial.
        MmkvStore.instance.put("length_unit", isMetric ^ 1);
        activity.getBinding().lengthUnitModeTv.setText(item);
        // The device receives true for metric, the opposite polarity from the stored int, where
        // metric is 0.
        AppBleManager.Companion.getInstance().setLengthUnit(isMetric != 0);
        dialog.dismiss();
    }

    public static final void onLengthUnitClose(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Sets the toolbar title, loads each saved setting, writes it into its row and attaches the
     * listeners. Row visibility is applied last. It must run before any handler touches
     * notDisturbModel.
     */
    @Override
    public void init() {
        String string = getString(R.string.other_setting_title);
        Toolbar toolbar = getBinding().toolbar.toolbar;
        setupToolbar(string, toolbar);
        // Decodes the parcelable straight from the underlying store; the result is null if nothing
        // was ever saved under the key.
        this.notDisturbModel = MmkvStore.instance.getMmkv().decodeParcelable("not_disturb_model", NotDisturbModel.class);
        if (this.notDisturbModel == null) {
            // Used when nothing has been saved yet. It is not written to the store until one of
            // the do-not-disturb handlers saves the model.
            this.notDisturbModel = new NotDisturbModel(false, 0, 0, 0, 0);
        }
        MoreSettingActivity activity = this;
        // The checked state is set before the listener is attached, so this first setChecked does
        // not reach onNotDisturbChecked and does not resend the model to the device.
        getBinding().notDisturbSwitch.setChecked(this.notDisturbModel.isOpen());
        getBinding().notDisturbSwitch.setOnCheckedChangeListener((button, isChecked) -> onNotDisturbChecked(activity, button, isChecked));
        TextView textView = getBinding().notDisturbStartTimeTv;
        Locale locale = Locale.getDefault();
        textView.setText(String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.notDisturbModel.getStartHour()), Integer.valueOf(this.notDisturbModel.getStartMinute())}, 2)));
        getBinding().notDisturbStartTimeTv.setOnClickListener(view -> onStartTimeClick(activity, view));
        TextView textView2 = getBinding().notDisturbEndTimeTv;
        Locale locale2 = Locale.getDefault();
        textView2.setText(String.format(locale2, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.notDisturbModel.getEndHour()), Integer.valueOf(this.notDisturbModel.getEndMinute())}, 2)));
        getBinding().notDisturbEndTimeTv.setOnClickListener(view -> onEndTimeClick(activity, view));
        getBinding().raiseWristSwitch.setChecked(MmkvStore.instance.getBoolean("raise_wrist_switch", false));
        // As with do-not-disturb, the listener comes after setChecked, so loading the saved flag
        // sends nothing to the device.
        getBinding().raiseWristSwitch.setOnCheckedChangeListener((button, isChecked) -> onRaiseWristChecked(activity, button, isChecked));
        // The default of 2 shows "10s" when nothing is stored. Codes 1 to 5 map to 6s, 10s, 15s,
        // 20s and 30s in picker order, and any other value also shows "10s".
        int screenTime = MmkvStore.instance.getInt("screen_time", 2);
        getBinding().screenTimeTv.setText(screenTime != 1 ? screenTime != 2 ? screenTime != 3 ? screenTime != 4 ? screenTime != 5 ? "10s" : "30s" : "20s" : "15s" : "10s" : "6s");
        getBinding().screenTimeTv.setOnClickListener(view -> onScreenTimeClick(activity, view));
        // A missing key reads as true, so the row shows the 24-hour label by default.
        getBinding().timeModeTv.setText(MmkvStore.instance.getBoolean("time_mode", true) ? getString(R.string.common_24h) : getString(R.string.common_12h));
        getBinding().timeModeTv.setOnClickListener(view -> onTimeModeClick(activity, view));
        // A missing key reads as 0, so the row shows metric by default, matching the 0-for-metric
        // encoding used when saving.
        getBinding().lengthUnitModeTv.setText(getString(MmkvStore.instance.getInt("length_unit", 0) == 0 ? R.string.common_metric_units : R.string.common_imperial_units));
        getBinding().lengthUnitModeTv.setOnClickListener(view -> onLengthUnitClick(activity, view));
        // Runs after every row has its text and listener, so visibility is the last thing set on
        // the screen.
        updateFunctionVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_setting;
    }
}
