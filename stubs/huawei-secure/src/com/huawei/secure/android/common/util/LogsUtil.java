// Stand-in for the Huawei secure SDK's logger (com.huawei.secure.android.common.util), which is not
// served: writes to the Android log.
package com.huawei.secure.android.common.util;

import android.util.Log;

public final class LogsUtil {

    private LogsUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
