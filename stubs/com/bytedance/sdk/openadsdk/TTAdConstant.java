// Plain stand-in for the open ad SDK (an ad service, not rebuilt): constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
