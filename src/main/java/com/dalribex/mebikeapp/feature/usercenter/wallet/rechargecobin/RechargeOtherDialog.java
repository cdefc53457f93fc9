/*
 * Shows a dialog where the user types a custom recharge amount. OK with empty text shows a toast
 * and keeps the dialog open; any other text goes to OnAmountListener, then the dialog closes. The
 * back button or any other click simply closes it. Every dismiss clears the field and hides the
 * keyboard, and every show focuses the field and forces the keyboard open after a 300 ms delay.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmuu.travel.client.R;

import app.wallet.recharge.AmountTextWatcher;
import screen.ScreenUtils;
import app.navigation.DensityUtils;
import app.navigation.ResourceUtils;
import app.util2.AppUtils;

/**
 * 宝币充值其他 金额弹框
 */

public final class RechargeOtherDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to get the input-method service and the layout inflater.
     */
    public final Context context;
    public OnAmountListener listener;
    public ImageView backButton;
    public EditText amountEdit;
    public TextView okButton;

    public RechargeOtherDialog(Context context) {
        super(context, R.style.waitDialog);
        this.context = context;
    }

    /**
     * Clearing the text here means each show starts with an empty field.
     */
    @Override
    public void dismiss() {
        if (amountEdit != null) {
            amountEdit.setText("");
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechargeCobinDialogOkTv:
                String amount = amountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    AppUtils.showToast("请输入正确的金额");
                } else {
                    if (listener != null) {
                        listener.onAmountListener(amount);
                    }
                    dismiss();
                }
                break;
            default:
                dismiss();
        }
    }

    /**
     * Inflates the layout, wires both buttons to onClick and sets the window width to the screen
     * width minus 40 dp, or full width when the screen size is unavailable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = ResourceUtils.getInflater(context).inflate(R.layout.dialog_recharge_other, null);
        setContentView(root);
        backButton = root.findViewById(R.id.rechargeCobinDialogBackIv);
        amountEdit = root.findViewById(R.id.rechargeCobinDialogNumEt);
        okButton = root.findViewById(R.id.rechargeCobinDialogOkTv);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置弹框尺寸
        final Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_takephoto_up);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (ScreenUtils.getScreenSize() != null) {
            lp.width = ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(context, 40.0F);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void show() {
        super.show();
        // The focus and keyboard request runs 300 ms after super.show(), not in the same call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                amountEdit.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(amountEdit, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    /**
     * Receives the trimmed, non-empty text exactly as typed.
     */
    public interface OnAmountListener {

        void onAmountListener(String amount);
    }
}
