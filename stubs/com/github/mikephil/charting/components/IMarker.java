package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's IMarker: told which bar was touched.
 */
public interface IMarker {
    void refreshContent(BarEntry e);
}
