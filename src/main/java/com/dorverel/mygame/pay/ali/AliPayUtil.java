/*
 * Runs an Alipay payV2 request for an order string and reports the result through a callback.
 */
package com.dorverel.mygame.pay.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtil {

    public interface AliPayCallBackLister {
        void callback(int result, Map<String, String> payResult);
    }

    /** Pays off the main thread, then calls back with what and the result map. */
    public static void alpayCallBack(Activity activity, String orderInfo, AliPayCallBackLister lister, int what) {
        // payV2 blocks, so it runs on a new thread, and the callback runs on that thread too; UI
        // work inside the callback must be moved back to the main thread. what comes back
        // unchanged so callers can tell calls apart.
        new Thread(() -> lister.callback(what, new PayTask(activity).payV2(orderInfo, true))).start();
    }
}
