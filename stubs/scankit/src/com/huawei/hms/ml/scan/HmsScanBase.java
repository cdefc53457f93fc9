// Stand-in for Huawei ScanKit (com.huawei.hms.ml.scan), which is not served: the code formats a
// scan may be limited to.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 1 << 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    public static final int PDF417_SCAN_TYPE = 1 << 3;
    public static final int CODE128_SCAN_TYPE = 1 << 6;
    public static final int EAN13_SCAN_TYPE = 1 << 7;

    /** The format of the code read, one of the *_SCAN_TYPE values. */
    public int scanType;

    /** The raw text of the code. */
    public String originalValue;

    /** The text to show for the code. */
    public String showResult;

    public int getScanType() {
        return scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return showResult;
    }
}
