// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: year, month and day wheels within a range; the months and days offered follow the year and month selected.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Date mode 0: year, month and day; 1: year and month; 2: month and day. */
public class DateWheelLayout extends BaseWheelLayout {
    private final WheelView yearWheelView;
    private final WheelView monthWheelView;
    private final WheelView dayWheelView;
    private DateEntity start = DateEntity.target(2000, 1, 1);
    private DateEntity end = DateEntity.today();
    private int year, month, day;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the three wheels are added here; the real layout also puts a label view beside each
        // wheel.
        yearWheelView = addWheel();
        monthWheelView = addWheel();
        dayWheelView = addWheel();
        select(end.getYear(), end.getMonth(), end.getDay());
    }

    public void setDateMode(int mode) {
        yearWheelView.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
        dayWheelView.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /** The dates offered; the selection is moved inside them. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        start = startValue;
        end = endValue;
        select(year, month, day);
    }

    public void setDefaultValue(DateEntity date) {
        select(date.getYear(), date.getMonth(), date.getDay());
    }

    public WheelView getYearWheelView() {
        return yearWheelView;
    }

    public WheelView getMonthWheelView() {
        return monthWheelView;
    }

    public int getSelectedYear() {
        return year;
    }

    public int getSelectedMonth() {
        return month;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    /** Selects the date nearest to y-m-d inside the range and fills the wheels for it. */
    private void select(int y, int m, int d) {
        int k = Math.max(key(start.getYear(), start.getMonth(), start.getDay()),
                Math.min(key(end.getYear(), end.getMonth(), end.getDay()), key(y, m, d)));
        year = k / 10000;
        int firstMonth = year == start.getYear() ? start.getMonth() : 1;
        int lastMonth = year == end.getYear() ? end.getMonth() : 12;
        month = Math.max(firstMonth, Math.min(lastMonth, k / 100 % 100));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int firstDay = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int lastDay = year == end.getYear() && month == end.getMonth() ? end.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(firstDay, Math.min(lastDay, k % 100));

        yearWheelView.setData(numbers(start.getYear(), end.getYear()));
        yearWheelView.setDefaultPosition(year - start.getYear());
        monthWheelView.setData(twoDigits(firstMonth, lastMonth));
        monthWheelView.setDefaultPosition(month - firstMonth);
        dayWheelView.setData(twoDigits(firstDay, lastDay));
        dayWheelView.setDefaultPosition(day - firstDay);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        int y = Integer.parseInt(yearWheelView.getCurrentItem());
        int m = Integer.parseInt(monthWheelView.getCurrentItem());
        int d = Integer.parseInt(dayWheelView.getCurrentItem());
        select(y, m, d);
        if (listener != null) listener.onDateSelected(year, month, day);
    }
}
