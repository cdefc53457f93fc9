/*
 * Bottom-anchored, full-width share dialog that uses the same layout as ShareDialog. Its ShareView
 * item clicks only close the dialog: channels 0 and 1 call dismiss().
 */
package com.dalribex.mebikeapp.dialog;

import android.view.WindowManager;

import com.dalribex.mebikeapp.widget.ShareView;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

public class ShareDialog580 extends BaseCompatDialogFragment {

    @Override
    public final void initViews() {
        showAtBottom();
        ShareView shareView = (ShareView) rootView.findViewById(R.id.shareviewDialog);
        shareView.setOnShareItemClickListener(new ShareView.ShareItemClickListener() {
            @Override
            public final void onShareItemClick(int channel) {
                // Any channel other than 0 or 1 leaves the dialog open.
                switch (channel) {
                    case 0:
                        dismiss();
                        break;
                    case 1:
                        dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public final int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }
}
