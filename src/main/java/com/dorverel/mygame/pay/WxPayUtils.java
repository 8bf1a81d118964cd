/*
 * Builds a WeChat PayReq from the seven signed order values the caller supplies and sends it
 * through the shared ShareUtils handle; the result arrives later in WXEntryActivity, not from this
 * call.
 */
package com.dorverel.mygame.pay;

import android.content.Context;

import com.dorverel.mygame.ShareUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WxPayUtils {
    private final Context context;

    public WxPayUtils(Context context) {
        this.context = context;
    }

    public void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                      String packageValue, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        ShareUtils.getInstance(context).getWxapi().sendReq(req);
    }
}
