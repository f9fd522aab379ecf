/*
 * Draws a page counter badge for a banner carousel: a translucent rounded rectangle with white
 * "current/total" text inside it. The constructor fixes the paint and the badge size once.
 * onMeasure sizes the view to that badge, and onDraw reads the current position and page count
 * from the inherited config on every draw. With one page or none, both methods stop early and no
 * badge is sized or drawn.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 自定义轮播图的下标文字
 */
public class NumIndicator extends BaseIndicator {
    private int height,width,radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width=BannerUtils.dp2px(30);
        height=BannerUtils.dp2px(15);
        radius=BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Returning after super keeps the default measurement, so a single-page banner does not
        // get the fixed 30x15dp badge size.
        if (config.getIndicatorSize() <= 1) {
            return;
        }


        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();

        if (count <= 1) {
            return;
        }
        RectF rect = new RectF(0, 0, width, height);

        mPaint.setColor(Color.parseColor("#70000000"));

        // 绘制矩形
        canvas.drawRoundRect(rect,radius,radius, mPaint);

        // 使用画笔来转换颜色，绘制文字
        String pageText = config.getCurrentPosition() + 1 + "/" + count;
        mPaint.setColor(Color.WHITE);
        // CENTER alignment from the constructor makes x the text's midpoint. Placing the baseline
        // at 70% of the height (10.5dp of 15dp) roughly centres the 10dp text vertically.
        canvas.drawText(pageText, width/2, (float) (height * 0.7), mPaint);



    }
}
