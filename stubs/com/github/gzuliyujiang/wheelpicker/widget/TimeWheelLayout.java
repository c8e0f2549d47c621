// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: an hour wheel (0..23) and a minute wheel (0..59).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends BaseWheelLayout {
    private final WheelView hourWheelView;
    private final WheelView minuteWheelView;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourWheelView = addWheel();
        minuteWheelView = addWheel();
        hourWheelView.setData(twoDigits(0, 23));
        minuteWheelView.setData(twoDigits(0, 59));
    }

    public WheelView getHourWheelView() {
        return hourWheelView;
    }

    public WheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public int getSelectedHour() {
        return hourWheelView.getCurrentPosition();
    }

    public int getSelectedMinute() {
        return minuteWheelView.getCurrentPosition();
    }

    /** Shows this time (seconds are not shown). */
    public void setDefaultValue(TimeEntity time) {
        hourWheelView.setDefaultPosition(time.getHour());
        minuteWheelView.setDefaultPosition(time.getMinute());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        // Seconds always reach the listener as 0 here; the real layout has a second wheel and
        // passes its value.
        if (listener != null) listener.onTimeSelected(getSelectedHour(), getSelectedMinute(), 0);
    }
}
