package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (look only; the plain renderer draws none).
 */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
