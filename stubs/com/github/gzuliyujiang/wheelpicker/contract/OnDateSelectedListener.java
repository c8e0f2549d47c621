// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: told when the date shown by a DateWheelLayout changes.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
