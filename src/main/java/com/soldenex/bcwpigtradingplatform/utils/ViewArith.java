/*
 * Steps a number shown in a text view up or down by a fixed amount inside [min, max], writes the
 * result back as text and returns it. After each step, the minus and plus images turn red or gray
 * depending on whether one more step of the same size would stay in range. Parsing uses
 * ConvertUtil.strToDouble, formatting uses ConvertUtil.doubleToStr_noReserve, and the arithmetic
 * uses Arith.add and Arith.sub. tvSubOrAdd and editSubOrAdd clamp to the bounds, while
 * editSubOrAddZY steps differently, as noted at its method.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.R;

public class ViewArith {
    /**
     * Example: min 1, max 5, step 2, text "4", adding. 4+2=6 is clamped to 5. Minus turns red
     * because 5-2=3 ≥ 1, plus turns gray because 5+2=7 > 5, and 5 is shown as
     * doubleToStr_noReserve formats it.
     */
    public static String tvSubOrAdd(Boolean isAdd, TextView tvTxt, ImageView ivSub, ImageView ivAdd, double min, double max, double addOrSubMun) {
        double currentMun = ConvertUtil.strToDouble(tvTxt.getText().toString());
        if (isAdd) {
            currentMun = Arith.add(currentMun, addOrSubMun);
            // Written as a negation so that a NaN sum also fails the test and is replaced by max.
            if (!(currentMun <= max)) {
                currentMun = max;
            }
            // Both image checks look one step ahead from the value after clamping, so a value
            // clamped to max still leaves minus red whenever max-step ≥ min.
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//加完后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//加完后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//加完后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//加完后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }

        } else {
            currentMun = Arith.sub(currentMun, addOrSubMun);
            // The mirror of the max clamp: anything below min, NaN included, becomes min.
            if (!(currentMun >= min)) {
                currentMun = min;
            }
            // Example: min 1, max 5, step 2, text "2", subtracting. 2-2=0 is clamped to 1. Minus
            // turns gray because 1-2 < 1, and plus turns red because 1+2=3 ≤ 5.
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//减后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//减后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//减后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//减后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }
        }
        String currentStr = ConvertUtil.doubleToStr_noReserve(currentMun);
        tvTxt.setText(currentStr);
        return currentStr;
    }


    /**
     * Same stepping and image rules as tvSubOrAdd, applied to an EditText; setText here also fires
     * any TextWatcher attached to the field.
     */
    public static String editSubOrAdd(Boolean isAdd, EditText etxt, ImageView ivSub, ImageView ivAdd, double min, double max, double addOrSubMun) {
        double currentMun = ConvertUtil.strToDouble(etxt.getText().toString());
        if (isAdd) {
            currentMun = Arith.add(currentMun, addOrSubMun);
            if (!(currentMun <= max)) {
                currentMun = max;
            }
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//加完后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//加完后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//加完后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//加完后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }

        } else {
            currentMun = Arith.sub(currentMun, addOrSubMun);
            if (!(currentMun >= min)) {
                currentMun = min;
            }
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//减后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//减后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//减后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//减后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }
        }
        String currentStr = ConvertUtil.doubleToStr_noReserve(currentMun);
        etxt.setText(currentStr);
        return currentStr;
    }

    /**
     * Takes a TextView despite the parameter name. Example: min 0, max 10, step 2, text "6",
     * subtracting. 6-2=4 ≥ 0, so the value jumps to 0 rather than 4; minus then turns gray because
     * 0-2 < 0, and plus turns red because 0+2 ≤ 10.
     */
    public static String editSubOrAddZY(Boolean isAdd, TextView etxt, ImageView ivSub, ImageView ivAdd, double min, double max, double addOrSubMun) {
        double currentMun = ConvertUtil.strToDouble(etxt.getText().toString());
        if (isAdd) {
            // 超过最大值时保持原值不变
            double addedMun = Arith.add(currentMun, addOrSubMun);
            // Example: max 10, step 2, text "9", adding. 11 > 10, so 9 stays; plus turns gray
            // because 9+2 > 10.
            if (addedMun <= max) {
                currentMun = addedMun;
            }
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//加完后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//加完后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//加完后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//加完后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }

        } else {
            // 可减时直接回到最小值
            if (Arith.sub(currentMun, addOrSubMun) >= min) {
                currentMun = min;
            }
            // After a jump to min this test always fails for a positive step, so minus is gray
            // right after any successful subtract.
            if (Arith.sub(currentMun, addOrSubMun) >= min) {//减后继续可减
                ivSub.setImageResource(R.mipmap.ic_sub_red);
            } else {//减后不可减
                ivSub.setImageResource(R.mipmap.ic_sub_gray);
            }
            if (Arith.add(currentMun, addOrSubMun) > max) {//减后不可加
                ivAdd.setImageResource(R.mipmap.ic_add_gray);
            } else {//减后继续可加
                ivAdd.setImageResource(R.mipmap.ic_add_red);
            }
        }
        // The returned string is exactly the text just displayed, so callers can use it without
        // reading the view again.
        String currentStr = ConvertUtil.doubleToStr_noReserve(currentMun);
        etxt.setText(currentStr);
        return currentStr;
    }


}
