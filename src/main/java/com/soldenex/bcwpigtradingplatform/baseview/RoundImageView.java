/*
 * Clips the canvas to a centred circle on every draw, then lets the superclass draw the picture
 * inside that circle.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle (the head picture).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared each frame so the new circle replaces the last one instead of being added to it.
        path.reset();
        // Radius is half the shorter side: a 200×120 view gives radius 60 centred at (100, 60).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
