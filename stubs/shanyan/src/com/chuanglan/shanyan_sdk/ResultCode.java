// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which is not served:
// the result codes its callbacks report.
package com.chuanglan.shanyan_sdk;

public enum ResultCode {
    SUCCESS(1000),
    USER_CANCEL_CODE(1011),
    INIT_SUCCESS(1022),
    FAILED(1023);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
