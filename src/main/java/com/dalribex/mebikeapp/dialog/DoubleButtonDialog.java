/*
 * Dialog fragment showing text from a string resource id, with cancel and confirm buttons. Each
 * button reports to an optional DoubleButtonListener and then dismisses.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class DoubleButtonDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public int contentResId;
    public TextView contentView;
    public TextView cancelButton, confirmButton;

    public DoubleButtonListener listener;

    @Override
    public final void initViews() {
        // The "contentResId" argument is needed. If it is absent, getInt yields 0 and getString(0)
        // throws Resources.NotFoundException.
        contentResId = bundle.getInt("contentResId");
        contentView = rootView.findViewById(R.id.contentTextView);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        contentView.setText(getString(contentResId));
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_double_button;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Buttons are matched by view id, and clicks on any other view do nothing.
        if (id != R.id.cancelButton) {
            if (id == R.id.confirmButton) {
                if (null != listener) {
                    // The listener runs before dismiss(), the reverse of CommonTipsDialog's order.
                    listener.onConfirmClicked();
                }
                dismiss();
            }
        } else {
            if (null != listener) {
                listener.onCancelClicked();
            }
            dismiss();
        }
    }

    public interface DoubleButtonListener {

        void onCancelClicked();

        void onConfirmClicked();

    }

}
