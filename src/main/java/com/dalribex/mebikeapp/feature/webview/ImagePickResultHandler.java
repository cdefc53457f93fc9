/*
 * Carries the picture selector's callback back to CommonWebViewActivity, which it reaches through
 * the owner field of the PhotoDialogListener. Only the first entry of a result is used. The
 * activity's callbackList is reduced to that single File before the presenter's uploadImages runs,
 * and a cancel changes nothing.
 */
package com.dalribex.mebikeapp.feature.webview;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Stores the picked image, preferring the compressed file, and hands it on to the presenter.
 */
public final class ImagePickResultHandler implements OnResultCallbackListener<LocalMedia> {

    public final CommonWebViewActivity.PhotoDialogListener owner;

    public ImagePickResultHandler(CommonWebViewActivity.PhotoDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        CommonWebViewActivity activity = owner.owner;
        // Emptied before the null check, so a null result leaves no file pending and skips the
        // upload.
        activity.callbackList.clear();
        if (result != null) {
            boolean isCompressed = result.get(0).isCompressed();
            if (isCompressed) {
                activity.callbackList.add(new File(result.get(0).getCompressPath()));
            } else {
                activity.callbackList.add(new File(result.get(0).getOriginalPath()));
            }
            activity.commonWebPresenter.uploadImages();
        }
    }

    @Override
    public void onCancel() {
    }
}
