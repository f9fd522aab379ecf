package com.soldenex.bcwpigtradingplatform.config;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: gives the preference helpers their context and starts push.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
    }
}
