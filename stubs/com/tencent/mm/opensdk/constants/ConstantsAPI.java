// Plain stand-in for the WeChat open SDK (a sign-in and billing service, not rebuilt): request types.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
