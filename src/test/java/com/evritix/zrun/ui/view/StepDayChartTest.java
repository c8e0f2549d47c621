package com.evritix.zrun.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.evritix.zrun.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The day chart's y scale (its top grid label) covers the busiest hour, not the last one. */
@RunWith(RobolectricTestRunner.class)
public class StepDayChartTest {

    @Test
    public void scaleFollowsTheBusiestHour() throws Exception {
        StepDayChart chart = new StepDayChart(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZRun), null);
        // 3000 steps at 08:00 and none in the evening, as StepDayFragment passes the hours.
        List<Integer> hours = new ArrayList<>(Collections.nCopies(24, 0));
        // Every later hour holds 0, so only a scale taken from the busiest hour gives 3200.
        hours.set(8, 3000);
        chart.setData(hours, 10000, 9);

        // maxValue is private and read by reflection, so renaming the field breaks this test.
        Field maxValue = StepDayChart.class.getDeclaredField("maxValue");
        maxValue.setAccessible(true);
        // 3000 / 4 + 1 = 751 per division, rounded up to 800: four divisions make 3200.
        assertEquals(3200, maxValue.getInt(chart));
    }
}
