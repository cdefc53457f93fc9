// Stand-in for FastBle (com.clj.fastble), which is not served: a failure other than a timeout.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
