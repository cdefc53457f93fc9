/*
 * Click handler that closes the dialog held by the shared DialogController. Nothing happens when
 * no dialog is set or it is not showing.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final DialogController holder;

    public DialogCloseClickListener(DialogController holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        DialogController holder = this.holder;
        holder.dismissDialog();
    }
}
