/*
 * Runs once per process before any activity: it keeps the application context for getAppContext
 * and initialises the utility library and the ad SDK, so later ad calls find them ready.
 */
package com.dorverel.mygame;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MyApplication extends Application {
    public static String oaid = "";
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
        TTAdManagerHolder.init(this);
    }
}
