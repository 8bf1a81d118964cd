/*
 * Lazily builds one WeChat API handle and registers Config.appId each time it is built; pay and
 * login code fetch the handle through getInstance.
 */
package com.dorverel.mygame;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat handle, registered with Config.appId.
 */
public class ShareUtils {
    private static ShareUtils instance;
    private final Context context;
    private final IWXAPI wxapi;

    private ShareUtils(Context context) {
        this.context = context;
        wxapi = WXAPIFactory.createWXAPI(context, Config.appId, true);
        wxapi.registerApp(Config.appId);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        // Only the application context is stored, so an activity passed in is never held; the
        // handle is rebuilt only when the application context differs from the stored one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }
}
