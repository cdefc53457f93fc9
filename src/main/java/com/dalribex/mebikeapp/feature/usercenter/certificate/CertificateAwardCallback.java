/*
 * Handles the reward response after certification. When the reward flag is 1, it loads the reward
 * picture into the certification screen's award image and stores the reward details on that
 * screen. A null response, null data or any other flag leaves the screen unchanged.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import com.dalribex.mebikeapp.data.response.CertificateAwardResponse;

import image.ImageUtils;
import app.util.CommonUtils;

/**
 * 文件介绍：奖励金回调
 */

public final class CertificateAwardCallback extends CommonUtils {

    public final CertificatePresenter presenter;

    public CertificateAwardCallback(CertificatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object object){
        CertificateAwardResponse response = (CertificateAwardResponse) object;
        if (response!=null && response.getData()!=null &&response.getData().getRewardFlag() == 1){
            CertificateAwardResponse.CertificateRewardInfo info = response.getData().getRewardInfo();
            CertificateCallback callback = presenter.view;
            String url= response.getData().getRewardPicUrl();
            // The presenter's view must be a CertificateActivity; any other CertificateCallback
            // implementation throws ClassCastException here.
            CertificateActivity callback2 = (CertificateActivity) callback;
            ImageUtils.loadImage(callback2.awardImage,url);
            callback2.rewardInfo = info;
        }
    }

}
