/*
 * Shows a dialog with two buttons that cannot be closed with the back key. The continue button
 * only reports to the caller's DismissListener and leaves the dialog open. The other button
 * dismisses the dialog without notifying the listener.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.view.View;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import listener.DismissListener;

public class NotAppointZeroCarDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public TextView continueButton;
    public TextView userCarButton;

    @Override
    public final void initViews() {
        continueButton = (TextView) rootView.findViewById(R.id.tvContinueNAZC);
        userCarButton = (TextView) rootView.findViewById(R.id.tvUserCarNAZC);

        continueButton.setOnClickListener(this);
        userCarButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_not_appoint_zero_bike;
    }

    @Override
    public final boolean allowBackPress() {
        return false;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvContinueNAZC) {
            // When no listener is set, this button does nothing at all, not even closing the
            // dialog.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else if (id == R.id.tvUserCarNAZC) {
            dismiss();
        }
    }

    /**
     * Set by the caller after creation; only the continue button reads it.
     */
    public DismissListener dismissListener;
}
