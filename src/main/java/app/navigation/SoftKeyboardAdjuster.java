/*
 * Attaches keyboard-aware resizing to an activity: attach() configures the window through
 * WindowUtils, takes the first child of the contentLayout frame and registers a
 * SoftKeyboardLayoutListener that resizes it through the stored layout params.
 */
package app.navigation;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mmuu.travel.client.R;

public final class SoftKeyboardAdjuster {
    public View contentView;
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentParams;
    public int originalHeight;
    public boolean initialized;

    /**
     * Needs a FrameLayout with id contentLayout that has a child; initialized starts true so the
     * first layout pass records the original height.
     */
    public static void attach(Activity activity) {
        SoftKeyboardAdjuster softKeyboardAdjuster = new SoftKeyboardAdjuster();
        softKeyboardAdjuster.initialized = true;
        WindowUtils.configure(activity);
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.contentLayout);
        View childAt = frameLayout.getChildAt(0);
        softKeyboardAdjuster.contentView = childAt;
        childAt.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardLayoutListener(softKeyboardAdjuster));
        softKeyboardAdjuster.contentParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
    }
}
