/*
 * Shows a cancelable dialog with an OK and a cancel text view. Either one dismisses it, and OK
 * then also calls the registered listener's onResendCode.
 */
package com.dalribex.mebikeapp.feature.login;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;

public final class VercodeDialog extends AlertDialog implements View.OnClickListener {

  /**
   * Set by the caller and may stay null, in which case OK only dismisses the dialog.
   */
  public VercodeConfirmListener listener;

  public TextView okButton;
  public TextView cancelButton;

  public VercodeDialog(Context context) {
    super(context);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvDialogVercodeCancle:
        dismiss();
        break;
      case R.id.tvDialogVercodeOk:
        // Dismisses before notifying, so the dialog is already closing when the listener starts
        // its resend work.
        dismiss();
        if (null != listener) {
          listener.onResendCode();
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setCanceledOnTouchOutside(true);
    this.setCancelable(true);
    View contentView =
        ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_vercode_voice, null);
    this.setContentView(contentView);
    // The buttons exist only after setContentView, so they are looked up here and not in the
    // constructor.
    okButton = (TextView)findViewById(R.id.tvDialogVercodeOk);
    cancelButton = (TextView)findViewById(R.id.tvDialogVercodeCancle);
    okButton.setOnClickListener(this);
    cancelButton.setOnClickListener(this);
  }

  public interface VercodeConfirmListener {
    void onResendCode();
  }
}
