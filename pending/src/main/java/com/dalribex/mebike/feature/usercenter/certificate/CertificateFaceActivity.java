/*
 * Lets the user pick and crop a face photo, then submits it through a FacePresenter built in
 * onInitView with this activity as its view. The crop result arriving in onActivityResult sets
 * picPath and previews the image. The confirm click turns picPath into the File held in imageFile,
 * which initToolbar returns. showDialog reports messages in one reused LoadingDialog, and
 * showGpsSettingsDialog opens the success page with 2 and closes this one.
 */
package com.dalribex.mebike.feature.usercenter.certificate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.ImagePickListener;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.image.ImageLoader2;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 人脸识别界面类
 */

public class CertificateFaceActivity extends BaseActivity implements FaceContract.FaceView {

    /**
     * Created in onInitView; the confirm click calls submit on it only after imageFile has been
     * set from picPath.
     */
    private FacePresenter presenter;
    //头像视图
    private ImageView facePic;
    //确定按钮
    private TextView okButton;
    //头像背景
    private FrameLayout facePicLayout;
    //图片路径
    private String picPath = "";
    //上传的图片
    private File imageFile = null;
    //dialog
    private LoadingDialog loadingDialog;

    public void bindPresenter(FaceContract.Presenter presenter) {
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException for any BasePresenter that is not a
        // FaceContract.Presenter.
        this.bindPresenter((FaceContract.Presenter) presenter);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_face;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new FacePresenter(this, this);
        facePic = (ImageView) findViewById(R.id.ivCertificateFacePic);
        okButton = (TextView) findViewById(R.id.btCertificateFaceOk);
        facePicLayout = (FrameLayout) findViewById(R.id.flCertificateFacePic);

        bindClick(facePicLayout, 1);
        bindClick(okButton, 1);
    }

    @Override
    public File initToolbar() {
        // Null until a confirm click converts picPath successfully, and null again after a crop
        // returns no paths.
        return imageFile;
    }

    @Override
    public void showGpsSettingsDialog() {
        IntentUtil.toCertificateSuccess(this, 2);
        finish();
    }

    @Override
    public void showDialog(String info) {
        // The dialog uses mode 2 and is created once; later messages update it, and show is
        // skipped while it is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, 2, info);
        } else {
            loadingDialog.updateMessage(info);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
        loadingDialog.setActionListener(new LoadingDialog.LoadingDialogListener() {
            @Override
            public void onConfirm() {
            }
        });
    }


    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()) {
            case R.id.flCertificateFacePic://点击头像区域拍照
                // A new chooser is built on each tap; picPath itself is set only in
                // onActivityResult for request code 1002.
                FaceImageChooser chooser = new FaceImageChooser(this);
                chooser.show();
                chooser.setListener(new ImagePickListener() {
                    @Override
                    public void onSuccess(String path) {
                    }

                    @Override
                    public void onFailure(String path) {

                    }
                });
                break;
            case R.id.btCertificateFaceOk:
                // TextUtils.isEmpty treats both "" and null as empty, so this also catches the
                // null picPath set by a failed conversion below.
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtil.show(this, "请先点击拍照");
                    return;
                }
                Uri uri = Uri.parse("file://" + picPath);
                try {
                    imageFile = FileUtils.uriToFile(CertificateFaceActivity.this, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // On a null file, the path is cleared and the placeholder restored, so the next
                // confirm click asks for a new photo instead of retrying the same path.
                if (imageFile == null) {
                    Log.d("CertificationModel", "照片异常，请关闭页面后重新打开尝试");
                    ToastUtil.show(this, "照片异常，请点击重新拍照");
                    picPath = null;
                    ImageLoader2.loadResource(R.drawable.pic_certificate, facePic);
                    return;
                }
                presenter.submit();
                break;
            default:
                break;
        }
    }

    /***
     * 取回照片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            //相机返回照片
        } else if (requestCode == 1002) { //裁剪的requestCode
            // -1 is Activity.RESULT_OK; a cancelled crop leaves the previous photo and path
            // untouched.
            if (resultCode == -1) {
                List<String> list = Durban.parseResult(data);  //裁剪照片返回list
                if (list != null && list.size() != 0) {
                    // If the crop returns several paths, only the first is used.
                    picPath = list.get(0);   //照片路径
                    ImageLoader2.loadRounded(CertificateFaceActivity.this, facePic, picPath, 6f, R.drawable.pic_certificate);
                } else {
                    ToastUtil.show(this, "照片裁剪异常，请点击重新拍照");
                    // Resetting both the path and the file makes the next confirm click demand a
                    // new photo.
                    picPath = "";
                    imageFile = null;
                    ImageLoader2.loadResource(R.drawable.pic_certificate, facePic);
                }
            }
        }
    }
}
