/*
 * Every method has a default, so an implementer overrides only what differs. By default there is
 * no custom view (null), the toast is centred with zero X and Y offsets, and resolve answers null.
 */
package toast;

import android.app.Application;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import options.ResolveOptions;

/** The look of a toast: its view and where it sits. */
public interface ToastLayout {

    default View createToastView(Application application) {
        return null;
    }

    default int getGravity() {
        return Gravity.CENTER;
    }

    default float getXOffset() {
        return 0f;
    }

    default float getYOffset() {
        return 0f;
    }

    /** Picks from [candidates] what this layout stands for; null when it has none. */
    default Object resolve(List candidates, ResolveOptions options) {
        return null;
    }
}
