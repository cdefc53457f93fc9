// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit), which is not served: receives the codes
// a RemoteView reads.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
