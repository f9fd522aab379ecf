/*
 * Fills the bottom of the view with a white band whose top edge follows half a sine wave.
 * onSizeChanged computes one offset per pixel column for the current width. onDraw copies those
 * offsets to a working array and draws each column as a vertical line from its curve point to the
 * bottom edge. The arrays only exist after a size change, so onDraw relies on layout having
 * happened first.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private int mTotalWidth, mTotalHeight;

    private float[] mYPositions;



    private int waveHeight = 70;
    private static final int OFFSET_Y = 0;
    //第一条水波周期
    private float mCycleFactorW;

    //第一条的绘图工具
    private Paint mWavePaint;
    private static final float STRETCH_FACTOR_A = -70f;
    private static final int WAVE_PAINT_COLOR = 0xffffffff;
    //y=Asin(wx+b)+h ，这个公式里：w影响周期，A影响振幅，h影响y位置，b为初相；

    // 波纹的Y值
    private float[] mResetOneYPositions;

    private DrawFilter mDrawFilter;

    public WaveView(Context context,AttributeSet attrs) {
        super(context,attrs);
        mWavePaint = new Paint();
        // 去除画笔锯齿
        mWavePaint.setAntiAlias(true);
        // 设置风格为实线
        mWavePaint.setStyle(Paint.Style.FILL);
        // setColor below carries its own alpha, fully opaque here, so this zero alpha does not
        // last.
        mWavePaint.setAlpha(0);
        mWavePaint.setColor(WAVE_PAINT_COLOR);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        resetPositonY();
        for (int i = 0; i < mTotalWidth; i++) {
            // Offsets are zero or negative, so the top is height + 70·sin − 70. At the side
            // columns the band is 70px tall; at the centre column it shrinks to nothing.
            canvas.drawLine(i, mTotalHeight-mResetOneYPositions[i]-waveHeight, i, mTotalHeight, mWavePaint);
        }
    }
    private void resetPositonY() {
        int yOneInterval = mYPositions.length ;
        // 将mYPositions数组的所有元素拷贝到mResetOneYPositions数组
        System.arraycopy(mYPositions, 0, mResetOneYPositions, 0, yOneInterval);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w;
        mTotalHeight = h;
        // 将半个周期定为view总宽度
        mYPositions  = new float[mTotalWidth];
        mResetOneYPositions  = new float[mTotalWidth];
        // Half a sine period spans the width. With w=200 the factor is π/200, so column 100 gives
        // sin(π/2)=1 and an offset of −70, the deepest point.
        mCycleFactorW = (float) (Math.PI / mTotalWidth);
        for (int i = 0; i < mTotalWidth; i++) {
            mYPositions[i] = (float) (OFFSET_Y + STRETCH_FACTOR_A* Math.sin(mCycleFactorW * i));
        }
    }
}
