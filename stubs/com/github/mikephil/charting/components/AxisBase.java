package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase: range, granularity and whether the axis shows (look only; the plain
 * renderer scales to the data).
 */
public abstract class AxisBase {
    public void setEnabled(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setGranularity(float granularity) {
    }
}
