/*
 * Static wrappers that show a Toasty toast in a chosen style. The styled variants pass true so
 * Toasty draws its built-in icon for that style. showNormal leaves out the duration and uses
 * Toasty's default, while show passes LENGTH_SHORT.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {

    public static void show(Context context, String content) {
        Toasty.normal(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void showInfo(Context context, String content) {
        Toasty.info(context, content, Toast.LENGTH_SHORT, true).show();
    }

    public static void showError(Context context, String content) {
        Toasty.error(context, content, Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccess(Context context, String content) {
        Toasty.success(context, content, Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarning(Context context, String content) {
        Toasty.warning(context, content, Toast.LENGTH_SHORT, true).show();
    }

    public static void showNormal(Context context, String content) {
        Toasty.normal(context, content).show();
    }

    /**
     * The given drawable is drawn as the icon on the normal style, with a short duration.
     */
    public static void showNormalWithIcon(Context context, String content, Drawable icon) {
        Toasty.normal(context, content, Toast.LENGTH_SHORT, icon).show();
    }
}
