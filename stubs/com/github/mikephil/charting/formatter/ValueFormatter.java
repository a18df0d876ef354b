/* Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label (written from its callers in this app). */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
