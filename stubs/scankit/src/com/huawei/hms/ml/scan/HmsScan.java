// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan), which is not served: one code read by a
// RemoteView.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {

    public HmsScan(int scanType, String originalValue, String showResult) {
        this.scanType = scanType;
        this.originalValue = originalValue;
        this.showResult = showResult;
    }
}
