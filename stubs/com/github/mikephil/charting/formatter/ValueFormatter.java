// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: turns an axis or point value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The text for a value; the value's plain text unless overridden. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
