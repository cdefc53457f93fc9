/*
 * Centred dialog with two buttons, both of which only dismiss it; its width is the screen width
 * less 50dp.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.view.View;
import android.widget.TextView;

import screen.ScreenUtils;
import app.navigation.DensityUtils;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class FirstOrderFinishEvaluateDialog extends BaseCompatDialogFragment
        implements View.OnClickListener {

    public TextView goodButton;
    public TextView negativeButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_finish_evaluate;
    }

    @Override
    public void initViews() {
        goodButton = (TextView) rootView.findViewById(R.id.goodButton);
        negativeButton = (TextView) rootView.findViewById(R.id.negativeButton);
        goodButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    @Override
    public int getDialogWidth() {
        // The 50dp margin is converted to pixels by DensityUtils and subtracted from the full
        // screen width in pixels.
        return ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(getActivity(), 50.0F);
    }

    @Override
    public void onClick(View v) {
        // Both buttons just dismiss, and no result is passed to any caller.
        if (v == goodButton) {
            dismiss();
        } else if (v == negativeButton) {
            dismiss();
        }
    }

}
