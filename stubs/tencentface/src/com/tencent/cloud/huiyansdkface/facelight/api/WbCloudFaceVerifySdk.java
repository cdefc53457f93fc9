// Stand-in for the Tencent Huiyan face SDK (com.tencent.cloud.huiyansdkface), which is not served:
// the entry point. initSdk logs in with the order's input data, startWbFaceVerifySdk opens the
// verify screen (after the guide screen when the config asks for it), and the result listener is
// told the outcome. There is no camera and no comparison service here: the face does not match
// unless a test has called setMatchSimilarity.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceGuideActivity;
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final WbFaceVerifyControl verifyControl = new WbFaceVerifyControl();

    private InputData inputData;

    private String matchSimilarity;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the similarity the comparison reports; null (the default) means no match. */
    public void setMatchSimilarity(String similarity) {
        this.matchSimilarity = similarity;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        verifyControl.faceVerifyListener = listener;
        Serializable input = data == null ? null : data.getSerializable(WbCloudFaceContant.INPUT_DATA);
        if (!(input instanceof InputData) || ((InputData) input).faceId == null || ((InputData) input).faceId.isEmpty()) {
            WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "invalid parameters", "faceId is empty");
            mainHandler.post(() -> listener.onLoginFailed(error));
            return;
        }
        inputData = (InputData) input;
        Param.setAppId(inputData.openApiAppId);
        Param.setOrderNo(inputData.agreementNo);
        Param.setUserId(inputData.userId);
        Param.setCompareMode(data.getString(WbCloudFaceContant.COMPARE_TYPE, WbCloudFaceContant.ID_CARD));
        verifyControl.config.showGuide = data.getBoolean(WbCloudFaceContant.SHOW_GUIDE, false) ? "1" : "0";
        verifyControl.initialized = true;
        // Login here succeeds at once for any non-empty faceId, with no network call and no check
        // of the sign, unlike the SDK, which logs in to its service.
        mainHandler.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("startWbFaceVerifySdk context is null");
        }
        if (verifyControl.verifying && verifyControl.config.ignoreDuplicateStart) {
            return;
        }
        verifyControl.verifying = true;
        verifyControl.initialized = false;
        verifyControl.resultListener = listener;
        Intent intent = new Intent();
        intent.setClass(context, "1".equals(verifyControl.config.showGuide) ? FaceGuideActivity.class : FaceVerifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called by the verify screen: compares the face and tells the result listener. */
    public void finishVerify() {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        if (matchSimilarity != null) {
            result.setSuccess(true);
            result.setSimilarity(matchSimilarity);
            result.setLiveRate("99");
            result.setSign(inputData == null ? null : inputData.openApiSign);
        } else {
            result.setSuccess(false);
            result.setError(new WbFaceError(WbFaceError.WBFaceErrorDomainCompareServer, "66660017", "compare failed", "face does not match"));
        }
        verifyControl.verifying = false;
        WbCloudFaceVerifyResultListener listener = verifyControl.resultListener;
        if (listener != null) {
            listener.onFinish(result);
        }
    }

    public void release() {
        verifyControl.initialized = false;
        verifyControl.verifying = false;
        verifyControl.resultListener = null;
        verifyControl.faceVerifyListener = null;
    }

    public static class InputData implements Serializable {

        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String userId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String userId, String openApiSign, FaceVerifyStatus.Mode verifyMode,
                         String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
