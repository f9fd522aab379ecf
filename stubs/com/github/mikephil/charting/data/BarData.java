package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData: the data sets, the bar width and the grouping of bars side by side.
 */
public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Places bar i of each set side by side in group i, starting at fromX; each bar's x becomes its centre. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = groupSpace + dataSets.size() * (barWidth + barSpace);
        for (int s = 0; s < dataSets.size(); s++) {
            List<BarEntry> entries = dataSets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + s * (barWidth + barSpace) + (barWidth + barSpace) / 2);
            }
        }
    }
}
