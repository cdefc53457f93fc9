/*
 * Dialog for an unpaid order: cancel only dismisses, while confirm dismisses and opens the
 * unpaid-order screen for orderNo. The layout and both click handlers are set up in the
 * constructor, so the buttons work as soon as it is built.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mmuu.travel.client.R;

import app.navigation.ActivityNavigator;

public final class HaveNoPayDialog extends Dialog implements View.OnClickListener {

  public final TextView cancelButton;
  public final TextView confirmButton;
  /**
   * Must be set before confirm is tapped, since it is read at click time and not at construction.
   */
  public String orderNo;

  public HaveNoPayDialog(Context context) {
    super(context, R.style.waitDialog);
    this.setContentView(R.layout.dialog_have_no_pay);
    cancelButton = (TextView) findViewById(R.id.cancelButton);
    confirmButton = (TextView) findViewById(R.id.confirmButton);

    cancelButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cancelButton:
        dismiss();
        break;
      case R.id.confirmButton:
        dismiss();
        ActivityNavigator.openUnpaidOrder(getContext(), orderNo);
        break;
    }
  }
}
