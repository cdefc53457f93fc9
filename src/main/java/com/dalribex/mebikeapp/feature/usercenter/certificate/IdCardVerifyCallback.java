/*
 * Receives an ID-card string and, when it is non-empty, submits real-name verification with the
 * name from the certification screen. The outcome goes to RealNameVerifyCallback, which keeps this
 * callback to reach the presenter and the screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.text.TextUtils;

import com.velnono.network.data.BaseResponse;

import java.util.HashMap;

import app.navigation.AndroidUtils;
import app.net.ApiRequest;
import app.ui.base.ActivityHolder;
import app.util.CommonUtils;

public final class IdCardVerifyCallback extends CommonUtils {

    public final CertificatePresenter presenter;

    public IdCardVerifyCallback(CertificatePresenter callb) {
        presenter = callb;
    }

    @Override
    public final void onResult(Object object) {
        String idCardRsa = (String) object;
        if (!TextUtils.isEmpty(idCardRsa)) {
            ActivityHolder api = presenter.api;
            String name = AndroidUtils.stripWhitespace(((CertificateActivity)presenter.view).etName.getText().toString().trim());
            RealNameVerifyCallback callback = new RealNameVerifyCallback(this);
            HashMap<String, Object> map = new HashMap<>();
            // Unlike the mobile-change request, the name is sent here even when it is empty.
            map.put("name", name);
            map.put("idCard", idCardRsa);
            presenter.addDisposable(ApiRequest.send(api.activity3, "/bike/add/real/name/rsa", map, true, callback, BaseResponse.class));
        }

    }
}
