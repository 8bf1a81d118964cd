// Plain stand-in for Alipay's PayTask (a billing service, not rebuilt): payV2 answers unpaid
// (resultStatus "6001", user cancelled) unless a test's own call to setAnswer set another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answerStatus = "6001";

    public static void setAnswer(String resultStatus) {
        answerStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Unlike Alipay's payV2, which submits the order, orderInfo is ignored here.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("memo", "9000".equals(answerStatus) ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
