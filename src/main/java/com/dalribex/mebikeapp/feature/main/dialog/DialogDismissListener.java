/*
 * Click listener that dismisses the CancelFeedbackDialog it was built with; that dialog attaches
 * it to its close icon.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

  public final CancelFeedbackDialog dialog;

  public DialogDismissListener(CancelFeedbackDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
