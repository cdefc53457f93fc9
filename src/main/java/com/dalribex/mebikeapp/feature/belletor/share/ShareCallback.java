/*
 * A share listener whose success and failure callbacks do nothing, so share results are ignored.
 */
package com.dalribex.mebikeapp.feature.belletor.share;

import share.ShareListener;

/**
 * @Description: 分享回调
 */

public final class ShareCallback implements ShareListener {

    @Override
    public final void onShareSuccess() {

    }

    @Override
    public final void onShareFailed(String str) {

    }
}
