/*
 * Text view that restyles itself by selected state: 17sp bold black when selected, 13sp bold gray
 * otherwise. The style is set in onDraw after the parent has drawn. So a state change shows on a
 * later pass, with the setters there asking for a new layout or redraw. onMeasure only defers to
 * TextView.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;

public class SizeTextView extends TextView {
    public SizeTextView(Context context) {
        super(context);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    private void initSize(){
        if (isSelected()){
            setTextSize(17);
            setTextColor(getResources().getColor(R.color.black));
            setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }else{
            setTextSize(13);
            setTextColor(getResources().getColor(R.color.gray));
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Running after super.onDraw means the frame being drawn still uses the previous style.
        initSize();
    }
}
