/*
 * A bottom dialog fragment that shows one address string and lets the user copy it. initViews
 * reads the argument bundle, finds the views and wires the copy button and the content area
 * through debounceClick. setViewClick then dispatches on the view id: the copy button copies,
 * shows a short message and closes, and a tap on the content area only closes.
 */
package com.dalribex.mebikeapp.feature.join;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.util2.AppUtils;
import screen.ScreenUtils;

/**
 * 合同下载地址: shows the address from the "downloadUrl" argument and copies it to the clipboard.
 */
public class CopyDownloadUrlDialog extends BaseCompatDialogFragment {
    public TextView downloadUrlText, copyButton;
    public ConstraintLayout contentLayout;
    public String downloadUrl;

    @Override
    public final int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    public final int getDialogWidth() {
        return ScreenUtils.getScreenSize()[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_copy_download_url;
    }

    @Override
    public final void initViews() {
        initParams();
        // Without arguments downloadUrl stays null. The text view then shows nothing, and copying
        // puts an empty string on the clipboard.
        if (bundle != null) {
            downloadUrl = bundle.getString("downloadUrl");
        }
        downloadUrlText = rootView.findViewById(R.id.downloadUrlTextView);
        copyButton = rootView.findViewById(R.id.copyButton);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        downloadUrlText.setText(downloadUrl);
        debounceClick(1, copyButton);
        debounceClick(0, contentLayout);
    }

    @Override
    public final void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.copyButton:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // A null address is copied as an empty string. The label only describes the clip
                // and is not part of the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText("downloadUrl", downloadUrl == null ? "" : downloadUrl));
                AppUtils.showMessage("已复制");
                dismiss();
                break;
            case R.id.contentLayout:
                dismiss();
                break;
        }
    }
}
