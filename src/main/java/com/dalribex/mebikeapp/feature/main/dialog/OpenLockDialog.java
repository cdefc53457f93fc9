/*
 * Non-cancelable dialog that plays a GIF from a raw resource while a lock opens. It closes itself
 * three seconds after show() or when its window stops.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.mmuu.travel.client.R;

import app.image.ImageLoader;

public final class OpenLockDialog extends Dialog {

  /** The order whose lock is being opened; set by the caller after show(). */
  public String orderNo;

  /**
   * Only message 0, which show() posts, dismisses the dialog; other message codes are ignored.
   */
  public final Handler dismissHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0) {
        dismiss();
      }
    }
  };

  public OpenLockDialog(Activity activity) {
    super(activity, R.style.waitDialog);
    this.setContentView(R.layout.dialog_open_lock);
    ImageLoader.loadGifResource(R.raw.ring_whistle, (ImageView) findViewById(R.id.gifView));
    this.setCanceledOnTouchOutside(false);
    this.setCancelable(false);
  }

  @Override public void onStop() {
    super.onStop();
    this.dismiss();
  }

  @Override public void show() {
    super.show();
    // Each show() call posts its own 3000 ms message, and the first one to arrive dismisses the
    // dialog.
    dismissHandler.sendEmptyMessageDelayed(0, 3000L);
  }
}
