/*
 * Toggles the soft keyboard for an InputDialog when run; InputDialog posts it 200 ms after
 * focusing its field.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputRunnable implements Runnable {

  public final InputDialog dialog;

  public SoftInputRunnable(InputDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void run() {
    // The cast throws unless the dialog was built with an Activity context.
    Activity activity = (Activity) dialog.context;
    if (activity != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
