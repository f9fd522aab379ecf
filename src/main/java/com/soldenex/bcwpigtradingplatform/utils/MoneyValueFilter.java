/*
 * Accepts an edit only if the whole resulting text is still a plain decimal amount.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with one decimal point and at most two decimals.
 */
public class MoneyValueFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Typing "5" after "12.34" gives "12.345", which fails, so the replaced slice is returned
        // and the edit undone; "" and "." both pass.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) return null;
        return dest.subSequence(dstart, dend);
    }
}
