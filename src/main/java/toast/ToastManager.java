/*
 * Holder.INSTANCE is the shared object. Its gravity, duration and cacheSize belong to the
 * instance, while context and debugMode are static. init must run before show, since show needs
 * the application context.
 */
package toast;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's toast settings: where toasts show, how long, how many messages are remembered, and
 * (debugMode) whether the caller of each toast is logged.
 */
public final class ToastManager {

    public static final class Holder {
        public static final ToastManager INSTANCE = new ToastManager();

        private Holder() {
        }
    }

    /** The application context, set by {@link #init}. */
    public static Context context;

    /** Null until the first toast reads the application's debuggable flag. */
    public static Boolean debugMode;

    public int gravity = Gravity.CENTER;

    public long duration = 2000L;

    public int cacheSize = 100;

    public void init(Application application) {
        context = application;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Shows [text] with the configured gravity; long durations use Toast.LENGTH_LONG. */
    public void show(CharSequence text) {
        // Without init, or for null or empty text, nothing is shown and no error is raised.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // Example: the default 2000 ms gives LENGTH_SHORT, and any duration above it, such as
        // 3500, gives LENGTH_LONG.
        Toast toast = Toast.makeText(context, text, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
