// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit), which no registry serves: whether the scene is dark enough
// to offer the torch.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
