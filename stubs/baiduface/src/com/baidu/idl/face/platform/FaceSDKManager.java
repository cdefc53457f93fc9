// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which is not served:
// holds the licence and the face check's configuration. There is no camera and no face model here:
// a check finds no face unless a test has handed in the image of one with setFaceImage.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private Context context;

    private String licenseId;

    private String licenseFileName;

    private FaceConfig faceConfig = new FaceConfig();

    private String faceImageBase64;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.context = context.getApplicationContext();
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    /** Stand-in only: the Base64 JPEG of the live face the camera sees; null (the default) for none. */
    public void setFaceImage(String faceImageBase64) {
        this.faceImageBase64 = faceImageBase64;
    }

    public String getFaceImage() {
        return faceImageBase64;
    }
}
