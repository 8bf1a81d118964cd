// Plain stand-in for the WeChat open SDK (a sign-in and billing service, not rebuilt): sendReq answers as the WeChat
// app would, by starting the app's .wxapi.WXEntryActivity with the answer. The answer is "user
// cancelled" (errCode -2) unless a test's own call to setAnswer set another.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static int answerErrCode = -2;
    private static String answerCode = "";

    public static void setAnswer(int errCode, String code) {
        answerErrCode = errCode;
        answerCode = code;
    }

    /**
     * appId and checkSignature go unused; WeChat's SDK checks the app signature when
     * checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only registration is checked; WeChat's SDK also rejects requests that fail
                // checkArgs or are made without WeChat installed.
                if (registered == null) {
                    return false;
                }
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", req.getType())
                        .putExtra("errCode", answerErrCode).putExtra("code", answerErrCode == 0 ? answerCode : ""));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent.getIntExtra("type", 0);
                BaseResp resp = type == ConstantsAPI.COMMAND_SENDAUTH ? new SendAuth.Resp() : new BaseResp(type);
                resp.errCode = intent.getIntExtra("errCode", -2);
                if (resp instanceof SendAuth.Resp) {
                    ((SendAuth.Resp) resp).code = intent.getStringExtra("code");
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
