/*
 * Receives an ID-card string and, when it is non-empty, submits a mobile-number change request as
 * step 3. The old number comes from ScreenUtils.mobile, and the new number and the name come from
 * the certification screen's phone field and name input. The response is parsed as
 * ChangePhoneResponse and handed to ModifyMobileCallback.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.text.TextUtils;

import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;

import java.util.HashMap;

import app.navigation.AndroidUtils;
import app.net.ApiRequest;
import screen.ScreenUtils;
import app.util.CommonUtils;

public final class ChangePhoneIdCardCallback extends CommonUtils {

    public final CertificatePresenter presenter;

    public ChangePhoneIdCardCallback(CertificatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object object) {
        String result = (String) object;
        // A null or empty result sends nothing.
        if (!TextUtils.isEmpty(result)) {
            ApiRequester apiRequester = presenter.api;
            String knight = ((CertificateActivity)presenter.view).phone;
            String name = AndroidUtils.stripWhitespace(((CertificateActivity)presenter.view).etName.getText().toString().trim());
            ModifyMobileCallback callback = new ModifyMobileCallback(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("oldMobile", ScreenUtils.mobile);
            map.put("newMobile", knight);
            map.put("step", 3);
            // The name is sent only when it is non-empty after trimming and whitespace stripping;
            // idCard is always sent.
            if (!TextUtils.isEmpty(name)) {
                map.put("name", name);
            }
            map.put("idCard", result);
            // The request's disposable is registered with the presenter.
            presenter.addDisposable(ApiRequest.send(apiRequester.activity, "/bike/modify/mobile/rsa", map, true, callback, ChangePhoneResponse.class));
        }
    }
}
