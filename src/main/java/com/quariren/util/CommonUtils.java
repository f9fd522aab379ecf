/*
 * Stateless Android helpers that take what they need on each call; only showToast depends on the
 * calling thread.
 */
package com.quariren.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Toasts, the network state, the app's version and the time in a pattern.
 */
public class CommonUtils {

    /**
     * Must run on a thread with a Looper, normally the main thread; showMessage below posts here
     * for other threads.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the toast on the main thread, whichever thread asks (the request threads do). */
    public static void showMessage(Context context, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> showToast(context, msg));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the connectivity service or an active network is missing, or when that
        // network is not connected.
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getCurrentTime(String pattern) {
        // A new formatter on each call, using the default locale and time zone; an invalid pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
