/*
 * Confirmation dialog for a withdrawal. It shows the name and account passed in its arguments.
 * Cancel dismisses it, and Confirm calls confirmListener.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal;

import android.view.View;
import android.widget.TextView;

import listener.DialogActionListener;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class WithdrawalConfirmDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public TextView nameTextView;
    public TextView alipayAccountTextView;
    public TextView confirmButton;
    public TextView cancelButton;

    public DialogActionListener confirmListener;
    public String name;
    public String account;
    
    @Override
    public void initViews() {
    	// These keys match the bundle WithdrawalActivity sets. A missing key leaves its label
    	// empty.
    	name = bundle.getString("name");
		account = bundle.getString("account");
		nameTextView = rootView.findViewById(R.id.nameTextView);
        alipayAccountTextView = rootView.findViewById(R.id.alipayAccountTextView);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        
		nameTextView.setText(name);
		alipayAccountTextView.setText(account);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawal_confirm;
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
	    	case R.id.cancelButton:
	            this.dismiss();
	    		break;
	    	case R.id.confirmButton:
	    		// Confirm leaves the dialog open, and does nothing if no listener has been set.
	    		if (confirmListener != null) {
	                confirmListener.onConfirm();
	            }
	    		break;
    	}

    }

}
