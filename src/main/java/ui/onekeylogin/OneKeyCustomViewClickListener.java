/*
 * Handles a click on the entry at index in the activity's list D. The activity finishes first when
 * that entry asks for it, then the entry's handler, if any, gets the click.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public final class OneKeyCustomViewClickListener implements View.OnClickListener {

  public final ShanYanOneKeyActivity activity;

  public final int index;

  public OneKeyCustomViewClickListener(ShanYanOneKeyActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override public final void onClick(View v) {
    // D is looked up again on every click, so index must stay within its range.
    if (activity.D.get(index).isFinish()) {
      activity.finish();
    }
    if (activity.D.get(index).getShanYanCustomInterface() != null) {
      activity.D.get(index).getShanYanCustomInterface().onClick(activity.d, v);
    }
  }
}
