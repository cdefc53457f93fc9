/*
 * Handles a click described by the activity's CustomViewSetting n. The page finishes first when n
 * asks for it, and then the handler, if set, receives the click.
 */
package ui.onekeylogin;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

public final class OneKeyCloseClickListener implements View.OnClickListener {

  public final ShanYanOneKeyActivity activity;

  public OneKeyCloseClickListener(ShanYanOneKeyActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    // finish() only requests closing, so the handler below still runs in the same click.
    if (activity.n.finish) {
      activity.finish();
    }
    CustomViewSetting spec = activity.n;
    ShanYanCustomInterface shanYanCustomInterface = spec.clickListener;
    if (shanYanCustomInterface != null) {
      shanYanCustomInterface.onClick(activity.d, v);
    }
  }
}
