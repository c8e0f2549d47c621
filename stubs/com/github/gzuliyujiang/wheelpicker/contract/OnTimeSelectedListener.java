// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: told when the time shown by a TimeWheelLayout changes.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
