/*
 * Holds the scan activity for scan-screen requests, with nested types that carry the presenter to
 * dialogs and act as a callback base.
 */
package app.scan;

import android.app.Activity;

import app.util.CommonUtils;

/**
 * Scan screen requests. ScanDialogHolder lets dialog actions reach the scan activity, and
 * SubmitCallback is the base of the order-submit callbacks it hands out.
 */
public class ScanPresenter {
    /**
     * Fixed at construction; a dialog action reaches it as outer.scanActivity through
     * ScanDialogHolder.
     */
    public final Activity scanActivity;

    public ScanPresenter(Activity scanActivity) {
        this.scanActivity = scanActivity;
    }

    /**
     * Receives the events of an order submission that OrderSubmitCallback does not handle itself.
     */
    public static class SubmitCallback extends CommonUtils {
    }

    /**
     * Gives a dialog action access to the presenter of the scan screen that opened it.
     */
    public static class ScanDialogHolder {
        public final ScanPresenter outer;

        public ScanDialogHolder(ScanPresenter outer) {
            this.outer = outer;
        }
    }
}
