/*
 * Two-button prompt where cancel only dismisses the dialog, and confirm starts
 * BuyCashDepositActivity from the host activity and then dismisses. The dialog handles its own
 * clicks in onClick.
 */
package com.dalribex.mebikeapp.feature.belletor.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

/**
 * 未办理保证金提示
 */
public class NoBuyBelleTorConditionDialog extends BaseCompatDialogFragment implements View.OnClickListener {
    public TextView cancelButton, confirmButton;

    @Override
    public final void initViews() {
        cancelButton = rootView.findViewById(R.id.cancelButton);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_no_buy_infinite_card_condition;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.confirmButton:
                // The Intent uses getActivity() as its context, and the dialog closes only after
                // the launch request has been made.
                startActivity(new Intent(getActivity(), BuyCashDepositActivity.class));
                dismiss();
                break;
        }
    }
}
