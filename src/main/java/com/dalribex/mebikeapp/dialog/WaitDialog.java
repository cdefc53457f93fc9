/*
 * Loading dialog in the loadingDialog style that holds a tips text view and dismisses itself once
 * stopped.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mmuu.travel.client.R;

public final class WaitDialog extends Dialog {
    public final TextView tipsView;

    public WaitDialog(Context context) {
        super(context, R.style.loadingDialog);
        setContentView(R.layout.dialog_wait);
        // Looked up once here after setContentView, which must come first for findViewById to find
        // it.
        this.tipsView = findViewById(R.id.tv_tips);
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismiss();
    }
}
