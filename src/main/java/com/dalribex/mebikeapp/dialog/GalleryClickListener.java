/*
 * Opens the PictureSelector gallery to pick one image. The picker shows a two-column grid and
 * allows preview, zoom animation and compression. The result goes to an ImagePickResultHandler
 * tied to the photo-dialog listener. The dialog is then closed through the shared
 * DialogController.
 */
package com.dalribex.mebikeapp.dialog;

import android.view.View;

import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity;
import com.dalribex.mebikeapp.feature.webview.ImagePickResultHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.navigation.ImageCompressEngine;
import app.navigation.ImageLoadEngine;

public final class GalleryClickListener implements View.OnClickListener {
    public final DialogController holder;

    public GalleryClickListener(DialogController holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final DialogController holder = this.holder;
        // As on the camera path, the controller's listener must be a PhotoDialogListener, or a
        // ClassCastException is thrown.
        CommonWebViewActivity.PhotoDialogListener listener = (CommonWebViewActivity.PhotoDialogListener) holder.listener;
        PictureSelector.create(listener.activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageLoadEngine.Engine.instance)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(2)
                .isPreviewImage(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new ImagePickResultHandler(listener));

        holder.dismissDialog();
    }
}
