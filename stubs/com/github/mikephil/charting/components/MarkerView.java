/*
 * refreshContent does nothing here, while the library's version measures and lays out the marker.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's MarkerView: a layout drawn over the chart at the touched bar.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private BarChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(BarChart chart) {
        this.chart = chart;
    }

    public BarChart getChartView() {
        return chart;
    }

    @Override
    public void refreshContent(BarEntry e) {
    }
}
