/*
 * Throttles clicks by comparing SystemClock.elapsedRealtime, which wall-clock changes do not
 * affect, with the time of the last accepted click.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button that ignores a click coming less than a second after the one before, so a double
 * tap sends one request.
 */
public class ClickIntervalTextView extends AppCompatTextView {

    private static final long CLICK_INTERVAL = 1000;
    private long lastClickTime;

    public ClickIntervalTextView(Context context) {
        super(context);
    }

    public ClickIntervalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickIntervalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: after a click is accepted at 5000 ms, a tap at 5600 is dropped (600 < 1000) and
        // leaves lastClickTime unchanged, so a tap at 6000 is accepted.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
