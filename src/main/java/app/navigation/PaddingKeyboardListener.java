/*
 * Reacts to layout changes of a PaddingAdjuster's content view to keep the focus view visible
 * above the soft keyboard. On the first pass it records the content height and the original
 * padding of the view chosen by paddingTarget (0 primary, 1 secondary). Each later change of the
 * visible window height resets the content height, then either restores that padding or adds
 * bottom padding equal to the hidden height less 60dp, posting ScrollToFocusRunnable when the
 * focus view holds focus. All state lives in the shared PaddingAdjuster.
 */
package app.navigation;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class PaddingKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaddingAdjuster adjuster;

    public PaddingKeyboardListener(PaddingAdjuster paddingAdjuster, Activity activity) {
        this.adjuster = paddingAdjuster;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        PaddingAdjuster paddingAdjuster = this.adjuster;
        // initialized is true only until the first layout pass, so height and padding are captured
        // once, before any keyboard padding exists; restoring and adding always start from these
        // values, so padding never stacks across keyboard events.
        if (paddingAdjuster.initialized) {
            paddingAdjuster.originalHeight = paddingAdjuster.contentView.getHeight();
            paddingAdjuster.initialized = false;
            if (paddingAdjuster.paddingTarget == 0) {
                paddingAdjuster.paddingLeft = paddingAdjuster.primaryView.getPaddingLeft();
                paddingAdjuster.paddingTop = paddingAdjuster.primaryView.getPaddingTop();
                paddingAdjuster.paddingRight = paddingAdjuster.primaryView.getPaddingRight();
                paddingAdjuster.paddingBottom = paddingAdjuster.primaryView.getPaddingBottom();
            }
            if (paddingAdjuster.paddingTarget == 1) {
                paddingAdjuster.paddingLeft = paddingAdjuster.secondaryView.getPaddingLeft();
                paddingAdjuster.paddingTop = paddingAdjuster.secondaryView.getPaddingTop();
                paddingAdjuster.paddingRight = paddingAdjuster.secondaryView.getPaddingRight();
                paddingAdjuster.paddingBottom = paddingAdjuster.secondaryView.getPaddingBottom();
            }
        }
        paddingAdjuster.getClass();
        Rect rect = new Rect();
        View view = paddingAdjuster.contentView;
        view.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // Only a change in visible height is handled; requestLayout below triggers another layout
        // pass, which this check turns into a no-op.
        if (visibleHeight != paddingAdjuster.lastVisibleHeight) {
            int height = view.getRootView().getHeight();
            int hiddenHeight = height - visibleHeight;
            int[] location = new int[2];
            final View focusView = paddingAdjuster.focusView;
            focusView.getLocationOnScreen(location);
            // Distance from the focus view's top on screen to the root view's height, compared
            // with the hidden height to tell whether the keyboard covers it.
            int focusToBottom = height - location[1];
            paddingAdjuster.contentParams.height = paddingAdjuster.originalHeight;
            final int keyboardThreshold = height / 4;
            int paddingTarget = paddingAdjuster.paddingTarget;
            // Keyboard hidden, or the focus view still lies above it: restore the original padding
            if (hiddenHeight <= keyboardThreshold || focusToBottom >= hiddenHeight) {
                if (paddingTarget == 0) {
                    paddingAdjuster.primaryView.setPadding(paddingAdjuster.paddingLeft, paddingAdjuster.paddingTop, paddingAdjuster.paddingRight, paddingAdjuster.paddingBottom);
                }
                if (paddingTarget == 1) {
                    paddingAdjuster.secondaryView.setPadding(paddingAdjuster.paddingLeft, paddingAdjuster.paddingTop, paddingAdjuster.paddingRight, paddingAdjuster.paddingBottom);
                }
            } else {
                // Example: root 2000px and visible 1200px give hidden 800 > 500; with the focus
                // view at y 1500, 500 < 800, so with 60dp = 180px the bottom padding grows by 620.
                int extraPadding = hiddenHeight - AuditUtils.dp2px(60.0f);
                paddingAdjuster.keyboardPadding = extraPadding;
                if (paddingTarget == 0) {
                    paddingAdjuster.primaryView.setPadding(paddingAdjuster.paddingLeft, paddingAdjuster.paddingTop, paddingAdjuster.paddingRight, paddingAdjuster.paddingBottom + extraPadding);
                }
                if (paddingTarget == 1) {
                    paddingAdjuster.secondaryView.setPadding(paddingAdjuster.paddingLeft, paddingAdjuster.paddingTop, paddingAdjuster.paddingRight, paddingAdjuster.paddingBottom + paddingAdjuster.keyboardPadding);
                }
                if (focusView.isFocused()) {
                    // Posting makes the scroll run after this layout callback returns, once the
                    // new padding is in place.
                    paddingAdjuster.scrollContainer.post(new ScrollToFocusRunnable(paddingAdjuster));
                }
            }
            view.requestLayout();
            paddingAdjuster.lastVisibleHeight = visibleHeight;
        }
    }
}
