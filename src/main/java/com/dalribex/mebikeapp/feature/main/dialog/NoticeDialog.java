/*
 * Non-cancelable dialog fragment that shows one notice's title and scrollable content, taken from
 * the parcelable under "data" in bundle. Both buttons dismiss it. The don't-tips button first
 * stores the notice id through SpUtils.put with the "NOTICE_ID" argument.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.navigation.DensityUtils;
import prefs.SpUtils;
import screen.ScreenUtils;

public class NoticeDialog extends BaseCompatDialogFragment implements View.OnClickListener {

  public TextView titleView;
  public TextView contentView;
  public TextView donTipsView;
  public TextView confirmView;

  public NoticeResponse.DataBean.NoticeVosBean notice = null;

  @Override
  public final void initViews() {
    // Back key and outside taps are both disabled, so only the two buttons close the dialog.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    titleView = (TextView) rootView.findViewById(R.id.noticeTitle);
    contentView = (TextView) rootView.findViewById(R.id.noticeContent);
    donTipsView = (TextView) rootView.findViewById(R.id.donTipsButton);
    confirmView = (TextView) rootView.findViewById(R.id.confirmButton);

    // Lets long content scroll inside the TextView instead of stretching the dialog.
    contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    donTipsView.setOnClickListener(this);
    confirmView.setOnClickListener(this);

    if (null != bundle) {
      notice = bundle.getParcelable("data");
    }

    // Without a notice the title and content keep their layout defaults.
    if (null != notice) {
      titleView.setText(notice.getNoticeTitle());
      contentView.setText(notice.getNoticeContent());
    }
  }

  @Override
  public final int getDialogWidth() {
    // Screen width minus 76 dp; for example, a 1080 px wide screen at 3x density gives 1080 - 228
    // = 852 px.
    return ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 76.0F);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.dialog_notice_564;
  }

  @Override public final void onClick(View v) {
    switch (v.getId()) {
      case R.id.donTipsButton:
        // Requires notice to be set, which initViews does only when bundle carries one.
        SpUtils.put(notice.getId(),"NOTICE_ID");
        dismiss();
        break;
      case R.id.confirmButton:
        dismiss();
        break;
    }
  }
}
