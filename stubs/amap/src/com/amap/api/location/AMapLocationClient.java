// Stand-in for AMap's location client (served, but it locates through the device's GPS, cell and
// Wi-Fi radios and AMap's positioning service, none of which exist under Robolectric). Only the
// members the app calls. A started client has no fix ("unavailable") until a caller reports one
// with report(); the fix is then delivered on the main looper to every started client's listener,
// and to clients started later, as a device that has a fix would.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static AMapLocation fix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** Sets the device's fix (null: none) and delivers it to every started client. */
    public static synchronized void report(AMapLocation location) {
        fix = location;
        for (AMapLocationClient client : new ArrayList<>(started)) client.deliver();
    }

    public static void updatePrivacyShow(Context context, boolean show, boolean contains) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    /**
     * The option is stored but never read, so interval, once-only and mode settings change nothing
     * here, whereas the real client locates according to them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        synchronized (AMapLocationClient.class) {
            if (!started.contains(this)) started.add(this);
        }
        deliver();
    }

    public void stopLocation() {
        synchronized (AMapLocationClient.class) {
            started.remove(this);
        }
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    public AMapLocation getLastKnownLocation() {
        return fix;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        final AMapLocation location = fix;
        if (location == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapLocationListener target = listener;
            if (target != null && started.contains(this)) target.onLocationChanged(location);
        });
    }
}
