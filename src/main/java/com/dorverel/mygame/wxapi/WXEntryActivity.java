/*
 * Receives WeChat's result intents, stores the outcome in static fields, and finishes at once
 * without showing anything.
 */
package com.dorverel.mygame.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorverel.mygame.ShareUtils;
import com.dorverel.mygame.pay.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat answers here; MainActivity's onResume hands resp and code on to the page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * These are static so the result outlives this short-lived activity; code holds the login auth
     * code and stays empty until a SendAuth answer arrives.
     */
    public static BaseResp resp;
    public static String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.getInstance(this).getWxapi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        resp = baseResp;
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            code = ((SendAuth.Resp) baseResp).code;
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay results go to PayUtils.ERR_CODE and replace its -10 no-answer value.
            PayUtils.ERR_CODE = baseResp.errCode;
        }
        finish();
    }
}
