// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: what the line chart reads of a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    int getColor();

    float getLineWidth();

    /** Null for a solid line. */
    DashPathEffect getDashPathEffect();

    boolean isDrawValuesEnabled();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();
}
