// Plain stand-in for the open ad SDK (an ad service, not rebuilt): the SDK's entry, initialised once by the app.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, String appId) {
        manager = new TTAdManager(appId);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
