/*
 * Handles a click on the entry at index in the activity's list m, read through its finish and
 * clickListener fields: finish the activity when flagged, then call clickListener if present.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public final class OneKeyLegacyViewClickListener implements View.OnClickListener {

  public final ShanYanOneKeyActivity activity;

  public final int index;

  public OneKeyLegacyViewClickListener(ShanYanOneKeyActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override public final void onClick(View v) {
    if (activity.m.get(index).finish) {
      activity.finish();
    }
    if (activity.m.get(index).clickListener != null) {
      activity.m.get(index).clickListener.onClick(activity.d, v);
    }
  }
}
