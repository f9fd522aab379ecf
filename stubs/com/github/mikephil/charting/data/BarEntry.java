package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (not served): one bar's x and y.
 */
public class BarEntry {
    private float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
