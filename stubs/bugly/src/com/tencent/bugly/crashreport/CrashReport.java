// Stand-in for Tencent Bugly's crash reporter (served, but it reports crashes to its maker's server and,
// once it has reported one, ends the process: under Robolectric that ends the test JVM). Only the member the
// app calls. It installs no crash handler, so a crash reaches the handler that was there before, as with
// no reporter.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
    }
}
