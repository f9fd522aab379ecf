/*
 * Checks whether the Gaode or Baidu map app is installed, and opens an address in one of them
 * through its own URI scheme or in Baidu's web geocoder. The app-specific openers pin the intent
 * to that app's package, so they need the matching install check first: with the app missing,
 * startActivity finds no activity to handle it.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.soldenex.bcwpigtradingplatform.config.MyApplication;

/**
 * Shows an address in the Gaode or Baidu map app, or in Baidu's web map.
 */
public class MapUtil {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * A package counts as installed when the package manager can look it up; NameNotFoundException
     * means it is not.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGdMapInstcalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static void OpenGaodeMap(Activity activity, String address) {
        // Uri.encode keeps spaces, ampersands and non-ASCII text in the address from breaking the
        // query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://keywordNavi?sourceApplication=bcwpig&keyword=" + Uri.encode(address) + "&style=2"));
        intent.setPackage(GAODE_PACKAGE);
        activity.startActivity(intent);
    }

    public static void OpenBaiduMap(Activity activity, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?src=bcwpig&address=" + Uri.encode(address)));
        intent.setPackage(BAIDU_PACKAGE);
        activity.startActivity(intent);
    }

    public static void OpenBaiduUrlMap(Activity activity, String address) {
        // No package is set, so the system picks any app that handles the http address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/geocoder?output=html&src=bcwpig&address=" + Uri.encode(address))));
    }
}
