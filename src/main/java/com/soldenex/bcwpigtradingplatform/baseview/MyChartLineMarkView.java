package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Chart marker: for the touched group it shows the x label and the value of each series, each after its title
 * (titles[0] for the x label, then one per series; empty titles are skipped).
 */
public class MyChartLineMarkView extends MarkerView {
    private final TextView tvMarker;
    private List<String> xLabels;
    private List<BarEntry> firstEntries;
    private List<List<BarEntry>> otherEntries;
    private String[] titles;

    public MyChartLineMarkView(Context context) {
        super(context, R.layout.layout_markview);
        tvMarker = findViewById(R.id.tv_marker);
    }

    public void setData(List<String> xLabels, List<BarEntry> firstEntries, List<List<BarEntry>> otherEntries, String... titles) {
        this.xLabels = xLabels;
        this.firstEntries = firstEntries;
        this.otherEntries = otherEntries;
        this.titles = titles;
    }

    @Override
    public void refreshContent(BarEntry e) {
        int index = firstEntries.indexOf(e);
        for (int s = 0; index < 0 && s < otherEntries.size(); s++) index = otherEntries.get(s).indexOf(e);
        if (index < 0) return;
        StringBuilder text = new StringBuilder(titles[0] + "：" + xLabels.get(index));
        text.append("\n").append(titles[1]).append("：").append((int) firstEntries.get(index).getY());
        for (int s = 0; s < otherEntries.size() && s + 2 < titles.length; s++) {
            if (!titles[s + 2].isEmpty()) text.append("\n").append(titles[s + 2]).append("：").append((int) otherEntries.get(s).get(index).getY());
        }
        tvMarker.setText(text);
    }
}
