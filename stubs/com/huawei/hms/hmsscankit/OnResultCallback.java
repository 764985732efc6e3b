// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit), which no registry serves: the camera scan's results.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
