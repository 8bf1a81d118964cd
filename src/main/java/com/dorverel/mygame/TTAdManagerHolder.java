/*
 * Wraps TTAdSdk: init, called from MyApplication.onCreate, must run before get returns the manager
 * that creates ad loaders.
 */
package com.dorverel.mygame;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, Config.appId);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
