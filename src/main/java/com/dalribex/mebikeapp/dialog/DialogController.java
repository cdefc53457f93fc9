/*
 * Holds one Dialog and a marker-typed listener shared by this package's click handlers, and closes
 * the dialog on request.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;

public final class DialogController {
    public Dialog dialog;
    public DialogListener listener;

    /**
     * Does nothing when the dialog is null or already hidden.
     */
    public final void dismissDialog() {
        final Dialog dialog = this.dialog;

        if (dialog == null) {
            return;
        }

        if (!dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

    public static abstract interface DialogListener {
    }
}
