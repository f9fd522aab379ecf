/*
 * Adds nothing to AppCompatEditText; the two-argument constructor lets layouts inflate it from XML
 * with attributes.
 */
package com.soldenex.bcwpigtradingplatform.baseview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search box.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
