// Plain stand-in for the WeChat open SDK (a sign-in and billing service, not rebuilt): WeChat's answer; errCode 0 is OK, -2 user cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
