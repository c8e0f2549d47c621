// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: a row of wheels whose style setters apply to every wheel.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final List<WheelView> wheels = new ArrayList<>();

    /**
     * The attrs go only to LinearLayout here, whereas the real layout also reads its wheel styles
     * from them.
     */
    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Adds a wheel taking an equal share of the width; its changes go to onWheelSelected. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheel.setOnWheelChangedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheels.add(wheel);
        return wheel;
    }

    public void setTextColor(int color) {
        for (WheelView w : wheels) w.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView w : wheels) w.setSelectedTextColor(color);
    }

    public void setSelectedTextBold(boolean bold) {
        for (WheelView w : wheels) w.setSelectedTextBold(bold);
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView w : wheels) w.setCurvedEnabled(enabled);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView w : wheels) w.setCurtainEnabled(enabled);
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView w : wheels) w.setCyclicEnabled(enabled);
    }

    public void setTextSize(float size) {
        for (WheelView w : wheels) w.setTextSize(size);
    }

    public float getTextSize() {
        return wheels.get(0).getTextSize();
    }

    public void setSelectedTextSize(float size) {
        for (WheelView w : wheels) w.setSelectedTextSize(size);
    }

    public float getSelectedTextSize() {
        return wheels.get(0).getSelectedTextSize();
    }

    public void setCurtainRadius(float radius) {
        for (WheelView w : wheels) w.setCurtainRadius(radius);
    }

    /** Labels of the numbers from..to, two digits each ("00", "01", ...). */
    static List<String> twoDigits(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }
}
