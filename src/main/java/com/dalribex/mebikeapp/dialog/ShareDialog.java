/*
 * Bottom-anchored, full-width share dialog fragment with title, content and URL fields and a
 * ShareListener that toasts the outcome. initViews hands the ShareView's item clicks to a
 * CallbackDispatcher built from the value 12 and this dialog.
 */
package com.dalribex.mebikeapp.dialog;

import android.text.TextUtils;
import android.view.WindowManager;

import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher;
import com.dalribex.mebikeapp.widget.ShareView;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import share.ShareListener;
import app.util2.AppUtils;

public class ShareDialog extends BaseCompatDialogFragment {

    public String shareTitle;
    public String shareContent;
    public String shareUrl;

    /**
     * Shows a fixed success toast on success. On failure it shows the failure message as a toast.
     */
    public final ShareListener shareListener = new ShareListener() {

        @Override
        public final void onShareSuccess() {
            ShareDialog.this.getContext();
            AppUtils.showToast("分享成功");
        }

        @Override
        public final void onShareFailed(String message) {
            // A null or empty failure message shows no toast.
            if (!TextUtils.isEmpty(message)) {
                ShareDialog.this.getContext();
                AppUtils.showToast(message);
            }
        }
    };

    @Override
    public final void initViews() {
        showAtBottom();
        ShareView shareView = (ShareView) rootView.findViewById(R.id.shareviewDialog);
        // The dispatcher receives this dialog along with the value 12.
        shareView.setOnShareItemClickListener(new CallbackDispatcher(12, this));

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
