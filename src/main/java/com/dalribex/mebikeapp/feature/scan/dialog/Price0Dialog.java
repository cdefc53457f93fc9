/*
 * Shows a bottom-aligned dialog whose text and price-rule link come from its arguments Bundle.
 * Close dismisses the dialog and then notifies the optional DismissListener. The start button
 * dismisses and opens the bike-use flow with the exclusive flag from AppSession.bikeDetails. The
 * rule button opens the price-rule page in a web view and leaves the dialog open.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import listener.DismissListener;

import session.AppSession;
import screen.ScreenUtils;

import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;

public class Price0Dialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public ImageView closeButton;
    public TextView startUseCarButton;
    public TextView contentTextView;
    public ImageView ruleButton;
    public String content;
    public String priceRuleUrl;
    public String priceRuleTitle;

    @Override
    public final void initViews() {
        getArguments().getInt("intentType", 1);
        // The dialog must be created with a non-null arguments Bundle; a missing key leaves the
        // matching string null.
        content = getArguments().getString("content");
        priceRuleUrl = getArguments().getString("priceRuleUrl");
        priceRuleTitle = getArguments().getString("priceRuleTitle");
        startUseCarButton = (TextView) rootView.findViewById(R.id.startUseCarButton);
        closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
        contentTextView = (TextView) rootView.findViewById(R.id.zeroPriceContentTextView);
        ruleButton = (ImageView) rootView.findViewById(R.id.zeroPriceRuleButton);

        contentTextView.setText(content);
        startUseCarButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        // Anchors the window to the bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public final int getDialogHeight() {
        int[] screenSize = ScreenUtils.getScreenSize();
        // Height is the full second entry of the screen size.
        return screenSize[1];
    }

    @Override
    public final int getDialogWidth() {
        int[] screenSize = ScreenUtils.getScreenSize();
        // Width is the first screen-size entry minus the pixel value of 72dp.
        return screenSize[0] - DensityUtils.dpToPx(getContext(), 72.0F);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_price_0;
    }

    public DismissListener dismissListener;

    @Override
    public final void onClick(View target) {
        int id = target.getId();
        if (id == R.id.closeButton) {
            dismiss();
            // The listener runs after dismiss and only for the close button, not for the start
            // button.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }

        } else if (id == R.id.startUseCarButton) {
            dismiss();
            // Reads AppSession.bikeDetails without a null check, so it must be set before this
            // button is tapped.
            ActivityNavigator.startMireBex(getContext(), AppSession.bikeDetails.getExclusiveFlag());
        } else if (id == R.id.zeroPriceRuleButton) {
            // A null or empty title falls back to the fixed label; the URL is passed as given.
            ActivityNavigator.openWebPage(getActivity(), TextUtils.isEmpty(priceRuleTitle) ? "计价规则" : priceRuleTitle, priceRuleUrl);
        }
    }
}
