package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase: range, granularity and whether the axis shows.
 */
public abstract class AxisBase {
    protected boolean enabled = true;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;
    protected float granularity = 1f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }
}
