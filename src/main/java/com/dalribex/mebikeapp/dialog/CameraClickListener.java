/*
 * Opens the device camera for one image through PictureSelector and compresses the result. The
 * result goes to an ImagePickResultListener built on the photo-dialog listener held by the shared
 * DialogController. The dialog is then closed.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.feature.webview.ImagePickResultListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.navigation.ImageCompressEngine;

public final class CameraClickListener implements View.OnClickListener {
    public final DialogController holder;

    public CameraClickListener(DialogController holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final DialogController holder = this.holder;
        // The controller's listener must be a PhotoDialogListener, or this cast throws
        // ClassCastException. Its activity hosts the camera screen.
        CommonWebViewActivity.PhotoDialogListener listener = (CommonWebViewActivity.PhotoDialogListener) holder.listener;
        PictureSelector.create(listener.activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new ImagePickResultListener(listener));

        // The dialog is closed right after the camera request is made, so the result arrives after
        // the dialog is gone.
        holder.dismissDialog();
    }
}
