/*
 * Click handler that asks the shared DialogController to close its dialog. The call is a no-op
 * when none is set or showing.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialogController holder;

    public DialogDismissClickListener(DialogController holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.dismissDialog();
    }
}
