// Plain stand-in for the open ad SDK (an ad service, not rebuilt): how a request loads.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
