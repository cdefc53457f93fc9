/*
 * Resizes the content view of a SoftKeyboardAdjuster so it fits above the soft keyboard and
 * returns it to its original height when the keyboard goes away, acting only when the visible
 * window height changes.
 */
package app.navigation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardAdjuster adjuster;

    public SoftKeyboardLayoutListener(SoftKeyboardAdjuster softKeyboardAdjuster) {
        this.adjuster = softKeyboardAdjuster;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SoftKeyboardAdjuster softKeyboardAdjuster = this.adjuster;
        if (softKeyboardAdjuster.initialized) {
            softKeyboardAdjuster.originalHeight = softKeyboardAdjuster.contentView.getHeight();
            softKeyboardAdjuster.initialized = false;
        }
        softKeyboardAdjuster.getClass();
        Rect rect = new Rect();
        View view = softKeyboardAdjuster.contentView;
        view.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // lastVisibleHeight starts at 0, so the first pass always applies; after requestLayout the
        // next pass sees the same height and stops.
        if (visibleHeight != softKeyboardAdjuster.lastVisibleHeight) {
            int height = view.getRootView().getHeight();
            int hiddenHeight = height - visibleHeight;
            // A hidden part larger than a quarter of the screen is taken as the soft keyboard
            if (hiddenHeight > height / 4) {
                // Example: root 2000px and visible 1100px give hidden 900 > 500, so the height
                // becomes 2000 - 900 = 1100, exactly the visible height.
                softKeyboardAdjuster.contentParams.height = height - hiddenHeight;
            } else {
                softKeyboardAdjuster.contentParams.height = softKeyboardAdjuster.originalHeight;
            }
            view.requestLayout();
            softKeyboardAdjuster.lastVisibleHeight = visibleHeight;
        }
    }
}
