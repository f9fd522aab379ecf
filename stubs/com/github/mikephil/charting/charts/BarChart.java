/*
 * Draws each entry as a plain bar from the baseline, with x labels from the formatter below. Bars
 * are scaled so that the widest x plus bar width and the tallest y, each at least 1, fill the
 * view. Axis ranges, legend, description and grid are never drawn, unlike the library's renderer.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChart (not served; a plain renderer): keeps its BarData and draws one plain
 * bar per entry, with the x labels of its formatter; a touch tells the marker which bar it hit.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private BarData data;
    private IMarker marker;
    private BarEntry highlighted;
    private String noDataText = "";
    private boolean touchEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * The zoom, animation, drag, scale, pinch and grid-background setters ignore their arguments
     * here, unlike the library.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void fitScreen() {
    }

    public void animateXY(int durationX, int durationY) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private float maxX() {
        float max = 1;
        for (IBarDataSet set : data.getDataSets()) for (BarEntry e : set.getEntries()) max = Math.max(max, e.getX() + data.getBarWidth());
        return max;
    }

    private float maxY() {
        float max = 1;
        for (IBarDataSet set : data.getDataSets()) for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || marker == null || event.getAction() != MotionEvent.ACTION_UP) return touchEnabled;
        float x = event.getX() / getWidth() * maxX();
        BarEntry hit = null;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (Math.abs(e.getX() - x) <= data.getBarWidth() / 2) hit = e;
            }
        }
        if (hit != null) marker.refreshContent(hit);
        highlighted = hit;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelHeight = 40;
        if (data == null) {
            paint.setColor(0xFF666666);
            paint.setTextSize(32);
            canvas.drawText(noDataText, 10, getHeight() / 2f, paint);
            return;
        }
        float sx = getWidth() / maxX(), sy = (getHeight() - labelHeight) / maxY();
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float left = (e.getX() - data.getBarWidth() / 2) * sx;
                canvas.drawRect(left, getHeight() - labelHeight - e.getY() * sy, left + data.getBarWidth() * sx, getHeight() - labelHeight, paint);
            }
        }
        paint.setColor(0xFF333333);
        paint.setTextSize(24);
        int groups = data.getDataSets().isEmpty() ? 0 : data.getDataSets().get(0).getEntries().size();
        float groupWidth = maxX() / Math.max(groups, 1);
        for (int i = 0; i < groups; i++) {
            float value = xAxis.isCenterAxisLabelsEnabled() ? i + 0.5f : i;
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), i * groupWidth * sx, getHeight() - 8, paint);
        }
        if (highlighted != null && marker instanceof MarkerView) {
            MarkerView view = (MarkerView) marker;
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            canvas.save();
            // The marker always sits at the top of the view over the bar's x, clamped so it stays
            // inside the right edge.
            canvas.translate(Math.min(highlighted.getX() * sx, getWidth() - view.getMeasuredWidth()), 0);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
