// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: an ad type with its bridged result.
package com.bytedance.msdk.api.result;

public class AdResult {
    private final int adType;
    private final Object value;

    public AdResult(int adType, Object value) {
        this.adType = adType;
        this.value = value;
    }
}
