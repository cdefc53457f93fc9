/*
 * Dialog announcing a share reward after adoption. It reads a reward amount and an income bonus
 * from the fragment's bundle, fills two format strings with the reward, and offers a share action
 * or a close button. Both buttons dismiss the dialog; share first opens the share page.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import screen.ScreenUtils;
import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

/**
 * 领养成功分享奖励弹窗
 */
public class AdoptSucceedShareDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public TextView contentView;
    public ImageView closeButton;
    public TextView shareButton;
    public int rewardAmount;
    public int incomeBonus;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_adopt_succeed_share;
    }

    @Override
    public final void initViews() {
        // Bundle.getInt returns 0 for a missing key, so both values fall back to 0.
        if (bundle != null) {
            rewardAmount = bundle.getInt("shareReward");
            incomeBonus = bundle.getInt("shareIncomeBonus");
        }
        contentView = rootView.findViewById(R.id.contentTextView);
        shareButton = rootView.findViewById(R.id.shareButton);
        closeButton = rootView.findViewById(R.id.closeButton);

        String content = getString(R.string.yesterday_income_dialog_share_content_label);
        // The content string must contain one format slot, which receives the reward as text.
        content = String.format(content, String.valueOf(rewardAmount));

        SpannableString spannableString = new SpannableString(content);
        // The 30dp span covers as many leading characters as the bonus has digits. For example,
        // incomeBonus 25 gives 2 characters, and 0 gives 1. The content must be at least that long
        // or setSpan throws.
        int bonusLength = String.valueOf(incomeBonus).length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(30, true);
        spannableString.setSpan(sizeSpan, 0, bonusLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentView.setText(spannableString.toString());

        String button = getString(R.string.yesterday_income_dialog_share_button_label);
        // The button label is formatted with the same reward amount as the content text.
        button = String.format(button, String.valueOf(rewardAmount));
        shareButton.setText(button);

        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final int getDialogWidth() {
        // Full screen width minus 76dp, leaving roughly 38dp on each side.
        int[] screenSize = ScreenUtils.getScreenSize();
        int margin = DensityUtils.dp2px(getActivity(), 76.0F);
        return screenSize[0] - margin;
    }

    @Override
    public final void onClick(View v) {
        if (v == shareButton) {
            // The share page is opened before dismissing, while getActivity() is still attached.
            ActivityNavigator.openSharePage(1, getActivity());
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        }
    }
}
