// Plain stand-in for the open ad SDK (an ad service, not rebuilt): what one ad request asks for.
package com.bytedance.sdk.openadsdk;

/**
 * This stub can read back only the code id; the SDK's AdSlot also has getters for the other
 * Builder values.
 */
public class AdSlot {
    private String codeId;
    private String userId;
    private String mediaExtra;
    private TTAdLoadType loadType;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            slot.loadType = loadType;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
