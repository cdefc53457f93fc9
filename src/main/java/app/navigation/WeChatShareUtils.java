/*
 * Shares web pages to WeChat through its open SDK. The session and timeline entry points check
 * that the WeChat package is installed, then shareWebpage builds a webpage message with an
 * optional JPEG thumbnail, sends it through AppUtils.wxApi and leaves the listener and app id in
 * static fields of WXEntryActivity.
 */
package app.navigation;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;

import screen.ScreenUtils;
import share.ShareListener;
import app.util2.AppUtils;
import com.mmuu.travel.client.wxapi.WXEntryActivity;
import com.dalribex.mebikeapp.base.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class WeChatShareUtils {

    /**
     * Compresses to JPEG at quality 100 and recycles the bitmap, so callers must not draw it
     * afterwards; the returned array holds the whole encoded image.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        bitmap.recycle();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int defaultValue = LogConstants.defaultValue;
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Scans every installed package for the WeChat package name; returns false when none matches
     * or the list is null.
     */
    public static boolean isWeChatInstalled() {
        List<PackageInfo> installedPackages = App.instance2.getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Strips ScreenUtils.urlToken from the URL first; scene is the WeChat scene, 0 for session and 1
     * for timeline.
     */
    public static void shareWebpage(String url, String title, String description, Bitmap bitmap, String transaction, int scene, ShareListener shareListener) {
        if (!TextUtils.isEmpty(url) && url.contains(ScreenUtils.urlToken)) {
            url = url.replace(ScreenUtils.urlToken, "");
        }
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = title;
        wXMediaMessage.description = description;
        if (bitmap != null) {
            wXMediaMessage.thumbData = bitmapToBytes(bitmap);
            bitmap.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = wXMediaMessage;
        req.scene = scene;
        // The API is initialised right before sending, so sendReq uses the app id given here.
        AppUtils.initWeChatApi("WECHAT_APP_ID_PLACEHOLDER");
        AppUtils.wxApi.sendReq(req);
        // The listener and app id are kept in static fields of WXEntryActivity, so a later share
        // replaces those of an earlier one.
        WXEntryActivity.shareListener = shareListener;
        WXEntryActivity.appId = "WECHAT_APP_ID_PLACEHOLDER";
    }

    public static void shareWebpageToSession(String url, String title, String description, Bitmap bitmap, String transaction, int scene, ShareListener shareListener) {
        // The scene argument is ignored; the scene is always 0 (WXSceneSession). Without WeChat only a
        // toast is shown and no request is sent.
        if (isWeChatInstalled()) {
            shareWebpage(url, title, description, bitmap, transaction, 0, shareListener);
        } else {
            // The toast tells the user that the WeChat client is not installed.
            AppUtils.showToast("您还未安装微信手机客户端");
        }
    }

    public static void shareWebpageToTimeline(String url, String title, String description, Bitmap bitmap, String transaction, int scene, ShareListener shareListener) {
        // The scene argument is ignored; the scene is always 1 (WXSceneTimeline).
        if (isWeChatInstalled()) {
            shareWebpage(url, title, description, bitmap, transaction, 1, shareListener);
        } else {
            // Same toast as the session path; no request is sent and no listener is stored.
            AppUtils.showToast("您还未安装微信手机客户端");
        }
    }
}
