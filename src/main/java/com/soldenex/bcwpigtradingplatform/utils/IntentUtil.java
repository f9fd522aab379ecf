/*
 * Starts an activity of a given class from the calling activity, optionally with String extras
 * copied from a map.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts screens.
 */
public class IntentUtil {

    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** Each map entry becomes a String extra. */
    public static void skipActivitywithExtra(Activity activity, Class<? extends Activity> cls, HashMap<String, String> extras) {
        Intent intent = new Intent(activity, cls);
        // An empty map starts the screen with no extras; a null map throws before anything starts.
        for (Map.Entry<String, String> entry : extras.entrySet()) intent.putExtra(entry.getKey(), entry.getValue());
        activity.startActivity(intent);
    }
}
