/*
 * A mutable holder with no behaviour of its own. Every field is public and starts at the Java
 * default until a caller fills it: paddingTarget begins at 0, which selects primaryView, the views
 * start null and initialized starts false.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * State of the keyboard padding workaround read by PaddingKeyboardListener: the content view and
 * its height, the view that receives the extra bottom padding (paddingTarget 0 = primaryView,
 * 1 = secondaryView) with its original padding, and the focus view the scroll container keeps
 * above the keyboard.
 */
public final class PaddingAdjuster {
    public boolean initialized;
    public View contentView;
    public ViewGroup.LayoutParams contentParams;
    public int originalHeight;
    public int lastVisibleHeight;
    public int paddingTarget;
    public View primaryView;
    public View secondaryView;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int keyboardPadding;
    public View focusView;
    public ScrollView scrollContainer;
}
