// Stand-in for Huawei ScanKit (com.huawei.hms.hmsscankit), which is not served. The real RemoteView
// shows the camera preview and decodes codes from it. This one is a plain FrameLayout with no
// camera: a test hands it the text of a code with onCodeRead, and it reports that code to the
// result callback like a decoded frame, while it is resumed and its continuous scan is not paused.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class RemoteView extends FrameLayout {

    private final Rect boundingBox;

    private final boolean continuouslyScan;

    private final int[] formats;

    private OnResultCallback onResultCallback;

    private boolean resumed;

    private boolean paused;

    private boolean scanned;

    private boolean lightOn;

    private RemoteView(Context context, Rect boundingBox, boolean continuouslyScan, int[] formats) {
        super(context);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
        this.formats = formats;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
        scanned = false;
    }

    /** Turns the flash light on or off. */
    public void switchLight() {
        // Only this flag flips and no light changes, unlike ScanKit, where this turns the flash
        // light on or off.
        lightOn = !lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /**
     * Stand-in only: the camera "sees" a QR code holding the given text. Returns whether the code
     * was reported to the callback.
     */
    public boolean onCodeRead(String code) {
        return onCodeRead(code, HmsScanBase.QRCODE_SCAN_TYPE);
    }

    /** Stand-in only: as onCodeRead(String), for a code of the given *_SCAN_TYPE format. */
    public boolean onCodeRead(String code, int scanType) {
        if (!resumed || paused || onResultCallback == null || !acceptsFormat(scanType)) {
            return false;
        }
        // A view that does not scan continuously reports one code only.
        if (!continuouslyScan && scanned) {
            return false;
        }
        scanned = true;
        onResultCallback.onResult(new HmsScan[] {new HmsScan(scanType, code, code)});
        return true;
    }

    private boolean acceptsFormat(int scanType) {
        if (formats == null || formats.length == 0) {
            return true;
        }
        for (int format : formats) {
            if (format == HmsScanBase.ALL_SCAN_TYPE || (format & scanType) != 0) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private Activity context;

        private Rect boundingBox;

        private boolean continuouslyScan;

        private int[] formats;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** The real view can hand back the frame of each code; this one has no frames. */
        public Builder enableReturnBitmap() {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            int[] all = new int[formats.length + 1];
            all[0] = format;
            System.arraycopy(formats, 0, all, 1, formats.length);
            this.formats = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, continuouslyScan, formats);
        }
    }
}
