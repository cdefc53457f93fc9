/*
 * Bottom-sheet payment dialog that shows an amount, lets the user pick pay type 1 or 2, and
 * optionally collects an invite code. newInstance stores the amount and buy type as arguments,
 * shows the dialog and then sets the listener, and initViews reads those arguments back, hides the
 * invite row for buy types 1 and 3, and preselects type 1. Tapping the invite text opens
 * InputInviteCodeDialog prefilled with the current code, and its confirm writes the new code back
 * here. Confirm passes the pay type and invite text to the listener and then dismisses the dialog.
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

import listener.DialogActionListener;
import app.navigation.ResourceUtils;
import screen.ScreenUtils;

/**
 * 立即办卡
 */
public class BuyBelleTorDialog extends BaseCompatDialogFragment {
    public TextView inviteCodeText, confirmButton, amountText;
    public ImageView lineImage, wechatSelectImage, aliSelectImage, backgroundImage;
    public LinearLayout wechatPayLayout, aliPayLayout;
    public ConstraintLayout contentLayout;
    public String amount;
    /**
     * payType holds the last value passed to selectPayType, and buyType decides in initViews
     * whether the invite row is visible.
     */
    public int payType, buyType;
    /**
     * It is not stored in the arguments and may be null, in which case confirm only dismisses.
     */
    public OnPayConfirmListener listener;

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
    public final void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.inviteCodeEditText:
                InputInviteCodeDialog inputInviteCodeDialog = new InputInviteCodeDialog();
                Bundle bundle3 = new Bundle();
                bundle3.putString("inviteCode", inviteCodeText.getText().toString());
                inputInviteCodeDialog.setArguments(bundle3);
                inputInviteCodeDialog.show(getActivity().getSupportFragmentManager(), "InputInviteCodeDialog");
                // It is assigned after show(), which still works because onConfirm runs only when
                // the user confirms in the child dialog.
                inputInviteCodeDialog.listener = new DialogActionListener() {
                    @Override
                    public void onConfirm(String inviteCode) {
                        inviteCodeText.setText(inviteCode);
                    }
                };
                break;
            case R.id.wechatPayLayout:
                selectPayType(1);
                break;
            case R.id.aliPayLayout:
                selectPayType(2);
                break;
            case R.id.confirmButton:
                if (listener != null) {
                    String inviteCode = inviteCodeText.getText().toString();
                    listener.onConfirm3(payType, inviteCode);
                }
                dismiss();
                break;
            // Clicks from backgroundImage match no case and are ignored, so only contentLayout
            // closes the dialog without calling the listener.
            case R.id.contentLayout:
                dismiss();
                break;
        }
    }

    public static BuyBelleTorDialog newInstance(FragmentManager manager, int type, String amount, OnPayConfirmListener listener) {
        BuyBelleTorDialog pickerDialog = new BuyBelleTorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("buyType", type);
        pickerDialog.setArguments(bundle);
        // The dialog is shown before the listener is set, so the listener is not available while
        // the dialog is being built, only once the user clicks.
        pickerDialog.show(manager, "dialog");
        pickerDialog.listener = listener;
        return pickerDialog;
    }

    @Override
    public final void initViews() {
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
        // Buy types 1 and 3 both hide the invite row, and 3 also relabels the button; any other
        // type, such as 2, keeps the invite row.
        if (buyType == 1) {
            inviteCodeText.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
        }
        if (buyType == 3) {
            inviteCodeText.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
            confirmButton.setText(ResourceUtils.getString(R.string.text_confirm_pay));
        }
        ResourceUtils.setText(amountText, amount);

        debounceClick(0, wechatPayLayout);
        debounceClick(0, aliPayLayout);
        debounceClick(0, inviteCodeText);
        debounceClick(0, contentLayout);
        debounceClick(0, backgroundImage);
        debounceClick(1, confirmButton);
        // Preselecting type 1 means payType is 1 rather than 0 if the user confirms without
        // tapping a pay option.
        selectPayType(1);
    }


    /**
     * 1微信，2支付宝
     */
    public final void selectPayType(int payType) {
        // A value other than 1 or 2 leaves both icons unchanged but is still stored in payType.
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
     * Receives the current payType and the invite text, which may be empty.
     */
    public interface OnPayConfirmListener {
        void onConfirm3(int payType, String inviteCode);
    }

    /**
     * The same confirm callback under the name the card-purchase screens implement.
     */
    public interface CardDialogListener extends OnPayConfirmListener {
    }
}
