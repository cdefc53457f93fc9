/*
 * Shows a fixed-layout membership dialog whose only behavior is to close itself: the base dialog
 * fragment asks for its width and layout, then calls initViews, which wires both buttons to this
 * same click handler.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.navigation.DensityUtils;
import screen.ScreenUtils;

/**
 * 类描述：会员Dialog
 */

public class NotVipDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public TextView okTv;
    public ImageView cancelIv;

    /**
     * 宽度为屏幕宽度减去40dp
     *
     * @return
     */
    @Override
    public final int getDialogWidth() {
        // The width is the screen width minus 40dp in pixels; for example, if dpToPx gives 120px
        // for 40dp on a 1080px-wide screen, the dialog is 960px wide.
        int width = ScreenUtils.getScreenSize()[0] - DensityUtils.dpToPx(getActivity(), 40.0F);
        return width;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_not_vip;
    }

    @Override
    public final void initViews() {
        okTv = (TextView) rootView.findViewById(R.id.novipOkTv);
        cancelIv = (ImageView) rootView.findViewById(R.id.notvipCancleIv);
        okTv.setOnClickListener(this);
        cancelIv.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Both branches dismiss, and both match by identity against the views found in initViews.
        if (v == okTv) {
            dismiss();
        } else if (v == cancelIv) {
            dismiss();
        }
    }
}
