package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not served; a push service is not rebuilt): keeps the alias the app sets, no network.
 */
public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }
}
