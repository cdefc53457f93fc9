// Stand-in for the Alipay SDK (com.alipay.sdk), which is not served. There is no Alipay app or
// payment service here: every payment answers as cancelled by the user (resultStatus 6001), so an
// order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String RESULT_STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "payment cancelled");
        return result;
    }

    /**
     * The real PayTask returns the SDK's version string, while this stub always returns the same
     * fixed text.
     */
    public String getVersion() {
        return "stand-in";
    }
}
