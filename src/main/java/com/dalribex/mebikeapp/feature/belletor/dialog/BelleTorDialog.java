/*
 * Bottom-sheet dialog fragment, full screen width, in which the user picks WeChat or Alipay to pay
 * a given amount and then confirms. The static factory puts the amount and buy type into the
 * arguments and shows the dialog. initViews reads them back, binds the layout's views, registers
 * the taps and preselects WeChat. selectPayType keeps the check icons and the payType field in
 * step, and the confirm tap hands payType to the listener.
 */
package com.dalribex.mebikeapp.feature.belletor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;
import screen.ScreenUtils;

/**
 * 选择支付方式（微信/支付宝）
 */
public class BelleTorDialog extends BaseCompatDialogFragment {
    public TextView inviteCodeText, confirmButton, amountText;
    public ImageView lineImage, wechatSelectImage, aliSelectImage, backgroundImage;
    public LinearLayout wechatPayLayout, aliPayLayout;
    public ConstraintLayout contentLayout;
    public String amount;
    /**
     * payType changes only through selectPayType. buyType is read from the arguments under
     * "buyType".
     */
    public int payType, buyType;
    public ConfirmListener listener;

    /**
     * Creates and shows the dialog. The listener is set after show and is not kept in the bundle.
     */
    public static BelleTorDialog newInstance(FragmentManager manager, int type, String amount, ConfirmListener listener) {
        BelleTorDialog dialog = new BelleTorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("buyType", type);
        dialog.setArguments(bundle);
        // show commits the fragment transaction asynchronously, so initViews runs later and the
        // listener assigned on the next line is already set before any tap can arrive.
        dialog.show(manager, "BelleTorDialog");
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Same as newInstance: both names create and show the dialog in one call.
     */
    public static BelleTorDialog show(FragmentManager manager, int type, String amount, ConfirmListener listener) {
        return newInstance(manager, type, amount, listener);
    }

    @Override
    public final int getDialogStyle() {
        return R.style.BottomAnimateDialogByFloating;
    }

    @Override
    public final int getDialogWidth() {
        return ScreenUtils.getScreenSize()[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_buy_infinite_pay;
    }

    @Override
    public final void initViews() {
        // initParams runs first, before the reads below that use the base class's bundle field.
        initParams();
        buyType = bundle.getInt("buyType");
        amount = bundle.getString("amount");
        inviteCodeText = rootView.findViewById(R.id.inviteCodeEditText);
        lineImage = rootView.findViewById(R.id.lineImageView);
        wechatPayLayout = rootView.findViewById(R.id.wechatPayLayout);
        wechatSelectImage = rootView.findViewById(R.id.wechatSelectImageView);
        aliPayLayout = rootView.findViewById(R.id.aliPayLayout);
        aliSelectImage = rootView.findViewById(R.id.aliSelectImageView);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        amountText = rootView.findViewById(R.id.amountTextView);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        backgroundImage = rootView.findViewById(R.id.backgroundImageView);
        // Only the pay method is chosen here, so the invite-code row is hidden.
        inviteCodeText.setVisibility(View.GONE);
        lineImage.setVisibility(View.GONE);
        confirmButton.setText(ResourceUtils.getString(R.string.text_confirm_pay));
        ResourceUtils.setText(amountText, amount);

        // The pay rows switch the method and contentLayout closes the dialog, as handled by the
        // cases in setViewClick.
        debounceClick(0, wechatPayLayout);
        debounceClick(0, aliPayLayout);
        debounceClick(0, contentLayout);
        debounceClick(0, backgroundImage);
        debounceClick(1, confirmButton);
        // WeChat is preselected, so confirming without a choice sends payType 1.
        selectPayType(1);
    }

    @Override
    public final void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.wechatPayLayout:
                selectPayType(1);
                break;
            case R.id.aliPayLayout:
                selectPayType(2);
                break;
            // The listener decides whether the dialog closes.
            case R.id.confirmButton:
                // listener is a plain field outside the arguments. On a fragment the system
                // recreated it is null, and confirm then just closes the dialog.
                if (listener != null) {
                    // Example: after a tap on the Alipay row the listener gets ("2", 2).
                    listener.onConfirm(String.valueOf(payType), payType);
                } else {
                    dismiss();
                }
                break;
            case R.id.contentLayout:
                dismiss();
                break;
        }
    }

    /**
     * 1微信，2支付宝
     */
    public final void selectPayType(int payType) {
        // Any value other than 1 or 2 leaves both icons as they were but is still stored in
        // payType.
        if (payType == 1) {
            wechatSelectImage.setImageResource(R.mipmap.selected_icon);
            aliSelectImage.setImageResource(R.mipmap.unselected_icon);
        } else if (payType == 2) {
            aliSelectImage.setImageResource(R.mipmap.selected_icon);
            wechatSelectImage.setImageResource(R.mipmap.unselected_icon);
        }
        this.payType = payType;
    }

    /**
     * Receives the pay method as text and as a number (1 WeChat, 2 Alipay).
     */
    public interface ConfirmListener {
        void onConfirm(String payType, int payMethod);
    }
}
