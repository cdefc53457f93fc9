/*
 * Sits between request code and CommonUtils. Every event method is overridden only to call super,
 * so behaviour matches CommonUtils until a subclass overrides that method again.
 */
package app.util;

import java.util.Collection;
import java.util.List;

/**
 * A request callback (see {@link CommonUtils}) whose result methods subclasses override with the
 * parameter types they expect.
 */
public abstract class ApiCallback extends CommonUtils {

    /**
     * A failure before any reply; like the other events here, it defers entirely to CommonUtils.
     */
    @Override
    public void onVerbose(int code, String message) {
        super.onVerbose(code, message);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
    }

    @Override
    public void onEvent(int code, String message) {
        super.onEvent(code, message);
    }

    @Override
    public void onEventData(int code, String message, Object data) {
        super.onEventData(code, message, data);
    }

    /**
     * The collection check of CommonUtils under this class's name, for Kotlin callers (which do not
     * see a superclass's static members through a subclass).
     */
    public static boolean isEmpty(List<?> list) {
        // Null and empty handling is whatever CommonUtils.isEmpty does; nothing is added here.
        return CommonUtils.isEmpty(list);
    }
}
