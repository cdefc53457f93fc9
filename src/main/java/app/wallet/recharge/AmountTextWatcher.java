/*
 * Tidies the amount typed into the other-amount dialog as it changes. It strips leading zeros, and
 * it cuts a fifth character with a toast about the 9999 cap. Otherwise it left-aligns the field
 * when empty and centres it when filled.
 */
package app.wallet.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;

import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeOtherDialog;

import app.util2.AppUtils;

public final class AmountTextWatcher implements TextWatcher {

    public final RechargeOtherDialog view;

    public AmountTextWatcher(RechargeOtherDialog view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // setText runs this watcher again on the new text: "007" becomes "7", which then takes the
        // length and gravity branches, and a lone "0" becomes empty.
        if (!TextUtils.isEmpty(sequence.toString()) && sequence.toString().toString().startsWith("0")) {
            view.amountEdit.setText(sequence.toString().toString().replaceFirst("^0*", ""));
        } else {
            if (sequence.toString().toString().length() == 5) {
                view.amountEdit.setText(sequence.toString().toString().substring(0, sequence.toString().toString().length() - 1));
                view.amountEdit.setSelection(4);
                AppUtils.showToast("最大可充值9999元");
            } else {
                if (TextUtils.isEmpty(sequence)) {
                    view.amountEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    view.amountEdit.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
