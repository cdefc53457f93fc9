// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the SDK's statistics reporter. There is no statistics service here: events are written to the
// Android log while reporting is enabled.
package com.tencent.cloud.huiyansdkface.facelight.common;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class KycWaProxy {

    private static final String TAG = "KycWaProxy";

    private static final KycWaProxy INSTANCE = new KycWaProxy();

    private boolean statEnabled;

    public static KycWaProxy getInstance() {
        return INSTANCE;
    }

    public void setStatEnabled(boolean statEnabled) {
        this.statEnabled = statEnabled;
    }

    public void trackCustomKVEvent(Context context, String eventId, String label, Properties properties) {
        if (statEnabled) {
            Log.d(TAG, eventId + " " + label + " " + properties);
        }
    }
}
