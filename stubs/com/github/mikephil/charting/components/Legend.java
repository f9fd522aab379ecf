package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend: its placement and form (look only; the plain renderer draws no legend).
 */
public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setForm(LegendForm value) {
    }
}
