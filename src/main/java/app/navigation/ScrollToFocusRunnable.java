/*
 * A Runnable that reads the adjuster's focus view, scroll container and keyboard padding when it
 * runs, not when it is created.
 */
package app.navigation;

/**
 * Scrolls the adjuster's scroll container by the keyboard padding, so the focused view moves up
 * above the keyboard.
 */
public final class ScrollToFocusRunnable implements Runnable {
    public final PaddingAdjuster adjuster;

    public ScrollToFocusRunnable(PaddingAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    @Override
    public void run() {
        // If focus moved away before the runnable ran, nothing scrolls.
        if (adjuster.focusView.isFocused()) {
            adjuster.scrollContainer.smoothScrollBy(0, adjuster.keyboardPadding);
        }
    }
}
